/*
 * Draws an on-screen keyboard of three rows of letters or symbols plus a space bar, and turns
 * touch points into characters. createKeyboard must run first: it fixes the area and derives the
 * key size, which paintKeyboard and pointerPressedHandled both use for the same grid, with row 1
 * shifted half a key and row 2 a full key. setKeyboard swaps the character set or hides the
 * keyboard. The last touched character is kept in a static field read through returnCharacter.
 */
package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Graphics;

class virtualKeyboard {

    static final int KEYBOARD_BACKGROUND = 0x00FFFFFF;
    static final int KEYBOARD_OUTLINE = 0x00FFFFFF;
    static final int KEYBOARD_TEXTS = 0x0055;
    /**
     * Keyboard's origin x-coordinate
     */
    static int iPosX = 0;
    /**
     * Keyboard's origin y-coordinate
     */
    static int iPosY = 0;

    private static int WIDTH;

    private static int HEIGHT;

    static int charH = 0;
    static int iCharPosY = 0;
    static int iCharPosX = 0;
    int buttonW;
    static char chCharacter;

    /**
     * Index 26, the last entry in both sets, is drawn as "<<" rather than its character.
     */
    char characte[] = {'Q', 'W', 'E', 'R', 'T', 'Y', 'U', 'I', 'O', 'P',
                'A', 'S', 'D', 'F', 'G', 'H', 'J', 'K', 'L',
                'Z', 'X', 'C', 'V', 'B', 'N', 'M', '~'};
    char numeriic[] = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0',
                ' ', '$', '-', '/', ':', ';', '(', ')', '\'',
                '&', '@', '"', '.', ',', '?', '!', '~'};
    /**
     * Current set; null hides the keyboard, which makes painting and touch handling do nothing.
     */
    char alphabet[] = characte;

    public void virtualKeyboard() {
    }


    public void createKeyboard(int ix, int iy, int w, int h, int charheight) {
        iPosX = ix;
        iPosY = iy;
        charH = charheight;
        WIDTH = w;
        HEIGHT = h;
        // Ten keys span the width: with w 240 and charheight 14, buttonW is 24, iCharPosY is
        // (24-14)/2 = 5 and iCharPosX is 12.
        buttonW = WIDTH / 10;
        iCharPosY = (buttonW - charH) >> 1;
        iCharPosX = buttonW >> 1;
    }

    /**
     * Values other than 0, 1 and 2 leave the current set unchanged.
     */
    public void setKeyboard(int k) {
        if (k == 0) {
            alphabet = characte;
        }
        if (k == 1) {
            alphabet = numeriic;
        }
        if (k == 2) {
            alphabet = null;
        }
    }

    public void paintButton(int x, int y, int indx, Graphics g) {

        g.setColor(KEYBOARD_OUTLINE);
        // These offset outlines are drawn before the fill, which covers most of them, leaving two
        // extra columns just right of the key's outline.
        g.drawRect(x + 1, y, buttonW, buttonW);
        g.drawRect(x + 2, y, buttonW, buttonW);

        g.setColor(KEYBOARD_BACKGROUND);
        g.fillRect(x, y, buttonW, buttonW);
        g.setColor(KEYBOARD_OUTLINE);
        g.drawRect(x, y, buttonW, buttonW);
        if (indx != 26) {
            g.setColor(KEYBOARD_TEXTS);
            g.drawString("" + alphabet[indx], iCharPosX + x, iCharPosY + y, 0);
        } else {
            g.setColor(KEYBOARD_TEXTS);
            g.drawString("<<", iCharPosX + x, iCharPosY + y, 0);
        }

    }

    public void paintSpace(int y, Graphics g) {
        g.setColor(KEYBOARD_BACKGROUND);
        // The space bar is six keys wide and centred: with WIDTH 240 and buttonW 24 it starts at
        // (240-144)/2 = 48.
        g.fillRect((WIDTH - (buttonW * 6)) >> 1, y, buttonW * 6, buttonW);
        g.setColor(KEYBOARD_OUTLINE);
        g.drawRect((WIDTH - (buttonW * 6)) >> 1, y, buttonW * 6, buttonW);
    }

    public void paintKeyboard(Graphics g) {
        if (alphabet != null) {
            g.setClip(0, 0, WIDTH, HEIGHT);
            for (int i = 0; i < 10; i++) {
                if (i < 10) {
                    // Rows hold 10, 9 and 8 keys at indexes 0-9, 10-18 and 19-26; the space bar
                    // sits in a fourth row below them.
                    paintButton(buttonW * i, iPosY, i, g);
                }
                if (i < 9) {
                    paintButton((buttonW * i) + (buttonW >> 1), iPosY + buttonW, i + 10, g);
                }
                if (i < 8) {
                    paintButton((buttonW * i) + (buttonW), iPosY + (buttonW << 1), i + 19, g);
                }
            }
            paintSpace(iPosY + (buttonW * 3), g);

        }
    }

    public boolean pointerPressedHandled(int mX, int mY) {
        boolean bReturned = false;
        if (alphabet != null) {
            // Touches strictly inside four key heights give iRow 0-3, and row 3 always yields a
            // space. The column undoes the row's shift: with buttonW 24, mX 50 in row 1 gives
            // (50-12)/24 = 1, so index 11. A touch right of a row's last key takes that key.
            if (mY > iPosY && mY < iPosY + (buttonW << 2)) {
                int iRow = (mY - iPosY) / buttonW;
                if (iRow == 0) {
                    chCharacter = alphabet[mX / buttonW];
                }
                if (iRow == 1) {
                    chCharacter = alphabet[Math.min((mX - (buttonW >> 1)) / buttonW, 8) + 10];
                }
                if (iRow == 2) {
                    // A touch just left of the row's first key still maps to it, since integer
                    // division truncates toward zero: mX 10 gives (10-24)/24 = 0, so index 19.
                    chCharacter = alphabet[Math.min((mX - buttonW) / buttonW, 7) + 19];
                }
                if (iRow == 3) {
                    chCharacter = ' ';
                }
                // True only for a touch inside the key rows; the caller then reads the character
                // with returnCharacter.
                bReturned = true;
            }

        }
        return bReturned;
    }

    public char returnCharacter() {
        return chCharacter;
    }
}

package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text drawing: the device font until useGraphicFont, then the bitmap strip /fnt.png.
 */
public class Fonts
{
    /**
     * Order of the glyphs in /fnt.png: the capitals, digits, space and punctuation of the seven
     * languages' upper-cased texts.
     */
    static final String FONT_CHARS = " ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,:;!?¡¿'\"-+/$%()&*="
            + "ÁÀÂÃÄÉÈÊËÍÌÎÏÓÒÔÕÖÚÙÛÜÑÇŞĞİ";
    /**
     * Width of each glyph in FONT_CHARS: narrow for I and punctuation, wide for M and W.
     */
    static final short[] FONT_WIDTHS = widths();
    static final short FONT_SPACING = 1;
    static final short FONT_DEFAULT_W = 7;

    public static int iFontHeight = 0;

    private static Font font;
    private static GFont gFont;

    private static short[] widths()
    {
        short[] w = new short[FONT_CHARS.length()];
        for (int i = 0; i < w.length; i++)
        {
            char c = FONT_CHARS.charAt(i);
            if (c == 'M' || c == 'W')
                w[i] = 9;
            else if (c == ' ' || c == 'I' || c == 'İ' || c == 'Í' || c == 'Ì' || c == 'Î' || c == 'Ï')
                w[i] = 4;
            else if (".,:;!?¡¿'\"()".indexOf(c) >= 0)
                w[i] = 3;
            else
                w[i] = FONT_DEFAULT_W;
        }
        return w;
    }

    public static void initFont()
    {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        gFont = null;
        iFontHeight = font.getHeight();
    }

    public static void useGraphicFont()
    {
        javax.microedition.lcdui.Image strip = Common.createImage("/fnt.png");
        gFont = new GFont(strip, FONT_CHARS.toCharArray(), FONT_WIDTHS, FONT_SPACING, FONT_DEFAULT_W);
        iFontHeight = strip.getHeight();
    }

    /**
     * Draws s with its top-left at x, y and leaves the clip as it found it.
     */
    public static void drawStr(String s, int x, int y, Graphics g)
    {
        if (gFont != null)
        {
            gFont.drawString(g, s.toCharArray(), x, y, Graphics.LEFT);
        } else
        {
            g.setFont(font);
            g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public static int strWidth(String s)
    {
        if (gFont != null)
            return gFont.stringWidth(s.toCharArray());
        return font.stringWidth(s);
    }
}

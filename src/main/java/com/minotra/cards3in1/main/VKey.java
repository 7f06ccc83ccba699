/*
 * Runs a one-row letter picker that scrolls sideways. initVkey sizes square cells from the font
 * height and fills chAlphabet with consecutive letter indices. updateKeyboard slides the row five
 * pixels per call and shifts every slot by one letter once a whole cell has been passed. paint
 * draws the row at that pixel offset, then the two edge icons and the selector frame, and getChar
 * and getString read the middle slot. keyPressed and keyReleased decide when scrolling stops, and
 * all state is static and shared.
 */
package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class VKey {

	static char[] chars = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
			'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

	private static int iWidth;
	private static int iPosY = 0;
	private static int iPosX = 0;
	private static int iKeyboardX = 0;
	private static int iKeyboardY = 0;

	private static int SqrW = 30, SqrH = 30, iPosXOffset = 0;

	static int FRAME_POS_Y = 0;
	static final int COLOR_SELECTOR = 0xff0000;
	static final int COLOR_BACK = 0xffffff;
	static final int COLOR_FONT = 0xffffff;
	static boolean keyReleased = false;
	static boolean allKeysReleased = false;
	public static StringBuffer sb = new StringBuffer();
	private static int iMiddleY = 0;

	static public void initVkey(int w, Font fnt) {
		SqrW = Fonts.iFontHeight * 2;
		SqrH = Fonts.iFontHeight * 2;
		iWidth = w;

		// There are four slots beyond the cells that fit in w. For example, font height 15 and w
		// 240 give SqrW 30 and 240/30 + 4 = 12 slots, so the middle slot is 6.
		iNbOfChars = (w / SqrW) + 4;
		chAlphabet = new int[iNbOfChars];
		final int MAGIC = (w >> 1) / SqrW;
		final int i = SqrW - Fonts.strWidth("W");
		// Offsets drawing so that MAGIC whole cells fit left of the screen centre. With the
		// numbers above and WIDTH 240, MAGIC is 4 and the offset is 120 - 120 = 0.
		iPosXOffset = (Defines.WIDTH >> 1) - (SqrW * MAGIC);
		// Subtraction binds before the shift, so this is (SqrH - font height) / 2, the gap above a
		// letter inside its cell.
		SqrPosY = SqrH - Fonts.iFontHeight >> 1;
		iMiddleY = (Fonts.iFontHeight >> 1);
		for (int i1 = 0; i1 < iNbOfChars; i1++) {
			chAlphabet[i1] = i1;
		}
		iKeyboardX = ( Defines.WIDTH - iWidth ) >> 1 ;
		iKeyboardY = 0;
	}

	private static int SqrPosY = 0;
	private static int iNbOfChars;
	static int[] chAlphabet;

	static public void setPosition(int y) {
		iPosY = y;
	}

	static public void returnLeftClip(Graphics g) {
		g.setClip(0 , iPosY - SqrPosY, iKeyboardX + 26, 40);
	}

	static public void returnRightClip(Graphics g) {
		g.setClip(iWidth - 52 , iPosY - SqrPosY, 52, 40);
	}

	static public char getChar() {
		// Yields the letter one before the middle slot's stored index, with index 0 wrapping to
		// 'Z'. Initially slot 6 holds 6, which gives 'F'.
		int i = ( (chAlphabet[iNbOfChars>>1] - 1) < 0 ) ? chars.length - 1 : (chAlphabet[ iNbOfChars>>1 ] - 1);
		return chars[i];
	}

	static public String getString() {
		sb.setLength(0);
		int i = ( (chAlphabet[iNbOfChars>>1] - 1) < 0 ) ? chars.length - 1 : (chAlphabet[ iNbOfChars>>1 ] - 1);
		return sb.append(chars[i]).toString();
	}

	static public void updateKeyboard(boolean bLeft, boolean bRight) {
		if (!allKeysReleased) {
			if (bLeft) {
				iPosX += 5;
			}

			if (bRight) {
				iPosX -= 5;
			}

			// At 5 pixels per call and SqrW 30, the threshold of 29 is reached on the sixth call.
			// All slots then change together, so they stay consecutive modulo 26.
			if (Math.abs(iPosX) >= SqrW - 1) {

				if (iPosX < 0) {
					for (int i = 0; i < iNbOfChars; i++) {
						chAlphabet[i] = chAlphabet[i] + 1 > chars.length -1 ? 0 : chAlphabet[i] + 1;
					}
				}

				if (iPosX > 0) {
					for (int i = 0; i < iNbOfChars; i++) {
						chAlphabet[i] =  chAlphabet[i] - 1 < 0 ? chars.length - 1 : chAlphabet[i] - 1;
					}
				}
				iPosX = 0;
				// A release seen during a scroll lets that step finish, then blocks scrolling
				// until keyPressed clears both flags.
				if (keyReleased) {
					allKeysReleased = true;
				}
			}
		}
	}

	static public void paint(Graphics g) {
		int i;
		// The drawn slot range follows the sign of iPosX: 1 to n-5 when positive, 2 to n-4 when
		// negative, and 1 to n-4 at rest.
		if (iPosX > 0) {
			for (i = 1; i < iNbOfChars - 4; i++) {
				Fonts.drawStr(chars[chAlphabet[i]] + "", ((i - 1) * SqrW) + iPosX + iPosXOffset, iPosY, g);
			}
		}

		if (iPosX < 0) {
			for (i = 2; i < iNbOfChars - 3; i++) {
				Fonts.drawStr(chars[chAlphabet[i]] + "", ((i - 1) * SqrW) + iPosX + iPosXOffset, iPosY, g);
			}
		}

		if (iPosX == 0) {
			for (i = 1; i < iNbOfChars - 3; i++) {
				Fonts.drawStr(chars[chAlphabet[i]] + "", ((i - 1) * SqrW) + iPosX + iPosXOffset, iPosY, g);
			}
		}
		///////////////////////////////////////////////////////////////////////
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		
		g.setColor(COLOR_BACK);
		g.fillRect(iKeyboardX, iPosY + FRAME_POS_Y, Resources.iIconsW, Resources.iIconsH);
		
		Resources.sprIcons.setFrame(0);
		Resources.sprIcons.setPosition(iKeyboardX, iPosY + FRAME_POS_Y );
		Resources.sprIcons.paint(g);
		
		g.fillRect(iKeyboardX + iWidth - Resources.iIconsW, iPosY + FRAME_POS_Y, Resources.iIconsW, Resources.iIconsH);
		Resources.sprIcons.setFrame(1);
		Resources.sprIcons.setPosition(iKeyboardX + iWidth - Resources.iIconsW, iPosY + FRAME_POS_Y );
		Resources.sprIcons.paint(g);
		
		g.setColor(COLOR_SELECTOR);
		g.drawRect(iKeyboardX + (iWidth >> 1) - ((SqrW -1)>> 1), iPosY - SqrPosY, SqrW, SqrH);
	}

	static public void keyReleased() {
		keyReleased = true;
	}

	static public void keyPressed() {
		keyReleased = false;
		allKeysReleased = false;
	}

	static public int getPosKeyboard() {
		return iPosY;
	}

	static public boolean isVKeyLeft(int x, int y) {
		// All three hit tests share the band from 50 pixels above iPosY to one font height below
		// it. Because the bounds are strict, an x exactly 50 pixels from either edge falls in no
		// zone.
		return (y > iPosY - 50 && y < iPosY + (iMiddleY << 1) && x > iKeyboardX && x < iKeyboardX + 50);
	}

	static public boolean isVKeyRight(int x, int y) {
		return (y > iPosY - 50 && y < iPosY + (iMiddleY << 1) && x > iKeyboardX + iWidth - 50 && x < iKeyboardX + iWidth);
	}

	static public boolean isVKeySelect(int x, int y) {
		return (y > iPosY - 50 && y < iPosY + (iMiddleY << 1) && x < iKeyboardX + iWidth - 50 && x > iKeyboardX + 50);
	}	

}

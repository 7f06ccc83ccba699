/*
 * Tracks hardware key input as shared static state. MainCanvas forwards each press and release
 * here, and each one records the raw code and asks the canvas for a game action. From those it
 * derives per-key boolean flags and a bitmask of held directions, fire and soft keys. Both
 * handlers call updateKeys last, so the flags reflect only the latest event, while keyStates
 * builds up across events until the matching release clears its bits.
 */
package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Canvas;

public class Keys {

	public static boolean key_fn1, key_fn2, key_fire, key_left, key_right, key_up, key_down, key_num0, key_num1, key_num2, key_num3, key_num4, key_num5, key_num6, key_num7, key_num8, key_num9;

	public static int iLeftKey, iRightKey;
	public static int iEnterKey;

	/**
	 * 9999 marks "no game action"; it is restored at the start of every event and kept for the two
	 * soft keys, which skip getGameAction.
	 */
	public static int gameKey = 9999;
	public static int keyStates = 0;
	/**
	 * Copy of keyStates taken at the start of each release, before that release clears its bits.
	 */
	public static int lastKeyStates = 0;
	public static boolean keyDown = false;

	public static int actualKeyCode = 0;

	public static int iKlavesnicka = 0; // raw key code of the last key event

	private Canvas canvas;

	Keys(Canvas canvas)
	{
		this.canvas = canvas;

		gameKey = 9999;
		keyStates = 0;
		lastKeyStates = 0;
		keyDown = false;
		actualKeyCode = 0;

		retrieveSoftKeys();
	}
	
	private final void retrieveSoftKeys() {
		iLeftKey = -6;
		iRightKey = -7;
	}

	/**
	 * Every flag requires keyDown, so after a release all of them become false. One code can raise
	 * two flags: 11 sets both key_left and key_num4, and 9 sets both key_up and key_num2.
	 */
	private void updateKeys(int KeyCode) {
		iKlavesnicka = KeyCode;
		key_fn1 = keyDown && (iLeftKey == KeyCode);
		key_fn2 = keyDown && (iRightKey == KeyCode);

		key_fire = keyDown && (KeyCode == 12 || gameKey == 23);
		key_left = keyDown && (KeyCode == 11 || gameKey == 21);
		key_right = keyDown && (KeyCode == 13 || gameKey == 22);
		key_up = keyDown && (KeyCode == 9 || gameKey == 19);
		key_down = keyDown && (KeyCode == 15 || gameKey == 20);

		key_num0 = keyDown && (KeyCode == 7);
		key_num1 = keyDown && (KeyCode == 8);
		key_num2 = keyDown && (KeyCode == 9);
		key_num3 = keyDown && (KeyCode == 10);
		key_num4 = keyDown && (KeyCode == 11);
		key_num5 = keyDown && (KeyCode == 12);
		key_num6 = keyDown && (KeyCode == 13);
		key_num7 = keyDown && (KeyCode == 14);
		key_num8 = keyDown && (KeyCode == 15);
		key_num9 = keyDown && (KeyCode == 16);
	}

	public void keyPressed (int keyCode)
	{
		keyDown = true;
		actualKeyCode = keyCode;

		gameKey = 9999;
		if (actualKeyCode != iLeftKey && actualKeyCode != iRightKey)
		gameKey = canvas.getGameAction (actualKeyCode);

		updateKeys(keyCode);

		// state bits: 0x02 up, 0x04 left, 0x20 right, 0x40 down, 0x100 fire, 0x200/0x400 soft keys
		if (keyCode == 16) {
			// Only the first matching branch runs, so the four paired codes are tested before the
			// single-direction ones; 16 sets down and right and clears up and left.
			keyStates |= (0x40 | 0x20);
			keyStates &= ~(2 | 4);
		} else if (keyCode == 10) {
			keyStates |= (2 | 0x20);
			keyStates &= ~(0x40 | 4);
		} else if (keyCode == 14) {
			keyStates |= (0x40 | 4);
			keyStates &= ~(0x20 | 2);
		} else if (keyCode == 8) {
			keyStates |= (2 | 4);
			keyStates &= ~(0x40 | 0x20);
		} else if (keyCode == 15 || gameKey == 20) {
			keyStates |= 0x40;
		} else if (keyCode == 9 || gameKey == 19) {
			keyStates |= 2;
		} else if (keyCode == 11 || gameKey == 21) {
			// Left and right exclude each other, since setting one clears the other; the up and
			// down bits are only ever set here.
			keyStates |= 4;
			keyStates &= ~0x20;
		} else if (keyCode == 13 || gameKey == 22) {
			keyStates |= 0x20;
			keyStates &= ~4;
		} else if (keyCode == 12 || gameKey == 23) {
			keyStates |= 0x100;
		} else if (keyCode == iLeftKey) {
			keyStates |= 0x200;
		} else if (keyCode == iRightKey) {
			keyStates |= 0x400;
		}
	}
	public void keyReleased (int keyCode)
	{
		gameKey = 9999;
		lastKeyStates = keyStates;

		if (iLeftKey != keyCode && iRightKey != keyCode)
		gameKey = canvas.getGameAction (keyCode);

		// Each branch clears only the bits its press set; releasing 16, for example, drops both
		// down and right. Every path, including codes that match no branch, ends with keyDown
		// false.
		if (keyCode == 16) {
			keyStates &= ~(0x40 | 0x20);
			keyDown = false;
		} else if (keyCode == 10) {
			keyStates &= ~(2 | 0x20);
			keyDown = false;
		} else if (keyCode == 14) {
			keyStates &= ~(0x40 | 4);
			keyDown = false;
		} else if (keyCode == 8) {
			keyStates &= ~(2 | 4);
			keyDown = false;
		} else if (keyCode == 15 || gameKey == 20) {
			keyStates &= ~0x40;
			keyDown = false;
		} else if (keyCode == 9 || gameKey == 19) {
			keyStates &= ~2;
			keyDown = false;
		} else if (keyCode == 11 || gameKey == 21) {
			keyStates &= ~4;
			keyDown = false;
		} else if (keyCode == 13 || gameKey == 22) {
			keyStates &= ~0x20;
			keyDown = false;
		} else if (keyCode == 12 || gameKey == 23) {
			keyStates &= ~0x100;
			keyDown = false;
		} else if (keyCode == iLeftKey) {
			keyStates &= ~0x200;
			keyDown = false;
		} else if (keyCode == iRightKey) {
			keyStates &= ~0x400;
			keyDown = false;
		} else
		keyDown = false;

		// Runs after keyDown is false, so it clears every boolean flag while still recording the
		// released code in iKlavesnicka.
		updateKeys(keyCode);
	}

}

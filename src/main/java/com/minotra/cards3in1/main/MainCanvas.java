/*
 * Full-screen game canvas that starts its own loop thread and maps the screen size to a resource
 * set and font index. It routes key, pointer, paint and lifecycle events to whichever screen is
 * stored in activeScreen. The loop calls activeScreen.update at a fixed millisecond interval,
 * unless a width change has set WRONG_SIZE, in which case it only repaints. Key events also pass
 * through the shared Keys instance, whose static flags screens can read.
 */
package com.minotra.cards3in1.main;

import com.minotra.cards3in1.bj.ScreenGameBJ;
import com.minotra.cards3in1.pok.ScreenGamePok;
import com.minotra.cards3in1.sol.ScreenGameSol;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class MainCanvas extends GameCanvas implements Runnable {
	
	public static MainCanvas canvas;
    public static ScreenGameBJ scrGameBJ;
    public static ScreenGameSol scrGameSol;
	public static ScreenGamePok scrGamePok;
    public static ScreenMenu scrMenu;
    public static ScreenSplash scrSplash;
	static public Thread mainThread;
	private int iLoopCounter = 0;
	/**
	 * Receives forwarded input, paint calls and loop ticks. It is checked for null before each use
	 * except in hideNotify, where the try block absorbs the failure.
	 */
	public static IScreen activeScreen;
	
	public static final int BTN_LEFT = 0;
	public static final int BTN_RIGHT = 1;
	
	public static CFont cFont = null;
	public static String strPrefix = "";

	public static int w = 0, h = 0, Cw = 0, Ch = 0, CH_W, CH_H;
	public static boolean WRONG_SIZE = false;
	public static final boolean POW = true;
	
	public static String stringhi = "";
	static String linkURL;
	static boolean enableURL = false;

	static int iLinkIdx = 0;
	static int MI_MORE_GAMES = 100;

	static boolean bRedirecting = false;

	private boolean bHideNot;
	private boolean bShowNot;

	public static final int FONT_128x160 = 0;
	public static final int FONT_176x220 = 1;
	public static final int FONT_240x320 = 2;
	public static final int FONT_320x480 = 3;
	public static final int FONT_360x480 = 4;
	public static final int FONT_480x696 = 5;

	static boolean bLandscapeMode = false;

	static int iX = 0;
	static int iY = 0;

	static int iRealW = 0;
	static int iRealH = 0;
	static int iPaintCnt = 0;

	public static int ITEM_OFFSET = 5;
	public static int valueForTable = 0;
	public static int iFontSizeIndex = 0;
	
	public static Keys keys;
	
	static String HTTP_LINK;

	public long lLastRun;
	public int iFramesPerSec;
	public long lRunCounter;

	private boolean bScreenSizeAdjusted;

	public MainCanvas() {
		// false means key events are not suppressed, so keyPressed and keyReleased are called.
		super(false);
		System.out.println("m");
		initCanvas();
		bHideNot = true;
		bShowNot = false;
	}
    
    public int getBtnHeight() {
    	return Fonts.iFontHeight;
    }
    
	public void initCanvas() {
		super.setFullScreenMode(true);
		canvas = this;
		// The loop thread starts before fonts, Keys and activeScreen exist, which is why run tests
		// activeScreen for null.
		mainThread = new Thread(this);
		mainThread.start();
		bScreenSizeAdjusted = false;
		lLastRun = 0;
		iFramesPerSec = 30;
		cFont = new CFont();
		iRealW = getWidth();
		iRealH = getHeight();
		setVariables(iRealW, iRealH);
		iPaintCnt = 0;
		Fonts.initFont();
		Fonts.useGraphicFont();
		X.cFont = new CFont();
		Resources.loadInitialsResources();
		keys = new Keys(this);
		scrSplash = new ScreenSplash(this);
		activeScreen = scrSplash;
	}

	public void run() {

		// The loop ends once mainThread refers to another thread or to null. iFramesPerSec acts as
		// a minimum gap in milliseconds: with 30, update runs at most about every 30 ms and
		// receives that same 30.
		while (Thread.currentThread() == mainThread) {
			if (System.currentTimeMillis() - lLastRun >= iFramesPerSec) {
				// While the width differs from the one setVariables stored, screens get no
				// updates; the canvas is repainted synchronously instead.
				if (!WRONG_SIZE) {
					if (activeScreen != null)
						activeScreen.update(iFramesPerSec);
				} else
				{
					canvas.repaint();
					canvas.serviceRepaints();
				}

				lRunCounter++;
				lLastRun = System.currentTimeMillis();
			}
		}
	}

	private void setMusic() {
		try {
			if (Settings.bMusic) {
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(true);
				X.soundManager.Play(X.MUSIC_GAME_ID, -1);
			} else {
				X.soundManager.SetSoundOn(false);
				X.soundManager.Stop();
			}
		} catch (Exception e) {
		}
	}

	public void paint(Graphics g) {
		if (activeScreen != null)
		{
			activeScreen.paint(g);
		}
	}

	protected void keyPressed(int keyCode) {
		// Keys is updated first, so the screen's handler already sees the flags for this press.
		keys.keyPressed(keyCode);
		if (activeScreen != null)
			activeScreen.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		// The screen handles the release before Keys clears its flags, so inside that handler the
		// released key still reads as down.
		if (activeScreen != null)
			activeScreen.keyReleased(keyCode);
		keys.keyReleased(keyCode);
	}

	protected void pointerPressed(int x, int y) {
		if (activeScreen != null)
			activeScreen.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (activeScreen != null)
			activeScreen.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (activeScreen != null)
			activeScreen.pointerDragged(x, y);
	}

	/**
	 * Prints each element doubled and breaks the line after indices 0, 25, 50 and so on.
	 */
	protected void nasobic(int[] image) {
		int d;
		for (int i = 0, f = image.length; i < f; i++) {
			d = (image[i] << 1);
			System.out.print(d + ", ");
			if (i % 25 == 0)
				System.out.println("");
		}

	}

	protected void showNotify() 
	{
		// Settings are reloaded, and menu music started or stopped, only when the menu is the
		// active screen.
		if (activeScreen == scrMenu)
		{
			Settings.loadSettings();
			if (Settings.bMusic) {
				X.soundManager.SetSoundOn(true);
				X.soundManager.Play(X.MUSIC_MENU_ID, -1);
			} else {
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(false);
			}
		}
		iLoopCounter = 100;
	}

	protected void hideNotify() 
	{
		try
		{
			X.soundManager.Stop();
			activeScreen.invokeGameMenu();
		} catch (Exception e)
		{
			
		}
	}
	
	static void vibrate() {
		if (Settings.bVibration) {
			try {
				Display d = Display.getDisplay(X.singleton);
				d.vibrate(75);
			}
			catch (Throwable t){}
	    }
	}

	protected void sizeChanged(int w, int h) {

		// Only the width is compared with the stored value, so a change in height alone never sets
		// WRONG_SIZE.
		if (w != Defines.WIDTH) {
			WRONG_SIZE = true;
		} else
			WRONG_SIZE = false;
	}

	protected void setVariables(int w, int h) {
		Defines.WIDTH = w;
		Defines.HEIGHT = h;

		boolean android = true;

		// The first branch whose width matches and whose height limit is not exceeded wins, so
		// order matters. For example, 176x208 fails h<=205 and takes the h<=210 branch. A size
		// that matches no branch only updates Defines; iFontSizeIndex and strPrefix keep their
		// earlier values and Resources.setRes is not called.
		if ((w == 128) && (h <= 200)) {
			strPrefix = "";
			iFontSizeIndex = 0;
			Resources.setRes(128, 160);
		} else if ((w == 176) && (h <= 205))
		{
			strPrefix = "";
			iFontSizeIndex = 1;
			Resources.setRes(176, 204);
		} else if ((w == 176) && (h <= 210))
		{
			strPrefix = "";
			iFontSizeIndex = 1;
			Resources.setRes(176, 208);
		} else if ((w == 176) && (h <= 220))
		{
			// strPrefix is not assigned here or in several other branches, so it keeps its
			// previous value, which is initially empty.
			iFontSizeIndex = 1;
			Resources.setRes(176, 220);
		} else if ((w == 208) && (h <= 220))
		{
			iFontSizeIndex = 1;
			Resources.setRes(208, 208);
			
		}

		else if ((w == 220) && (h <= 220))
		{
			iFontSizeIndex = 1;
			Resources.setRes(220, 176);
		} else if ((w == 240) && (h <= 280))
		{
			iFontSizeIndex = 1;
			Resources.setRes(240, 260);
		}

		else if ((w == 240) && (h <= 299))
		{
			iFontSizeIndex = 2;
			Resources.setRes(240, 287);
		} else if ((w == 240)
				&& (h <= 308))
				{
					// At width 240, heights from 300 to 308 are stored in Defines as exactly 300.
					Defines.WIDTH = 240;
					Defines.HEIGHT = 300;
					iFontSizeIndex = 2;
					Resources.setRes(240, 300);
				}
		else if ((w == 240) && (h <= 340))
		{
			// A 240x320 screen passes the 280, 299 and 308 limits and lands here.
			iFontSizeIndex = 2;
			strPrefix = "/240x320";
			Resources.setRes(240, 320);
		} else if ((w == 240) && (h <= 350))
		{
			iFontSizeIndex = 2;
			Resources.setRes(240, 348);
		}

		else if ((w == 240) && (h <= 410))
		{
			strPrefix = "/240x400";
			iFontSizeIndex = 2;
			Resources.setRes(240, 400);
		} else if ((w == 240) && (h <= 450))
		{

			strPrefix = "/240x400";
			iFontSizeIndex = 2;
			Resources.setRes(240, 432);
		} else if ((w == 320) && (h <= 250))
		{
			iFontSizeIndex = 1;
			Resources.setRes(320, 240);
		}

		else if ((w == 352) && (h <= 480))
		{
			// Width 352 reuses the 320x480 resources with font index 2, while a screen exactly 320
			// wide gets index 3 further down.
			strPrefix = "/320x480";
			iFontSizeIndex = 2;
			Resources.setRes(320, 480);
		} else if ((w == 360) && (h <= 480))
		{

			strPrefix = "/320x480";
			iFontSizeIndex = 1;
			Resources.setRes(360, 480);
		}

		else if ((w == 320) && (h <= 480))
		{
			strPrefix = "/320x480";
			iFontSizeIndex = 3;
			Resources.setRes(320, 480);
		} else if ((w == 360) && (h <= 640)) {

			System.out.println("5800");
			strPrefix = "/360x640";
			iFontSizeIndex = 4;
			Resources.setRes(360, 640);

		} else if ((w == 480) && (h <= 640)) {

			strPrefix = "/480x640";
			iFontSizeIndex = 5;
			Resources.setRes(480, 640);
		} else if ((w == 480) && (h <= 696)) {
			iFontSizeIndex = 5;
			strPrefix = "/480x696";
			Resources.setRes(480, 696);
		} else if ((w == 480) && (h <= 800)) {
			strPrefix = "/480x800";
			iFontSizeIndex = 5;
			Resources.setRes(480, 800);
		} else if ((w == 480) && (h <= 854)) {
			iFontSizeIndex = 5;
			strPrefix = "/480x854";
			Resources.setRes(480, 854);
		}

		if (!android) {
			strPrefix = "";
		}
	}
}

/*
 * Runs one game of solitaire on a Java ME canvas. It loads its images and number font, deals
 * through Game, and turns key presses and touches into moves between the main stack, its face-up
 * card, seven columns and four ace stacks. Most state is static and shared: mode decides what
 * update, paint and the key and pointer handlers do, pointerArray holds the cursor and whether
 * cards are held, and Game's cardsArray and cardStacks hold where every card lies. Touch handlers
 * find a target with setPointer and then send a fire key through keyPressed, so taps and keys
 * share the move logic in playKeyPr. Pausing saves the session through stateSol, and winning,
 * restarting or leaving from the game-over screen deletes it.
 */
package com.minotra.cards3in1.sol;

import com.minotra.cards3in1.main.Debug;
import com.minotra.cards3in1.main.Defines;
import com.minotra.cards3in1.main.Fonts;
import com.minotra.cards3in1.main.GFont;
import com.minotra.cards3in1.main.IScreen;
import com.minotra.cards3in1.main.Keys;
import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Resources;
import com.minotra.cards3in1.main.ScreenMenu;
import com.minotra.cards3in1.main.Settings;
import com.minotra.cards3in1.main.X;
import com.minotra.cards3in1.main.stateSol;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * One screen of the IScreen set; leaving for the menu puts a new ScreenMenu into
 * MainCanvas.activeScreen and clears MainCanvas.scrGameSol.
 */
public class ScreenGameSol implements IScreen {

	/**
	 * Values for mode; update, paint and keyPressed each switch on it, and any other value, such
	 * as the -1 set briefly during a restart, matches no case.
	 */
	static final int MODE_LOADING_RES = 0;
	/** Mode in witch new round is initiated */
	static final int MODE_NEW_ROUND = 1;
	/** Mode in witch playing cards is done */
	static final int MODE_PLAY = 2;
	/**
	 * update and keyPressed accept this mode and do nothing, and paint draws nothing for it.
	 */
	static final int MODE_DISTRIBUTION = 3;
	/** Mode in which game is paused */
	static final int MODE_PAUSE = 4;
	/** Mode in witch game is over */
	static final int MODE_GAME_OVER = 5;

	/**
	 * Static, so the canvas of the most recently built screen is the one every repaint and every
	 * new ScreenMenu uses.
	 */
	private static Canvas canvas;
	/**
	 * Current mode, also returned by getActualMode.
	 */
	public static int mode;
	public static GFont gFontNums;

	private static int iWinFrame;

	/** Table in which almost all coordinates are stored */
	public static int[] pointerArray;

	public static int DEFAULT_WAIT_TIME = 2;
	/**
	 * Whole seconds that waiter spins for; continuePlaying copies DEFAULT_WAIT_TIME into it.
	 */
	public static int iWaitTime;

	/** Coordinates of card distribution */
	private static int iDistributionX = 0;
	private static int iDistributionY = 0;

	private static String sGameMenu;

	/** Bufor of game action */
	public static int old_mode;

	/**
	 * Pause menu labels, indexed by ITEM_CONTINUE, ITEM_RESTART and ITEM_MAIN_MENU and drawn as
	 * three rows by paintPause.
	 */
	private static String[] menuStrings = new String[3];
	private static String[] actionStrings = new String[8];

	/**
	 * Reads the labels from X.texts and upper-cases them; gameModeStrings[2] becomes the title
	 * that paintGameOver shows.
	 */
	private void loadStrings() {

		menuStrings[0] = X.texts.getHashedString("CONTINUE").toUpperCase();
		menuStrings[1] = X.texts.getHashedString("RESTART").toUpperCase();
		menuStrings[2] = X.texts.getHashedString("MAIN_MENU").toUpperCase();
		// gameModeStrings is declared further down, but static field initialisers run when the
		// class is initialised, before any constructor, so the array already exists here.
		gameModeStrings[2] = X.texts.getHashedString("YOU_WIN").toUpperCase();
		sGameMenu = X.texts.getHashedString("GAME_MENU").toUpperCase();
	}

	private static String[] gameModeStrings = new String[4];

	// Costants
	static final int ITEM_CONTINUE = 0;
	static final int ITEM_RESTART = 1;
	static final int ITEM_MAIN_MENU = 2;

	/**
	 * -1 means no row is selected: paintPause highlights none and fire in the pause menu does
	 * nothing.
	 */
	private static int iSelectedSubMenuItem = -1;
	static final int ACTION_1 = 0;
	static final int ACTION_2 = 1;

	/**
	 * Game-over choice: ACTION_1 restarts and ACTION_2 goes to the main menu.
	 */
	private static int iSelectedAction = ACTION_1;

	/**
	 * One width per entry of gFontNumsChars, in the same order, chosen by
	 * setScoreNumCharsWidth_multiRes.
	 */
	private static short gFontNumsWidth[];
	private static short spaceBetweenScoreNumChars;

	/**
	 * Twelve glyphs: the ten digits, then S and T, which paintScore uses as prefixes for score and
	 * time.
	 */
	private static char[] gFontNumsChars = { '1', '2', '3', '4', '5',
			'6', '7', '8', '9', '0', 'S', 'T' };

	// Game
	public static Game game;

	/**
	 * Face-down card count per column, written by paintCards and setPointer and read by
	 * paintPointer to place the cursor below the backs.
	 */
	public int[] iHiddenCards = new int[7];

	/**
	 * With newGame the first update call loads resources and deals; otherwise loadGame restores
	 * the saved session at once and goes straight to MODE_PLAY.
	 */
	public ScreenGameSol(Canvas canvas, boolean newGame) {

		Debug.traceIn("> ScreenGame.ScreenGame()");
		System.out.println("screengame");

		// [0] is 1 while cards are held, else 0. [1] is the cursor: 0 the main stack, 1 its
		// face-up card, 2 to 8 the columns (Game stack [1]-1, so 1 to 7) and 9 to 12 the ace
		// stacks (stacks 8 to 11). [2] is one-based in a column, so the card of order [2]-1 is
		// under the cursor; on ace stacks it holds the stack's count. All zeros puts the cursor on
		// the main stack with empty hands.
		pointerArray = new int[3];
		// Writes the static field, shared by every instance.
		this.canvas = canvas;

		game = new Game();

		loadStrings();

		// Clears double-fire state left in the static field by any earlier screen.
		bLastPrFire = false;

		if (newGame) {

			mode = MODE_LOADING_RES;
		} else {

			loadGame();
		}
	}

	/**
	 * Picks the width table and glyph gap matching imgFont2's pixel height, one of six heights
	 * handled; for any other height both fields keep their previous values, which are null and 0
	 * on first use.
	 */
	private void setScoreNumCharsWidth_multiRes() {

		int charsImgHeight = Resources.imgFont2.getHeight();

		if (charsImgHeight == 7) {

			spaceBetweenScoreNumChars = 1;
			gFontNumsWidth = new short[] { 3, 5, 4, 4, 4, 5, 4, 5, 5, 5, 7, 7 };

		}

		else if (charsImgHeight == 9) {

			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short[] { 5, 7, 7, 8, 7, 7, 7, 7, 7, 6, 11, 9 };

		}

		else if (charsImgHeight == 15) {

			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short[] { 7, 9, 9, 10, 9, 10, 9, 10, 9, 9, 17,
					13 };

		}

		else if (charsImgHeight == 21) {

			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short[] { 10, 13, 14, 15, 13, 14, 14, 13, 14,
					14, 23, 17 };

		}

		else if (charsImgHeight == 29) {

			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short[] { 12, 17, 16, 18, 16, 18, 18, 17, 18,
					17, 29, 23 };

		}

		else if (charsImgHeight == 33) {

			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short[] { 14, 20, 20, 22, 20, 21, 21, 21, 21,
					20, 35, 27 };

		}
	}

	/**
	 * Restores a saved session: resources first, then a fresh deck from generateCards, then
	 * stateSol.loadGame applies the save to this screen; the number font is built and music set
	 * only after that.
	 */
	public void loadGame() {

		Resources.loadGameSolResources();
		pointerArray = new int[3];
		game.generateCards();
		stateSol.loadGame(this);

		// The width table must be chosen before GFont is built, as the constructor call reads
		// gFontNumsWidth.
		setScoreNumCharsWidth_multiRes();

		// The last argument is gFontNumsWidth[1], the width of the '2' glyph.
		gFontNums = new GFont(Resources.imgFont2, gFontNumsChars,
				gFontNumsWidth, spaceBetweenScoreNumChars, gFontNumsWidth[1]);

		// Music follows Settings.bMusic: when on, the menu track is restarted; when off, the sound
		// manager is stopped and muted. update and keyPrPause repeat this block.
		if (Settings.bMusic) {
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(true);
			X.soundManager.Play(X.MUSIC_MENU_ID, -1);
		} else {
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(false);
		}
		mode = MODE_PLAY;

	}

	private void resetDistributionCoordinates() {

		iDistributionX = 0;
		iDistributionY = 0;

	}

	public String getActualModeName() {

		return "Screen game";
	}

	/**
	 * Enters the pause menu as fn2 in playKeyPr does, but without clearing a held card, and
	 * repaints at once; clearing Game.bRun makes playKeyPr start Game.time again on the next play
	 * key.
	 */
	public void invokeGameMenu() {

		stateSol.saveGame(this);
		mode = MODE_PAUSE;
		Game.bRun = false;

		X.soundManager.Stop();

		canvas.repaint();
		canvas.serviceRepaints();

	}

	/**
	 * Steps the mode machine once per call: MODE_LOADING_RES loads and moves to MODE_NEW_ROUND,
	 * MODE_NEW_ROUND deals and moves to MODE_PLAY, MODE_PLAY checks for a win, and the rest only
	 * repaint; tick is not read.
	 */
	public void update(long tick) {

		switch (mode) {

		case MODE_LOADING_RES:

			Resources.loadGameSolResources();
			setScoreNumCharsWidth_multiRes();
			gFontNums = new GFont(Resources.imgFont2, gFontNumsChars,
					gFontNumsWidth, spaceBetweenScoreNumChars,
					gFontNumsWidth[1]);

			mode = MODE_NEW_ROUND;

			// Painted right after the switch to MODE_NEW_ROUND, so the table background shows
			// before the deal.
			canvas.repaint();
			canvas.serviceRepaints();

			if (Settings.bMusic) {
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(true);
				X.soundManager.Play(X.MUSIC_MENU_ID, -1);
			} else {
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(false);
			}

			break;

		case MODE_NEW_ROUND:

			game.generateCards();
			canvas.repaint();
			canvas.serviceRepaints();
			mode = MODE_PLAY;

			break;

		case MODE_PLAY:
			canvas.repaint();
			canvas.serviceRepaints();
			// On a win the timer flag is cleared and the saved session deleted before the
			// game-over screen shows.
			if (isGameOver()) {
				mode = MODE_GAME_OVER;
				Game.bRun = false;
				stateSol.deleteGame();
			}

			break;

		case MODE_DISTRIBUTION:
			break;

		case MODE_GAME_OVER:
			break;

		}

		canvas.repaint();
		canvas.serviceRepaints();
	}

	/**
	 * True only when all four ace stacks, Game stacks 8 to 11, hold 13 cards each; only the counts
	 * are checked.
	 */
	private boolean isGameOver() {

		for (int i = 8; i < 12; i++) {

			if (Game.cardStacks[i] != 13) {

				return false;
			}
		}

		return true;
	}

	/** Waiter for x seconds move ( game Klondike ) */
	public static void waiter() {

		// Spins on the calling thread without sleeping until the seconds reading has moved on by
		// iWaitTime. Both readings are cut to whole seconds, so a start just before a second
		// boundary can make the real wait nearly a second shorter.
		int start = (int) System.currentTimeMillis() / 1000;
		int end = (int) System.currentTimeMillis() / 1000;

		while (true) {

			end = (int) System.currentTimeMillis() / 1000;
			if ((end - start) >= iWaitTime) {

				break;
			}
		}
	}

	private boolean isOnTable(Card card) {

		return false;

	}

	/**
	 * Draws one frame for the current mode; in MODE_PLAY the table, then the cards, then the held
	 * run at the touch point, score and controls, so held cards cover the table.
	 */
	public void paint(Graphics g) {

		switch (mode) {

		case MODE_LOADING_RES:

			paintGameLoading(g);

			break;

		case MODE_NEW_ROUND:

			Resources.paintSolBackground(g);

			break;

		case MODE_PLAY:

			Resources.paintSolBackground(g);
			paintCards(g);

			paintTouchPointer(g);

			paintScore(g);
			Resources.paintControls(g, 11);

			break;

		case MODE_PAUSE:

			paintPause(g);

			break;

		case MODE_GAME_OVER:

			paintGameOver(g);

			break;
		}
	}

	/**
	 * Score goes centred in the left half after the icon area: with width 240, iIconsW 40 and text
	 * width 30, x = (120 - 40 - 30) / 2 + 40 = 65. Both texts sit one and a half font heights
	 * above the bottom.
	 */
	public void paintScore(Graphics g) {

		int width = gFontNums.stringWidth(("S" + Game.iScore).toCharArray());
		int x = (Defines.WIDTH / 2 - Resources.iIconsW - width) / 2
				+ Resources.iIconsW;

		gFontNums.drawString(g, ("S" + Game.iScore).toCharArray(), x,
				Defines.HEIGHT - Resources.iFont2H - (Resources.iFont2H / 2),
				Graphics.LEFT);

		// The time text is centred in the right half, then shifted left by iIconsW.
		width = gFontNums.stringWidth(("T" + Game.iSeconds).toCharArray());

		x = (Defines.WIDTH / 2 - width) / 2 + Defines.WIDTH / 2
				- Resources.iIconsW;

		gFontNums.drawString(g, ("T" + Game.iSeconds).toCharArray(), x,

		Defines.HEIGHT - Resources.iFont2H - (Resources.iFont2H / 2),
				Graphics.LEFT);

	}

	/**
	 * Keyboard cursor: places sprPointer, frame 0 with empty hands and 1 while holding, on the
	 * cell named by pointerArray and, when holding, draws the held run there first so the pointer
	 * lies on top. Column cells use iHiddenCards from the latest paintCards.
	 */
	public void paintPointer(Graphics g) {

		// The screen width is split into seven equal column slots; 240 pixels gives 34 each.
		int iWidth4OneCard = Defines.WIDTH / 7;

		if (pointerArray[0] == 0) {

			Resources.sprPointer.setFrame(0);
		} else {

			Resources.sprPointer.setFrame(1);
		}

		int xPos = 0;
		int yPos = 0;

		if (pointerArray[1] == 0) {

			xPos = Resources.MAINSTACK_X + Resources.POINTER_OFFSET;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;

		}

		if (pointerArray[1] == 1) {

			xPos = Resources.MAINSTACK_X + Resources.POINTER_OFFSET
					+ iWidth4OneCard;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
		}

		if (pointerArray[1] == 9) {

			xPos = Resources.ACE_STACK_X1;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
		}

		if (pointerArray[1] == 10) {

			xPos = Resources.ACE_STACK_X2;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
		}

		if (pointerArray[1] == 11) {

			xPos = Resources.ACE_STACK_X3;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
		}

		if (pointerArray[1] == 12) {

			xPos = Resources.ACE_STACK_X4;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
		}

		if (pointerArray[1] > 1 && pointerArray[1] < 9

		) {

			// Column index is [1]-2, and the pointer is centred in its slot.
			xPos = (pointerArray[1] - 2) * (iWidth4OneCard)
					+ (iWidth4OneCard - Resources.iPointerW) / 2
					+ Resources.POINTER_OFFSET;

			yPos = iHiddenCards[pointerArray[1] - 2] * Resources.iCardH / 8;

			// Backs take an eighth of a card each, face-up cards a quarter: card height 80, 2
			// backs and [2] 5 give 20 + (5 - 1 - 2) * 20 = 60 below SOL_Y plus the offset. Holding
			// uses [2] instead of [2]-1, one step lower, where a drop would land.
			yPos += (pointerArray[2] - 1 - iHiddenCards[pointerArray[1] - 2])
					* Resources.iCardH / 4 + Resources.SOL_Y
					+ Resources.POINTER_OFFSET;

			if (pointerArray[0] == 1) {

				yPos = iHiddenCards[pointerArray[1] - 2] * Resources.iCardH / 8;

				yPos += (pointerArray[2] - iHiddenCards[pointerArray[1] - 2])
						* Resources.iCardH / 4 + Resources.SOL_Y
						+ Resources.POINTER_OFFSET;
			}

		}

		Sprite sprTmpCards = null;

		if (pointerArray[0] == 1) {

			// getColNr picks the suit sheet (0 hearts, 1 diamonds, 2 clubs, 3 spades) and getValue
			// minus 1 the frame, so an ace is frame 0 and a king frame 12; every card drawing
			// below uses this mapping.
			switch ((game.cardsArray[game.iHoldingCard]).getColNr()) {

			case 0:

				sprTmpCards = Resources.sprHearts;

				break;

			case 1:

				sprTmpCards = Resources.sprDiamonds;

				break;

			case 2:

				sprTmpCards = Resources.sprClubs;

				break;

			case 3:

				sprTmpCards = Resources.sprSpades;

				break;
			}

			sprTmpCards.setFrame((game.cardsArray[game.iHoldingCard])
					.getValue() - 1);

			sprTmpCards.setPosition(xPos, yPos);
			sprTmpCards.paint(g);

			// The rest of the held run are the cards in the held card's stack with order one, two
			// and so on above it, found by scanning all 52 cards for each step and drawn a third
			// of a card lower each.
			for (int i = 1; i < game.iHoldingCount; i++) {
				for (int j = 0; j < 52; j++) {

					if (game.cardsArray[j].iStackNr == game.cardsArray[Game.iHoldingCard].iStackNr
							&& game.cardsArray[j].iOrderInStack == game.cardsArray[Game.iHoldingCard].iOrderInStack
									+ i) {

						switch (game.cardsArray[j].getColNr()) {

						case 0:

							sprTmpCards = Resources.sprHearts;

							break;

						case 1:

							sprTmpCards = Resources.sprDiamonds;

							break;

						case 2:

							sprTmpCards = Resources.sprClubs;

							break;

						case 3:

							sprTmpCards = Resources.sprSpades;

							break;
						}

						sprTmpCards.setFrame(game.cardsArray[j].getValue() - 1);

						sprTmpCards.setPosition(xPos, (Resources.iCardH * i / 3) + yPos);
						sprTmpCards.paint(g);

					}

				}

			}

		}
		Resources.sprPointer.setPosition(xPos, yPos);
		Resources.sprPointer.paint(g);
	}

	/**
	 * Draws the held card centred on the last touch point (currentX, currentY) and the rest of its
	 * run below it, each a quarter card lower; with empty hands it draws nothing.
	 */
	public void paintTouchPointer(Graphics g) {

		Sprite sprTmpCards = null;

		if (pointerArray[0] == 1) {

			switch ((game.cardsArray[game.iHoldingCard]).getColNr()) {

			case 0:

				sprTmpCards = Resources.sprHearts;

				break;

			case 1:

				sprTmpCards = Resources.sprDiamonds;

				break;

			case 2:

				sprTmpCards = Resources.sprClubs;

				break;

			case 3:

				sprTmpCards = Resources.sprSpades;

				break;
			}

			sprTmpCards.setFrame((game.cardsArray[game.iHoldingCard])
					.getValue() - 1);

			sprTmpCards.setPosition(currentX - Resources.iCardW / 2, currentY
					- Resources.iCardH / 2);
			sprTmpCards.paint(g);

			for (int i = 1; i < game.iHoldingCount; i++) {
				for (int j = 0; j < 52; j++) {

					if (game.cardsArray[j].iStackNr == game.cardsArray[Game.iHoldingCard].iStackNr
							&& game.cardsArray[j].iOrderInStack == game.cardsArray[Game.iHoldingCard].iOrderInStack
									+ i) {

						switch (game.cardsArray[j].getColNr()) {

						case 0:

							sprTmpCards = Resources.sprHearts;

							break;

						case 1:

							sprTmpCards = Resources.sprDiamonds;

							break;

						case 2:

							sprTmpCards = Resources.sprClubs;

							break;

						case 3:

							sprTmpCards = Resources.sprSpades;

							break;
						}

						sprTmpCards.setFrame(game.cardsArray[j].getValue() - 1);
						sprTmpCards.setPosition(currentX - Resources.iCardW / 2,(currentY - Resources.iCardH / 2)

						+ (Resources.iCardH * i / 4));
						sprTmpCards.paint(g);
					}

				}

			}

		}
	}

	/**
	 * Draws the main stack, its face-up card, the columns and the ace stacks from Game's arrays,
	 * leaving out held cards so the cursor painters draw them instead. Also stores each column's
	 * face-down count in iHiddenCards for paintPointer.
	 */
	public void paintCards(Graphics g) {

		Sprite sprTmpCards = null;

		// When every main-stack card has been turned (visibleInMainStack equals its count) an
		// empty-stack image is centred in the slot; otherwise three backs, each one pixel further
		// down and right, show the pile.
		if (game.visibleInMainStack == game.cardStacks[0]) {

			g.drawImage(Resources.imgEmptyStack, Resources.MAINSTACK_X
					+ (Resources.iCardW - Resources.iEmptyStackW) / 2,
					Resources.MAINSTACK_Y
							+ (Resources.iCardH - Resources.iEmptyStackH) / 2,
					Graphics.TOP | Graphics.LEFT);

		} else {
			for (int i = 0; i < 3; i++) {

				Resources.sprCardRub.setFrame(0);
				Resources.sprCardRub.setPosition(Resources.MAINSTACK_X + i,
						Resources.MAINSTACK_Y + i);
				Resources.sprCardRub.paint(g);
			}
		}

		for (int i = 0; i < 52; i++) {

			// The face-up card is the main-stack card with order visibleInMainStack-1; with
			// visibleInMainStack at 0 none matches and the slot stays empty.
			if (Game.cardsArray[i].iStackNr == 0
					&& Game.cardsArray[i].iOrderInStack == game.visibleInMainStack - 1) {

				// The card beneath it, order visibleInMainStack-2, is drawn first at the same
				// spot, so it shows while the top one is held; this is skipped when the top card
				// sits at array index 0.
				if (i != 0) {

					for (int j = 0; j < 52; j++) {

						if (Game.cardsArray[j].iStackNr == 0
								&& Game.cardsArray[j].iOrderInStack == game.visibleInMainStack - 2) {

							switch ((Game.cardsArray[j]).getColNr()) {

							case 0:

								sprTmpCards = Resources.sprHearts;

								break;

							case 1:

								sprTmpCards = Resources.sprDiamonds;

								break;

							case 2:

								sprTmpCards = Resources.sprClubs;

								break;

							case 3:

								sprTmpCards = Resources.sprSpades;

								break;
							}

							sprTmpCards.setFrame((Game.cardsArray[j])
									.getValue() - 1);
							sprTmpCards
									.setPosition(
											(Resources.ACE_STACK_X1 - Resources.MAINSTACK_X) / 2,
											Resources.ACE_STACK_Y);
							sprTmpCards.paint(g);

						}

					}

				}
				switch ((Game.cardsArray[i]).getColNr()) {

				case 0:

					sprTmpCards = Resources.sprHearts;

					break;

				case 1:

					sprTmpCards = Resources.sprDiamonds;

					break;

				case 2:

					sprTmpCards = Resources.sprClubs;

					break;

				case 3:

					sprTmpCards = Resources.sprSpades;

					break;
				}

				sprTmpCards.setFrame((Game.cardsArray[i]).getValue() - 1);
				sprTmpCards.setPosition(
						(Resources.ACE_STACK_X1 - Resources.MAINSTACK_X) / 2,
						Resources.ACE_STACK_Y);
				// The face-up card is left out while it is the one held: it is drawn with empty
				// hands, or when the held card comes from another stack.
				if (pointerArray[0] == 0) {

					sprTmpCards.paint(g);
				} else if (game.iHoldingCard != -1
						&& (Game.cardsArray[game.iHoldingCard].iStackNr != 0)) {

					sprTmpCards.paint(g);
				}

			}

		}

		int iWidth4OneCard = Defines.WIDTH / 7;

		for (int i = 0; i < 7; i++) {

			int hiddenCards = 0;

			for (int j = 0; j < game.cardStacks[i + 1]; j++) {

				for (int k = 0; k < 52; k++) {

					// The held card and every card above it in its stack are skipped, as they are
					// drawn at the cursor.
					if ((pointerArray[0] == 1 && game.iHoldingCard == k)
							|| (pointerArray[0] == 1
									&& Game.cardsArray[k].iStackNr == Game.cardsArray[game.iHoldingCard].iStackNr && Game.cardsArray[k].iOrderInStack > Game.cardsArray[game.iHoldingCard].iOrderInStack)) {
					}

					else if (game.cardsArray[k].iStackNr == i + 1
							&& game.cardsArray[k].iOrderInStack == j) {

						// Backs step down an eighth of a card, face-up cards a third: card height
						// 60 with 3 backs puts the card of order 5 at SOL_Y + 180/8 + 2 * 60/3 =
						// SOL_Y + 22 + 40 = SOL_Y + 62.
						if (!Game.cardsArray[k].shown) {

							Resources.sprCardRub.setFrame(0);
							Resources.sprCardRub.setPosition((i * iWidth4OneCard)
									+ (iWidth4OneCard - Resources.iCardW)
									/ 2, Resources.SOL_Y + Resources.iCardH
									* j / 8);
							Resources.sprCardRub.paint(g);
							hiddenCards++;

						} else {

							switch ((Game.cardsArray[k]).getColNr()) {

							case 0:

								sprTmpCards = Resources.sprHearts;
								break;

							case 1:

								sprTmpCards = Resources.sprDiamonds;
								break;

							case 2:

								sprTmpCards = Resources.sprClubs;
								break;

							case 3:

								sprTmpCards = Resources.sprSpades;
								break;

							}

							sprTmpCards.setFrame((Game.cardsArray[k])
									.getValue() - 1);
							sprTmpCards.setPosition((i * iWidth4OneCard)
									+ (iWidth4OneCard - Resources.iCardW)
									/ 2, Resources.SOL_Y + Resources.iCardH
									* hiddenCards / 8 + (j - hiddenCards)
									* Resources.iCardH / 3);

							sprTmpCards.paint(g);

						}
					}
				}

			}

			// Backs counted in this pass, kept in step with the count setPointer makes.
			iHiddenCards[i] = hiddenCards;
		}

		// Only the top card of each ace stack, order count-1, is shown. When its value is above 1,
		// the frame one lower from the same suit sheet is drawn beneath it first, so lifting the
		// top card shows the previous rank without looking it up.
		for (int i = 0; i < 4; i++) {

			for (int j = 0; j < 52; j++) {

				if (Game.cardsArray[j].iStackNr == i + 8 && Game.cardsArray[j].iOrderInStack == Game.cardStacks[i + 8] - 1) {

					switch ((Game.cardsArray[j]).getColNr()) {

					case 0:

						sprTmpCards = Resources.sprHearts;

						break;

					case 1:

						sprTmpCards = Resources.sprDiamonds;

						break;

					case 2:

						sprTmpCards = Resources.sprClubs;

						break;

					case 3:

						sprTmpCards = Resources.sprSpades;

						break;
					}
					if ((Game.cardsArray[j].getValue() - 1) > 0) {

						sprTmpCards.setFrame((Game.cardsArray[j]).getValue() - 2);

						if (i == 0) {

							sprTmpCards.setPosition(Resources.ACE_STACK_X1, Resources.ACE_STACK_Y);
						}

						if (i == 1) {

							sprTmpCards.setPosition(Resources.ACE_STACK_X2, Resources.ACE_STACK_Y);
						}

						if (i == 2) {

							sprTmpCards.setPosition(Resources.ACE_STACK_X3, Resources.ACE_STACK_Y);
						}

						if (i == 3) {

							sprTmpCards.setPosition(Resources.ACE_STACK_X4, Resources.ACE_STACK_Y);
						}

						sprTmpCards.paint(g);

					}

					sprTmpCards.setFrame((Game.cardsArray[j]).getValue() - 1);

					if (i == 0) {

						sprTmpCards.setPosition(Resources.ACE_STACK_X1, Resources.ACE_STACK_Y);
					}

					if (i == 1) {

						sprTmpCards.setPosition(Resources.ACE_STACK_X2, Resources.ACE_STACK_Y);
					}

					if (i == 2) {

						sprTmpCards.setPosition(Resources.ACE_STACK_X3, Resources.ACE_STACK_Y);
					}

					if (i == 3) {

						sprTmpCards.setPosition(Resources.ACE_STACK_X4, Resources.ACE_STACK_Y);
					}

					// A held top card is not drawn, leaving the lower rank painted just before
					// visible.
					if (j != game.iHoldingCard) {

						sprTmpCards.paint(g);
					}
				}

			}

		}
	}

	/**
	 * Draws the background, then the status bar and text panel from Resources over it.
	 */
	public void paintRestart(Graphics g) {

		paintGame(g);

		Resources.paintStatusBar(g, 7);

		Resources.paintTextIntoTable(15, 10, g);

	}

	/**
	 * Game-over screen over a tiled raster. Panel size in info-bar units: width 240 with iInfoBarW
	 * 16 gives xParts 15 - 2 = 13, and iPosXButt = (240 - 208) / 2 = 16 places the icons inside
	 * the panel's left and right edges.
	 */
	public void paintGameOver(Graphics g) {

		Resources.paintBackground(g);

		paintRaster(g);

		int xParts = (Defines.WIDTH / (Resources.iInfoBarW)) - 2;
		int yParts = ((Defines.HEIGHT - Resources.iBorderOffH - Resources.iIconsH) / Resources.iInfoBarH) - 5;

		Resources.paintMenuBG(xParts, yParts, gameModeStrings[2], g);

		// iGameOverW and iGameOverH are refreshed from the image on every paint.
		Resources.iGameOverW = Resources.imgGameOverWin.getWidth();
		Resources.iGameOverH = Resources.imgGameOverWin.getHeight();

		g.drawImage(Resources.imgGameOverWin, (Defines.WIDTH - Resources.iGameOverW) / 2,
		(Defines.HEIGHT - Resources.iGameOverH) / 2, Graphics.TOP | Graphics.LEFT);

		int xOffset = ((Defines.WIDTH - ((Resources.iInfoBarW) * xParts)) / 2);
		int yOffset = ((Defines.HEIGHT - ((Resources.iInfoBarH) * (yParts))) / 2);

		int boxWidth = (Resources.iInfoBarW) * 12;
		int boxHeight = (Resources.iInfoBarH) * 12;

		int iPosXButt = (Defines.WIDTH - (((Resources.iInfoBarW) * xParts))) / 2;
		int iPosYButt = (Defines.HEIGHT - (((Resources.iInfoBarH) * (yParts)))) / 2;

		// The selected action's icon uses sprIconsON, the other sprIconsOFF; frame 0 sits at the
		// left for ACTION_1 and frame 3 at the right for ACTION_2.
		if (iSelectedAction == ACTION_1) {
			Resources.sprIconsON.setFrame(0);
			Resources.sprIconsON.setPosition(
					Resources.iIconsW / 4 + iPosXButt,
					Defines.HEIGHT - iPosYButt - Resources.iIconsH
							- Resources.iIconsW / 4);
			Resources.sprIconsON.paint(g);

		} else {
			Resources.sprIconsOFF.setFrame(0);
			Resources.sprIconsOFF.setPosition(
					Resources.iIconsW / 4 + iPosXButt,
					Defines.HEIGHT - iPosYButt - Resources.iIconsH
							- Resources.iIconsW / 4);
			Resources.sprIconsOFF.paint(g);
		}

		if (iSelectedAction == ACTION_2) {
			Resources.sprIconsON.setFrame(3);
			Resources.sprIconsON.setPosition(
					Defines.WIDTH - iPosXButt - Resources.iIconsW
							- Resources.iIconsW / 4,
					Defines.HEIGHT - iPosYButt - Resources.iIconsH
							- Resources.iIconsW / 4);
			Resources.sprIconsON.paint(g);
		} else {
			Resources.sprIconsOFF.setFrame(3);
			Resources.sprIconsOFF.setPosition(
					Defines.WIDTH - iPosXButt - Resources.iIconsW
							- Resources.iIconsW / 4,
					Defines.HEIGHT - iPosYButt - Resources.iIconsH
							- Resources.iIconsW / 4);
			Resources.sprIconsOFF.paint(g);
		}

	}

	public void paintWin(Graphics g) {

	}

	/**
	 * Tiles imgRaster from 0 up to and including WIDTH and HEIGHT, so the last row and column may
	 * hang past the edge; x is reset to 0 in the outer loop's update step for each row.
	 */
	public void paintRaster(Graphics g) {

		for (int y = 0, x = 0; y <= Defines.HEIGHT; y += Resources.iRasterH, x = 0) {
			for (; x <= Defines.WIDTH; x += Resources.iRasterW) {
				g.drawImage(Resources.imgRaster, x, y, Graphics.TOP
						| Graphics.LEFT);

			}
		}
	}

	/**
	 * Redraws the stopped game under the raster and the menu; paintCards runs before paintPointer
	 * so iHiddenCards is current.
	 */
	public void paintPause(Graphics g) {

		Resources.paintBackground(g);
		Resources.paintSolBackground(g);
		paintCards(g);

		paintPointer(g);
		paintScore(g);

		paintRaster(g);

		Resources.paintMenuBG(12, 10, sGameMenu, g);

		int x = (Defines.WIDTH - (Resources.iBorderOnW * 8)) / 2;
		// Rows stack from SUBMENU_POS_Y at border height plus MENU_BUTTONS_OFFSET each: with 30
		// and 6, row 2 starts 72 pixels down.
		int submenuPos = Resources.SUBMENU_POS_Y;

		for (int i = 0; i < 3; i++) {

			if (i == iSelectedSubMenuItem) {
				Resources.paintBorder(2, true, 8, x, (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) * i
				+ submenuPos, g);

			} else {
				Resources.paintBorder(2, false, 8, x,
						(Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET)
								* i + submenuPos, g);

			}

			// Label centred across the screen and vertically inside its border.
			int iPosX = (((Defines.WIDTH - Fonts.strWidth(menuStrings[i])) / 2));
			int iPosY = (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET)
					* i + submenuPos + (Resources.iBorderOnH - Resources.iFont1H)
					/ 2;
			Fonts.drawStr(menuStrings[i], iPosX, iPosY, g);
		}
	}

	/**
	 * Clears to black, then Resources draws its loading image.
	 */
	public void paintGameLoading(Graphics g) {

		g.setColor(0);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		Resources.paintLoading(g);
	}

	public void paintGame(Graphics g) {

		Resources.paintBackground(g);
	}

	public void paintCardDistribution(Graphics g) {

	}

	public static void nextPlayer() {

	}

	/**
	 * Handlers read the Keys flags, not keyCode; MODE_LOADING_RES and MODE_NEW_ROUND ignore keys,
	 * and a synchronous repaint follows every key.
	 */
	public void keyPressed(int keyCode) {

		switch (mode) {

		case MODE_PLAY:
			playKeyPr(keyCode);
			break;

		case MODE_DISTRIBUTION:
			break;

		case MODE_PAUSE:
			keyPrPause(keyCode);
			break;
		case MODE_GAME_OVER:
			keyPrGameOver(keyCode);
			break;

		}

		canvas.repaint();
		canvas.serviceRepaints();
	}

	/**
	 * With two actions, either direction toggles between them, wrapping at both ends.
	 */
	public void keyPrGameOver(int keyCode) {

		if (Keys.key_up || Keys.key_num2 || Keys.key_left || Keys.key_num4) {

			iSelectedAction--;
			if (iSelectedAction < 0) {
				iSelectedAction = ACTION_2;
			}
		}

		if (Keys.key_down || Keys.key_num8 || Keys.key_right || Keys.key_num6) {

			iSelectedAction++;

			if (iSelectedAction > ACTION_2) {

				iSelectedAction = ACTION_1;
			}
		}

		if (Keys.key_fire || Keys.key_num5) {

			switch (iSelectedAction) {

			case ACTION_1:
				// While mode is -1 paint and keyPressed match no case; MODE_LOADING_RES then
				// reloads and deals on the next update.
				mode = -1;
				stateSol.deleteGame();
				game = new Game();
				pointerArray[0] = 0;
				pointerArray[1] = 0;
				pointerArray[2] = 0;
				mode = MODE_LOADING_RES;
				old_mode = MODE_NEW_ROUND;

				break;
			// Deletes the save, frees the game images and makes a fresh ScreenMenu the active
			// screen.
			case ACTION_2:
				stateSol.deleteGame();
				Resources.releaseGameSolResources();

				MainCanvas.scrMenu = new ScreenMenu(canvas, 2);
				MainCanvas.activeScreen = MainCanvas.scrMenu;

				MainCanvas.scrGameSol = null;

				break;

			}

		}

	}

	/**
	 * Up and right move the selection up, down and left move it down, each wrapping over the three
	 * items; from -1, up lands on ITEM_MAIN_MENU and down on ITEM_CONTINUE.
	 */
	public void keyPrPause(int keyCode) {

		if (Keys.key_right || Keys.key_up || Keys.key_num6 || Keys.key_num2) {

			if ((iSelectedSubMenuItem - 1) < 0) {
				iSelectedSubMenuItem = ITEM_MAIN_MENU;
			} else {
				iSelectedSubMenuItem--;
			}
		}

		if (Keys.key_left || Keys.key_down || Keys.key_num4 || Keys.key_num8) {

			if ((iSelectedSubMenuItem + 1) > ITEM_MAIN_MENU) {
				iSelectedSubMenuItem = ITEM_CONTINUE;
			} else {

				iSelectedSubMenuItem++;
			}

		}

		if (Keys.key_fire || Keys.key_num5) {

			if (iSelectedSubMenuItem == ITEM_CONTINUE) {

				mode = MODE_PLAY;
				// A Java Thread can be started only once, so a new one is put in Game.time with
				// the flag down for playKeyPr to start on the next play key.
				Game.bRun = false;
				Game.time = new Thread(game);

				if (Settings.bMusic) {
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(true);
					X.soundManager.Play(X.MUSIC_MENU_ID, -1);
				} else {
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(false);
				}
			}

			if (iSelectedSubMenuItem == ITEM_RESTART) {

				// Restarts like the game-over ACTION_1 path: save deleted, new Game, cursor
				// zeroed, then reload and deal.
				mode = -1;
				stateSol.deleteGame();
				game = new Game();
				pointerArray[0] = 0;
				pointerArray[1] = 0;
				pointerArray[2] = 0;

				mode = MODE_LOADING_RES;
				old_mode = MODE_NEW_ROUND;

			}

			if (iSelectedSubMenuItem == ITEM_MAIN_MENU) {

				// Unlike leaving from the game-over screen, this path does not delete the save
				// written on pausing.
				Resources.releaseGameSolResources();

				MainCanvas.scrMenu = new ScreenMenu(canvas, 2);
				MainCanvas.activeScreen = MainCanvas.scrMenu;

				MainCanvas.scrGameSol = null;
			}
		}
	}

	/**
	 * Prints every card's text, stack, order and face-up flag, then the four ace-stack counts, to
	 * the console.
	 */
	public void control() {

		for (int i = 0; i < 52; i++) {
			System.out.println(i + ". "
					+ game.cardsArray[i].getCardString() + ", stack: "
					+ game.cardsArray[i].iStackNr + ", order: "
					+ game.cardsArray[i].iOrderInStack + ", "
					+ game.cardsArray[i].shown);
		}
		System.out.println(game.cardStacks[8] + ", " + game.cardStacks[9]
				+ ", " + game.cardStacks[10] + ", " + game.cardStacks[11]);

	}

	/** Last pr fire on card state */
	public static boolean bLastPrFire = false;

	/**
	 * Game.iSeconds at the last fire that tried a pick-up; a second fire under 3 seconds later
	 * that cannot drop tries an automatic move to an ace stack.
	 */
	public static int iLastPrFireTime;

	/**
	 * Applies one key to the board: fn1 steps back, fn2 pauses, fire picks up, drops or turns a
	 * card, and the arrows or 2, 4, 6, 8 move the cursor. Several up and down branches return
	 * early, skipping the rest of the method.
	 */
	public void playKeyPr(int keyCode) {

		if (Keys.key_num0) {

			control();
		}

		/** Step back */
		if (Keys.key_fn1) {

			// Undo works only with empty hands; on a column or ace stack [2] is reset to that
			// stack's count, as the undo may change it.
			if (pointerArray[0] == 0) {

				game.stepBack();
				if (pointerArray[1] > 1) {

					pointerArray[2] = Game.cardStacks[pointerArray[1] - 1];
				}
			}
			bLastPrFire = false;
		}

		// Picking up changes no stack, so clearing the hold puts the cards back before the save is
		// written.
		if (Keys.key_fn2 && mode != MODE_GAME_OVER && mode != MODE_PAUSE) {

			old_mode = mode;
			pointerArray[0] = 0;
			Game.iHoldingCard = -1;
			Game.iHoldingCount = 0;

			stateSol.saveGame(this);
			mode = MODE_PAUSE;
			Game.bRun = false;

			X.soundManager.Stop();
		}

		else {
			// Any other key starts Game.time while the timer flag is down, so the clock starts on
			// the first play key after a deal or a resume.
			if (!(Game.bRun)) {

				Game.bRun = true;
				Game.time.start();

			}

			if (Keys.key_num5 || Keys.key_fire) {

				if (pointerArray[0] == 0) {// czy nic nie jest podniesione

					// Fire on the main stack, [1] 0, turns a card; on any other cursor position it
					// tries to pick one up.
					if (pointerArray[1] != 0) {
						for (int i = 0; i < 52; i++) {

							if (game.cardsArray[i].iStackNr == pointerArray[1] - 1) {

								// On the face-up card the top turned card, order
								// visibleInMainStack-1, is taken; in a column or on an ace stack
								// the card of order [2]-1.
								if (pointerArray[1] == 1 && game.cardsArray[i].iOrderInStack == game.visibleInMainStack - 1) {

									Game.iHoldingCard = i;
								}

								if (pointerArray[1] != 1 && pointerArray[1] - 1 == game.cardsArray[i].iStackNr
										&& game.cardsArray[i].iOrderInStack == pointerArray[2] - 1

								) {

									Game.iHoldingCard = i;
								}

								if (pointerArray[1] > 8 && pointerArray[1] != 1 && pointerArray[1] - 1 == game.cardsArray[i].iStackNr
										&& game.cardsArray[i].iOrderInStack == pointerArray[2]) {

									Game.iHoldingCard = i;
								}
							}
						}

						// Picking from a column takes the card and every card above it: pointing
						// at order 2 in a column of 5 gives iHoldingCount 3. From the main stack
						// or an ace stack a single card is held, since the count loop admits
						// stacks 1 to 7 only.
						if (Game.iHoldingCard != -1) {

							pointerArray[0] = 1;
							Game.iHoldingCount++;
							for (int i = 0; i < 52; i++) {

								if (Game.cardsArray[i].iStackNr == pointerArray[1] - 1
										&& Game.cardsArray[i].iStackNr > 0
										&& Game.cardsArray[i].iStackNr < 8
										&& game.cardsArray[i].iOrderInStack > game.cardsArray[Game.iHoldingCard].iOrderInStack) {

									Game.iHoldingCount++;

								}

							}

						}

						// Set even when no card matched, starting the double-fire window.
						bLastPrFire = true;
						iLastPrFireTime = Game.iSeconds;
					} else {

						// saveOld records the state for stepBack first. Turning past the last card
						// wraps to 0: with 24 cards, 24 becomes 25 and then 0, leaving no card
						// turned.
						game.saveOld();
						game.visibleInMainStack++;
						if (game.visibleInMainStack > game.cardStacks[0]) {
							game.visibleInMainStack = 0;
						}
					}

				} else {
					// Drop path; canReleaseCard is true only for a column or ace-stack cursor, so
					// one of the two move branches below runs.
					if (canReleaseCard()) {
						game.saveOld();
						// The card in the array slot before the held one is turned face up when it
						// shares the held card's stack, scoring 5 unless that stack is the main
						// stack.
						if (Game.iHoldingCard > 0 && Game.cardsArray[Game.iHoldingCard - 1].iStackNr == Game.cardsArray[Game.iHoldingCard].iStackNr) {

							Game.cardsArray[Game.iHoldingCard - 1].shown = true;
							if (Game.cardsArray[Game.iHoldingCard].iStackNr != 0) {

								synchronized (Game.class) { Game.iScore += 5; }
							}
						}
						if ((pointerArray[1] > 1 && pointerArray[1] < 9)) {

							// Column drop: [2] is the target count, which is the new order.
							// Dropping on stack 3 with 4 cards gives the held card order 4, the
							// count 5 and [2] 5, and each following card of the run takes the next
							// order.
							int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
							int oldOrder = Game.cardsArray[Game.iHoldingCard].iOrderInStack;

							Game.cardStacks[Game.cardsArray[Game.iHoldingCard].iStackNr]--;
							Game.cardsArray[Game.iHoldingCard].iStackNr = pointerArray[1] - 1;
							Game.cardsArray[Game.iHoldingCard].iOrderInStack = pointerArray[2];
							Game.cardStacks[pointerArray[1] - 1]++;
							pointerArray[2]++;

							// Score: a card from the main stack adds 5 and closes the gap in its
							// turned cards; one taken back from an ace stack costs 10.
							if (oldStack == 0) {

								synchronized (Game.class) { Game.iScore += 5; }
								game.visibleInMainStack--;
								game.reorganizeMainStack();
							}

							if (oldStack > 7) {

								synchronized (Game.class) { Game.iScore -= 10; }
							}
							// Run members are the cards of the old stack at oldOrder + i, moved in
							// order so they stay stacked above the held card.
							for (int i = 1; i < game.iHoldingCount; i++) {
								// jesli jest trzymana wiecej niz 1 karta

								for (int j = 0; j < 52; j++) {

									if (game.cardsArray[j].iStackNr == oldStack
											&& game.cardsArray[j].iOrderInStack == oldOrder + i) {

										game.cardStacks[Game.cardsArray[j].iStackNr]--;
										game.cardsArray[j].iStackNr = pointerArray[1] - 1;
										game.cardsArray[j].iOrderInStack = pointerArray[2];
										game.cardStacks[pointerArray[1] - 1]++;
										pointerArray[2]++;

									}
								}
							}

						} else if (pointerArray[1] > 8 && Game.iHoldingCount == 1) {

							// Ace drop of one card: it takes the new count minus 1 as its order,
							// scores 10 when it comes from the main stack or a column, and [2]
							// follows the new count.
							int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;

							Game.cardStacks[Game.cardsArray[Game.iHoldingCard].iStackNr]--;
							Game.cardsArray[Game.iHoldingCard].iStackNr = pointerArray[1] - 1;
							Game.cardStacks[pointerArray[1] - 1]++;
							Game.cardsArray[Game.iHoldingCard].iOrderInStack = Game.cardStacks[pointerArray[1] - 1] - 1;

							if (oldStack < 8) {
								synchronized (Game.class) { Game.iScore += 10; }
							}
							if (oldStack == 0) {

								game.visibleInMainStack--;
								game.reorganizeMainStack();

							}

							pointerArray[2] = Game.cardStacks[pointerArray[1] - 1];

						}

					} else {
						// jesli cant release

						if (bLastPrFire && (Game.iSeconds - iLastPrFireTime) < 3) {

							// canPutCardUp returns the ace stack that takes the held card, or 0
							// when none does; the move then mirrors the ace drop above.
							int targetStack = game.canPutCardUp();

							if (targetStack != 0) {
								game.saveOld();
								if (Game.iHoldingCard > 0 && Game.cardsArray[Game.iHoldingCard - 1].iStackNr == Game.cardsArray[Game.iHoldingCard].iStackNr) {

									Game.cardsArray[Game.iHoldingCard - 1].shown = true;
								}

								int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
								game.cardStacks[Game.cardsArray[Game.iHoldingCard].iStackNr]--;
								game.cardsArray[Game.iHoldingCard].iStackNr = targetStack;
								game.cardStacks[targetStack]++;
								game.cardsArray[Game.iHoldingCard].iOrderInStack = game.cardStacks[targetStack] - 1;

								if (oldStack < 8) {
									synchronized (Game.class) { Game.iScore += 10; }
								}
								if (oldStack == 0) {

									game.visibleInMainStack--;
									game.reorganizeMainStack();

								}
								// [2] steps back one, onto the card left on top of the source
								// column.
								pointerArray[2]--;
							}

						}

					}

					// The hold is cleared whether or not a move happened; a failed drop leaves the
					// cards where they were, as picking up moved nothing.
					pointerArray[0] = 0;
					Game.iHoldingCard = -1;
					Game.iHoldingCount = 0;
				}

			}

			// Up: the top row moves into the columns, main stack to column 2, face-up card to
			// column 3 and ace stacks 9 to 12 to columns 5 to 8, with [2] on the column's top
			// card.
			if (Keys.key_num2 || Keys.key_up) {

				if (pointerArray[1] == 0) {

					pointerArray[1] = 2;
					pointerArray[2] = game.cardStacks[1];
				}

				else if (pointerArray[1] == 1) {

					pointerArray[1] = 3;
					pointerArray[2] = game.cardStacks[2];
				}

				else if (pointerArray[1] == 9) {

					pointerArray[1] = 5;
					pointerArray[2] = game.cardStacks[4];

				}

				else if (pointerArray[1] == 10) {

					pointerArray[1] = 6;
					pointerArray[2] = game.cardStacks[5];
				}

				else if (pointerArray[1] == 11) {

					pointerArray[1] = 7;
					pointerArray[2] = game.cardStacks[6];
				}

				else if (pointerArray[1] == 12) {

					pointerArray[1] = 8;
					pointerArray[2] = game.cardStacks[7];
				}

				else if (pointerArray[1] > 1 && pointerArray[1] < 9) {

					// While holding, a single card jumps from a column to the ace row, columns 2
					// to 4 to stack 9 and 5 to 8 to stacks 9 to 12; a held run stays put.
					if (pointerArray[0] == 1) {

						if (Game.iHoldingCount == 1) {

							if (pointerArray[1] <= 4) {

								pointerArray[1] = 9;
								pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
								return;
							}

							else if (pointerArray[1] > 4) {

								pointerArray[1] = pointerArray[1] + 4;
								pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
								return;
							}

						}
						return;

					}

					// Leaving a column upward maps columns 2 and 3 to cursor 0 and 1, column 4 to
					// 1, and columns 5 to 8 to ace stacks 9 to 12 with [2] set to their count;
					// column 6 becomes 10.
					pointerArray[2]--;

					if (pointerArray[2] < 0) {

						if (pointerArray[1] < 4) {

							pointerArray[1] = pointerArray[1] - 2;
						}
						if (pointerArray[1] == 4) {

							pointerArray[1] = 1;

						}

						if (pointerArray[1] > 4) {

							pointerArray[1] = pointerArray[1] + 4;
							pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
						}

						return;
					}

					// A face-down card at the new spot sends the cursor to the top row too, so
					// moving up never rests on a back.
					for (int i = 0; i < 52; i++) {

						if (game.cardsArray[i].iStackNr == pointerArray[1] - 1

								&& (game.cardsArray[i].iOrderInStack == pointerArray[2] - 1 || pointerArray[2] < 0)

						) {

							if (!(game.cardsArray[i].shown)) {

								if (pointerArray[0] != 1) {

									if (pointerArray[1] < 4) {

										pointerArray[1] = pointerArray[1] - 2;
									}
									if (pointerArray[1] == 4) {

										pointerArray[1] = 1;
									}

									if (pointerArray[1] > 4) {

										pointerArray[1] = pointerArray[1] + 4;
										pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
									}

								}

								return;
							}

						}
					}

					// Reaching [2] 0, above the first card, also leaves for the top row.
					if (pointerArray[2] < 1) {

						if (pointerArray[1] < 4) {

							pointerArray[1] = pointerArray[1] - 2;
						}

						if (pointerArray[1] == 4) {

							pointerArray[1] = 1;
						}

						if (pointerArray[1] > 4) {

							pointerArray[1] = pointerArray[1] + 4;
							pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
						}
					}

				}
				// The early returns above skip this line, so bLastPrFire survives those presses.
				bLastPrFire = false;
			}

			// Down enters the columns from the top row exactly as up does.
			if (Keys.key_num8 || Keys.key_down) {

				if (pointerArray[1] == 0) {

					pointerArray[1] = 2;
					pointerArray[2] = game.cardStacks[1];

				}

				else if (pointerArray[1] == 1) {

					pointerArray[1] = 3;
					pointerArray[2] = game.cardStacks[2];
				}

				else if (pointerArray[1] == 9) {

					pointerArray[1] = 5;
					pointerArray[2] = game.cardStacks[4];

				}

				else if (pointerArray[1] == 10) {

					pointerArray[1] = 6;
					pointerArray[2] = game.cardStacks[5];
				}

				else if (pointerArray[1] == 11) {

					pointerArray[1] = 7;
					pointerArray[2] = game.cardStacks[6];
				}

				else if (pointerArray[1] == 12) {

					pointerArray[1] = 8;
					pointerArray[2] = game.cardStacks[7];
				}

				else if (pointerArray[1] > 1 && pointerArray[1] < 9) {

					if (pointerArray[0] == 1) {

						if (Game.iHoldingCount == 1) {

							if (pointerArray[1] <= 4) {

								pointerArray[1] = 9;
								pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
								return;
							}

							else if (pointerArray[1] > 4) {

								pointerArray[1] = pointerArray[1] + 4;
								pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
								return;
							}

						}

						return;

					}

					// Moving past the column's count wraps to the top row by the same mapping: [2]
					// 4 in a 4-card column becomes 5, and column 5 goes to ace stack 9.
					pointerArray[2]++;

					if ((game.cardStacks[pointerArray[1] - 1] < pointerArray[2])) {

						if (pointerArray[1] < 4) {

							pointerArray[1] = pointerArray[1] - 2;
						}

						if (pointerArray[1] == 4) {

							pointerArray[1] = 1;
						}

						if (pointerArray[1] > 4) {

							pointerArray[1] = pointerArray[1] + 4;
							pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
						}
					}

				}
				bLastPrFire = false;
			}

			/** Prawo */
			if (Keys.key_num6 || Keys.key_right) {

				// Right: ace stack 12 wraps to the main stack, but while holding it goes to ace
				// stack 9, or to the face-up card when the held card came from the main stack.
				if (pointerArray[1] == 12) {

					pointerArray[1] = 0;
					pointerArray[2] = game.cardStacks[pointerArray[1]];

					if (pointerArray[0] == 1) {

						if (Game.cardsArray[game.iHoldingCard].iStackNr != 0) {

							pointerArray[1] = 9;
						}

						else {

							pointerArray[1] = 1;
						}
						pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
					}

				}

				else if (pointerArray[1] > 8 && pointerArray[1] < 12) {

					// Ace stacks 9 to 11 step right; the face-up card goes to stack 9 and the main
					// stack to the face-up card with [2] unchanged.
					pointerArray[1]++;
					pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
				}

				else if (pointerArray[1] == 1) {

					pointerArray[1] = 9;
					pointerArray[2] = game.cardStacks[8];
				}

				else if (pointerArray[1] == 0) {

					pointerArray[1] = 1;

				}

				else if (pointerArray[1] > 1 && pointerArray[1] < 8) {

					// Columns step right with [2] on the top card. On the held cards' own column
					// [2] becomes oldOrder, the card just beneath the run, because held cards
					// still count in cardStacks until dropped.
					pointerArray[1]++;
					pointerArray[2] = game.cardStacks[pointerArray[1] - 1];

					if (pointerArray[0] == 1) {

						int oldStack = game.cardsArray[game.iHoldingCard].iStackNr;
						int oldOrder = game.cardsArray[game.iHoldingCard].iOrderInStack;

						if (pointerArray[1] == oldStack + 1) {

							pointerArray[2] = oldOrder;
						}
					}
				}

				else if (pointerArray[1] == 8) {

					// Column 8 wraps to column 2, with the same rule for the source column.
					pointerArray[2] = game.cardStacks[1];
					pointerArray[1] = 2;

					if (pointerArray[0] == 1) {

						int oldStack = game.cardsArray[game.iHoldingCard].iStackNr;
						int oldOrder = game.cardsArray[game.iHoldingCard].iOrderInStack;

						if (pointerArray[1] == oldStack + 1) {

							pointerArray[2] = oldOrder;
						}
					}
				}

				bLastPrFire = false;
			}

			/** Lewo */
			if (Keys.key_num4 || Keys.key_left) {

				// Left: the main stack wraps to ace stack 12 and ace stacks 10 to 12 step left.
				if (pointerArray[1] == 0) {

					pointerArray[1] = 12;
					pointerArray[2] = game.cardStacks[pointerArray[1] - 1];

				}

				else if (pointerArray[1] > 9 && pointerArray[1] < 13) {

					pointerArray[1]--;
					pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
				}

				else if (pointerArray[1] == 9) {

					// Ace stack 9 goes to the face-up card, but while holding a card not taken
					// from the main stack it wraps to 12, keeping the hand in the ace row.
					pointerArray[1] = 1;
					pointerArray[2] = game.cardStacks[pointerArray[1]];
					if (pointerArray[0] == 1) {

						if (game.cardsArray[game.iHoldingCard].iStackNr != 0) {

							pointerArray[1] = 12;
						} else {

							pointerArray[1] = 1;
						}
					}
					pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
				}

				else if (pointerArray[1] == 1) {

					// The face-up card goes to the main stack, or to ace stack 12 while holding,
					// as cards cannot be dropped on the main stack.
					pointerArray[1] = 0;
					pointerArray[2] = game.cardStacks[pointerArray[1]];
					if (pointerArray[0] == 1) {

						pointerArray[1] = 12;
						pointerArray[2] = game.cardStacks[pointerArray[1] - 1];
					}

				}

				else if (pointerArray[1] > 2 && pointerArray[1] < 9) {

					// Columns step left, and column 2 wraps to 8, each keeping the source-column
					// rule used by right.
					pointerArray[1]--;
					pointerArray[2] = game.cardStacks[pointerArray[1] - 1];

					if (pointerArray[0] == 1) {

						int oldStack = game.cardsArray[game.iHoldingCard].iStackNr;
						int oldOrder = game.cardsArray[game.iHoldingCard].iOrderInStack;

						if (pointerArray[1] == oldStack + 1) {

							pointerArray[2] = oldOrder;
						}
					}

				}

				else if (pointerArray[1] == 2) {

					pointerArray[2] = game.cardStacks[7];
					pointerArray[1] = 8;
					if (pointerArray[0] == 1) {

						int oldStack = game.cardsArray[game.iHoldingCard].iStackNr;
						int oldOrder = game.cardsArray[game.iHoldingCard].iOrderInStack;

						if (pointerArray[1] == oldStack + 1) {

							pointerArray[2] = oldOrder;
						}
					}

				}

				bLastPrFire = false;
			}

		}

	}

	/**
	 * Tells whether the held cards may go to the cursor position; a held king, alone or heading a
	 * run, is taken by an empty column at once. With the cursor on the main stack or its face-up
	 * card no condition holds and the result is false.
	 */
	public boolean canReleaseCard() {

		if ((game.cardsArray[game.iHoldingCard].getValue() == 13)
				&& (pointerArray[1] > 1 && pointerArray[1] < 9)
				&& (game.cardStacks[pointerArray[1] - 1] == 0)) {

			return true;
		}

		// Otherwise the target's top card, at order pointerArray[2] minus 1, must accept the held
		// card by Card.canRelease. On ace stacks only a single card goes: an ace onto an empty
		// one, or the top card must pass canReleaseToUpStack.
		for (int i = 0; i < 52; i++) {
			// For example, cursor [1] 4 and [2] 3 asks the card of stack 3 with order 2; an empty
			// non-target column has no card of order -1, so a non-king is refused there.
			if (((pointerArray[1] > 1
					&& pointerArray[1] < 9
					&& game.cardsArray[i].iStackNr == pointerArray[1] - 1
					&& (game.cardsArray[i].iOrderInStack == pointerArray[2] - 1))
					&& (game.cardsArray[i].canRelease(game.cardsArray[game.iHoldingCard])))
					|| (pointerArray[1] > 8
							&& pointerArray[1] < 13
							&& game.iHoldingCount == 1
							&& ((game.cardsArray[game.iHoldingCard].getValue() == 1 && (game.cardStacks[pointerArray[1] - 1] == 0))
									|| (game.cardsArray[i].iStackNr == pointerArray[1] - 1
											&& (game.cardsArray[i].iOrderInStack == pointerArray[2] - 1)
											&& (game.cardsArray[i].canReleaseToUpStack(game.cardsArray[game.iHoldingCard])))))) {
				return true;
			}

		}
		return false;

	}

	/**
	 * The local bRun is false, so only key_fn1 changes the selection, to -10.
	 */
	public void restartKeyPr(int keyCode) {

		boolean bRun = false;

		if (Keys.key_fn2 && (bRun)) {
			iSelectedSubMenuItem = -10;
		}

		if (Keys.key_fn1) {

			iSelectedSubMenuItem = -10;

		}

	}

	/**
	 * Fire frees the game images, makes a new ScreenMenu active and clears MainCanvas.scrGameBJ.
	 */
	public void GameOverKeyPr(int keyCode) {

		if (Keys.key_fire || Keys.key_num5) {

			Resources.releaseGameSolResources();

			MainCanvas.scrMenu = new ScreenMenu(canvas, 2);
			MainCanvas.activeScreen = MainCanvas.scrMenu;

			MainCanvas.scrGameBJ = null;

			canvas.repaint();
			canvas.serviceRepaints();

		}

	}

	/**
	 * Cycles iSelectedAction over 6 and 7: up adds one and wraps 8 to 6, down subtracts one and
	 * wraps 5 to 7; from 0, down jumps to 7 while up gives 1.
	 */
	public void RoundOverKeyPr(int keyCode) {

		if (Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2) {

			iSelectedAction++;
			if (iSelectedAction > 7)
				iSelectedAction = 6;

		}

		if (Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8) {

			iSelectedAction--;
			if (iSelectedAction < 6)
				iSelectedAction = 7;

		}

	}

	/**
	 * Same wrapping moves as keyPrPause, with fn1 and fn2 added to the direction keys; fire is not
	 * handled here.
	 */
	public void PauseKeyPr(int keyCode) {

		if (Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)

		{

			if ((iSelectedSubMenuItem - 1) < 0)
				iSelectedSubMenuItem = ITEM_MAIN_MENU;
			else
				iSelectedSubMenuItem--;

		}

		if (Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)

		{
			if ((iSelectedSubMenuItem + 1) > ITEM_MAIN_MENU)
				iSelectedSubMenuItem = ITEM_CONTINUE;

			else
				iSelectedSubMenuItem++;

		}

	}

	/**
	 * Resets the waiter delay to DEFAULT_WAIT_TIME.
	 */
	public void continuePlaying() {

		iWaitTime = DEFAULT_WAIT_TIME;

	}

	public void keyReleased(int keyCode) {

	}

	/**
	 * Checks run in sequence and each sees the mode left by the earlier ones: a tap on the right
	 * button pauses through fn2, and the pause branch below then handles the same tap.
	 */
	public void pointerPressed(int x, int y) {
		/************************ LEFT BUTTON ************************/
		if (Resources.isInLeftButton(x, y)) {

			Keys.key_fn1 = true;
			keyPressed(Keys.iLeftKey);
			Keys.key_fn1 = false;
		}
		if (Resources.isInRightButton(x, y)) {
			Keys.key_fn2 = true;
			keyPressed(Keys.iRightKey);
			Keys.key_fn2 = false;
		}
		if (mode == MODE_PLAY) {
			pointerPrGame(x, y);
		}

		if (mode == MODE_PAUSE) {

			// Buttons 1 to 3 map to the three items and anything else to -1, for which the fire
			// that follows does nothing.
			int buttonPressed = Resources.whichSubMenuButton(x, y);
			switch (buttonPressed) {
			case 1:

				iSelectedSubMenuItem = ITEM_CONTINUE;
				break;

			case 2:
				iSelectedSubMenuItem = ITEM_RESTART;
				break;
			case 3:

				iSelectedSubMenuItem = ITEM_MAIN_MENU;
				break;

			default:

				iSelectedSubMenuItem = -1;
			}
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
		}

		if (mode == MODE_GAME_OVER) {

			// A result of 1 becomes -1, so no action runs; 2 becomes ACTION_2, the main menu; any
			// other value is used as is, so 0 restarts.
			iSelectedAction = Resources.WhichWelcomeButton(x, y);

			if (iSelectedAction == 1) {
				iSelectedAction = -1;
			}
			if (iSelectedAction == 2) {
				iSelectedAction = ACTION_2;
			}
			System.out.println(iSelectedAction);
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;

		}
	}

	/**
	 * Last touch point, where paintTouchPointer centres the held cards.
	 */
	public static int currentX;
	public static int currentY;

	/**
	 * The touch point is stored before the hit test so a pick-up draws under the finger; a hit
	 * sends fire, which picks up or, with full hands, drops.
	 */
	public void pointerPrGame(int x, int y) {

		currentX = x;
		currentY = y;

		if (setPointer(x, y)) {// nacisniecie

			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
		}
		currentX = x;
		currentY = y;
		canvas.repaint();

		canvas.serviceRepaints();
	}

	/**
	 * Finishes a drag: still paused, fire runs with the current selection, which is then cleared;
	 * holding, the cursor moves to the release point and fire drops there. setPointer's result is
	 * not checked, so a release away from every target keeps the old cursor, and fire tries that
	 * spot.
	 */
	public void pointerReleased(int x, int y) {

		if (mode == MODE_PAUSE) {

			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
			iSelectedSubMenuItem = -1;
			canvas.repaint();
			canvas.serviceRepaints();
		}

		else if (pointerArray[0] == 1) {

			setPointer(x, y);
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;

		}

	}

	/**
	 * Hit-tests a screen point against the same layout paintCards draws and sets pointerArray[1]
	 * and [2]; returns false with the cursor unchanged when nothing is hit. Edges are outside, as
	 * every test uses strict comparisons.
	 */
	public boolean setPointer(int x, int y) {

		// r and d are reused as the left and top of each box tested.
		int r = Resources.MAINSTACK_X;
		int d = Resources.MAINSTACK_Y;

		/** Main Stack */
		if (x > r && x < r + Resources.iCardW && y > d
				&& y < d + Resources.iCardH) {
			// Main-stack hit; [2] is left as it was.
			pointerArray[1] = 0;
			return true;

		}

		else if (x > (Resources.ACE_STACK_X1 - Resources.MAINSTACK_X) / 2
				&& x < Resources.iCardW
						+ (Resources.ACE_STACK_X1 - Resources.MAINSTACK_X) / 2
				&& y > Resources.ACE_STACK_Y
				&& y < Resources.iCardH + Resources.ACE_STACK_Y) {

			// Face-up card slot, at the x paintCards uses for it.
			pointerArray[1] = 1;
			return true;
		}

		else {

			int iWidth4OneCard = Defines.WIDTH / 7;

			// Per column, backs are counted first, as face-up card y positions depend on them.
			for (int i = 0; i < 7; i++) {

				int hiddenCards = 0;

				for (int j = 0; j < Game.cardStacks[i + 1]; j++) {

					for (int k = 0; k < 52; k++) {

						if (game.cardsArray[k].iStackNr == i + 1
								&& game.cardsArray[k].iOrderInStack == j) {

							if (!(game.cardsArray[k].shown)) {
								hiddenCards++;

							}
						}
					}

				}

				// Face-up cards are tested from the top of the column down, so where cards overlap
				// the one drawn last wins.
				for (int j = Game.cardStacks[i + 1]; j >= 0; j--) {

					for (int k = 0; k < 52; k++) {

						if (game.cardsArray[k].iStackNr == i + 1
								&& game.cardsArray[k].iOrderInStack == j) {

							if (game.cardsArray[k].shown) {

								r = (i * iWidth4OneCard)
										+ (iWidth4OneCard - Resources.iCardW)
										/ 2;
								d = Resources.SOL_Y + Resources.iCardH
										* hiddenCards / 8 + (j - hiddenCards)
										* Resources.iCardH / 3;

								if (x > r && x < r + Resources.iCardW) {
									System.out.println(d + ", " + y);
									if (y > d && y < d + Resources.iCardH) {
										// Column index i becomes cursor value i + 2; with width
										// 240 and card width 30 column 2 spans x 70 to 100.
										pointerArray[1] = i + 2;
										// [2] is one-based: j + 1 points at the card with order j.
										// Held cards drop on the column's top card, as by keys.
										pointerArray[2] = pointerArray[0] == 1 ? Game.cardStacks[i + 1] : j + 1;
										System.out.println(pointerArray[1]
												+ "  "
												+ pointerArray[2]);
										return true;

									}
								}
							}
						}
					}

					// Same counts paintCards stores, so paintPointer works after a touch.
					iHiddenCards[i] = hiddenCards;
				}

				// gdy pusty stos i przenosimy karte
				if (pointerArray[0] == 1 && game.cardStacks[i + 1] == 0) {

					// An empty column is a target only while holding, tested at the slot's top;
					// [2] becomes 0.
					r = (i * iWidth4OneCard)
							+ (iWidth4OneCard - Resources.iCardW) / 2;
					d = Resources.SOL_Y;

					if (x > r && x < r + Resources.iCardW) {
						System.out.println(d + ", " + y);
						if (y > d && y < d + Resources.iCardH) {

							pointerArray[1] = i + 2;
							pointerArray[2] = Game.cardStacks[pointerArray[1] - 1];

							System.out.println(pointerArray[1] + "......  "
									+ pointerArray[2]);
							return true;

						}
					}
				}
			}

			// Ace stacks map to cursor values 9 to 12 with [2] set to their count, matching key
			// navigation.
			for (int i = 0; i < 4; i++) {

				/** ACE stack */
				if (i == 0) {

					r = Resources.ACE_STACK_X1;
					d = Resources.ACE_STACK_Y;

				}

				if (i == 1) {

					r = Resources.ACE_STACK_X2;
					d = Resources.ACE_STACK_Y;
				}

				if (i == 2) {

					r = Resources.ACE_STACK_X3;
					d = Resources.ACE_STACK_Y;
				}

				if (i == 3) {

					r = Resources.ACE_STACK_X4;
					d = Resources.ACE_STACK_Y;
				}

				if (x > r && x < r + Resources.iCardW) {
					System.out.println(d + ", " + y);
					if (y > d && y < d + Resources.iCardH) {

						pointerArray[1] = i + 9;
						pointerArray[2] = Game.cardStacks[pointerArray[1] - 1];

						System.out.println(pointerArray[1] + ",  "
								+ pointerArray[2]);

						return true;

					}
				}
			}
		}

		return false;
	}

	/**
	 * Repaints only after the point moves more than a threshold on either axis: 3 pixels, 15 when
	 * the screen is over 430 high and 20 over 650. The stored point moves only then, so small
	 * moves add up until one passes the threshold.
	 */
	public void pointerDragged(int x, int y) {
		
		int ab = 3;
		if(Defines.HEIGHT >430){
			ab = 15;
			
			
		}
		if(Defines.HEIGHT >650){
			ab = 20;
			
			
		}

		if (Math.abs(currentX - x) > ab || Math.abs(currentY - y) > ab) {
			currentX = x;
			currentY = y;
			canvas.repaint();
		}

	}

	public int getActualMode() {

		return mode;
	}
}

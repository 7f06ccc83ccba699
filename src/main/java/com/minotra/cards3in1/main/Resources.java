/*
 * Keeps the program's shared graphics state in static fields: loaded images and sprites with their
 * cached frame sizes, text-scrolling state, and layout constants for each supported screen size.
 * Load methods fill these fields for the menu and for three game modes, and the matching release
 * methods set most of them back to null. Paint methods draw tiled panels, backgrounds, soft-key
 * icons and bitmap-font digits from the fields. Hit-test methods turn a touch point into a button
 * index using the same sizes and positions. setRes sets the layout constants by exact screen size.
 * Every field starts at 0 or null, so paint and hit-test calls made before setRes and the matching
 * load see zero sizes or null sprites.
 */
package com.minotra.cards3in1.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** 
  * @Class Resources purpose is to manage resources
  */
public class Resources {


	/* #MULTI_SCREENS IMAGES LOCATION ON SCREEN #MULTI_SCREENS */
	
	/* #MENU_GENERAL */
	public static int MENU_POS_Y = 0;
	public static int LOGO_Y = 0;

	/**
	 * Gap in pixels between stacked buttons. The hit tests step each row by button height plus
	 * this gap, so with 30-pixel buttons and a gap of 5, row k starts 35 * k pixels below the
	 * first.
	 */
	public static int MENU_BUTTONS_OFFSET = 0;

	/**
	 * Top of the first of the four submenu rows that whichSubMenuButton tests; setRes assigns it
	 * per screen size.
	 */
	public static int SUBMENU_POS_Y = 0;

	/**
	 * Wrap width that prepareText hands to preprocessText. Sizes whose setRes block does not
	 * assign it keep this 150.
	 */
	public static int PREPARED_TEXT_WIDTH = 150;
	
	public static int STATUSBAR_STRING = 0;
	/**
	 * Only the 128x160 block of setRes sets this to false; every other size leaves it true.
	 */
	public static boolean bShowName = true;
	/**
	 * Offset of the text from the panel's top-left corner in paintTextIntoTable. prepareText also
	 * divides TEXT_DIFF_Y by the font height to count the lines treated as visible.
	 */
	public static int TEXT_DIFF_X = 0;
	public static int TEXT_DIFF_Y = 0;

	/* #MULTI_SCREENS IMAGES LOCATION ON SCREEN #MULTI_SCREENS */	
	
	// number and size of frame patterns for menu sprites
	public static final int NB_OF_BOX_PATTERNS = 3;
	public static final int SIZE_OF_BOX_PATTERNS = 3;
	
	public static final int NB_OF_WT_PATTERNS = 6;
	public static final int SIZE_OF_WT_PATTERNS = 7;
	
	public static final int NB_OF_PATERNS = 12;
	public static final int SIZE_OF_PATERNS = 8;
	
	/**
	 * Set by prepareText: true when the prepared text has more lines than iLineOnScreen can show.
	 */
	public static boolean bScrolling = false;	
	
	public static StringBuffer stringBuffer = new StringBuffer();
		
	//#PER_GAME_VARIABLES #PER_GAME_VARIABLES
	
	public static int CARD_X1 = 0;
	public static int CARD_X2 = 0;
	public static int CARD_Y = 0;
	
	public static int PLAYER_X1 = 0;
	public static int PLAYER_X2 = 0;
	public static int PLAYER_Y = 0;
	
	public static int TABLE_X1 = 0;
	public static int TABLE_X2 = 0;
	public static int TABLE_X3 = 0;
	public static int TABLE_X4 = 0;
	public static int TABLE_X5 = 0;
	
	public static int PLAYER_FOTO_X = 0;
	public static int PLAYER_FOTO_Y = 0;
	
	public static int SOL_Y = 0;
	
	public static int MAINSTACK_X = 0;
	public static int MAINSTACK_Y = 0;
	
	public static int ACE_STACK_X1 = 0;
	public static int ACE_STACK_X2 = 0;
	public static int ACE_STACK_X3 = 0;
	public static int ACE_STACK_X4 = 0;
	public static int ACE_STACK_Y = 0;	
	
	public static int POINTER_OFFSET = 0;
	
	/**
	 * Number of tiles paintPlayerBG draws in one row. It stays 0 until setRes matches a screen
	 * size, and at 0 nothing is drawn.
	 */
	public static int PLAYER_BG_PARTS = 0;
	
	//#PER_GAME_VARIABLES #PER_GAME_VARIABLES
	
	public static int iTextStartLine = 0;			// Which line is first visible on screen
	public static int iEndLine = 0; 		    	// Which line is last possible to show without clipping
	
	/* #INDEPENDENT_ON_SCREENS  INDEPENDENT_ON_SCREENS #INDEPENDENT_ON_SCREENS */
	
	public static int iBackgroundPosX = 0, iBackgroundPosY = 0, iBackDiffY = 0, iButtonDiffY = 0, iLineOnScreen = 0;
	public static int iNbOfTilesInRow = 0, iNbOfFrames = 0;
	public static int iPosOfMenuX = 0, iPosOfMenuY = 0;
	public static int iNbOfTilesHeight = 0;		
	
	/**
	 * Shared by every screen. paintSplash fills it lazily, each game loader replaces it, and the
	 * paint methods skip the image while it is null.
	 */
	public static Image  imgBackground      = null;
	public static int    iBackgroundW       = 0;
	public static int    iBackgroundH       = 0;
	
	public static Image  imgTable      		= null; 
	public static int    iTableW            = 0;
	public static int    iTableH            = 0;

	public static Image  imgFont1           = null;		
	public static Image  imgFont2           = null;		
	/**
	 * Refers to the same image as imgFont2 once setBitmapFont has run; drawFont draws all
	 * characters from it.
	 */
	public static Image	 imgFontNumb		= null;
	public static int    iFont1H            = 0;
	public static int    iFont2H            = 0;
	/**
	 * Filled by setBitmapFont. drawFont looks up each character's index in this string to choose
	 * its cell in imgFontNumb.
	 */
	public static String sActiveFontCharMap;
	public static int    iLengthOfAlphabet  = 0;
	public static int 	 iCharsInLine      	= 0; // Number of chars in one row of bitmap font	
	public static int    iStepX            	= 0; // Width of one character in font bitmap
	public static int    iCharHeight       	= 0; // Height of one character in font bitmap 
	
	public static Image  imgInlLogo = null;	
	public static int    iInlLogoW = 0;
	public static int    iInlLogoH = 0;
	
	public static Image imgPokerLogo = null;
	public static int iPokerLogoW = 0;
	public static int iPokerLogoH = 0;
		
	public static Image imgBJLogo = null;
	public static int iBJLogoW = 0;
	public static int iBJLogoH = 0;
	
	public static Image imgSolLogo = null;
	public static int iSolLogoW = 0;
	public static int iSolLogoH = 0;
	
	/**
	 * Tile size of sprInfoBar, used to centre the tiled panels. WhichWelcomeButton divides by
	 * iInfoBarW, so it throws ArithmeticException while the width is still 0, before
	 * loadMenuResources has run.
	 */
	public static int iInfoBarW = 0;
	public static int iInfoBarH = 0;
	
	public static int iMenuButtonOnW = 0;
	public static int iMenuButtonOnH = 0;
	
	public static int iMenuButtonOffW = 0;
	public static int iMenuButtonOffH = 0;
	
	public static int iLoadingW = 0;
	public static int iLoadingH = 0;
	
	/**
	 * Written by loadInitialsResources from the icons sprite, then overwritten with the green icon
	 * sprite's size, and written again by loadGamePokResources. Soft-key placement and the
	 * left/right hit tests read whatever values were written last.
	 */
	public static int iIconsW = 0;
	public static int iIconsH = 0;
	
	public static int iMenuArrowsW = 0;
	public static int iMenuArrowsH = 0;
	
	/**
	 * Lines produced by preprocessText in prepareText and drawn by paintTextIntoTable. It is null
	 * until prepareText first runs.
	 */
	public static Vector textVec = null;
	
	/**
	 * Only loadGameBJResources sets this and only releaseGameBJResources clears it. paintStatusBar
	 * draws it only while it is non-null.
	 */
	public static Image imgStatusBar = null;
	public static int iStatusBarW = 0;
	public static int iStatusBarH = 0;
	
	public static Image imgRaster = null;
	public static int iRasterW = 0;
	public static int iRasterH = 0;
	
	public static Image imgUpperPanel = null;
	public static int iUpperPanelW = 0;
	public static int iUpperPanelH = 0;
	
	public static Image imgPlayerPanel = null;
	public static int iPlayerPanelW = 0;
	public static int iPlayerPanelH = 0;
	
	public static Image imgPlayerPanelOff = null;
	public static int iPlayerPanelOffW = 0;
	public static int iPlayerPanelOffH = 0;
	
	public static int iPlayerBGW = 0;
	public static int iPlayerBGH = 0;
	
	public static int iIconsMenuW = 0;
	public static int iIconsMenuH = 0;
	
	public static int iBorderOnW = 0;
	public static int iBorderOnH = 0;
	
	public static int iBorderOffW = 0;
	public static int iBorderOffH = 0;
	
	/**
	 * Icon strip drawn by paintStatusBar and paintIcon. Each call changes its frame and position,
	 * so whichever values were set last stay set.
	 */
	public static Sprite sprIcons = null;
	
	public static Sprite sprInfoBar = null;
	public static Sprite sprLoading = null;
	public static Sprite sprIconsON = null;
	public static Sprite sprIconsOFF = null;
	public static Sprite sprMenuArrows = null;
	public static Sprite sprMenuButtonOn = null;
	public static Sprite sprMenuButtonOff = null;
	public static Sprite sprBorderOn = null;
	public static Sprite sprBorderOff = null;
	public static Sprite sprWin = null;
	public static Sprite sprPlayerBG = null;
	public static Sprite sprPlayerBGOn = null;
	public static Sprite sprIconsMENU = null;
	public static Sprite sprMenuBack = null;
	public static Sprite sprResetButton = null;
	public static Sprite sprPointer = null;
	
	public static Image imgGameOver = null;
	public static Image imgGameOverWin = null;
	public static Image	imgGameOverLoos = null;
	public static Image imgCardShade	= null;
	public static Image imgFaceShade	= null;

	public static int iGameOverWinW =	0;
	public static int iGameOverWinH =	0;
	public static int iGameOverLoosW =	0;
	public static int iGameOverLoosH =	0;
	public static int iGameOverW	=	0;
	public static int iGameOverH	=	0;
	
	public static int iMenuBackW = 0;
	public static int iMenuBackH = 0;
	
	public static int iResetButtonW = 0;
	public static int iResetButtonH = 0;
	
	public static int iGOIconsW = 0;
	public static int iGOIconsH = 0;
	
	public static Sprite sprSpades = null;
	public static Sprite sprHearts = null;
	public static Sprite sprDiamonds = null;
	public static Sprite sprClubs = null;
	public static Sprite sprCardRub = null;
	public static Sprite sprBlinds = null;
	public static Sprite sprPlusMinus = null;
	public static Sprite sprGOicons = null;
	
	public static Image imgEmptyStack = null;
	public static int iEmptyStackW = 0;
	public static int iEmptyStackH = 0;
	
	public static Image imgSolTop = null;
	public static int iSolTopW = 0;
	public static int iSolTopH = 0;
	
	public static int iPointerW = 0;
	public static int iPointerH = 0;
	
	public static int iWinW = 0;
	public static int iWinH = 0;
	
	public static int UPPER_PANEL1_PARTS = 0; 
	public static int UPPER_PANEL2_PARTS = 0;
	
	public static int LINE_OFFSET = 0;
	public static int BET_OFFSET = 0;		
	public static int NAMES_OFFSET = 0;
	public static int DOWN_PLAYERS_OFFSET = 0;
	
	/**
	 * Card size after each game load. Only the hearts sprite is measured.
	 */
	public static int iCardW = 0;
	public static int iCardH = 0;
	
	public static int iBlindW =	0;		
	public static int iBlindH =	0;
	
	public static int iPlusMinusW =	0;		
	public static int iPlusMinusH =	0;
	
	/**
	 * Measured by loadPlayerFaces from the fourth photo.
	 */
	public static int iPlFotoW = 0;
	public static int iPlFotoH = 0;

	public static Image imgPlFoto1 = null;
	public static Image imgPlFoto2 = null;
	public static Image imgPlFoto3 = null;
	public static Image imgPlFoto4 = null;

	/**
	 * Inset of the soft-key icons from the side and bottom screen edges. paintStatusBar,
	 * isInLeftButton and isInRightButton all use it, so the drawn icons and their touch rectangles
	 * coincide.
	 */
	public static int STATUSBAR_ICON_X = 0;
	public static int STATUSBAR_ICON_Y = 0;

	// auxiliary offsets for positioning #LOCATION_OFFSETS
	public static int DEALER_CARD_X = 0;
	public static int DEALER_CARD_Y = 0;
	public static int PLAYER_CARD_Y = 0;
	public static int PLAYER_CARD_MIDDLE_X = 0; 
	public static int PLAYER_CARD_SIDE_X = 0;
	
	/**
	 * Middle touch area for isMiddleButton. It spans from MIDDLE_BUTTON_X to the screen width
	 * minus MIDDLE_BUTTON_X, and MIDDLE_BUTTON_H pixels down from MIDDLE_BUTTON_Y. With the
	 * default height of 0, no point can match.
	 */
	public static int MIDDLE_BUTTON_X = 0;
	public static int MIDDLE_BUTTON_Y = 0;
	public static int MIDDLE_BUTTON_H = 0;
	
	/**
	 * Loads the sprites needed before any menu: the status-bar icons, the loading indicator, and
	 * the green and brown icon sets. Any exception ends the method silently, leaving every field
	 * after the failing load at its previous value (null on a first call).
	 */
	public static void loadInitialsResources(){		
		try{		
			//#LOAD_GLOBAL_RESOURCES #RESOURCES
			sprIcons	= Common.createSprite("/icons.png", 14, 1);
			iIconsW = sprIcons.getWidth();
			iIconsH = sprIcons.getHeight();
			
			sprLoading = Common.createSprite("/hodiny.png", 2, 1);
			iLoadingW = sprLoading.getWidth();
			iLoadingH = sprLoading.getHeight();
			
			sprIconsON = Common.createSprite("/icons_green.png", 12, 1);
			sprIconsOFF = Common.createSprite("/icons_brown.png", 12, 1);
			// iIconsW and iIconsH now take the green icon frame size in place of the size read
			// from the first icon strip. The left/right hit tests use these final values.
			iIconsW = sprIconsON.getWidth();
			iIconsH = sprIconsON.getHeight();
		} catch(Exception e) {}
	}	
	
	//#MENU_RESOURCES
	public static void loadMenuResources(){
		
		// Loads the menu graphics and caches each size straight after creating it. The menu,
		// submenu, language and welcome hit tests read these cached sizes rather than the sprites.
		imgRaster = Common.createImage("/raster_white.png");
		iRasterH = imgRaster.getHeight();
		iRasterW = imgRaster.getWidth();
		
		sprMenuArrows = Common.createSprite("/arows.png", 4, 1);  		
		iMenuArrowsW = sprMenuArrows.getWidth();
		iMenuArrowsH = sprMenuArrows.getHeight();
		
		imgFont1 = Common.createImage("/fnt.png");
		iFont1H = imgFont1.getHeight();
		
		imgBJLogo = Common.createImage("/blackjack.png");
		iBJLogoW = imgBJLogo.getWidth();
		iBJLogoH = imgBJLogo.getHeight();
		
		imgPokerLogo = Common.createImage("/poker.png");
		iPokerLogoW = imgPokerLogo.getWidth();
		iPokerLogoH = imgPokerLogo.getHeight();
		
		imgSolLogo = Common.createImage("/solitaire.png");
		iSolLogoW = imgSolLogo.getWidth();
		iSolLogoH = imgSolLogo.getHeight();
		
		sprMenuButtonOn = Common.createSprite("/dbSkin_red.png", 3, 1); 
		iMenuButtonOnW = sprMenuButtonOn.getWidth();
		iMenuButtonOnH = sprMenuButtonOn.getHeight();
		
		sprMenuButtonOff = Common.createSprite("/dbSkin_blue.png", 3, 1); 
		iMenuButtonOffW = sprMenuButtonOff.getWidth();
		iMenuButtonOffH = sprMenuButtonOff.getHeight();
		
		// This sprite supplies the nine frames that paintMenuBG places at the corners, edges and
		// inside of its tiled panel.
		sprInfoBar = Common.createSprite("/info_bar.png", 3, 3);
		iInfoBarW = sprInfoBar.getWidth();
		iInfoBarH = sprInfoBar.getHeight();
		
		imgInlLogo = Common.createImage("/inlsmall.png");
		iInlLogoW = imgInlLogo.getWidth();
		iInlLogoH = imgInlLogo.getHeight();
		
		sprIconsMENU = Common.createSprite("/icons_menu.png", 4, 1);
		iIconsMenuW = sprIconsMENU.getWidth();
		iIconsMenuH = sprIconsMENU.getHeight();
	}
	
	/**
	 * Builds four photo paths from one character per seat followed by the seat number, so
	 * {'m','f','f','m'} loads /m1.png, /f2.png, /f3.png and /m4.png. The array needs at least four
	 * entries, and the shared photo size comes from the fourth image only.
	 */
	public static void loadPlayerFaces(char sex[]){
		imgPlFoto1 = Common.createImage("/" + sex[0] + "1.png");
		imgPlFoto2 = Common.createImage("/" + sex[1] + "2.png");
		imgPlFoto3 = Common.createImage("/" + sex[2] + "3.png");
		imgPlFoto4 = Common.createImage("/" + sex[3] + "4.png");
		
		imgFaceShade = Common.createImage("/face_raster.png");
		iPlFotoW = imgPlFoto4.getWidth();
		iPlFotoH = imgPlFoto4.getHeight();
	}
	
	/**
	 * Drops the references to menu-only graphics so they can be collected once nothing else holds
	 * them. Their cached sizes are not reset. imgRaster, imgFont1 and sprInfoBar stay loaded, so
	 * paintMenuBG can still draw panels afterwards.
	 */
	public static void releaseMenuResources(){
		sprMenuButtonOff = null;
		sprMenuButtonOn = null;
		imgBJLogo = null;
		imgInlLogo = null;
		sprMenuArrows = null;
		imgPokerLogo = null;
		imgSolLogo = null;
		sprIconsMENU = null; 
	}
	
	//#GAME_POK_RESOURCES
	public static void loadGamePokResources(){
		// Loads the first game mode's background, table, panels, player tiles, buttons, four
		// 13-frame suit sprites and end-of-game images, caching each size. It also reloads both
		// icon sets and imgFont1, replacing any instances loaded earlier.
		Debug.traceIn("> Resources.loadGameResources()"); 
		imgBackground = Common.createImage("/bg_pok.png");	
		sprIconsON = Common.createSprite("/icons_green.png", 12, 1);
		sprIconsOFF = Common.createSprite("/icons_brown.png", 12, 1);
		iIconsW = sprIconsON.getWidth();
		iIconsH = sprIconsON.getHeight();
		imgFont1 = Common.createImage("/fnt.png");
		imgTable = Common.createImage("/table_pok.png");
		iTableH = imgTable.getHeight();
		iTableW = imgTable.getWidth();
		
		imgUpperPanel = Common.createImage("/dcskin_top_pok.png");
		iUpperPanelW = imgUpperPanel.getWidth();
		iUpperPanelH = imgUpperPanel.getHeight();
		
		imgPlayerPanel = Common.createImage("/dcSkin_pok.png");
		iPlayerPanelW = imgPlayerPanel.getWidth();
		iPlayerPanelH = imgPlayerPanel.getHeight();
		
		imgPlayerPanelOff = Common.createImage("/dcSkin_off_pok.png");
		iPlayerPanelOffW = imgPlayerPanelOff.getWidth();
		iPlayerPanelOffH = imgPlayerPanelOff.getHeight();
		
		sprPlayerBG = Common.createSprite("/player.png", 3, 1);
		sprPlayerBGOn = Common.createSprite("/player_on.png", 3, 1);
		iPlayerBGW = sprPlayerBG.getWidth();
		iPlayerBGH = sprPlayerBG.getHeight();
		
		sprBorderOn = Common.createSprite("/buton_green.png", 3, 1);
		iBorderOnW = sprBorderOn.getWidth();
		iBorderOnH = sprBorderOn.getHeight();
		
		sprBorderOff = Common.createSprite("/buton_brown.png", 3, 1);
		iBorderOffW = sprBorderOff.getWidth();
		iBorderOffH = sprBorderOff.getHeight();
		
		sprWin = Common.createSprite("/win.png", 10, 1);
		iWinW = sprWin.getWidth();
		iWinH = sprWin.getHeight();
		
		sprHearts = Common.createSprite("/cards_1.png", 13, 1);
		sprDiamonds = Common.createSprite("/cards_3.png", 13, 1);
		sprClubs = Common.createSprite("/cards_4.png", 13, 1);
		sprSpades = Common.createSprite("/cards_2.png", 13, 1);				
		sprCardRub = Common.createSprite("/card_rub.png", 2, 1);
		imgCardShade = Common.createImage("/card_off.png");
		
		// Card width and height are taken from the hearts sprite only.
		iCardW = sprHearts.getWidth();
		iCardH = sprHearts.getHeight();
		
		sprBlinds = Common.createSprite("/DSB.png", 3, 1); 
		iBlindW =	sprBlinds.getWidth();		
		iBlindH =	sprBlinds.getHeight();
		
		sprPlusMinus = Common.createSprite("/buton_raise.png", 2, 1); 
		iPlusMinusW =	sprPlusMinus.getWidth();		
		iPlusMinusH =	sprPlusMinus.getHeight();
		
		imgGameOverLoos = Common.createImage("/loser.png");
		iGameOverLoosW = imgGameOverLoos.getWidth();
		iGameOverLoosH = imgGameOverLoos.getHeight();
		
		imgGameOverWin = Common.createImage("/money.png");
		iGameOverWinW = imgGameOverWin.getWidth();
		iGameOverWinH = imgGameOverWin.getHeight();

		Debug.traceOut("< Resources.loadGameResources()");
	}
	
	//#GAME_BJ_RESOURCES
	public static void loadGameBJResources(){
		// Loads the second game mode's assets. Unlike loadGamePokResources, it adds the status bar
		// image and uses the red and blue button strips, and it caches no size for
		// imgPlayerPanelOff or imgGameOver.
		Debug.traceIn("> Resources.loadGameResources()"); 
		
		imgStatusBar = Common.createImage("/status_bar.png");
		iStatusBarW = imgStatusBar.getWidth();
		iStatusBarH = imgStatusBar.getHeight();
		
		imgBackground = Common.createImage("/bg_bj.png");
		imgFont1 = Common.createImage("/fnt.png");
		imgTable = Common.createImage("/table_bj.png");
		iTableH = imgTable.getHeight();
		iTableW = imgTable.getWidth();
		imgUpperPanel = Common.createImage("/dcskin_top_bj.png");
		iUpperPanelW = imgUpperPanel.getWidth();
		iUpperPanelH = imgUpperPanel.getHeight();
		imgPlayerPanel	= Common.createImage("/dcSkin_bj.png");
		imgPlayerPanelOff	= Common.createImage("/dcSkin_off_bj.png");
		iPlayerPanelW = imgPlayerPanel.getWidth();
		iPlayerPanelH = imgPlayerPanel.getHeight();
		imgGameOver	= Common.createImage("/loser.png");
		sprBorderOn = Common.createSprite("/buton_red.png", 3, 1);
		iBorderOnW = sprBorderOn.getWidth();
		iBorderOnH = sprBorderOn.getHeight();
		sprBorderOff = Common.createSprite("/buton_blue.png", 3, 1);			
		iBorderOffW = sprBorderOff.getWidth();
		iBorderOffH = sprBorderOff.getHeight();
		
		sprWin = Common.createSprite("/win.png", 10, 1);
		iWinW = sprWin.getWidth();
		iWinH = sprWin.getHeight();
		
		sprHearts = Common.createSprite("/cards_1.png", 13, 1);
		sprDiamonds = Common.createSprite("/cards_3.png", 13, 1);
		sprClubs = Common.createSprite("/cards_4.png", 13, 1);
		sprSpades = Common.createSprite("/cards_2.png", 13, 1);				
		sprCardRub = Common.createSprite("/card_rub.png", 2, 1);
		
		iCardW = sprHearts.getWidth();
		iCardH = sprHearts.getHeight();
		
		Debug.traceOut("< Resources.loadGameResources()");
	}
	
	//#GAME_SOL_RESOURCES
	public static void loadGameSolResources(){
		// Loads the third mode's background, score digit image, its own suit sprites with a
		// one-frame card back, the empty-stack image, top strip and pointer. The imgFont2 loaded
		// here is what setBitmapFont reads, so that call has to come after this one.
		imgBackground = Common.createImage("/bg_sol.png");
		imgFont2 = Common.createImage("/scoreNum.png");
		iFont2H =  imgFont2.getHeight();
		sprHearts = Common.createSprite("/cards_h.png", 13, 1);
		sprDiamonds = Common.createSprite("/cards_d.png", 13, 1);
		sprClubs = Common.createSprite("/cards_c.png", 13, 1);
		sprSpades = Common.createSprite("/cards_s.png", 13, 1);				
		sprCardRub = Common.createSprite("/cardBg.png", 1, 1);
		iCardW = sprHearts.getWidth();
		iCardH = sprHearts.getHeight();
		imgEmptyStack = Common.createImage("/modeO.png");
		iEmptyStackH = imgEmptyStack.getHeight();
		iEmptyStackW = imgEmptyStack.getWidth();
		imgSolTop	= Common.createImage("/bg_top.png");
		iSolTopH = imgSolTop.getHeight();
		iSolTopW = imgSolTop.getWidth();
		sprPointer = Common.createSprite("/hand.png", 2, 1);
		iPointerW =  sprPointer.getWidth();
		iPointerH =  sprPointer.getHeight();
		sprBorderOn = Common.createSprite("/buton_green.png", 3, 1);
		iBorderOnW = sprBorderOn.getWidth();
		iBorderOnH = sprBorderOn.getHeight();
		sprBorderOff = Common.createSprite("/buton_brown.png", 3, 1);			
		iBorderOffW = sprBorderOff.getWidth();
		iBorderOffH = sprBorderOff.getHeight();
		imgGameOverWin = Common.createImage("/money.png");
		iGameOverWinW = imgGameOverWin.getWidth();
		iGameOverWinH = imgGameOverWin.getHeight();
	}

	public static void releaseGamePokResources(){
		// Clears the references set by loadGamePokResources except imgBackground, the icon sets
		// and imgFont1. paintBackground therefore keeps drawing the last background until another
		// loader replaces it.
		Debug.traceIn("> Resources.releaseGameResources()");
		imgUpperPanel = null;
		imgTable = null;
		sprHearts = null;
		sprDiamonds = null;
		sprClubs = null;
		sprSpades = null;				
		sprCardRub = null;
		sprBorderOff = null;
		sprBorderOn = null;
		sprPlayerBG = null;
		imgPlayerPanel = null;
		imgPlayerPanelOff = null;
		sprPlusMinus = null;
		sprPlayerBGOn = null;
		sprWin = null;
		imgCardShade = null;
		sprBlinds	= null;
		
		imgGameOverLoos = null;
		imgGameOverWin = null;
	}
	
	public static void releaseGameSolResources(){
		Debug.traceIn("> Resources.releaseGameResources()");
		// imgBackground is loaded again here rather than cleared, so paintBackground still has the
		// third mode's background after release. The other references set by loadGameSolResources
		// are cleared.
		imgBackground = Common.createImage("/bg_sol.png");
		imgFont2 = null;
		sprHearts = null;
		sprDiamonds = null;
		sprClubs = null;
		sprSpades = null;				
		sprCardRub = null;
		imgEmptyStack = null;
		imgSolTop = null;
		sprPointer = null;
		sprBorderOn = null;
		sprBorderOff = null;
		imgGameOverWin = null;
	}
	
	public static void releaseGameBJResources(){
		// Clears the references set by loadGameBJResources, including imgStatusBar. After that,
		// paintStatusBar draws only its icons.
		Debug.traceIn("> Resources.releaseGameResources()");
		imgUpperPanel = null;			
		imgTable = null;			
		sprHearts = null;
		sprDiamonds = null;
		sprClubs = null;
		sprSpades = null;				
		sprCardRub = null;					
		sprBorderOff = null;
		sprBorderOn = null;
		imgPlayerPanel = null;
		imgPlayerPanelOff = null;
		imgGameOver = null;
		sprWin = null;
		imgStatusBar = null; 
	}
	
	//#HI_RESOLUTION
	public static void paintBorder(int style, boolean active, int numberOfIntences, int x, int y, Graphics g){
		// Draws a horizontal strip of numberOfIntences tiles starting at x. The first tile uses
		// frame 0, middle tiles frame 1 and the last tile frame 2, so four tiles give 0,1,1,2.
		// Style 1 uses the menu button sprites and style 2 the border sprites, with active
		// choosing the On sprite; any other style draws nothing.
		int frame = 0;
		for(int i = 0; i < numberOfIntences; i++){
			if(i > 0) frame = 1;
			// Checked after the i > 0 test so the end tile always wins. Two tiles give frames 0
			// and 2, and a single tile gets frame 2.
			if(i >= numberOfIntences - 1) frame = 2;
			if(active && style == 1){
				sprMenuButtonOn.setFrame(frame);
				// Both menu sprites step by the Off width, so the On and Off strips land on the
				// same tile positions.
				sprMenuButtonOn.setPosition(i * iMenuButtonOffW + x, y);
				sprMenuButtonOn.paint(g);
			}
			if(!active && style == 1){
				sprMenuButtonOff.setFrame(frame);
				sprMenuButtonOff.setPosition(i * iMenuButtonOffW + x, y);
				sprMenuButtonOff.paint(g);
			}
			if(active && style == 2){
				sprBorderOn.setFrame(frame);
				sprBorderOn.setPosition(i * iBorderOffW + x, y);
				sprBorderOn.paint(g);
			}
			if(!active && style == 2){
				sprBorderOff.setFrame(frame);
				sprBorderOff.setPosition(i * iBorderOffW + x, y);
				sprBorderOff.paint(g);
			}
		}
	}
	
	//#HI_RESOLUTION
	public static void paintPlayerBG(boolean active, int x, int y, Graphics g){
		// Uses the same first/middle/last frame scheme as paintBorder over PLAYER_BG_PARTS tiles,
		// each iPlayerBGW wide. With 14 parts and 16-pixel tiles, the strip covers 224 pixels from
		// x. active chooses the highlighted sprite.
		int frame = 0;
		int parts = PLAYER_BG_PARTS;
		for(int i = 0; i < parts; i++){
			if(i > 0) frame = 1;
			if(i >= parts - 1) frame = 2;
			if(!active){
				sprPlayerBG.setFrame(frame);
				sprPlayerBG.setPosition(i * iPlayerBGW + x, y);
				sprPlayerBG.paint(g);
			}
			else{
				sprPlayerBGOn.setFrame(frame);
				sprPlayerBGOn.setPosition(i * iPlayerBGW + x, y);
				sprPlayerBGOn.paint(g);
			}
		}
	}
	
	//#HI_RESOLUTION
	public static void paintMenuBG(int xParts, int yParts, String text, Graphics g){
		// Centres a grid of xParts by yParts info-bar tiles and picks one of nine frames per cell.
		// The top row uses 0,1,2, middle rows 3,4,5 and the bottom row 6,7,8, for the left, inner
		// and right columns. A 3 by 3 grid therefore reads 0 1 2 / 3 4 5 / 6 7 8, and a single row
		// uses 6,7,8 because the bottom-row test runs last.
		int frame = 0;
		// Example: WIDTH 240, xParts 10 and 20-pixel tiles give iPosX = (240 - 200) / 2 = 20.
		// Integer division rounds down, so an odd leftover pixel goes to the right margin.
		int iPosX = (Defines.WIDTH - xParts * iInfoBarW) / 2;
		int iPosY = (Defines.HEIGHT - yParts * iInfoBarH) / 2;
		
		for(int i = 0; i < yParts; i++){
			for(int j = 0; j < xParts; j++){
				// frame is not reset between cells, and the left-column branch has no i == 0 case.
				// The top-left cell, painted first, therefore keeps the initial 0, unless a
				// one-column grid sends it through the right-column branch to 2.
				if(j == 0){
					if(i > 0) 			frame = 3;
					if(i == yParts - 1) frame = 6;
				}
				if(j > 0){
					if(i == 0) 			frame = 1;
					if(i > 0) 			frame = 4;
					if(i == yParts - 1) frame = 7;
				}
				if(j == xParts - 1){
					if(i == 0) 			frame = 2;
					if(i > 0) 			frame = 5;
					if(i == yParts - 1) frame = 8;
				}
				
				sprInfoBar.setFrame(frame);
				sprInfoBar.setPosition(j * iInfoBarW + iPosX, i * iInfoBarH + iPosY);
				sprInfoBar.paint(g);
			}
		}
		
		// The title is centred horizontally and drawn one tile height below the panel top.
		Fonts.drawStr(text, (Defines.WIDTH - Fonts.strWidth(text)) / 2, iPosY + iInfoBarH, g);
	}
	
	//#HI_RESOLUTION
	public static void paintSplash(Graphics g){
		// Loads the splash image into imgBackground only while that field is null, so the image is
		// read once and reused. Because it shares imgBackground, paintBackground also draws it
		// until a game loader replaces it.
		if(imgBackground == null) imgBackground = Common.createImage("/s.png");
		g.drawImage(imgBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
	}	
	
	//#HI_RESOLUTION
	public static void paintBackground(Graphics g){
		// The clip is reset to the full screen first, since paintIcon and drawFont leave a narrow
		// clip set. The image is then centred over the black fill. An image wider than the screen
		// gets a negative offset: 260 pixels on a 240-pixel screen starts at -10, so it is cropped
		// evenly.
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		if(imgBackground != null){
			int iLeft = (Defines.WIDTH - imgBackground.getWidth()) / 2;
			int iTop = (Defines.HEIGHT - imgBackground.getHeight()) / 2;
			g.drawImage(imgBackground, iLeft, iTop, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	//#HI_RESOLUTION
	public static void paintBackground(Graphics g, int moveX){
		// Same as paintBackground, but shifts the centred image by moveX pixels horizontally. The
		// black fill covers any strip the shift uncovers.
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		if(imgBackground != null){
			int iLeft = (Defines.WIDTH - imgBackground.getWidth()) / 2;
			int iTop = (Defines.HEIGHT - imgBackground.getHeight()) / 2;
			g.drawImage(imgBackground, moveX + iLeft, iTop, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	//#HI_RESOLUTION
	public static void paintSolBackground(Graphics g){
		// Draws the background and the top strip at the origin without centring. The top strip is
		// drawn over the background, and only when imgBackground is loaded.
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		if(imgBackground != null){
			g.drawImage(imgBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(imgSolTop, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	//#HI_RESOLUTION
	public static void paintControls(Graphics g, int menuShown){
		// Maps a screen state to two frames of the brown icon set, drawn in the bottom-left and
		// bottom-right corners. -10 marks "no icon" on that side, so states 8 and 9 show one icon
		// and any value outside 0 to 11 shows none.
		int left = -10;
		int right = -10;
		switch(menuShown){
			case 0: left = 5; right = 6; break;
			case 1: left = 6; right = 8; break;
			case 2: left = 1; right = 3; break;
			case 3: left = 0; right = 3; break;
			case 4: left = 9; right = 3; break;
			case 5: left = 2; right = 3; break;
			case 6: left = 5; right = 8; break;
			case 7: left = 7; right = 2; break;
			case 8: left = 7; right = -10; break;
			case 9: left = -10; right = 3; break;
			case 10: left = 7; right = 2; break;
			case 11: left = 7; right = 3; break;
		}
		
		if(left != -10){
			sprIconsOFF.setFrame(left);
			// The corners are flush with the screen edges here, unlike paintStatusBar, which
			// insets its icons by STATUSBAR_ICON_X and STATUSBAR_ICON_Y.
			sprIconsOFF.setPosition(0, Defines.HEIGHT - iIconsH);
			sprIconsOFF.paint(g);
		}
		
		if(right != -10){
			sprIconsOFF.setFrame(right);
			sprIconsOFF.setPosition(Defines.WIDTH - iIconsW, Defines.HEIGHT - iIconsH);
			sprIconsOFF.paint(g);
		}
	}
	
	//#HI_RESOLUTION
	public static void paintStatusBar(Graphics g, int menuShown){
		// Draws the status bar image centred on the bottom edge when it is loaded, then two frames
		// of sprIcons chosen by menuShown. States 0 to 7 have a pair of icons; any other value
		// returns after the bar, with no icons.
		int left = 0;
		int right = 0;
		
		if(imgStatusBar != null) g.drawImage(imgStatusBar, (Defines.WIDTH - iStatusBarW) / 2, Defines.HEIGHT - iStatusBarH, Graphics.TOP | Graphics.LEFT);
		
		switch(menuShown){
			case 0: left = 0; right = 1; break;
			case 1: left = 1; right = 9; break;
			case 2: left = 4; right = 5; break;
			case 3: left = 12; right = 13; break;
			case 4: left = 8; right = 13; break;
			case 5: left = 2; right = 3; break;
			case 6: left = 0; right = 9; break;
			case 7: left = 6; right = 7; break;
			default: return;
		}

		sprIcons.setFrame(left);
		// The left icon sits STATUSBAR_ICON_X from the left edge and STATUSBAR_ICON_Y above the
		// bottom, the rectangle isInLeftButton tests.
		sprIcons.setPosition(STATUSBAR_ICON_X, Defines.HEIGHT - sprIcons.getHeight() - STATUSBAR_ICON_Y);
		sprIcons.paint(g);
		
		sprIcons.setFrame(right);
		// Mirrored on the right edge: on a 240-wide screen with 30-pixel icons and an inset of 10,
		// the icon starts at x = 200.
		sprIcons.setPosition(Defines.WIDTH - sprIcons.getWidth() - STATUSBAR_ICON_X, Defines.HEIGHT - sprIcons.getHeight() - STATUSBAR_ICON_Y);
		sprIcons.paint(g);
	}
	
	//#HI_RESOLUTION
	public static void paintLoading(Graphics g){
		// Always shows frame 0, centred on screen. Subtraction binds tighter than the shift, so x
		// is (WIDTH - iLoadingW) >> 1; for example, (240 - 40) >> 1 = 100.
		sprLoading.setFrame(0);
		sprLoading.setPosition(Defines.WIDTH - iLoadingW >> 1, Defines.HEIGHT - iLoadingH >> 1);
		sprLoading.paint(g);
	}
	
	//#HI_RESOLUTION
	public static void paintTextIntoTable(int xParts, int yParts, Graphics g){
		// Computes the same centred origin as paintMenuBG for the same xParts and yParts, so the
		// text lands inside that panel, offset by TEXT_DIFF_X and TEXT_DIFF_Y. Drawing starts from
		// line iTextStartLine of textVec.
		int iPosX = (Defines.WIDTH - xParts * iInfoBarW) / 2;
		int iPosY = (Defines.HEIGHT - yParts * iInfoBarH) / 2;
		
		// Centring is switched on only for this call and off again afterwards, so it does not
		// carry over to other text drawn through cFont.
		MainCanvas.cFont.bCentering = true;
		MainCanvas.cFont.drawLineSeparatedText(textVec, iTextStartLine, TEXT_DIFF_X + iPosX, TEXT_DIFF_Y + iPosY, TEXT_DIFF_X, TEXT_DIFF_Y, g); 
		MainCanvas.cFont.bCentering = false;
	}
	
	//#HI_RESOLUTION
	public static void prepareText(String text){
		// Splits text into lines no wider than PREPARED_TEXT_WIDTH via cFont, then derives the
		// scroll limits. Example: TEXT_DIFF_Y 48 with a 12-pixel font gives iLineOnScreen 4. Ten
		// lines then give iEndLine = 10 - 2 - 4 = 4 with scrolling on, while six lines give
		// iEndLine 0 with scrolling off. A font height of 0 makes the division throw.
		MainCanvas.cFont.reset();
		if(textVec != null) textVec = null;
		textVec = MainCanvas.cFont.preprocessText(text, PREPARED_TEXT_WIDTH);

		iLineOnScreen = TEXT_DIFF_Y / Fonts.iFontHeight;
		
		// Each new text starts from its first line.
		iTextStartLine = 0;
		iEndLine = textVec.size() - 2 - iLineOnScreen;
		// Clamped so that text shorter than the visible area never yields a negative last start
		// line.
		if (iEndLine < 0) iEndLine = 0; 
		
		// scrolling is needed only when the text does not fit on screen
		if(iLineOnScreen >= textVec.size() - 2) bScrolling = false;
		else bScrolling = true;
	}
	
	//#HI_RESOLUTION
	public static void paintIcon(int iconIndex, int x, int y, Graphics g){
		// Clips to the icon rectangle before drawing and leaves that clip in place. Later
		// full-screen drawing must reset the clip first, as the paintBackground methods do.
		g.setClip(x, y, iIconsW, iIconsH);
		sprIcons.setFrame(iconIndex);
		sprIcons.setPosition(x, y);
		sprIcons.paint(g);
	}
	
	public static void paintScrollingArrowDown(Graphics g) {
	}

	public static void paintMenuArrows() {
	}

	
	//#HI_RESOLUTION
	static final void setBitmapFont(){
		// Makes the score digit image the active font for drawFont: one row of twelve cells, each
		// a twelfth of the image width, so a 120-pixel image gives iStepX 10. imgFont2 is set by
		// loadGameSolResources and is null before that, so getWidth would throw.
		imgFontNumb = imgFont2;
		sActiveFontCharMap = "0123456789st";
		iLengthOfAlphabet = 11;
		iCharsInLine = 12;
		iStepX = imgFontNumb.getWidth() / iCharsInLine;
		iCharHeight = imgFontNumb.getHeight();
	}

	//#HI_RESOLUTION   	
	public static void drawFont(String str, int posX, int posY, int chG, Graphics g){
		// Draws str one cell at a time. A character's index in sActiveFontCharMap gives its column
		// (index % iCharsInLine) and row (index / iCharsInLine). The whole image is drawn shifted
		// so that this cell falls inside a clip at the pen position. chG adds extra spacing, and
		// only characters present in the map select a real cell.
		int _c = 0, _cr = 0;

		int _iOfsX = posX;
		int _iIncX = iStepX + chG;
		
		int iLength = str.length();
		
		for(int i = 0; i < iLength; i++){
			char c = str.charAt(i);
			int idx = sActiveFontCharMap.indexOf(c);                    // find index of char in list of loaded chars			
			// Example: '7' has index 7, giving column 7 and row 0. With iStepX 10, the image is
			// drawn 70 pixels left of the pen, so cell 7 shows through the clip.
			_c = idx % iCharsInLine;                             // compute coordinates (letters are arranged from left to right in specific order)
			_cr = idx / iCharsInLine;
			// The clip limits the full-image draw to one cell and is still set when the method
			// returns.
			g.setClip(_iOfsX, posY, iStepX, iCharHeight);
			g.drawImage(imgFontNumb, _iOfsX - iStepX * _c, posY - iCharHeight * _cr, Graphics.TOP | Graphics.LEFT);
			// The pen advances by the cell width plus chG, for example 10 + 2 = 12 pixels per
			// character.
			_iOfsX += _iIncX;
		}
	}

	//#HI_RESOLUTION
	public static int WhichWelcomeButton(int x, int y){
		// Hit-tests three icon-sized buttons in a row near the bottom of a panel laid out like
		// paintMenuBG, with xParts = WIDTH / iInfoBarW - 2 and yParts 15. It returns 0 for left, 1
		// for centre, 2 for right and -1 otherwise; bounds are strict, so edge pixels miss.
		// Example: WIDTH 240 with 20-pixel tiles gives xParts 10 and iPosXButt 20, so with
		// 24-pixel icons the left button accepts x 27 to 49.
		int xParts = Defines.WIDTH / iInfoBarW - 2;
		int yParts = 15;
		int iPosXButt = (Defines.WIDTH - xParts * iInfoBarW) / 2;
		int iPosYButt = (Defines.HEIGHT - yParts * iInfoBarH) / 2;
		
		if (x > iPosXButt + iIconsW / 4 && x < iPosXButt + iIconsW / 4 + iIconsW && y > Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 && y < Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 + iIconsH)
			return 0;
		else if (x > (Defines.WIDTH - iIconsW) / 2 && x < (Defines.WIDTH - iIconsW) / 2 + iIconsW && y > Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 && y < Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 + iIconsH)
			return 1;
		else if (x > Defines.WIDTH - iPosXButt - iIconsW - iIconsW / 4 && x < Defines.WIDTH - iPosXButt - iIconsW - iIconsW / 4 + iIconsW && y > Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 && y < Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 + iIconsH)
			return 2;
		else
			return -1;
	}
	
	//#HI_RESOLUTION
	public static int whichGameControlButton(int x, int y, int playerPanelYOffset){
		// Hit-tests a stack of three bars, each six border tiles wide and iBorderOffH tall,
		// starting playerPanelYOffset above the bottom edge; a hit returns the bar index 0 to 2.
		// Outside the bars, 3 and 4 are the plus/minus buttons just left and right of the stack.
		// They overlap it by a seventh of their width and start half a bar down. Anything else
		// returns -1.
		int buttons = 3;
		// Example: WIDTH 240 with 20-pixel border tiles gives Posx = (240 - 120) / 2 = 60, so the
		// bars accept x 61 to 179.
		int Posx = (Defines.WIDTH - iBorderOffW * 6) / 2;
		int iPosY = Defines.HEIGHT - playerPanelYOffset;
	
		for(int j = 0; j < buttons; j++){				
			iPosY = Defines.HEIGHT - playerPanelYOffset;
			
			if(x > Posx && x < Posx + iBorderOffW * 6 && y > iPosY + iBorderOffH * j && y < iPosY + iBorderOffH * j + iBorderOffH)
				return j;				
		}
	
		// The plus/minus tests use iPosY, the top of the stack, and only run once no bar has
		// matched.
		if(x > Posx - iPlusMinusW + iPlusMinusW / 7 && x < Posx - iPlusMinusW + iPlusMinusW / 7 + iPlusMinusW && y > iPosY + iBorderOffH / 2 && y < iPosY + iBorderOffH / 2 + iPlusMinusH)
			return 3;
	
		else if(x > Posx + iBorderOffW * 6 - iPlusMinusW / 7 && x < Posx + iBorderOffW * 6 - iPlusMinusW / 7 + iPlusMinusW && y > iPosY + iBorderOffH / 2 && y < iPosY + iBorderOffH / 2 + iPlusMinusH)
			return 4;
	
		else 
			return -1;
		
	}

	//#HI_RESOLUTION	
	public static int whichLanguageButton(int x, int y){
		// Tests a centred block of seven rows, each eight menu-button tiles wide, spaced by
		// iMenuButtonOffH plus MENU_BUTTONS_OFFSET and centred vertically. It returns the row
		// index 0 to 6, or -1 if no row matches. Example: HEIGHT 320, 30-pixel buttons and a
		// 5-pixel gap give a top of (320 - 245) / 2 = 37, so row 0 accepts y 38 to 66 and row 1
		// starts at 72.
		int numberOfWholeButtons = 8;
		int numberOfOnlyButtons = 7;
		int numberOfOnlyButtonRows = 7;
		
		int buttonXStart = (Defines.WIDTH - (numberOfWholeButtons * iMenuButtonOffW)) / 2;
		int i = (Defines.HEIGHT - ((iMenuButtonOffH + MENU_BUTTONS_OFFSET) * numberOfOnlyButtonRows)) / 2;

		if(x > buttonXStart && x < buttonXStart + iMenuButtonOffW * numberOfWholeButtons){
			for(int k = 0; k < numberOfOnlyButtons; k++){
				int buttonYStart = (Defines.HEIGHT - ((iMenuButtonOffH + MENU_BUTTONS_OFFSET) * numberOfOnlyButtonRows)) / 2 + (iMenuButtonOffH + MENU_BUTTONS_OFFSET) * k;
				if(y > buttonYStart && y < buttonYStart + iMenuButtonOffH) return k;
			}
		}
		
		return -1;
	}

	//#HI_RESOLUTION
	public static boolean isInLeftButton(int x, int y){
		// Strict bounds around the bottom-left soft-key icon. With HEIGHT 320, 30-pixel icons and
		// STATUSBAR_ICON_Y 9, the accepted y range is 282 to 310.
		return x > STATUSBAR_ICON_X && x < STATUSBAR_ICON_X + iIconsW && 
			   y > Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y && y < Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y + iIconsH;
	}
	
	//#HI_RESOLUTION
	public static boolean isInRightButton(int x, int y){
		// Mirror of isInLeftButton for the bottom-right icon, measured inward from the right edge.
		return x > Defines.WIDTH - iIconsW - STATUSBAR_ICON_X && x < Defines.WIDTH - iIconsW - STATUSBAR_ICON_X + iIconsW && 
			   y > Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y && y < Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y + iIconsH;
	}
	
	//#HI_RESOLUTION
	public static boolean isMiddleButton(int x, int y){
		// Example for 240x320 from setRes: MIDDLE_BUTTON_X 65, Y 290 and H 15 accept x 66 to 174
		// and y 291 to 304.
		return x > MIDDLE_BUTTON_X && x < Defines.WIDTH - MIDDLE_BUTTON_X && 
			   y > MIDDLE_BUTTON_Y && y < MIDDLE_BUTTON_Y + MIDDLE_BUTTON_H;
	}
	
	//#HI_RESOLUTION
	public static int whichMenuButtonCantLoad(int x, int y){
		// Variant of whichMenuButton with one large button instead of two. It returns 1 for that
		// button, 3 or 4 for the small icons in the row below, 5 or 6 for the arrows beside the
		// button, and 0 for no hit. The checks run in that order, and the first match is returned.
		int buttonXStart = (Defines.WIDTH - iIconsMenuW) / 2;
		int buttonYStart = 0;
		
		if(x > buttonXStart && x < buttonXStart + iIconsMenuW) {
			for(int k = 0; k < 1; k++){
				buttonYStart = MENU_POS_Y + (iIconsMenuH + MENU_BUTTONS_OFFSET) * k;
				if(y > buttonYStart && y < buttonYStart + iIconsMenuH) return k + 1;
			}
		}

		// The icon row sits where a second large button would be, one button height plus
		// MENU_BUTTONS_OFFSET below MENU_POS_Y, and is iIconsH tall.
		buttonYStart = MENU_POS_Y + (iIconsMenuH + MENU_BUTTONS_OFFSET) * 1;
		if(y > buttonYStart && y < buttonYStart + iIconsH){
			// The left icon starts half an icon inside the left edge of the large button; the
			// right icon mirrors it from the right edge.
			buttonXStart = -iIconsW / 2 + (Defines.WIDTH - iIconsMenuW) / 2 + iIconsW;
			if(x > buttonXStart && x < buttonXStart + iIconsW) return 3;
			buttonXStart = Defines.WIDTH - iIconsW - iIconsW / 2 - (Defines.WIDTH - iIconsMenuW) / 2;
			if(x > buttonXStart && x < buttonXStart + iIconsW) return 4;
		}		
		
		// LEFT AND RIGHT ARROW			
		int iPosX = (Defines.WIDTH - iIconsMenuW) / 2 - MENU_BUTTONS_OFFSET - iMenuArrowsW;
		// The arrows sit MENU_BUTTONS_OFFSET outside either side of the large-button column, with
		// their top half a button height below MENU_POS_Y.
		int iPosX2 = (Defines.WIDTH - iIconsMenuW) / 2;
		int iPosY = MENU_POS_Y + iIconsMenuH / 2; 
		if(y > iPosY && y < iPosY + iMenuArrowsH){
			if(x > iPosX && x < iPosX + iMenuArrowsW)
				return 5;
			if(x > iPosX2 + iIconsMenuW + MENU_BUTTONS_OFFSET && x < iPosX2 + iIconsMenuW + MENU_BUTTONS_OFFSET + iMenuArrowsW)
				return 6;
		}
		return 0;
	}
	
	//#HI_RESOLUTION
	public static int whichMenuButton(int x, int y){
		// Returns 1 or 2 for the two stacked large buttons, 3 or 4 for the icon pair in the third
		// slot, 5 or 6 for the arrows, and 0 otherwise. Example: MENU_POS_Y 120, 40-pixel buttons
		// and a gap of 5 make button 1 accept y 121 to 159 and button 2 y 166 to 204, with the
		// icon row starting below 210.
		int buttonXStart = (Defines.WIDTH - iIconsMenuW) / 2;
		int buttonYStart = 0;
		
		if(x > buttonXStart && x < buttonXStart + iIconsMenuW){
			for(int k = 0; k < 2; k++){
				buttonYStart = MENU_POS_Y + (iIconsMenuH + MENU_BUTTONS_OFFSET) * k;
				if(y > buttonYStart && y < buttonYStart + iIconsMenuH) return k + 1;
			}
		}
		
		buttonYStart = MENU_POS_Y + (iIconsMenuH + MENU_BUTTONS_OFFSET) * 2;
		if(y > buttonYStart && y < buttonYStart + iIconsH){
			buttonXStart = -iIconsW / 2 + (Defines.WIDTH - iIconsMenuW) / 2 + iIconsW;
			if(x > buttonXStart && x < buttonXStart + iIconsW) return 3;
			buttonXStart = Defines.WIDTH - iIconsW - iIconsW / 2 - (Defines.WIDTH - iIconsMenuW) / 2;
			if(x > buttonXStart && x < buttonXStart + iIconsW) return 4;
		}		
		
		// LEFT AND RIGHT ARROW			
		int iPosX = (Defines.WIDTH - iIconsMenuW) / 2 - MENU_BUTTONS_OFFSET - iMenuArrowsW;
		int iPosX2 = (Defines.WIDTH - iIconsMenuW) / 2;
		int iPosY = MENU_POS_Y + iIconsMenuH / 2; 
		if(y > iPosY && y < iPosY + iMenuArrowsH){
			if(x > iPosX && x < iPosX + iMenuArrowsW)
				return 5;
			if(x > iPosX2 + iIconsMenuW + MENU_BUTTONS_OFFSET && x < iPosX2 + iIconsMenuW + MENU_BUTTONS_OFFSET + iMenuArrowsW)
				return 6;
		}
		return 0;
	}

	//#HI_RESOLUTION
	public static int whichSubMenuButton(int x, int y){
		// Tests four rows, each eight border tiles wide, centred horizontally and starting at
		// SUBMENU_POS_Y. It returns 1 to 4 for a hit and 0 otherwise. With SUBMENU_POS_Y 130,
		// 25-pixel bars and a 5-pixel gap, row 2 accepts y 161 to 184.
		int buttonXStart = (Defines.WIDTH - iBorderOffW * 8) / 2;
		int buttonYStart = 0;
		
		if(x > buttonXStart && x < buttonXStart + iBorderOffW * 8) {
			for(int k = 0; k < 4; k++){
				buttonYStart = SUBMENU_POS_Y + (iBorderOffH + MENU_BUTTONS_OFFSET) * k;
				if(y > buttonYStart && y < buttonYStart + iBorderOffH) return k + 1;
			}
		}
		return 0;
	}
	
	//#HI_RESOLUTION	
	public static void setRes(int Width, int Height){
	
//	#RESOLUTION_128x160 #RESOLUTION_128x160 #RESOLUTION_128x160	
		
	if(Width == 128 && Height == 160){
		// Each block applies only when both Width and Height match exactly. A size with no block
		// keeps whatever the fields already held, initially their declared defaults. The blocks
		// are separate ifs, so a later block for the same size overwrites an earlier one, and a
		// field assigned twice inside a block keeps its last value.
		STATUSBAR_STRING = 15;
		
		// This is the only size that turns bShowName off.
		bShowName = false;
		TEXT_DIFF_X = 40;
		TEXT_DIFF_Y = 38;
		
		MENU_POS_Y = 65;
		PREPARED_TEXT_WIDTH = 115;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 65;
		
		STATUSBAR_ICON_X = 5;
		STATUSBAR_ICON_Y = 5;
		MENU_BUTTONS_OFFSET = 0;
		
		BET_OFFSET = 1;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 5;
		
		UPPER_PANEL1_PARTS = 7;
		UPPER_PANEL2_PARTS = 5;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 54;
		PLAYER_CARD_Y = 85;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 34;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		BET_OFFSET = 1;
		// Replaces the 2 assigned above, so 128x160 ends with NAMES_OFFSET 3.
		NAMES_OFFSET = 3;	
		DOWN_PLAYERS_OFFSET = 5;
		UPPER_PANEL1_PARTS = 7;
		UPPER_PANEL2_PARTS = 5;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 23;
		CARD_X2 = 36;
		CARD_Y = 14;
		
		TABLE_X1 = 22;
		TABLE_X2 = 39;
		TABLE_X3 = 57;
		TABLE_X4 = 76;
		TABLE_X5 = 93;
		
		// paintPlayerBG draws a ten-tile player strip at this size.
		PLAYER_BG_PARTS = 10;
		PLAYER_X1 = 31;
		PLAYER_X2 = 45;
		PLAYER_Y = 2;
		
		PLAYER_FOTO_X = 2;
		PLAYER_FOTO_Y = 2;
		
		SOL_Y = 25;
		
		MAINSTACK_X = 1;
		MAINSTACK_Y = 1;
		
		ACE_STACK_X1 = 50;
		ACE_STACK_X2 = 69;
		ACE_STACK_X3 = 87;
		ACE_STACK_X4 = 107;
		ACE_STACK_Y = 1;	
		
		POINTER_OFFSET = 3;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
	
//	END #RESOLUTION_128x160 #RESOLUTION_128x160 #RESOLUTION_128x160
		
//	#RESOLUTION_176x208 #RESOLUTION_176x208 #RESOLUTION_176x208	
		
	if(Width == 176 && Height == 208){
		// Shares every value with 176x204 below except the card Y offsets: 67 and 111 here, 64 and
		// 108 there.
		STATUSBAR_STRING = 22;
		
		TEXT_DIFF_X = 50;
		TEXT_DIFF_Y = 48;
		
		PREPARED_TEXT_WIDTH = 140;
		
		BET_OFFSET = 5;		
		
		MENU_POS_Y = 80;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 85;
		
		STATUSBAR_ICON_X = 7;
		STATUSBAR_ICON_Y = 7;		
		
		MENU_BUTTONS_OFFSET = 2;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 67;
		PLAYER_CARD_Y = 111;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 47;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 32;
		CARD_X2 = 47;
		CARD_Y = 16;
		
		TABLE_X1 = 36;
		TABLE_X2 = 58;
		TABLE_X3 = 80;
		TABLE_X4 = 103;
		TABLE_X5 = 125;
		
		PLAYER_BG_PARTS = 13;
		PLAYER_X1 = 45;
		PLAYER_X2 = 63;
		PLAYER_Y = 3;
		
		PLAYER_FOTO_X = 3;
		PLAYER_FOTO_Y = 3;
		
		SOL_Y = 50;
		
		MAINSTACK_X = 4;
		MAINSTACK_Y = 6;
		
		ACE_STACK_X1 = 70;
		ACE_STACK_X2 = 96;
		ACE_STACK_X3 = 123;
		ACE_STACK_X4 = 149;
		ACE_STACK_Y = 6;
		
		POINTER_OFFSET = 5;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
	
//	#END #RESOLUTION_176x208 #RESOLUTION_176x208 #RESOLUTION_176x208	
		


//	#RESOLUTION_176x204 #RESOLUTION_176x204 #RESOLUTION_176x204		
		
	if(Width == 176 && Height == 204){
		STATUSBAR_STRING = 22;
		
		TEXT_DIFF_X = 50;
		TEXT_DIFF_Y = 48;
		
		PREPARED_TEXT_WIDTH = 140;
		
		BET_OFFSET = 5;			

		MENU_POS_Y = 80;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 85;
		
		STATUSBAR_ICON_X = 7;
		STATUSBAR_ICON_Y = 7;		
		
		MENU_BUTTONS_OFFSET = 2;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 64;
		PLAYER_CARD_Y = 108;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 47;

		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 32;
		CARD_X2 = 47;
		CARD_Y = 16;
		
		TABLE_X1 = 36;
		TABLE_X2 = 58;
		TABLE_X3 = 80;
		TABLE_X4 = 103;
		TABLE_X5 = 125;
		
		PLAYER_BG_PARTS = 13;
		PLAYER_X1 = 45;
		PLAYER_X2 = 63;
		PLAYER_Y = 3;
		
		PLAYER_FOTO_X = 3;
		PLAYER_FOTO_Y = 3;
		
		SOL_Y = 50;
		
		MAINSTACK_X = 4;
		MAINSTACK_Y = 6;
		
		ACE_STACK_X1 = 70;
		ACE_STACK_X2 = 96;
		ACE_STACK_X3 = 123;
		ACE_STACK_X4 = 149;
		ACE_STACK_Y = 6;
		
		POINTER_OFFSET = 5;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
	}
		
//	#END #RESOLUTION_176x204 #RESOLUTION_176x204 #RESOLUTION_176x204			
		
				
//	#RESOLUTION_176x220 #RESOLUTION_176x220 #RESOLUTION_176x220
		
	if(Width == 176 && Height == 220){
		// PREPARED_TEXT_WIDTH is 150 and MENU_BUTTONS_OFFSET 3 here, against 140 and 2 for the
		// other 176-wide sizes.
		STATUSBAR_STRING = 22;		
		TEXT_DIFF_X = 51;
		TEXT_DIFF_Y = 48;
		
		PREPARED_TEXT_WIDTH = 150;
		
		MENU_POS_Y = 80;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 85;
		
		STATUSBAR_ICON_X = 7;
		STATUSBAR_ICON_Y = 7;
		MENU_BUTTONS_OFFSET = 3;
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 4;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 72;
		PLAYER_CARD_Y = 117;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 47;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		BET_OFFSET = 5;
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 4;
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 32;
		CARD_X2 = 47;
		CARD_Y = 12;
		
		TABLE_X1 = 36;
		TABLE_X2 = 58;
		TABLE_X3 = 80;
		TABLE_X4 = 103;
		TABLE_X5 = 125;
		
		PLAYER_BG_PARTS = 13;
		PLAYER_X1 = 45;
		PLAYER_X2 = 63;
		PLAYER_Y = 3;
		
		PLAYER_FOTO_X = 3;
		PLAYER_FOTO_Y = 3;
		
		SOL_Y = 50;
		
		MAINSTACK_X = 4;
		MAINSTACK_Y = 6;
		
		ACE_STACK_X1 = 70;
		ACE_STACK_X2 = 96;
		ACE_STACK_X3 = 123;
		ACE_STACK_X4 = 149;
		ACE_STACK_Y = 6;
		
		POINTER_OFFSET = 5;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
		
//	#END #RESOLUTION_176x220 #RESOLUTION_176x220 #RESOLUTION_176x220					
			
			
//	#RESOLUTION_208x208 #RESOLUTION_208x208 #RESOLUTION_208x208
		
	if(Width == 208 && Height == 208){
		// On this square screen the player strip has 14 tiles, and the table and ace-stack
		// positions sit further right than on the 176-wide screens.
		STATUSBAR_STRING = 22;		
		TEXT_DIFF_X = 50;
		TEXT_DIFF_Y = 48;
		
		PREPARED_TEXT_WIDTH = 140;
		
		MENU_POS_Y = 90;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 85;
		
		STATUSBAR_ICON_X = 7;
		STATUSBAR_ICON_Y = 7;
		MENU_BUTTONS_OFFSET = 3;
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 67;
		PLAYER_CARD_Y = 111;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 63;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		BET_OFFSET = 5;
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 32;
		CARD_X2 = 47;
		CARD_Y = 12;
		
		TABLE_X1 = 52;
		TABLE_X2 = 74;
		TABLE_X3 = 96;
		TABLE_X4 = 119;
		TABLE_X5 = 141;
		
		PLAYER_BG_PARTS = 14;
		PLAYER_X1 = 61;
		PLAYER_X2 = 79;
		PLAYER_Y = 3;
		
		PLAYER_FOTO_X = 3;
		PLAYER_FOTO_Y = 3;
		
		SOL_Y = 50;
		
		MAINSTACK_X = 4;
		MAINSTACK_Y = 4;
		
		ACE_STACK_X1 = 90;
		ACE_STACK_X2 = 120;
		ACE_STACK_X3 = 150;
		ACE_STACK_X4 = 180;
		ACE_STACK_Y = 6;
		
		POINTER_OFFSET = 5;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
		
//	#END #RESOLUTION_208x208 #RESOLUTION_208x208 #RESOLUTION_208x208
			
			
//	#RESOLUTION_220x176 #RESOLUTION_220x176 #RESOLUTION_220x176
		
	if(Width == 220 && Height == 176){
		// Landscape layout, with upper panels of 12 and 8 parts.
		STATUSBAR_STRING = 22;		
		TEXT_DIFF_X = 50;
		TEXT_DIFF_Y = 48;
		
		PREPARED_TEXT_WIDTH = 150;
		
		BET_OFFSET = 8;		
		
		MENU_POS_Y = 70;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 75;
		
		STATUSBAR_ICON_X = 7;
		STATUSBAR_ICON_Y = 7;
		MENU_BUTTONS_OFFSET = 3;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		
		UPPER_PANEL1_PARTS = 12;
		UPPER_PANEL2_PARTS = 8;
		
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 62;
		PLAYER_CARD_Y = 93;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 78;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 7;
		UPPER_PANEL1_PARTS = 12;
		UPPER_PANEL2_PARTS = 8;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 30;
		CARD_X2 = 43;
		CARD_Y = 15;
		
		TABLE_X1 = 68;
		TABLE_X2 = 86;
		TABLE_X3 = 104;
		TABLE_X4 = 121;
		TABLE_X5 = 139;
		
		PLAYER_BG_PARTS = 13;
		PLAYER_X1 = 76;
		PLAYER_X2 = 90;
		PLAYER_Y = 3;
		
		PLAYER_FOTO_X = 3;
		PLAYER_FOTO_Y = 3;
		
		SOL_Y = 50;
		
		MAINSTACK_X = 6;
		MAINSTACK_Y = 6;
		
		ACE_STACK_X1 = 107;
		ACE_STACK_X2 = 132;
		ACE_STACK_X3 = 159;
		ACE_STACK_X4 = 183;
		ACE_STACK_Y = 6;
		
		POINTER_OFFSET  = 5;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
	
//	#END #RESOLUTION_220x176 #RESOLUTION_220x176 #RESOLUTION_220x176		


//	#RESOLUTION_240x260 #RESOLUTION_240x260 #RESOLUTION_240x260
		
	if(Width == 240 && Height == 260){
		// Unlike other sizes, PLAYER_Y is read from Defines.HEIGHT, giving 208 when the height is
		// 260. Like the MIDDLE_BUTTON values, it depends on Defines.HEIGHT at call time, not on
		// the Height argument.
		STATUSBAR_STRING = 22;		
		TEXT_DIFF_X = 50;
		TEXT_DIFF_Y = 48;
		PREPARED_TEXT_WIDTH = 150;
		
		MENU_POS_Y = 90;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 130;
		
		STATUSBAR_ICON_X = 7;
		STATUSBAR_ICON_Y = 7;
		MENU_BUTTONS_OFFSET = 5;
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 0;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 105;
		PLAYER_CARD_Y = 148;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 79;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 0;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 30;
		CARD_X2 = 48;
		CARD_Y = 12;
		
		TABLE_X1 = 68;
		TABLE_X2 = 90;
		TABLE_X3 = 112;
		TABLE_X4 = 135;
		TABLE_X5 = 157;
		
		PLAYER_BG_PARTS = 14;
		PLAYER_X1 = 77;
		PLAYER_X2 = 95;
		PLAYER_Y = Defines.HEIGHT - 52;
		
		PLAYER_FOTO_X = 3;
		PLAYER_FOTO_Y = 3;
		
		SOL_Y = 60;
		
		MAINSTACK_X = 5;
		MAINSTACK_Y = 7;
		
		ACE_STACK_X1 = 96;
		ACE_STACK_X2 = 131;
		ACE_STACK_X3 = 167;
		ACE_STACK_X4 = 203;
		ACE_STACK_Y = 7;
		
		POINTER_OFFSET = 5;
		
		// MIDDLE_BUTTON_H works out to HEIGHT - (HEIGHT - 25) - 10 = 15 for any height.
		MIDDLE_BUTTON_X = 45;
		MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
		MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
		
//	#END #RESOLUTION_240x260 #RESOLUTION_240x260 #RESOLUTION_240x260		



		
//	#RESOLUTION_240x300 #RESOLUTION_240x300 #RESOLUTION_240x300
		
	if(Width == 240 && Height == 300){
		// Neither this block nor the later 240-wide blocks up to 240x432 assign
		// PREPARED_TEXT_WIDTH, so prepareText wraps at the default 150 unless an earlier setRes
		// call changed it.
		STATUSBAR_STRING = 28;		
		TEXT_DIFF_X = 65;
		TEXT_DIFF_Y = 55;
		
		MENU_POS_Y = 110;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 130;
		
		STATUSBAR_ICON_X = 10;
		STATUSBAR_ICON_Y = 9;
		MENU_BUTTONS_OFFSET = 5;
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 5;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 100;
		PLAYER_CARD_Y = 162;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 65;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 5;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		LINE_OFFSET = 15;
		
		CARD_X1 = 40;
		CARD_X2 = 60;
		CARD_Y = 16;
		
		TABLE_X1 = 49;
		TABLE_X2 = 79;
		TABLE_X3 = 110;
		TABLE_X4 = 141;
		TABLE_X5 = 172;
		
		PLAYER_BG_PARTS = 15;
		PLAYER_X1 = 62;
		PLAYER_X2 = 86;
		PLAYER_Y = 6;
		
		PLAYER_FOTO_X = 6;
		PLAYER_FOTO_Y = 6;	
		
		SOL_Y = 60;

		MAINSTACK_X = 5;
		MAINSTACK_Y = 7;
		
		ACE_STACK_X1 = 96;
		ACE_STACK_X2 = 131;
		ACE_STACK_X3 = 167;
		ACE_STACK_X4 = 203;
		ACE_STACK_Y = 7;
		
		POINTER_OFFSET = 5;
		
		MIDDLE_BUTTON_X = 45;
		MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
		MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
		
//	END #RESOLUTION_240x300 #RESOLUTION_240x300 #RESOLUTION_240x300			


		
//	#RESOLUTION_240x287 #RESOLUTION_240x287 #RESOLUTION_240x287
	if(Width == 240 && Height == 287){
		STATUSBAR_STRING = 28;		
		TEXT_DIFF_X = 65;
		TEXT_DIFF_Y = 55;
		
		MENU_POS_Y = 100;
		LOGO_Y = 10;
		SUBMENU_POS_Y = 130;
		
		STATUSBAR_ICON_X = 10;
		STATUSBAR_ICON_Y = 9;
		MENU_BUTTONS_OFFSET = 5;
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 5;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6;
		
		DEALER_CARD_X = 0;
		DEALER_CARD_Y = 95;
		PLAYER_CARD_Y = 157;
		PLAYER_CARD_MIDDLE_X = 0;
		PLAYER_CARD_SIDE_X = 64;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
		BET_OFFSET = 5;
		
		NAMES_OFFSET = 2;
		DOWN_PLAYERS_OFFSET = 5;
		
		UPPER_PANEL1_PARTS = 8;
		UPPER_PANEL2_PARTS = 6; 
		
		
		LINE_OFFSET= 15;
		
		CARD_X1 = 40;
		CARD_X2 = 60;
		CARD_Y = 16;
		
		TABLE_X1 = 49;
		TABLE_X2 = 79;
		TABLE_X3 = 110;
		TABLE_X4 = 141;
		TABLE_X5 = 172;
		
		PLAYER_BG_PARTS = 14;
		PLAYER_X1 = 62;
		PLAYER_X2 = 86;
		PLAYER_Y = 6;
		
		PLAYER_FOTO_X = 6;
		PLAYER_FOTO_Y = 6;	
		
		SOL_Y = 60;
		
		MAINSTACK_X = 5;
		MAINSTACK_Y = 7;
		
		ACE_STACK_X1 = 96;
		ACE_STACK_X2 = 131;
		ACE_STACK_X3 = 167;
		ACE_STACK_X4 = 203;
		ACE_STACK_Y = 7;
		
		POINTER_OFFSET = 5;
		
		MIDDLE_BUTTON_X = 45;
		MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
		MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
		
		/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
	}
		
//	#END #RESOLUTION_240x287 #RESOLUTION_240x287 #RESOLUTION_240x287		



		
//	#RESOLUTION_240x320 #RESOLUTION_240x320 #RESOLUTION_240x320
		if(Width == 240 && Height == 320){
			// DEALER_CARD_X and PLAYER_CARD_MIDDLE_X are 1 here, where the smaller screens above
			// use 0.
			STATUSBAR_STRING = 28;		
			TEXT_DIFF_X = 65;
			TEXT_DIFF_Y = 55;

			MENU_POS_Y = 120;
			LOGO_Y = 10;
			SUBMENU_POS_Y = 130;
			
			STATUSBAR_ICON_X = 10;
			STATUSBAR_ICON_Y = 9;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;

			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 110;
			PLAYER_CARD_Y = 171;
			PLAYER_CARD_MIDDLE_X = 1; 
			PLAYER_CARD_SIDE_X = 64;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			LINE_OFFSET = 15;
			
			CARD_X1 = 40;
			CARD_X2 = 60;
			CARD_Y = 25;
			
			TABLE_X1 = 49;
			TABLE_X2 = 79;
			TABLE_X3 = 110;
			TABLE_X4 = 141;
			TABLE_X5 = 172;
			
			PLAYER_BG_PARTS = 14;
			PLAYER_X1 = 62;
			PLAYER_X2 = 86;
			PLAYER_Y = 6;
			
			PLAYER_FOTO_X = 6;
			PLAYER_FOTO_Y = 6;			
			
			// MIDDLE_BUTTON_Y is 30 above the bottom and H = HEIGHT - (HEIGHT - 30) - 15 = 15, so
			// on a 320-high screen the area covers y 291 to 304.
			MIDDLE_BUTTON_X = 65;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
			
			SOL_Y = 60;
			
			MAINSTACK_X = 5;
			MAINSTACK_Y = 7;
			
			ACE_STACK_X1 = 96;
			ACE_STACK_X2 = 131;
			ACE_STACK_X3 = 167;
			ACE_STACK_X4 = 203;
			ACE_STACK_Y = 7;

			POINTER_OFFSET = 5;
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_240x320 #RESOLUTION_240x320 #RESOLUTION_240x320	
		
		if(Width == 240 && Height == 320){
			STATUSBAR_STRING = 28;		
			TEXT_DIFF_X = 65;
			TEXT_DIFF_Y = 55;
			
			MENU_POS_Y = 120;
			LOGO_Y = 10;
			SUBMENU_POS_Y = 130;
			
			STATUSBAR_ICON_X = 10;
			STATUSBAR_ICON_Y = 9;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 110;
			PLAYER_CARD_Y = 171;
			PLAYER_CARD_MIDDLE_X = 1; 
			PLAYER_CARD_SIDE_X = 64;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			LINE_OFFSET = 15;
			
			CARD_X1 = 40;
			CARD_X2 = 60;
			CARD_Y = 25;
			
			TABLE_X1 = 49;
			TABLE_X2 = 79;
			TABLE_X3 = 110;
			TABLE_X4 = 141;
			TABLE_X5 = 172;
			
			PLAYER_BG_PARTS = 14;
			PLAYER_X1 = 62;
			PLAYER_X2 = 86;
			PLAYER_Y = 6;
			
			PLAYER_FOTO_X = 6;
			PLAYER_FOTO_Y = 6;			
			
			MIDDLE_BUTTON_X = 65;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
			
			SOL_Y = 60;	
			
			MAINSTACK_X = 5;
			MAINSTACK_Y = 7;
			
			ACE_STACK_X1 = 96;
			ACE_STACK_X2 = 131;
			ACE_STACK_X3 = 167;
			ACE_STACK_X4 = 203;
			ACE_STACK_Y = 7;
			
			POINTER_OFFSET = 5;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */			
		}
		
//	#END #RESOLUTION_240x320 #RESOLUTION_240x320 #RESOLUTION_240x320		
		
		

//	#RESOLUTION_240x348 #RESOLUTION_240x348 #RESOLUTION_240x348
		if(Width == 240 && Height == 348){
			STATUSBAR_STRING = 28;		
			TEXT_DIFF_X = 65;
			TEXT_DIFF_Y = 55;
			
			MENU_POS_Y = 120;
			LOGO_Y = 20;
			SUBMENU_POS_Y = 180;
			
			STATUSBAR_ICON_X = 10;
			STATUSBAR_ICON_Y = 9;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 123;
			PLAYER_CARD_Y = 184;
			PLAYER_CARD_MIDDLE_X = 1; 
			PLAYER_CARD_SIDE_X = 64;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			// LINE_OFFSET grows to 18 for this and the taller 240-wide screens below.
			LINE_OFFSET = 18;
			
			CARD_X1 = 40;
			CARD_X2 = 60;
			CARD_Y = 16;
			
			TABLE_X1 = 49;
			TABLE_X2 = 79;
			TABLE_X3 = 110;
			TABLE_X4 = 141;
			TABLE_X5 = 172;
			
			PLAYER_BG_PARTS = 14;
			PLAYER_X1 = 62;
			PLAYER_X2 = 86;
			PLAYER_Y = 6;
			
			PLAYER_FOTO_X = 6;
			PLAYER_FOTO_Y = 6;		
			
			SOL_Y = 60;	
			
			MAINSTACK_X = 5;
			MAINSTACK_Y = 7;
			
			ACE_STACK_X1 = 96;
			ACE_STACK_X2 = 131;
			ACE_STACK_X3 = 167;
			ACE_STACK_X4 = 203;
			ACE_STACK_Y = 7;
			
			POINTER_OFFSET = 5;
			
			MIDDLE_BUTTON_X = 65;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
			
//	#END #RESOLUTION_240x348 #RESOLUTION_240x348 #RESOLUTION_240x348		



		
//	#RESOLUTION_240x400 #RESOLUTION_240x400 #RESOLUTION_240x400
		if(Width == 240 && Height == 400){
			STATUSBAR_STRING = 28;		
			TEXT_DIFF_X = 65;
			TEXT_DIFF_Y = 55;
			
			SUBMENU_POS_Y = 180;
			MENU_POS_Y = 170;
			LOGO_Y = 20;
			
			STATUSBAR_ICON_X = 10;
			STATUSBAR_ICON_Y = 9;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 150;
			PLAYER_CARD_Y = 211;
			PLAYER_CARD_MIDDLE_X = 1; 
			PLAYER_CARD_SIDE_X = 64;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
			BET_OFFSET= 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;		
			
			LINE_OFFSET = 18;
			
			CARD_X1 = 40;
			CARD_X2 = 60;
			CARD_Y = 16;
			
			TABLE_X1 = 49;
			TABLE_X2 = 79;
			TABLE_X3 = 110;
			TABLE_X4 = 141;
			TABLE_X5 = 172;
			
			PLAYER_BG_PARTS = 15;
			PLAYER_X1 = 62;
			PLAYER_X2 = 86;
			PLAYER_Y = 6;
			
			PLAYER_FOTO_X = 6;
			PLAYER_FOTO_Y = 6;		
			
			SOL_Y = 60;	
			
			MAINSTACK_X = 5;
			MAINSTACK_Y = 7;
			
			ACE_STACK_X1 = 96;
			ACE_STACK_X2 = 131;
			ACE_STACK_X3 = 167;
			ACE_STACK_X4 = 203;
			ACE_STACK_Y = 7;
			
			POINTER_OFFSET = 5;
			
			MIDDLE_BUTTON_X = 65;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_240x400 #RESOLUTION_240x400 #RESOLUTION_240x400		

		
//	#RESOLUTION_240x432 #RESOLUTION_240x432 #RESOLUTION_240x432
		if(Width == 240 && Height == 432){
			STATUSBAR_STRING = 28;		
			TEXT_DIFF_X = 65;
			TEXT_DIFF_Y = 55;
			
			SUBMENU_POS_Y = 190;
			MENU_POS_Y = 170;
			LOGO_Y = 20;
			
			STATUSBAR_ICON_X = 10;
			STATUSBAR_ICON_Y = 9;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 166;
			PLAYER_CARD_Y = 227;
			PLAYER_CARD_MIDDLE_X = 1; 
			PLAYER_CARD_SIDE_X = 64;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET= 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 18;
			
			CARD_X1 = 40;
			CARD_X2 = 60;
			CARD_Y = 16;
			
			TABLE_X1 = 49;
			TABLE_X2 = 79;
			TABLE_X3 = 110;
			TABLE_X4 = 141;
			TABLE_X5 = 172;
			
			PLAYER_BG_PARTS = 14;
			PLAYER_X1 = 62;
			PLAYER_X2 = 86;
			PLAYER_Y = 6;
			
			PLAYER_FOTO_X = 6;
			PLAYER_FOTO_Y = 6;			
			
			SOL_Y = 60;
			
			MAINSTACK_X = 5;
			MAINSTACK_Y = 7;
			
			ACE_STACK_X1 = 96;
			ACE_STACK_X2 = 131;
			ACE_STACK_X3 = 167;
			ACE_STACK_X4 = 203;
			ACE_STACK_Y = 7;

			POINTER_OFFSET = 5;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_240x432 #RESOLUTION_240x432 #RESOLUTION_240x432
		
		
		
//	#RESOLUTION_320x240 #RESOLUTION_320x240 #RESOLUTION_320x240
		if(Width == 320 && Height == 240){
			// Landscape layout, with a wider text wrap of 180 and upper panels of 10 and 8 parts.
			STATUSBAR_STRING = 20;		
			TEXT_DIFF_X = 65;
			TEXT_DIFF_Y = 65;
			PREPARED_TEXT_WIDTH = 180;
			
			MENU_POS_Y = 90;
			LOGO_Y = 20;
			SUBMENU_POS_Y = 100;
			
			STATUSBAR_ICON_X = 8;
			STATUSBAR_ICON_Y = 7;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 10;
			UPPER_PANEL2_PARTS = 8;
			
			DEALER_CARD_X = 0;
			DEALER_CARD_Y = 82;
			PLAYER_CARD_Y = 125;
			PLAYER_CARD_MIDDLE_X = 0;
			PLAYER_CARD_SIDE_X = 120;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 5;
			NAMES_OFFSET = 3;		
			DOWN_PLAYERS_OFFSET = 0;
			UPPER_PANEL1_PARTS = 10;
			UPPER_PANEL2_PARTS = 8;

			LINE_OFFSET = 15;
			
			CARD_X1 = 34;
			CARD_X2 = 48;
			CARD_Y = 15;
			
			TABLE_X1 = 108;
			TABLE_X2 = 131;
			TABLE_X3 = 153;
			TABLE_X4 = 175;
			TABLE_X5 = 198;
			
			PLAYER_BG_PARTS = 14;
			PLAYER_X1 = 117;
			PLAYER_X2 = 135;
			PLAYER_Y = 3;
			
			PLAYER_FOTO_X = 3;
			PLAYER_FOTO_Y = 3;
			
			SOL_Y = 45;
			
			MAINSTACK_X = 20;
			MAINSTACK_Y = 4;
			
			ACE_STACK_X1 = 165;
			ACE_STACK_X2 = 203;
			ACE_STACK_X3 = 242;
			ACE_STACK_X4 = 280;
			ACE_STACK_Y = 4;
			
			POINTER_OFFSET = 5;
			
			MIDDLE_BUTTON_X = 45;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_320x240 #RESOLUTION_320x240 #RESOLUTION_320x240	
		
		
//	#RESOLUTION_352x416 #RESOLUTION_352x416 #RESOLUTION_352x416
		if(Width == 352 && Height == 416){
			// The text wrap widens to 300 here.
			STATUSBAR_STRING = 30;		
			TEXT_DIFF_X = 65;
			TEXT_DIFF_Y = 55;
			PREPARED_TEXT_WIDTH = 300;
			MENU_POS_Y = 90;
			LOGO_Y = 10;
			SUBMENU_POS_Y = 100;
			
			STATUSBAR_ICON_X = 8;
			STATUSBAR_ICON_Y = 7;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		
			BET_OFFSET = 5;
			NAMES_OFFSET = 2;		
			DOWN_PLAYERS_OFFSET = 0;
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 20;
			
			CARD_X1 = 32;
			CARD_X2 = 50;
			CARD_Y = 12;
			
			TABLE_X1 = 108;
			TABLE_X2 = 131;
			TABLE_X3 = 153;
			TABLE_X4 = 175;
			TABLE_X5 = 198;
			
			PLAYER_BG_PARTS = 14;
			PLAYER_X1 = 117;
			PLAYER_X2 = 135;
			PLAYER_Y = 3;
		
			PLAYER_FOTO_X = 3;
			PLAYER_FOTO_Y = 3;
			
			SOL_Y = 45;		
			
			MAINSTACK_X = 20;
			MAINSTACK_Y = 4;
			
			ACE_STACK_X1 = 165;
			ACE_STACK_X2 = 203;
			ACE_STACK_X3 = 242;
			ACE_STACK_X4 = 280;
			ACE_STACK_Y = 4;
			
			POINTER_OFFSET = 5;
			
			MIDDLE_BUTTON_X = 45;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_352x416 #RESOLUTION_352x416 #RESOLUTION_352x416
		
//	#RESOLUTION_320x480 #RESOLUTION_320x480 #RESOLUTION_320x480
		if(Width == 320 && Height == 480){
					STATUSBAR_STRING = 35;		
					TEXT_DIFF_X = 100;
					TEXT_DIFF_Y = 80;
					PREPARED_TEXT_WIDTH = 300;
					MENU_POS_Y = 180;
					LOGO_Y = 20;
					SUBMENU_POS_Y = 200;
					
					STATUSBAR_ICON_X = 12;
					STATUSBAR_ICON_Y = 11;
					MENU_BUTTONS_OFFSET = 5;
					
					BET_OFFSET = 5;
					
					NAMES_OFFSET = 2;
					DOWN_PLAYERS_OFFSET = 0;
					
					UPPER_PANEL1_PARTS = 8;
					UPPER_PANEL2_PARTS = 6;
					
					DEALER_CARD_X = 1;
					DEALER_CARD_Y = 175;
					PLAYER_CARD_Y = 255;
					PLAYER_CARD_MIDDLE_X = 1;
					PLAYER_CARD_SIDE_X = 87;
					
					/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
					
					BET_OFFSET = 5;
					
					NAMES_OFFSET = 2;
					DOWN_PLAYERS_OFFSET = 0;
					UPPER_PANEL1_PARTS = 8;
					UPPER_PANEL2_PARTS = 6;
					
					LINE_OFFSET = 25;
					
					CARD_X1 = 55;
					CARD_X2 = 80;
					CARD_Y = 22;
					
					TABLE_X1 = 66;
					TABLE_X2 = 106;
					TABLE_X3 = 148;
					TABLE_X4 = 189;
					TABLE_X5 = 229;
					
					PLAYER_BG_PARTS = 12;
					PLAYER_X1 = 83;
					PLAYER_X2 = 115;
					PLAYER_Y = 7;
					
					PLAYER_FOTO_X = 5;
					PLAYER_FOTO_Y = 6;
					
					SOL_Y = 90;
					
					MAINSTACK_X = 3;
					MAINSTACK_Y = 10;
					
					ACE_STACK_X1 = 116;
					ACE_STACK_X2 = 168;
					ACE_STACK_X3 = 219;
					ACE_STACK_X4 = 271;
					ACE_STACK_Y = 11;
					
					POINTER_OFFSET = 7;		
					
					MIDDLE_BUTTON_X = 85;
					MIDDLE_BUTTON_Y = Defines.HEIGHT - 40;
					// This height does not depend on the screen: HEIGHT - (HEIGHT - 45) - 20 is
					// always 25. With MIDDLE_BUTTON_Y 40 above the bottom, a 480-high screen
					// accepts y 441 to 464.
					MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 20;
					
					/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_320x480 #RESOLUTION_320x480 #RESOLUTION_320x480
		

//	#RESOLUTION_360x480 #RESOLUTION_360x480 #RESOLUTION_360x480
		if(Width == 360 && Height == 480){
			STATUSBAR_STRING = 40;		
			TEXT_DIFF_X = 100;
			TEXT_DIFF_Y = 80;
			PREPARED_TEXT_WIDTH = 300;
			MENU_POS_Y = 90;
			LOGO_Y = 10;
			SUBMENU_POS_Y = 100;
			
			STATUSBAR_ICON_X = 15;
			STATUSBAR_ICON_Y = 15;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 5;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 5;
			NAMES_OFFSET = 2;		
			DOWN_PLAYERS_OFFSET = 0;
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 25;
			
			CARD_X1 = 55;
			CARD_X2 = 85;
			CARD_Y = 25;
			
			TABLE_X1 = 74;
			TABLE_X2 = 119;
			TABLE_X3 = 166;
			TABLE_X4 = 212;
			TABLE_X5 = 258;
			
			PLAYER_BG_PARTS = 13;
			PLAYER_X1 = 92;
			PLAYER_X2 = 128;
			PLAYER_Y = 8;
			
			PLAYER_FOTO_X = 3;
			PLAYER_FOTO_Y = 3;
			
			MIDDLE_BUTTON_X = 45;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_360x480 #RESOLUTION_360x480 #RESOLUTION_360x480
				
        
//	#RESOLUTION_360x640 #RESOLUTION_360x640 #RESOLUTION_360x640
		if(Width == 360 && Height == 640){
			// Uses the largest text offsets so far; TEXT_DIFF_Y of 100 also raises the visible
			// line count that prepareText derives.
			STATUSBAR_STRING = 40;		
			TEXT_DIFF_X = 100;
			TEXT_DIFF_Y = 100;
			PREPARED_TEXT_WIDTH = 290;
			MENU_POS_Y = 250;
			LOGO_Y = 60;
			SUBMENU_POS_Y = 280;
			
			STATUSBAR_ICON_X = 14;
			STATUSBAR_ICON_Y = 14;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 8;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 245;
			PLAYER_CARD_Y = 335;
			PLAYER_CARD_MIDDLE_X = 1;
			PLAYER_CARD_SIDE_X = 96;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 8;
			NAMES_OFFSET = 3;		
			DOWN_PLAYERS_OFFSET = 0;
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 30;
			
			CARD_X1 = 60;
			CARD_X2 = 94;
			CARD_Y = 30;
			
			TABLE_X1 = 74;
			TABLE_X2 = 120;
			TABLE_X3 = 166;
			TABLE_X4 = 212;
			TABLE_X5 = 258;
			
			PLAYER_BG_PARTS = 13;
			PLAYER_X1 = 92;
			PLAYER_X2 = 129;
			PLAYER_Y = 9;
			
			PLAYER_FOTO_X = 7;
			PLAYER_FOTO_Y = 7;
			
			SOL_Y = 100;
			
			MAINSTACK_X = 10;
			MAINSTACK_Y = 10;
			
			ACE_STACK_X1 = 145;
			ACE_STACK_X2 = 199;
			ACE_STACK_X3 = 253;
			ACE_STACK_X4 = 307;
			ACE_STACK_Y = 10;
			
			POINTER_OFFSET = 10;
			
			MIDDLE_BUTTON_X = 95;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 45;
			// H = HEIGHT - (HEIGHT - 45) - 20 = 25, so on a 640-high screen the area runs from y
			// 596 to 619.
			MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 20;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_360x640 #RESOLUTION_360x640 #RESOLUTION_360x640		
				
				
//	#RESOLUTION_480x640 #RESOLUTION_480x640 #RESOLUTION_480x640
		if(Width == 480 && Height == 640){
			// The four 480-wide sizes share their card, table, player and stack positions.
			STATUSBAR_STRING = 50;		
			TEXT_DIFF_X = 140;
			TEXT_DIFF_Y = 120;
			PREPARED_TEXT_WIDTH = 380;
			MENU_POS_Y = 250;
			LOGO_Y = 40;
			SUBMENU_POS_Y = 280;
			
			STATUSBAR_ICON_X = 20;
			STATUSBAR_ICON_Y = 19;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 8;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 217;
			PLAYER_CARD_Y = 340;
			PLAYER_CARD_MIDDLE_X = 1;
			PLAYER_CARD_SIDE_X = 128;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 8;
			NAMES_OFFSET = 5;		
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 30;
			
			CARD_X1 = 78;
			CARD_X2 = 119;
			CARD_Y = 40;
			
			TABLE_X1 = 98;
			TABLE_X2 = 160;
			TABLE_X3 = 220;
			TABLE_X4 = 282;
			TABLE_X5 = 343;
			
			PLAYER_BG_PARTS = 11;
			PLAYER_X1 = 123;
			PLAYER_X2 = 172;
			PLAYER_Y = 10;
			
			PLAYER_FOTO_X = 7;
			PLAYER_FOTO_Y = 7;
			
			SOL_Y = 130;
			
			MAINSTACK_X = 10;
			MAINSTACK_Y = 14;
			
			ACE_STACK_X1 = 194;
			ACE_STACK_X2 = 265;
			ACE_STACK_X3 = 337;
			ACE_STACK_X4 = 409;
			ACE_STACK_Y = 17;
			
			POINTER_OFFSET = 7;
			
			MIDDLE_BUTTON_X = 125;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
			// H = HEIGHT - (HEIGHT - 45) - 10 = 35. With MIDDLE_BUTTON_Y 65 above the bottom, a
			// 640-high screen accepts y 576 to 609.
			MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_480x640 #RESOLUTION_480x640 #RESOLUTION_480x640		
		
		
//	#RESOLUTION_480x696 #RESOLUTION_480x696 #RESOLUTION_480x696
		if(Width == 480 && Height == 696){
			// Differs from 480x640 only in the card Y offsets, 233 and 356.
			STATUSBAR_STRING = 50;		
			TEXT_DIFF_X = 140;
			TEXT_DIFF_Y = 120;
			PREPARED_TEXT_WIDTH = 380;
			MENU_POS_Y = 250;
			LOGO_Y = 40;
			SUBMENU_POS_Y = 280;
			
			STATUSBAR_ICON_X = 20;
			STATUSBAR_ICON_Y = 19;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 8;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 233;
			PLAYER_CARD_Y = 356;
			PLAYER_CARD_MIDDLE_X = 1;
			PLAYER_CARD_SIDE_X = 128;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 8;
			NAMES_OFFSET = 5;		
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 30;
			
			CARD_X1 = 78;
			CARD_X2 = 119;
			CARD_Y = 40;
			
			TABLE_X1 = 98;
			TABLE_X2 = 160;
			TABLE_X3 = 220;
			TABLE_X4 = 282;
			TABLE_X5 = 343;
			
			PLAYER_BG_PARTS = 11;
			PLAYER_X1 = 123;
			PLAYER_X2 = 172;
			PLAYER_Y = 10;
			
			PLAYER_FOTO_X = 7;
			PLAYER_FOTO_Y = 7;
			
			SOL_Y = 130;
			
			MAINSTACK_X = 10;
			MAINSTACK_Y = 14;
			
			ACE_STACK_X1 = 194;
			ACE_STACK_X2 = 265;
			ACE_STACK_X3 = 337;
			ACE_STACK_X4 = 409;
			ACE_STACK_Y = 17;
			
			POINTER_OFFSET = 7;
			
			MIDDLE_BUTTON_X = 125;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
			MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_480x696 #RESOLUTION_480x696 #RESOLUTION_480x696	
		
		
//	#RESOLUTION_480x800 #RESOLUTION_480x800 #RESOLUTION_480x800
		if(Width == 480 && Height == 800){
			// The menus move down to 350 here, and LINE_OFFSET grows to 35.
			STATUSBAR_STRING = 50;		
			TEXT_DIFF_X = 140;
			TEXT_DIFF_Y = 120;
			PREPARED_TEXT_WIDTH = 380;
			MENU_POS_Y = 350;
			LOGO_Y = 40;
			SUBMENU_POS_Y = 350;
			
			STATUSBAR_ICON_X = 20;
			STATUSBAR_ICON_Y = 19;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 8;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 300;
			PLAYER_CARD_Y = 420;
			PLAYER_CARD_MIDDLE_X = 1;
			PLAYER_CARD_SIDE_X = 128;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 8;
			NAMES_OFFSET = 5;		
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 35;
			
			CARD_X1 = 78;
			CARD_X2 = 119;
			CARD_Y = 40;
			
			TABLE_X1 = 98;
			TABLE_X2 = 160;
			TABLE_X3 = 220;
			TABLE_X4 = 282;
			TABLE_X5 = 343;
			
			PLAYER_BG_PARTS = 11;
			PLAYER_X1 = 123;
			PLAYER_X2 = 172;
			PLAYER_Y = 10;
			
			PLAYER_FOTO_X = 7;
			PLAYER_FOTO_Y = 7;
			
			SOL_Y = 130;
			
			MAINSTACK_X = 10;
			MAINSTACK_Y = 14;
			
			ACE_STACK_X1 = 194;
			ACE_STACK_X2 = 265;
			ACE_STACK_X3 = 337;
			ACE_STACK_X4 = 409;
			ACE_STACK_Y = 17;
			
			POINTER_OFFSET = 7;
			
			MIDDLE_BUTTON_X = 125;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
			MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_480x800 #RESOLUTION_480x800 #RESOLUTION_480x800
		
//	#RESOLUTION_480x854 #RESOLUTION_480x854 #RESOLUTION_480x854
		if(Width == 480 && Height == 854){
			// Same as 480x800 except SUBMENU_POS_Y 380 and the card Y offsets 325 and 445.
			STATUSBAR_STRING = 50;		
			TEXT_DIFF_X = 140;
			TEXT_DIFF_Y = 120;
			PREPARED_TEXT_WIDTH = 380;
			MENU_POS_Y = 350;
			LOGO_Y = 40;
			SUBMENU_POS_Y = 380;
			
			STATUSBAR_ICON_X = 20;
			STATUSBAR_ICON_Y = 19;
			MENU_BUTTONS_OFFSET = 5;
			
			BET_OFFSET = 8;
			
			NAMES_OFFSET = 2;
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			DEALER_CARD_X = 1;
			DEALER_CARD_Y = 325;
			PLAYER_CARD_Y = 445;
			PLAYER_CARD_MIDDLE_X = 1;
			PLAYER_CARD_SIDE_X = 128;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
			
			BET_OFFSET = 8;
			NAMES_OFFSET = 5;		
			DOWN_PLAYERS_OFFSET = 0;
			
			UPPER_PANEL1_PARTS = 8;
			UPPER_PANEL2_PARTS = 6;
			
			LINE_OFFSET = 35;
			
			CARD_X1 = 78;
			CARD_X2 = 119;
			CARD_Y = 40;
			
			TABLE_X1 = 98;
			TABLE_X2 = 160;
			TABLE_X3 = 220;
			TABLE_X4 = 282;
			TABLE_X5 = 343;
			
			PLAYER_BG_PARTS = 11;
			PLAYER_X1 = 123;
			PLAYER_X2 = 172;
			PLAYER_Y = 10;

			PLAYER_FOTO_X = 7;
			PLAYER_FOTO_Y = 7;

			SOL_Y = 130;
			
			MAINSTACK_X = 10;
			MAINSTACK_Y = 14;
			
			ACE_STACK_X1 = 194;
			ACE_STACK_X2 = 265;
			ACE_STACK_X3 = 337;
			ACE_STACK_X4 = 409;
			ACE_STACK_Y = 17;
			
			POINTER_OFFSET = 7;
			
			MIDDLE_BUTTON_X = 125;
			MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
			MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
			
			/* #PER_GAME_VARIABLES #PER_GAME_VARIABLES  */
		}
		
//	#END #RESOLUTION_480x854 #RESOLUTION_480x854 #RESOLUTION_480x854		
		
	}
	
}

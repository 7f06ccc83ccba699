/*
 * Runs the blackjack table screen as a state machine keyed on the static mode: update advances the
 * round, paint draws what the current mode shows, and keyPressed hands input to one handler per
 * mode. A normal round goes from bet entry (MODE_NEW_ROUND) through the animated deal of four
 * cards, the player's move and the dealer's move to MODE_ROUND_OVER, with splitting, pause,
 * restart and game over as side modes. Cards reach the table only through paintCardDistribution,
 * which creates a card when no card is in flight, slides it one step per paint and gives it to
 * player or dealer on arrival, clearing bSendNewCard. Round state sits in static fields here and
 * in Game, and stateBJ.saveGame is called at the main transitions so loadGame can resume a saved
 * round.
 */
package com.minotra.cards3in1.bj;

import com.minotra.cards3in1.main.Common;
import com.minotra.cards3in1.main.Debug;
import com.minotra.cards3in1.main.Defines;
import com.minotra.cards3in1.main.Fonts;
import com.minotra.cards3in1.main.IScreen;
import com.minotra.cards3in1.main.Keys;
import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Resources;
import com.minotra.cards3in1.main.ScreenMenu;
import com.minotra.cards3in1.main.Settings;
import com.minotra.cards3in1.main.X;
import com.minotra.cards3in1.main.stateBJ;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Nearly every field is static, so a second instance shares and overwrites the first one's mode,
 * bet, cursor and animation state; the constructor resets the bet, the player and the dealer for
 * all of them.
 */
public class ScreenGameBJ implements IScreen
{
    // game modes
	static final int MODE_LOADING_RES		= 0;
    /**
     * These values are compared with == in update, paint and keyPressed; MODE_RESTART has no case
     * in update, so only paint and keyPressed act on it.
     */
    static final int MODE_NEW_ROUND			= 1;
    static final int MODE_DISTRIBUTION		= 2;
    static final int MODE_PLAYER_MOVE		= 3;
    static final int MODE_DEALER_MOVE		= 4;
    static final int MODE_ROUND_OVER		= 5;
    static final int MODE_PAUSE				= 6;
    static final int MODE_STATISTICS		= 7;
    static final int MODE_GAME_OVER			= 8;
    static final int MODE_SPLITTING			= 9;
    static final int MODE_RESTART			= 10;

    /**
     * ACTION_1 and ACTION_2 share the values 0 and 1 with HIT and STAND; they are used only on the
     * game over screen, as its left and right icon.
     */
    static final int ACTION_1				= 0;
    static final int ACTION_2				= 1;
    /**
     * The ACTION values are what iSelectedAction holds; the player-move cursor steps through 0 to
     * 6 and skips actions that are not allowed, while the round-over cursor toggles between PAUSE
     * (6) and OK (7).
     */
    static final int ACTION_HIT				= 0;
    static final int ACTION_STAND			= 1;
    static final int ACTION_DOUBLE_DOWN		= 2;
    static final int ACTION_SPLIT			= 3;
    static final int ACTION_INSURANCE		= 4;
    static final int ACTION_DEAL			= 5;
    static final int ACTION_PAUSE			= 6;
    static final int ACTION_OK				= 7;

    /**
     * Each ITEM value is both an index into menuStrings and a value of iSelectedSubMenuItem;
     * paintPause draws the items top to bottom in this order.
     */
    static final int ITEM_CONTINUE			= 0;
    static final int ITEM_RESTART			= 1;
    static final int ITEM_MAIN_MENU			= 2;

	/**
	 * Read directly by the paint helpers as ScreenGameBJ.mode to pick labels, card faces and panel
	 * images.
	 */
	public static int mode = MODE_LOADING_RES;


	// constants
	public static int DEFAULT_WAIT_TIME = 2; // 2 seconds
	// common variables
	public static int iPlayerBet;//bet entered by player
	/**
	 * Number of whole seconds waiter spins for.
	 */
	public static int iWaitTime;
	/**
	 * Request for one card: while it is true in player or dealer move, paint runs the deal
	 * animation, and paintCardDistribution sets it back to false once the card has landed.
	 */
	public static boolean bSendNewCard;
	/**
	 * Values -1 and -10 match no action, so paintControls draws no label for them and no handler
	 * branch fires.
	 */
	private static int iSelectedAction;//select actual action to do
	/**
	 * -1 means no item is highlighted; restartKeyPr sets -10, which also matches no item, so the
	 * first key in the pause menu picks a fresh one.
	 */
	private static int iSelectedSubMenuItem = -1;//select item in menu during pause
	/**
	 * Runs 0 to 19 and the sprite shows frame iWinFrame >> 1, so sprite frames 0 to 9 are each
	 * shown for two paints.
	 */
	private static int iWinFrame;
	/**
	 * Both coordinates at zero mean no card is in flight, and the next deal paint generates a new
	 * card; the splitting animation reuses iDistributionX as the left card's x.
	 */
	private static int iDistributionX = 0;
	private static int iDistributionY = 0;
	/**
	 * The card currently moving across the table; replaced only when the distribution coordinates
	 * are zero.
	 */
	public static Card actualCard;


	// strings used in game
	private static String[] menuStrings = new String[3]; // 0 - continue; 1 - restart; 2 - main_menu
	/**
	 * Slots 5, 6 and 7 hold the PAUSE, OK and DEAL texts; paintControls maps each action constant
	 * to the slot that holds its own text.
	 */
	private static String actionStrings[] = new String[8];
	/**
	 * Four slots, of which loadStrings fills 0 to 2: distribution, end of round and game over.
	 */
	private static String[] gameModeStrings = new String[4];
	/**
	 * These texts are filled by loadStrings, uppercased.
	 */
	private static String sWins; //  WINS
	private static String sPlayer; // PLAYER
	private static String sBet;
	private static String sInsur;
	private static String sEnd;
	private static String sBoth;
	private static String sYour;
	private static String sLeft;
	private static String sRight;
	private static String sGameMenu;
	private static String sPot;
	private static String sSplit;
	private static String sRestart;
	private static String sStats;
	private static String sSetBet;
	private static String sRound;

	/**
	 * Each repaint is followed by serviceRepaints, which runs the pending paint before returning,
	 * so a state change made in update or a key handler is on screen before the next step.
	 */
	private static Canvas canvas;

    /**
     * The mode that choosing continue in the pause menu goes back to; set just before mode becomes
     * MODE_PAUSE.
     */
    public static int LAST_MODE;//labels last game mode


	/**
	 * Fetches each text by key from X.texts and uppercases it; it has to run before any paint,
	 * because the paint methods pass these fields to Fonts.strWidth and Fonts.drawStr.
	 */
	private void loadStrings()
	{
		menuStrings[ITEM_CONTINUE] = X.texts.getHashedString("CONTINUE").toUpperCase();
		menuStrings[ITEM_RESTART] = X.texts.getHashedString("RESTART").toUpperCase();
		menuStrings[ITEM_MAIN_MENU] = X.texts.getHashedString("MAIN_MENU").toUpperCase();

		actionStrings[ACTION_HIT] = X.texts.getHashedString("HIT").toUpperCase();
		actionStrings[ACTION_STAND] = X.texts.getHashedString("STAND").toUpperCase();
		actionStrings[ACTION_DOUBLE_DOWN] = X.texts.getHashedString("DOUBLE").toUpperCase();
		actionStrings[ACTION_SPLIT] = X.texts.getHashedString("SPLIT").toUpperCase();
		actionStrings[ACTION_INSURANCE] = X.texts.getHashedString("INSURANCE").toUpperCase();
		// The last three slots are filled out of constant order; paintControls maps ACTION_DEAL to
		// slot 7, ACTION_PAUSE to 5 and ACTION_OK to 6, so each action still shows its own text.
		actionStrings[ACTION_DEAL] = X.texts.getHashedString("PAUSE").toUpperCase();
		actionStrings[ACTION_PAUSE] = X.texts.getHashedString("OK").toUpperCase();
		actionStrings[ACTION_OK] = X.texts.getHashedString("DEAL").toUpperCase();

		gameModeStrings[0] = X.texts.getHashedString("DISTRIBUTION").toUpperCase();
		gameModeStrings[1] = X.texts.getHashedString("END_OF_ROUND").toUpperCase();
		gameModeStrings[2] = X.texts.getHashedString("GAME_OVER").toUpperCase();

		sWins = X.texts.getHashedString("WINS").toUpperCase();
		sPlayer = X.texts.getHashedString("PLAYER").toUpperCase();
		sGameMenu = X.texts.getHashedString("GAME_MENU").toUpperCase();
		sPot = X.texts.getHashedString("POT").toUpperCase();
		sSetBet = X.texts.getHashedString("SET_BET").toUpperCase();
		sInsur = X.texts.getHashedString("INSURANCE").toUpperCase();
		sRestart = X.texts.getHashedString("NEW_GAME").toUpperCase();
		sBoth = X.texts.getHashedString("BOTH_HANDS").toUpperCase();
		sLeft = X.texts.getHashedString("LEFT").toUpperCase();
		sRight = X.texts.getHashedString("RIGHT").toUpperCase();
		sBet = X.texts.getHashedString("BET").toUpperCase();
		sYour = X.texts.getHashedString("YOUR_TURN").toUpperCase();
		sEnd = X.texts.getHashedString("END_OF_ROUND").toUpperCase();
	}

    /**
     * With bNewGame true, resource loading is left to the first update, which paints the loading
     * screen; otherwise loadGame restores a saved round at once.
     */
    public ScreenGameBJ(Canvas c, boolean bNewGame) {
        Debug.traceIn("> ScreenGame.ScreenGame()");
		System.out.println("screengame");

        canvas = c;
        loadStrings();

        // Clears key-hold and card-request state from a previous screen instance, since these
        // fields are static.
        bSendNewCard = false;
        bPlusPressed = false;
        bMinusPressed = false;
        iKeyPressedDelay = 0;

        // A Game.iBet of zero means no bet is placed yet; the MODE_NEW_ROUND branch of update
        // waits for it to become nonzero.
        Game.iBet = 0;
        //create a player and a dealer
        Game.player = new BJPlayer();
        Game.dealer = new Dealer();

        // The default bet is 20 when the player has more than 10 chips, otherwise 10.
        if(Game.player.iChips > 10)
        	ScreenGameBJ.iPlayerBet = 20;
        else
        	ScreenGameBJ.iPlayerBet = 10;

        ScreenGameBJ.iSelectedAction = ACTION_DEAL;

        Game.deleteCards();

		System.out.println(bNewGame);
		// The first update in MODE_LOADING_RES loads the resources and moves on to MODE_NEW_ROUND.
		if(bNewGame){
			mode = MODE_LOADING_RES;
		}else{
			loadGame();
		}

	}

	/**
	 * Order matters: resources are loaded and every card slot is allocated before stateBJ.loadGame
	 * fills them, and the cursor is set only after that call has restored mode.
	 */
	public void loadGame(){


		//load resources
		Resources.loadGameBJResources();

		//allocate cards
		for(int z = 0; z < 9; z++){
			Game.player.cards[z] = new Card(0, 0);
			Game.dealer.cards[z] = new Card(0, 0);
			Game.player.hand2Cards[z] = new Card(0, 0);
		}

		stateBJ.loadGame(this);
		System.out.println("mod hry po nacitani " + mode);
		// Restarts the menu music in a loop when music is on, otherwise silences the sound
		// manager.
		if(Settings.bMusic){
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(true);
			X.soundManager.Play(X.MUSIC_MENU_ID, -1);
		}else{
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(false);
		}

		// The cursor is not among the restored values, so it is set to suit the restored mode: HIT
		// for the player's move, OK for a finished round.
		if(mode == MODE_PLAYER_MOVE){
			iSelectedAction = ACTION_HIT;
		}
		if(mode == MODE_ROUND_OVER){
			iSelectedAction = ACTION_OK;
		}
	}

	/**
	 * Zero on both axes is the "no card in flight" marker tested by paintCardDistribution.
	 */
	private void resetDistributionCoordinates()
	{
		iDistributionX = 0;
        iDistributionY = 0;
    }



	/**
	 * Returns a fixed label, whatever the mode.
	 */
	@Override
	public String getActualModeName()
	{
		return "Screen game";
	}

	@Override
	public void invokeGameMenu()
    {
		// The save happens before mode becomes MODE_PAUSE. A call from the pause menu or its
		// restart question keeps the mode that continue returns to.
		if(mode != MODE_PAUSE && mode != MODE_RESTART)
			LAST_MODE = mode;
		stateBJ.saveGame(this);
		mode = MODE_PAUSE;
		X.soundManager.Stop();
		// Forces the pause menu to be painted at once, before control returns to the caller.
		canvas.repaint();
        canvas.serviceRepaints();
    }

	/**
	 * Counts update ticks while a bet key is held; keyReleased and pointerReleased reset it to
	 * zero.
	 */
	public static int iKeyPressedDelay = 0;
	public static boolean bPlusPressed = false;
	public static boolean bMinusPressed = false;

	/**
	 * Each branch advances at most one step per tick; the round logic runs here, while cards are
	 * dealt from paint, so update only watches card counts and hand values. A final repaint
	 * follows the switch in every mode.
	 */
	@Override
	public void update( long tick )
	{
		switch (mode)
		{
		// Loads the game resources once, then switches to bet entry.
		case MODE_LOADING_RES:
			Resources.loadGameBJResources();
			mode = MODE_NEW_ROUND;
			canvas.repaint();
            canvas.serviceRepaints();
			if(Settings.bMusic){
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(true);
				X.soundManager.Play(X.MUSIC_MENU_ID, -1);
			}else{
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(false);
			}
			break;
		case MODE_NEW_ROUND:
			// holding a key changes the bet faster
			if(bPlusPressed){
				// While + is held, every fifth tick adds 100, and after 50 ticks every fifth tick
				// adds 1000; a step is taken only while the result stays below the chip count.
				// With 5000 chips and a bet of 30, ticks 5 to 50 add 100 ten times (bet 1030), and
				// tick 55 adds 1000 (bet 2030).
				iKeyPressedDelay++;
				if(iPlayerBet + 1000 < Game.player.iChips && iKeyPressedDelay > 50 &&
				  iKeyPressedDelay % 5 == 0){
					iPlayerBet += 1000;
				}else if(iPlayerBet + 100 < Game.player.iChips &&
						iKeyPressedDelay % 5 == 0){
					iPlayerBet += 100;
				}
			}
			if(bMinusPressed){
				iKeyPressedDelay++;
				// While - is held, the same timing subtracts 1000 or 100 only while the result
				// stays above 20; from 150 one step gives 50, and from there only the single
				// 10-steps in newRoundKeyPr can lower it, down to 20.
				if(iPlayerBet -1000 > 20 && iKeyPressedDelay > 50 &&
				   iKeyPressedDelay % 5 == 0){
					iPlayerBet -= 1000;
				}else if(iPlayerBet - 100 > 20 &&
						iKeyPressedDelay % 5 == 0){
					iPlayerBet -= 100;
				}
			}

			canvas.repaint();
            canvas.serviceRepaints();
			// newRoundKeyPr sets Game.iBet when the bet is confirmed; this clears the per-round
			// split, double-down and insurance flags, saves, and starts the deal.
			if (Game.iBet != 0)
				{
					System.out.println("-----------------------------------" +
							"\nCHIPS:    " + Game.player.iChips +
							"\nBET:      " + iPlayerBet);
				// -1 hides the control label while cards are being dealt.
				ScreenGameBJ.iSelectedAction = -1;
                Game.player.b2Hands = false;
				Game.player.bDD = false;
                Game.player.b2HandDD = false;
				Game.iInsurance = 0;
				stateBJ.saveGame(this);
				mode = MODE_DISTRIBUTION;
			}
			else if( Game.player.iChips <= 0 )
			{
				mode = MODE_GAME_OVER;
			}

			break;
		case MODE_DISTRIBUTION:
			// The deal itself happens in paintCardDistribution; this waits for the fourth card,
			// dealt in the order player, dealer, player, dealer.
			if(Game.dealer.iCardsCount + Game.player.iCardsCount >= 4) //4 cards was distributed
			{
				Game.iInsurance = 0;
				mode = MODE_PLAYER_MOVE; //switch to other player
				ScreenGameBJ.iSelectedAction = ACTION_HIT;
			}
			break;
		case MODE_PLAYER_MOVE:
			// For one hand, Value2 reaching 21 or more, or Value1 exactly 21, ends the turn;
			// Value2 above 21 is a bust, which ends the round with no dealer move.
			if(!Game.player.b2Hands) {//if player has only one hand
				if(Game.player.iCardsValue2 >= 21 ||
					Game.player.iCardsValue1 == 21) {//if he reaches 21 points
					mode = MODE_DEALER_MOVE; // end of player's move
					if(Game.player.iCardsValue2 > 21) {
						mode = MODE_ROUND_OVER;
						Game.compareCards();
					}
					stateBJ.saveGame(this);
					ScreenGameBJ.iSelectedAction = ACTION_OK;
				}
			}else if (Game.player.i2HandCardsCount > 1 &&
					 Game.player.i2HandCardsValue2 >= 21 ||
					 Game.player.i2HandCardsValue1 == 21) {
				mode = MODE_DEALER_MOVE; // end of player's move
				// The dealer still plays unless both hands are bust.
				if(Game.player.iCardsValue2 > 21 && Game.player.i2HandCardsValue2 > 21) {
					mode = MODE_ROUND_OVER;
					Game.compareCards();
				}
				stateBJ.saveGame(this);
				ScreenGameBJ.iSelectedAction = ACTION_OK;
			}else if (Game.player.iCardsValue2 >= 21 ||
					 Game.player.iCardsValue1 == 21){//no more cards are possible for this hand
				   if(Game.bPlayingLeftHand){
					   bSendNewCard = true;
					   ScreenGameBJ.iSelectedAction = ACTION_HIT;
				   }
				   Game.bPlayingLeftHand = false;
			}
            canvas.repaint();
            canvas.serviceRepaints();
			break;
		// The dealer stands when both counts are above 16, or when Value1 is 18 to 21; otherwise
		// another card is requested, which paint deals to the dealer in MODE_DEALER_MOVE.
		case MODE_DEALER_MOVE:
		//dealer's move - he hits until his cards have 17 or more
			if(Game.dealer.iCardsValue1 > 16 &&
			   Game.dealer.iCardsValue2 > 16)
			{
				Game.compareCards();
				mode = MODE_ROUND_OVER;
				stateBJ.saveGame(this);
				ScreenGameBJ.iSelectedAction = ACTION_OK;
			}
			else if (Game.dealer.iCardsValue1 > 17 &&
					 Game.dealer.iCardsValue1 <= 21)
			{
				Game.compareCards();
				mode = MODE_ROUND_OVER;
				stateBJ.saveGame(this);
				ScreenGameBJ.iSelectedAction = ACTION_OK;
			}
			else {
				bSendNewCard = true;
			}
            canvas.repaint();
            canvas.serviceRepaints();
            break;
		case MODE_ROUND_OVER:
			canvas.repaint();
            canvas.serviceRepaints();
			break;
		case MODE_PAUSE:
			// Keeps the control line on the OK text while the pause menu is shown.
			ScreenGameBJ.iSelectedAction = ACTION_OK;
			canvas.repaint();
            canvas.serviceRepaints();
			break;
		case MODE_STATISTICS:
			canvas.repaint();
            canvas.serviceRepaints();
			break;
		case MODE_GAME_OVER:
			canvas.repaint();
            canvas.serviceRepaints();
			break;
		case MODE_SPLITTING:
        	//everything is paint in paint method
        	canvas.repaint();
            canvas.serviceRepaints();
            break;
		default:
			break;
		}
		// This repaint runs after the switch in every mode, including the default, so each tick
		// paints at least once.
		canvas.repaint();
		canvas.serviceRepaints();
	}

	/**
	 * True only for exactly zero chips, while update and RoundOverKeyPr treat any count of zero or
	 * less as game over.
	 */
	public boolean isEndOfGame(){
		return (Game.player.iChips == 0);
	}

	/**
	 * Busy-waits on the calling thread until the seconds counter has advanced by iWaitTime; the
	 * time is truncated to whole seconds, so the real wait can be up to almost a second shorter.
	 */
	public static void waiter()
	{
		int start = (int)System.currentTimeMillis() / 1000;
		int end   = (int)System.currentTimeMillis() / 1000;

		while (end - start < iWaitTime)
		{
			end = (int)System.currentTimeMillis() / 1000;
		}
    }



	/**
	 * Draws a value with getRandomUInt(13) and a suit index with getRandomUInt(4), and draws again
	 * until isOnTable finds no card with the same card string in any hand.
	 */
	private Card generateCard()
	{
		Card tmpCard;

		tmpCard = new Card(Common.getRandomUInt(13), Common.getRandomUInt(4));

        // draw again until the card is not already on the table
        while(isOnTable(tmpCard))
        {
        	tmpCard = new Card(Common.getRandomUInt(13), Common.getRandomUInt(4));
        }

        return tmpCard;
    }

	/**
	 * Compares player.cards, the split hand's hand2Cards and dealer.cards, up to each hand's count.
	 */
	private boolean isOnTable(Card card){
		int i = 0;

		// Only the first iCardsCount slots hold dealt cards; later slots hold placeholders, which
		// the count bounds keep out of the comparison.
		for(i = 0; i < Game.player.iCardsCount; i++)
		{
				if(card.getCardString().equals(Game.player.cards[i].getCardString()))
				{
					return true;
				}
		}
		for(i = 0; i < Game.player.i2HandCardsCount; i++)
		{
				if(card.getCardString().equals(Game.player.hand2Cards[i].getCardString()))
				{
					return true;
				}
		}
		for(i = 0; i < Game.dealer.iCardsCount; i++)
		{
				if(card.getCardString().equals(Game.dealer.cards[i].getCardString()))
				{
					return true;
				}
		}
		return false;
	}

	@Override
	public void paint( Graphics g )
	{
	    switch (mode)
        {
        case MODE_LOADING_RES:
            paintGameLoading(g);
            break;
        case MODE_NEW_ROUND:
            paintGame( g );
            paintControls(g);
            break;
        // Draws the table, then the control label, then the card in flight, so the moving card
        // appears above the cards already laid.
        case MODE_DISTRIBUTION:
            // selected cards appear on table if they were generated
            paintGame( g );
            paintControls(g);
            paintCardDistribution(g);
            break;
        case MODE_PLAYER_MOVE:
        case MODE_DEALER_MOVE:
        	paintGame( g );
            paintControls(g);
            paintCardsSum(g);
            // The deal animation runs only while a card is requested; otherwise the static hands
            // and their sums are shown.
            if(bSendNewCard){
            	paintCardDistribution(g);
            }
            break;
        case MODE_ROUND_OVER:
            paintGame( g );
            paintControls(g);
            paintWin(g);
            paintCardsSum(g);
			break;
        case MODE_PAUSE:
            paintPause(g);
            paintControls(g);
			break;
        case MODE_STATISTICS:
			Resources.paintStatusBar(g, 2); //statistics
			paintStats(g);
            paintControls(g);
			break;
        case MODE_GAME_OVER:
            paintGameOver(g);
			break;
        case MODE_SPLITTING:
            paintGame(g);
            paintControls(g);
            paintCardsSum(g);
            paintSplitting(g);
            break;
        case MODE_RESTART:
            paintRestart(g);
            break;
		default:
		    break;
		}
	}

	/**
	 * Draws the table behind a menu box titled with the new-game text; restartKeyPr handles the
	 * answer, fn2 to confirm and fn1 to go back.
	 */
	public void paintRestart(Graphics g)
	{
		paintGame(g);
		Resources.paintStatusBar(g, 7); //restart
		Resources.paintMenuBG(15, 7, ScreenGameBJ.sRestart,  g);
		
		Resources.paintTextIntoTable(15, 10, g);
	}

	/**
	 * Moves the pair's two first cards apart: the left card is drawn at iDistributionX and the
	 * right card mirrored at WIDTH - cardW - iDistributionX, and each paint moves them one card
	 * width outward. With a start of 100, a card width of 40 and a side x of 10, frames are drawn
	 * at 100, 60 and 20, after which the value would drop below 10, so it is clamped and the split
	 * ends. On arrival it requests a card, resets the coordinates and returns to MODE_PLAYER_MOVE.
	 */
	public void paintSplitting(Graphics g)
	{
		int deltaX;
		deltaX = Resources.iCardW;
		Sprite sprTmpCards = null;

		//cards which are moving on left and right side
		switch(Game.player.cards[0].getColNr())
		{
			case 0:	        sprTmpCards = Resources.sprHearts;
			break;
			case 1:		    sprTmpCards = Resources.sprDiamonds;
			break;
			case 2:			sprTmpCards = Resources.sprClubs;
			break;
			case 3:			sprTmpCards = Resources.sprSpades;
			break;
		}

		sprTmpCards.setFrame(Game.player.cards[0].getValue()-1);
		sprTmpCards.setPosition(iDistributionX, Resources.PLAYER_CARD_Y);
		sprTmpCards.paint(g);

		switch(Game.player.hand2Cards[0].getColNr())
		{
			case 0:	        sprTmpCards = Resources.sprHearts;
			break;
			case 1:		    sprTmpCards = Resources.sprDiamonds;
			break;
			case 2:			sprTmpCards = Resources.sprClubs;
			break;
			case 3:			sprTmpCards = Resources.sprSpades;
			break;
		}
		sprTmpCards.setFrame(Game.player.hand2Cards[0].getValue()-1);
		sprTmpCards.setPosition(Defines.WIDTH-Resources.iCardW-iDistributionX, Resources.PLAYER_CARD_Y);
		sprTmpCards.paint(g);


		if(iDistributionX > Resources.PLAYER_CARD_SIDE_X){
			iDistributionX -= deltaX;
		}
		if(iDistributionX <= Resources.PLAYER_CARD_SIDE_X){
			iDistributionX = Resources.PLAYER_CARD_SIDE_X;
			ScreenGameBJ.iSelectedAction = ACTION_HIT;
			ScreenGameBJ.bSendNewCard = true;
			resetDistributionCoordinates();
			mode = MODE_PLAYER_MOVE;
		}

	}

	/**
	 * For each hand, the label starts as Value1, or as "Value1-Value2" when they differ, is
	 * replaced by BLACKJACK, and is replaced last by "N-BUST" when Value2 is above 21; for Value1
	 * 7 and Value2 17 the label reads "7-17".
	 */
	public void paintCardsSum(Graphics g)
	{
		int iPosX = 0;
		int iPosY = 0;

		String message = "";

		// One hand is labelled under the middle card position; two hands are labelled under the
		// left and right card positions.
		if(!Game.player.b2Hands){
			if(Game.player.iCardsValue1 == Game.player.iCardsValue2){//draw points from player's hand
				message += Game.player.iCardsValue1;
			}else{
				message += Game.player.iCardsValue1 + "-" + Game.player.iCardsValue2;
			}
			if(Game.player.haveBJ()){
				message = "BLACKJACK";
			}
			if(Game.player.iCardsValue2 > 21){
				message = Game.player.iCardsValue2 + "-BUST";
			}
			Fonts.drawStr(message, iPosX = ((Defines.WIDTH - Resources.iCardW)/2+Resources.DEALER_CARD_X),
											iPosY = Resources.PLAYER_CARD_Y+Resources.iCardH, g);
		}else{ //2 Hands
			if(Game.player.iCardsValue1 == Game.player.iCardsValue2){//draw points from player's hand
				message += Game.player.iCardsValue1;
			}else{
				message += Game.player.iCardsValue1 + "-" + Game.player.iCardsValue2;
			}
			if(Game.player.haveBJ()){
				message = "BLACKJACK";
			}
			if(Game.player.iCardsValue2 > 21){
				message = Game.player.iCardsValue2 + "-BUST";
			}
			Fonts.drawStr(message, iPosX = Resources.PLAYER_CARD_SIDE_X,
							iPosY = Resources.PLAYER_CARD_Y+Resources.iCardH, g);

			//second hand
			message = "";
			if(Game.player.i2HandCardsValue1 == Game.player.i2HandCardsValue2){//draw points from player's hand
				message += Game.player.i2HandCardsValue1;
			}else{
				message += Game.player.i2HandCardsValue1 + "-" + Game.player.i2HandCardsValue2;
			}
			if(Game.player.haveBJ2Hand()){
				message = "BLACKJACK";
			}
			if(Game.player.i2HandCardsValue2 > 21){
				message = Game.player.i2HandCardsValue2 + "-BUST";
			}
			Fonts.drawStr(message, iPosX = Defines.WIDTH - Resources.iCardW - Resources.PLAYER_CARD_SIDE_X,
							iPosY = Resources.PLAYER_CARD_Y+Resources.iCardH, g);
		}

		message = "";
		// While the player is still acting, the dealer's total shows only the face-up first card:
		// an ace (getValueAceModif 14) reads "11-1", any other card its blackjack value.
		if(ScreenGameBJ.mode == MODE_PLAYER_MOVE || ScreenGameBJ.mode == MODE_SPLITTING){
			// only the dealer's first card is visible
			if(Game.dealer.cards[0].getValueAceModif() != 14){
				message += Game.dealer.cards[0].getValueBJModif();
			}else{
				message = "11-1";
			}
		}else{
			if(Game.dealer.iCardsValue1 == Game.dealer.iCardsValue2){//draw points from dealer's hand
				message += Game.dealer.iCardsValue1;
			}else{
				message += Game.dealer.iCardsValue1 + "-" + Game.dealer.iCardsValue2;
			}
			if(Game.dealer.haveBJ()){
				message = "BLACKJACK";
			}
			if(Game.dealer.iCardsValue2 > 21){
				message = Game.dealer.iCardsValue2 + "-BUST";
			}
		}
		Fonts.drawStr(message, iPosX = ((Defines.WIDTH - Resources.iCardW)/2+Resources.DEALER_CARD_X),
										iPosY = Resources.DEALER_CARD_Y-Resources.iFont1H, g);
		// The insurance stake is shown while the hand is in progress; on screens taller than 299
		// it goes below the table, otherwise above it.
		if((ScreenGameBJ.mode == MODE_PLAYER_MOVE || ScreenGameBJ.mode == MODE_DEALER_MOVE || ScreenGameBJ.mode == MODE_SPLITTING) && Game.iInsurance != 0){

			// areaH becomes the table's top y: the upper panel height plus half the space left
			// after the table is taken from the area between the status bar and the player panel.
			int areaH = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH;
			areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH)/2;
			message = ScreenGameBJ.sInsur +": " + Game.iInsurance +"$"; // TEXT INSURANCE
		
			if(Defines.HEIGHT > 299){
				Fonts.drawStr(message, (Defines.WIDTH - Fonts.strWidth(message))/2, Resources.iTableH+areaH + Resources.iFont1H/2, g);
			}else{
				areaH = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH;
				Fonts.drawStr(message, (Defines.WIDTH - Fonts.strWidth(message))/2, Resources.iUpperPanelH+(areaH - Resources.iTableH)/2 - Resources.iFont1H - Resources.iFont1H/2, g);
			}
		}
	
	}

	/**
	 * Draws a dimmed table with a menu box sized in info-bar tiles (five fewer than fit each way),
	 * the game-over image centred, and two icons: frame 0 at the lower left for ACTION_1 and frame
	 * 3 at the lower right for ACTION_2, drawn from the lit sprite when selected.
	 */
	public void paintGameOver(Graphics g){
		Resources.paintBackground( g );
		paintRaster(g);

		int xParts = (Defines.WIDTH/Resources.iInfoBarW - 5);
		int yParts = ((Defines.HEIGHT-Resources.iBorderOffH-Resources.iIconsH)/Resources.iInfoBarH - 5);
		//paint border
		Resources.paintMenuBG(xParts, yParts, this.gameModeStrings[2],  g);

		// The game-over image's size is read on each paint and kept in Resources before it is used
		// for centring.
		Resources.iGameOverW = Resources.imgGameOver.getWidth();
		Resources.iGameOverH = Resources.imgGameOver.getHeight();
		//paint GAME OVER
		g.drawImage(Resources.imgGameOver, (Defines.WIDTH-Resources.iGameOverW)/2, (Defines.HEIGHT-Resources.iGameOverH)/2,0);



		int xOffset = (Defines.WIDTH-Resources.iInfoBarW*xParts)/2;
		int yOffset = (Defines.HEIGHT-Resources.iInfoBarH*yParts)/2;

		int iSpaceSideX = Resources.iInfoBarW*12;
		int iSpaceSideY = Resources.iInfoBarH*12;

		int iPosXButt = (Defines.WIDTH-Resources.iInfoBarW*xParts)/2;
		int iPosYButt = (Defines.HEIGHT-Resources.iInfoBarH*yParts)/2;

		if(iSelectedAction == ACTION_1)
		{
			Resources.sprIconsON.setFrame( 0 );
			Resources.sprIconsON.setPosition(Resources.iIconsW/4+iPosXButt,
									 Defines.HEIGHT-iPosYButt-Resources.iIconsH-Resources.iIconsW/4);
			Resources.sprIconsON.paint(g);
		}
		else
		{
			Resources.sprIconsOFF.setFrame( 0 );
			Resources.sprIconsOFF.setPosition(Resources.iIconsW/4+iPosXButt,
								 Defines.HEIGHT-iPosYButt-Resources.iIconsH-Resources.iIconsW/4);
			Resources.sprIconsOFF.paint(g);
		}


		if(iSelectedAction == ACTION_2)
		{
			Resources.sprIconsON.setFrame( 3 );
			Resources.sprIconsON.setPosition(Defines.WIDTH-iPosXButt-Resources.iIconsW-Resources.iIconsW/4,
								 Defines.HEIGHT-iPosYButt-Resources.iIconsH-Resources.iIconsW/4);
			Resources.sprIconsON.paint(g);
		}
		else
		{
			Resources.sprIconsOFF.setFrame( 3 );
			Resources.sprIconsOFF.setPosition(Defines.WIDTH-iPosXButt-Resources.iIconsW-Resources.iIconsW/4,
								 Defines.HEIGHT-iPosYButt-Resources.iIconsH-Resources.iIconsW/4);
			Resources.sprIconsOFF.paint(g);
		}

	}

	/**
	 * Tiles imgRaster over the whole screen; the bounds are inclusive, so the last row and column
	 * start at or before the edge and cover the partial strips.
	 */
	public void paintRaster(Graphics g){
		int iPosX = 0;
		int iPosY = 0;


		for( iPosY = 0; iPosY <= Defines.HEIGHT; iPosY += Resources.iRasterH)
			{
				for( iPosX = 0; iPosX <= Defines.WIDTH; iPosX += Resources.iRasterW )
				{
					g.drawImage( Resources.imgRaster, iPosX, iPosY, 0 );
				}
			}
	}


	/**
	 * One hand defers to paint1HandWin. For two hands, each of the following outcome tests is
	 * checked on its own, and each draws its text at the same centred position below the middle of
	 * the table.
	 */
	public void paintWin(Graphics g){
		if(!Game.player.b2Hands){//if player has one hand
			paint1HandWin(g);
		}else{// if has 2 hands
			int areaH = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH;
			areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH)/2;
			String sWinMessage = "";
			int offset = 0;
			// Screens 301 to 324 pixels high raise the win sprite by 10 pixels.
			if(Defines.HEIGHT < 325 && Defines.HEIGHT > 300){//special with Main Panel
				offset = 10;
			}
			//player won in both hands
			if(Game.player.bWin && Game.player.bWin2Hand){
				
				// Advances the win animation once per paint; see iWinFrame.
				Resources.sprWin.setFrame(iWinFrame >> 1);
				Resources.sprWin.setPosition((Defines.WIDTH - Resources.iWinW)/2,
									(Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)/2/2 - (offset));
				Resources.sprWin.paint(g);
				iWinFrame++;

				if(iWinFrame > 19){
					iWinFrame = 0;
				}
					// Later tests overwrite earlier ones: with a bet of 50, no double down shows
					// 200, one doubled hand 300, and both doubled 400.
					if(Game.player.bDD || Game.player.b2HandDD){ //if it was gained by Double down
						sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*3*2)+"$";
					}//double win player won in both hands
					if(Game.player.bDD && Game.player.b2HandDD){ //if it was gained by Double down
						sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*4*2)+"$";
					}//double win player won in both hands
					if(!Game.player.bDD && !Game.player.b2HandDD){ //no Double down
						sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*2*2)+"$";
					}//player won in both hands
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}
			//test if dealer didn't win and player won in 1st hand
			if(!Game.dealer.bWin && !Game.dealer.bWin2Hand && Game.player.bWin && !Game.player.bWin2Hand){
				if(Defines.HEIGHT < 325 && Defines.HEIGHT > 300){//special with Main Panel
					offset = 10;
				}

				Resources.sprWin.setFrame(iWinFrame >> 1);
				Resources.sprWin.setPosition((Defines.WIDTH - Resources.iWinW)/2,
									(Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)/2/2 - (offset));
				Resources.sprWin.paint(g);
				iWinFrame++;

				if(iWinFrame > 19){
					iWinFrame = 0;

				}

					// A left-hand-only win shows five times the bet when that hand was doubled and
					// twice it otherwise; with a bet of 50 that is 250 or 100.
					if(Game.player.bDD){ //if it was gained by Double down
						sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*5)+"$";
					}//only one hand won
					else
						sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*2)+"$";
					
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);

			}//test if dealer didn't win and player won in 2nd hand
			if(!Game.dealer.bWin && !Game.dealer.bWin2Hand && !Game.player.bWin && Game.player.bWin2Hand){
				
				Resources.sprWin.setFrame(iWinFrame >> 1);
				Resources.sprWin.setPosition((Defines.WIDTH - Resources.iWinW)/2,
									(Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)/2/2 - (offset));
				Resources.sprWin.paint(g);
				iWinFrame++;

				if(iWinFrame > 19){
					iWinFrame = 0;
				}

					if(Game.player.b2HandDD){ //if it was gained by Double down
						sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*5)+"$";
					}//only one hand won
					else{
						sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*2)+"$";
					}

				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}
			//no one won
			if(!Game.player.bWin && !Game.player.bWin2Hand && !Game.dealer.bWin && !Game.dealer.bWin2Hand){
				// No win flag set on either side: shows the slot-ACTION_SPLIT text followed by the
				// both-hands text.
				sWinMessage = ScreenGameBJ.actionStrings[ACTION_SPLIT]+" " + ScreenGameBJ.sBoth; // BOTH_HANDS
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}

			// Player won the right hand and the dealer the left: only the right hand is named.
			if(!Game.player.bWin && Game.player.bWin2Hand && Game.dealer.bWin && !Game.dealer.bWin2Hand){
				sWinMessage = ScreenGameBJ.sRight + " "+ ScreenGameBJ.sWins; // right hand won
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}

			if(Game.player.bWin && !Game.player.bWin2Hand && !Game.dealer.bWin && Game.dealer.bWin2Hand){
				sWinMessage = ScreenGameBJ.sLeft + " "+ ScreenGameBJ.sWins; // left hand won
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}

			if(!Game.player.bWin && !Game.player.bWin2Hand && Game.dealer.bWin && Game.dealer.bWin2Hand){
				sWinMessage = "DEALER "+ ScreenGameBJ.sWins; // dealer won
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}

			// The player won neither hand and the dealer won exactly one.
			if(!Game.player.bWin && !Game.player.bWin2Hand && (!Game.dealer.bWin && Game.dealer.bWin2Hand || Game.dealer.bWin && !Game.dealer.bWin2Hand)){
				sWinMessage = "DEALER "+ ScreenGameBJ.sWins; // dealer won
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}
			if(!Game.player.bWin && !Game.player.bWin2Hand &&
				(!Game.dealer.bWin && Game.dealer.bWin2Hand ||
				Game.dealer.bWin && !Game.dealer.bWin2Hand)){
				sWinMessage = "DEALER "+ ScreenGameBJ.sWins;
				Fonts.drawStr(sWinMessage,
							(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
							Resources.iTableH/2+areaH, g);
			}
			
		}
		//print insurance payout when dealer has BlackJack
		if(Game.dealer.haveBJ() && Game.iInsurance > 0){
			int areaH = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH;
			areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH)/2;
			String message = ScreenGameBJ.sInsur+": "+(Game.iInsurance * 2)+"$";//INSURANCE
			if(Defines.HEIGHT > 299){
				Fonts.drawStr(message, (Defines.WIDTH - Fonts.strWidth(message))/2, Resources.iTableH+areaH + Resources.iFont1H/2, g);
			}else{
				areaH = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH;
				Fonts.drawStr(message, (Defines.WIDTH - Fonts.strWidth(message))/2, Resources.iUpperPanelH+(areaH - Resources.iTableH)/2 - Resources.iFont1H - Resources.iFont1H/2, g);
			}
		}
	}

	/**
	 * Takes the integer half of the bet and subtracts 5 when that half is not a multiple of 10: 40
	 * gives 20, 30 gives 15 then 10, and 25 gives 12 then 7.
	 */
	public static int getHalf(int iActualBet){
		int ins;
		ins = iActualBet/2;
		if(ins%10 != 0){
			ins = ins - 5;
		}
		return ins;
	}

	/**
	 * A win shows twice the bet, or with a blackjack twice the bet plus getHalf; a bet of 30 shows
	 * 60 + 10 = 70. A dealer win names the dealer, and any other result shows the
	 * slot-ACTION_SPLIT text.
	 */
	public void paint1HandWin(Graphics g){
		int offset = 0;
		if(Defines.HEIGHT < 325 && Defines.HEIGHT > 300){//special with Main Panel
			offset = 10;
		}

		String sWinMessage;
		if(Game.player.bWin){
			Resources.sprWin.setFrame(iWinFrame >> 1);
			Resources.sprWin.setPosition((Defines.WIDTH - Resources.iWinW)/2,
								(Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)/2/2 - (offset));
			Resources.sprWin.paint(g);
			iWinFrame++;

			if(iWinFrame > 19){
				iWinFrame = 0;
			}
			if(Game.player.haveBJ()){
				sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*2 + getHalf(Game.player.iActualBet)) +"$";
			}else{
				sWinMessage = ScreenGameBJ.sPlayer + " " + ScreenGameBJ.sWins + " " + (Game.player.iActualBet*2)+"$";
			}
		}else if(Game.dealer.bWin){
			sWinMessage = "DEALER "+ ScreenGameBJ.sWins;
		}else{
			sWinMessage = ScreenGameBJ.actionStrings[ACTION_SPLIT];
		}
		int areaH = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH;
		areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH)/2;
		Fonts.drawStr(sWinMessage,
						(Defines.WIDTH - Fonts.strWidth(sWinMessage))/2,
						Resources.iTableH/2+areaH, g);
	}


	/**
	 * Draws nothing, so MODE_STATISTICS shows only its status bar and the control label.
	 */
	public void paintStats(Graphics g)
	{

	}

	/**
	 * Draws the dimmed table and a menu box with three 8-part button borders stacked from
	 * SUBMENU_POS_Y, each iBorderOnH + MENU_BUTTONS_OFFSET below the previous one; the border
	 * matching iSelectedSubMenuItem is lit, and each text is centred inside its border.
	 */
	public void paintPause(Graphics g)
	{
		paintGame(g);
		paintRaster(g);
		Resources.paintMenuBG(12, 10, ScreenGameBJ.sGameMenu,  g);
		int iPosX = 0;
		int iPosY = 0;
		int iBorderX = (Defines.WIDTH - 8*Resources.iBorderOnW)/2;

		for(int i = 0; i < 3; i++)
		{
			if(i == iSelectedSubMenuItem)
			{
				Resources.paintBorder( 2, true, 8, iBorderX,iPosY = Resources.SUBMENU_POS_Y + (Resources.iBorderOnH+Resources.MENU_BUTTONS_OFFSET)*i, g);
			}else{
				Resources.paintBorder( 2, false, 8, iBorderX,iPosY = Resources.SUBMENU_POS_Y + (Resources.iBorderOnH+Resources.MENU_BUTTONS_OFFSET)*i, g);
			}

			iPosX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i]) )/2;
			iPosY = Resources.SUBMENU_POS_Y + (Resources.iBorderOnH+Resources.MENU_BUTTONS_OFFSET)*i + ( ( Resources.iBorderOnH - Resources.iFont1H ) /2);
			Fonts.drawStr( menuStrings[i], iPosX, iPosY, g);
		}

		Resources.paintStatusBar(g, 5); //pause
	}

	/**
	 * Maps the cursor to the actionStrings slot holding its text and draws it centred above the
	 * bottom edge; -1, -10 and any other value draw nothing.
	 */
	public void paintControls( Graphics g )
	{
	    int iActionIndex = -1;
		switch (iSelectedAction)
        {
        case ACTION_HIT:
            iActionIndex = 0;
			break;
        case ACTION_STAND:
            iActionIndex = 1;
            break;
        case ACTION_DOUBLE_DOWN:
            iActionIndex = 2;
            break;
        case ACTION_SPLIT:
            iActionIndex = 3;
            break;
		case ACTION_INSURANCE:
            iActionIndex = 4;
			break;
        case ACTION_DEAL:
            iActionIndex = 7;
            break;
		case ACTION_PAUSE:
            iActionIndex = 5;
			break;
        case ACTION_OK:
            iActionIndex = 6;
            break;
		default:
		    break;
		}

		if( iActionIndex != -1 )
		{
			Fonts.drawStr( actionStrings[iActionIndex], (Defines.WIDTH - Fonts.strWidth( actionStrings[iActionIndex] )  )/2, Defines.HEIGHT - Resources.STATUSBAR_STRING, g);
		}
	}

	/**
	 * Clears to black before Resources draws the loading display.
	 */
	public void paintGameLoading(Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		Resources.paintLoading(g);
	}

	/**
	 * Layering order: background, table with cards, upper panel, status bar (variant 3 while
	 * betting, 2 otherwise), then the player panel on top.
	 */
	public void paintGame(Graphics g)
	{
		Resources.paintBackground( g );
		paintTable(g);
		paintUpperSheet(g);

		if (ScreenGameBJ.mode == MODE_NEW_ROUND)
			Resources.paintStatusBar(g, 3); //New round
		else
			Resources.paintStatusBar(g, 2); //game
		paintPlayerPanel(g);
	}

	/**
	 * Centres the table in the area between the upper panel and the player panel; with HEIGHT 320,
	 * status bar 30, player panel 50 and table 200, areaH is 240 and the table's top is the upper
	 * panel height plus 20.
	 */
	public void paintTable(Graphics g)
	{
		int areaH = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH;
		g.drawImage(Resources.imgTable, (Defines.WIDTH - Resources.iTableW)/2, Resources.iUpperPanelH+(areaH - Resources.iTableH)/2, 0);
		//paint dealer
		Sprite sprTmpCards = null;
		for(int i=0; i < Game.dealer.iCardsCount; i++ )
		{
			if(Game.dealer.cards[i].isDistributed())
			{
			    if(i == 0 && (ScreenGameBJ.mode == MODE_DISTRIBUTION || ScreenGameBJ.mode == MODE_PLAYER_MOVE) || (ScreenGameBJ.mode != MODE_DISTRIBUTION || ScreenGameBJ.mode != MODE_PLAYER_MOVE))
				{
			    switch(Game.dealer.cards[i].getColNr())
			    {
					case 0:	        sprTmpCards = Resources.sprHearts;
					break;
					case 1:		    sprTmpCards = Resources.sprDiamonds;
					break;
					case 2:			sprTmpCards = Resources.sprClubs;
					break;
					case 3:			sprTmpCards = Resources.sprSpades;
					break;
				}
				sprTmpCards.setFrame(Game.dealer.cards[i].getValue()-1);
			}

			// dealer's other cards stay face down until the dealer moves
			if(i != 0 && (ScreenGameBJ.mode == MODE_DISTRIBUTION || ScreenGameBJ.mode == MODE_PLAYER_MOVE || ScreenGameBJ.mode == MODE_SPLITTING))
				{
					sprTmpCards = Resources.sprCardRub;
					sprTmpCards.setFrame(1);
				}

			// Dealer cards fan to the right by half a card width each, starting from the centre
			// offset by DEALER_CARD_X.
			sprTmpCards.setPosition((Defines.WIDTH - Resources.iCardW)/2+Resources.DEALER_CARD_X + Resources.iCardW/2*i, Resources.DEALER_CARD_Y);
			sprTmpCards.paint(g);
				
			}
			
		}
		//paint player
		if(ScreenGameBJ.mode != MODE_SPLITTING){
			if(!Game.player.b2Hands){
				paintOneHand(g);
			}else{
				paintTwoHands(g);
			}
		}
	}

	/**
	 * The left hand fans rightward from PLAYER_CARD_SIDE_X; the right hand starts at the mirrored
	 * x, WIDTH - cardW - PLAYER_CARD_SIDE_X, and also fans rightward by half a card width per
	 * card.
	 */
	public void paintTwoHands(Graphics g){
		//paint first hand
		Sprite sprTmpCards = null;
		for(int i=0; i < Game.player.iCardsCount; i++ )
		{
			if(Game.player.cards[i].isDistributed()){
			switch(Game.player.cards[i].getColNr())
			{
				case 0:	        sprTmpCards = Resources.sprHearts;
				break;
				case 1:		    sprTmpCards = Resources.sprDiamonds;
				break;
				case 2:			sprTmpCards = Resources.sprClubs;
				break;
				case 3:			sprTmpCards = Resources.sprSpades;
				break;
			}
			if(Game.player.cards[i].isDistributed()){
				sprTmpCards.setFrame(Game.player.cards[i].getValue()-1);
				sprTmpCards.setPosition(Resources.PLAYER_CARD_SIDE_X + Resources.iCardW/2*i, Resources.PLAYER_CARD_Y);
				sprTmpCards.paint(g);
				}
			}
		}
		//paint second hand
		for(int i=0; i < Game.player.i2HandCardsCount; i++ )
		{
			if(Game.player.hand2Cards[i].isDistributed()){

			switch(Game.player.hand2Cards[i].getColNr())
			{
				case 0:	        sprTmpCards = Resources.sprHearts;
				break;
				case 1:		    sprTmpCards = Resources.sprDiamonds;
				break;
				case 2:			sprTmpCards = Resources.sprClubs;
				break;
				case 3:			sprTmpCards = Resources.sprSpades;
				break;
			}

			if(Game.player.hand2Cards[i].isDistributed()){
				sprTmpCards.setFrame(Game.player.hand2Cards[i].getValue()-1);
				sprTmpCards.setPosition(Defines.WIDTH - Resources.iCardW - Resources.PLAYER_CARD_SIDE_X + Resources.iCardW/2*i, Resources.PLAYER_CARD_Y);
				sprTmpCards.paint(g);
				}
			}
		}


	}

	/**
	 * Draws the single hand fanned by half a card width from the centre, offset by
	 * PLAYER_CARD_MIDDLE_X, which is also the deal target in paintCardDistribution.
	 */
	public void paintOneHand(Graphics g)
	{
		Sprite sprTmpCards = null;
		for(int i=0; i < Game.player.iCardsCount; i++ )
		{
			if(Game.player.cards[i].isDistributed())
			{
		    switch(Game.player.cards[i].getColNr())
		    {
				case 0:	        sprTmpCards = Resources.sprHearts;
				break;
				case 1:		    sprTmpCards = Resources.sprDiamonds;
				break;
				case 2:			sprTmpCards = Resources.sprClubs;
				break;
				case 3:			sprTmpCards = Resources.sprSpades;
				break;
			}

			if(Game.player.cards[i].isDistributed())
			{
				sprTmpCards.setFrame(Game.player.cards[i].getValue()-1);
				sprTmpCards.setPosition((Defines.WIDTH - Resources.iCardW)/2 +Resources.PLAYER_CARD_MIDDLE_X + Resources.iCardW/2*i, Resources.PLAYER_CARD_Y);
				sprTmpCards.paint(g);
				} //paint always player cards
			}
		}
	}


	/**
	 * The lit panel image is used only while betting or during the player's move. Betting shows
	 * the set-bet text and the amount; the player's move shows the bet on the first line.
	 */
	public void paintPlayerPanel(Graphics g)
	{

		int panelY = Defines.HEIGHT - Resources.iStatusBarH-Resources.iPlayerPanelH +Resources.iStatusBarH/6;
		int panelX = (Defines.WIDTH - Resources.iPlayerPanelW)/2;

		if (ScreenGameBJ.mode != MODE_NEW_ROUND && ScreenGameBJ.mode != MODE_PLAYER_MOVE)
		{
			g.drawImage(Resources.imgPlayerPanelOff, panelX, panelY, 0);
		}
		else
		{
			g.drawImage(Resources.imgPlayerPanel, panelX, panelY, 0);
		}
		String message1 = "";
		String message2 = "";

		//draw to text line amount to be placed
		if(ScreenGameBJ.mode == MODE_NEW_ROUND){
			message1 = ScreenGameBJ.sSetBet; // SET BET
			message2 = ScreenGameBJ.iPlayerBet + " $";
		}
		if(ScreenGameBJ.mode == MODE_PLAYER_MOVE){
			message1 = sBet +": " + ScreenGameBJ.iPlayerBet + "$"; // TEXT BET: "
		}

		Fonts.drawStr(message1,
						((Defines.WIDTH - Fonts.strWidth(message1))/2),
						(Resources.imgPlayerPanel.getHeight()-Resources.iFont1H)/6+panelY, g);
		Fonts.drawStr(message2,
						((Defines.WIDTH - Fonts.strWidth(message2))/2),
						Resources.imgPlayerPanel.getHeight()+panelY-Resources.iFont1H-(Resources.imgPlayerPanel.getHeight()-Resources.iFont1H)/6, g);


		//draw which hand is playing
		if (Game.player.b2Hands && ScreenGameBJ.mode == MODE_PLAYER_MOVE)
		{
			if (Game.bPlayingLeftHand){
				message1 = ScreenGameBJ.sLeft;
			}else{
				message1 = ScreenGameBJ.sRight;
			}
			Fonts.drawStr(message1,
						(Defines.WIDTH - Fonts.strWidth(message1))/2,
						Resources.imgPlayerPanel.getHeight()+panelY-Resources.iFont1H-(Resources.imgPlayerPanel.getHeight()-Resources.iFont1H)/6, g);

		}
	}

	/**
	 * Two bordered boxes centred side by side: the lit left box, UPPER_PANEL1_PARTS wide, holds
	 * the mode text (empty in modes not listed), and the unlit right box holds the chip count.
	 */
	public void paintUpperSheet(Graphics g)
	{
		g.drawImage(Resources.imgUpperPanel, 0, 0, 0);

		//Border for showing whose turn it is
		int iPosBordX = (Defines.WIDTH - Resources.iBorderOnW*(Resources.UPPER_PANEL1_PARTS+Resources.UPPER_PANEL2_PARTS))/2;
		int iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH)/2;

		Resources.paintBorder(2, true, Resources.UPPER_PANEL1_PARTS, iPosBordX, iPosBordY, g);
		String message1 = "";
		String message2 = Game.player.iChips + "$";
		switch(ScreenGameBJ.mode)
		{
			case MODE_NEW_ROUND:
				message1 = ScreenGameBJ.sSetBet; // TEXT   SET BET
				break;
			case MODE_DISTRIBUTION:
				message1 = ScreenGameBJ.gameModeStrings[0]; //DISTRIBUTION;
				break;
			case MODE_ROUND_OVER:
				message1 = ScreenGameBJ.sEnd;// TEXT END_OF_ROUND;
				break;
			case MODE_PLAYER_MOVE:
				message1 = ScreenGameBJ.sYour;// TEXT YOUR_TURN;
				break;
		}

		Fonts.drawStr(message1, (Resources.iBorderOnW*Resources.UPPER_PANEL1_PARTS - Fonts.strWidth(message1))/2 + iPosBordX, (Resources.iBorderOffH - Resources.iFont1H)/2 + iPosBordY, g);

		iPosBordX = iPosBordX + Resources.iBorderOnW*Resources.UPPER_PANEL1_PARTS;
		iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH)/2;
		Resources.paintBorder(2, false, Resources.UPPER_PANEL2_PARTS, iPosBordX, iPosBordY, g);

		Fonts.drawStr(message2, (Resources.iBorderOnW*Resources.UPPER_PANEL2_PARTS - Fonts.strWidth(message2))/2 + iPosBordX, (Resources.iBorderOffH - Resources.iFont1H)/2 + iPosBordY, g);
	}

	/**
	 * Deals one card per call sequence. A card is generated when the coordinates are zero; the
	 * target and step are chosen from the mode and the number of cards dealt; the card is drawn
	 * one step further along, and once both axes reach the target it is given to its hand and the
	 * request is cleared.
	 */
	public void paintCardDistribution(Graphics g)
	{
		Sprite sprTmpCards = null;

		int iDefinedPositionX = 0;
		int iDefinedPositionY = 0;

		int deltaX = 0;
		int deltaY = 0;


		if(iDistributionX == 0 && iDistributionY == 0)
		{
			actualCard = generateCard();
		}

		int cardsCount = Game.dealer.iCardsCount + Game.player.iCardsCount;

			// During the deal the count is read before this card is received, so counts 0 and 2
			// send it to the player and 1 and 3 to the dealer; in the player's move the target is
			// the middle, left or right hand position.
			if(((ScreenGameBJ.mode == MODE_DISTRIBUTION) && (cardsCount == 0 || cardsCount == 2)) || (ScreenGameBJ.mode == MODE_PLAYER_MOVE))
			{
				if(!Game.player.b2Hands){
					iDefinedPositionX = (Defines.WIDTH - Resources.iCardW)/2+Resources.PLAYER_CARD_MIDDLE_X;
					iDefinedPositionY = Resources.PLAYER_CARD_Y;

					deltaX = Resources.iCardW/2;
					deltaY = Resources.iCardH/2;

					// Screens 310 to 330 wide and 230 to 250 high use smaller steps, so the card
					// takes more frames.
					if(Defines.WIDTH <= 330 && Defines.WIDTH >= 310 && Defines.HEIGHT <= 250 && Defines.HEIGHT >= 230)
					{
						deltaX = Resources.iCardW/2;
						deltaY = Resources.iCardH/4;
					}
				} else if(Game.bPlayingLeftHand){
					iDefinedPositionX = Resources.PLAYER_CARD_SIDE_X;
					iDefinedPositionY = Resources.PLAYER_CARD_Y;

					deltaX = Resources.iCardW/4;
					deltaY = Resources.iCardW/2;

					if(Defines.WIDTH <= 330 && Defines.WIDTH >= 310 && Defines.HEIGHT <= 250 && Defines.HEIGHT >= 230)
					{
						deltaX = Resources.iCardW/4;
						deltaY = Resources.iCardW/4;
					}
				}else{ //else deal right hand
					iDefinedPositionX = Defines.WIDTH - Resources.iCardW - Resources.PLAYER_CARD_SIDE_X;
					iDefinedPositionY = Resources.PLAYER_CARD_Y;

					deltaX = Resources.iCardH/2;
					deltaY = Resources.iCardH/2;

					if(Defines.WIDTH <= 330 && Defines.WIDTH >= 310 && Defines.HEIGHT <= 250 && Defines.HEIGHT >= 230)
					{
						deltaX = Resources.iCardW/2;
						deltaY = Resources.iCardW/3;
					}
				}
			}

			if(((ScreenGameBJ.mode == MODE_DISTRIBUTION) && (cardsCount == 1 || cardsCount == 3)) || (ScreenGameBJ.mode == MODE_DEALER_MOVE))
			{
				iDefinedPositionX = (Defines.WIDTH - Resources.iCardW)/2+Resources.DEALER_CARD_X;
				iDefinedPositionY = Resources.DEALER_CARD_Y;

				deltaX = Resources.iCardW/2;
				deltaY = Resources.iCardW/2;

				if(Defines.WIDTH <= 330 && Defines.WIDTH >= 310 && Defines.HEIGHT <= 250 && Defines.HEIGHT >= 230)
				{
					deltaX = Resources.iCardW/2;
					deltaY = Resources.iCardW/3;
				}
			}

			//card moves from top left corner
			iDistributionX += deltaX;
			iDistributionY += deltaY;


		switch(actualCard.getColNr())
		{
			case 0:	        sprTmpCards = Resources.sprHearts;
		    break;
			case 1:		    sprTmpCards = Resources.sprDiamonds;
		    break;
			case 2:			sprTmpCards = Resources.sprClubs;
		    break;
			case 3:			sprTmpCards = Resources.sprSpades;
		    break;
		}

		sprTmpCards.setFrame(actualCard.getValue()-1);

		// dealer's second card is dealt face down
		if((ScreenGameBJ.mode == MODE_DISTRIBUTION) && (cardsCount == 3))
		{
			sprTmpCards = Resources.sprCardRub;
			sprTmpCards.setFrame(1);
		}

		sprTmpCards.setPosition(iDistributionX, iDistributionY);

		sprTmpCards.paint(g);

		//card distributed
        boolean bHelp1 = false;
        boolean bHelp2 = false;

		if(iDistributionX < iDefinedPositionX)
		{
			iDistributionX += deltaX;
		}
		// Clamping onto the target makes arrival exact, even when the step does not divide the
		// distance.
		if(iDistributionX >= iDefinedPositionX)
		{
			bHelp1 = true;
			iDistributionX = iDefinedPositionX;
		}

		if(iDistributionY < iDefinedPositionY) iDistributionY += deltaY;
		if(iDistributionY >= iDefinedPositionY)
		{
			bHelp2 = true;
			iDistributionY = iDefinedPositionY;
		}

		// Both axes must have arrived; the receiver tests repeat the target tests above, so the
		// card goes to the hand it flew to.
		if(bHelp1 && bHelp2)//assign new card to dealer or player
		{
			if(((ScreenGameBJ.mode == MODE_DISTRIBUTION) && (cardsCount == 0 || cardsCount == 2)) || (ScreenGameBJ.mode == MODE_PLAYER_MOVE))
			{
				Game.player.receiveCard(actualCard);
			}
			//card is assigned once to dealer's hand
			if(((ScreenGameBJ.mode == MODE_DISTRIBUTION) && (cardsCount == 1 || cardsCount == 3)) || (ScreenGameBJ.mode == MODE_DEALER_MOVE))
			{
				Game.dealer.receiveCard(actualCard);
			}
            // Resetting to zero lets the next request generate a new card.
            resetDistributionCoordinates();
            bSendNewCard = false;
		}
	}

	public static void nextPlayer()
	{

	}

	/**
	 * The key code is not read by the handlers; they test the static Keys flags. Loading,
	 * distribution, dealer move, splitting and statistics ignore keys.
	 */
	@Override
	public void keyPressed( int key )
	{
		switch(mode){
			case MODE_NEW_ROUND:
				newRoundKeyPr(key);
				break;
			case MODE_PLAYER_MOVE:
				playerMoveKeyPr(key);
				break;
			case MODE_ROUND_OVER:
				RoundOverKeyPr(key);
				break;
			case MODE_PAUSE:
				PauseKeyPr(key);
				break;
			case MODE_GAME_OVER:
				keyPrGameOver(key);
				break;
			case MODE_RESTART:
				restartKeyPr(key);
				break;
		}
	}

	/**
	 * fn2 starts a fresh game with 1000 chips, no bet and a default bet of 20; fn1 goes back to
	 * the pause menu with no item highlighted, and LAST_MODE is left unchanged, so continue still
	 * resumes the round.
	 */
	public void restartKeyPr(int key)
	{
		if(Keys.key_fn2)
		{
			//start a new game
			mode = MODE_NEW_ROUND;
			Game.player.iActualBet = 0;
			Game.player.iChips = 1000;
			Game.iBet = 0;

			if(Game.player.iChips > 10)
        	iPlayerBet = 20;
        	else
        	iPlayerBet = 10;
			Game.deleteCards();
		}
		if(Keys.key_fn1)
		{
			iSelectedSubMenuItem = -10;
			mode = MODE_PAUSE;
			X.soundManager.Stop();
		}
	}

	/**
	 * The cursor toggles between ACTION_1 and ACTION_2 (ACTION_OK - ACTION_PAUSE is 1); fire on
	 * ACTION_1 deletes the saved score and restarts with 1000 chips, and fire on ACTION_2 returns
	 * to the main menu.
	 */
	public void keyPrGameOver(int key)
	{
		if(Keys.key_up || Keys.key_num2 || Keys.key_left || Keys.key_num4)
		{
			iSelectedAction--;
			if(iSelectedAction < 0)
			{
				iSelectedAction = ACTION_OK-ACTION_PAUSE;
			}
		}
		if(Keys.key_down || Keys.key_num8 || Keys.key_right || Keys.key_num6)
		{
			iSelectedAction++;
			if(iSelectedAction > ACTION_OK-ACTION_PAUSE)
			{
				iSelectedAction = ACTION_HIT;
			}
		}
		if(Keys.key_fire || Keys.key_num5)
		{
			switch(iSelectedAction)
            {
            case ACTION_1:
            	// The restart gives 1000 chips.
            	mode = -1;
            	// Removes the saved state before the new game begins.
            	stateBJ.deleteScore();
				mode = MODE_NEW_ROUND;
				Game.player.iActualBet = 0;
				Game.player.iChips = 1000;
				Game.iBet = 0;

				if(Game.player.iChips > 10)
				iPlayerBet = 20;
				else
				iPlayerBet = 10;

				Game.deleteCards();
            	break;
        	// Frees the game resources, makes a new menu screen the active screen, and clears the
        	// canvas's reference to this screen.
        	case ACTION_2:
            	stateBJ.deleteScore();
				Resources.releaseGameBJResources();
				MainCanvas.scrMenu = new ScreenMenu(canvas, 1);
				MainCanvas.activeScreen = MainCanvas.scrMenu;
				MainCanvas.scrGameBJ = null;
            	break;
            case 2:
            	break;
            }
		}
	}

	/**
	 * The cursor toggles between PAUSE and OK. OK clears the cards, resets the bets and starts a
	 * new round, or, with no chips left, goes to game over and deletes the saved score.
	 */
	public void RoundOverKeyPr(int key)
	{
		if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
		{
			iSelectedAction++;
			if(iSelectedAction > ACTION_OK)
			{
				iSelectedAction = ACTION_PAUSE;// PAUSE
			}
		}

		if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
		{
			iSelectedAction--;
			if(iSelectedAction < ACTION_PAUSE)// if first item
			{
				iSelectedAction = ACTION_OK;
			}
		}
		if(Keys.key_fire || Keys.key_num5)
		{
			switch(iSelectedAction)
			{
				case ACTION_PAUSE://pause
					// Remembers the round-over mode, so that continue returns to the result
					// screen.
					LAST_MODE = mode;
					stateBJ.saveGame(this);
	                mode = MODE_PAUSE;
					X.soundManager.Stop();
					break;
				case ACTION_OK:
					//new round
					Game.deleteCards();
	            	
	        		if(Game.player.iChips > 10)
		        	iPlayerBet = 20;
		        	else
		        	iPlayerBet = 10;
					Game.player.iActualBet = 0;
					Game.iBet = 0;
					if(Game.player.iChips <= 0){
						mode = MODE_GAME_OVER;
						stateBJ.deleteScore();
					}else{
						mode = MODE_NEW_ROUND;
					}
	                break;
				}
			}
	}

	/**
	 * Up wraps from the first item to the last and down wraps from the last to the first; from -1,
	 * up goes to main menu and down to continue. Fire acts on the highlighted item, and with no
	 * item highlighted nothing happens.
	 */
	public void PauseKeyPr(int key)
	{
		if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
		{
			if(iSelectedSubMenuItem - 1 < 0)
			{
				iSelectedSubMenuItem = ITEM_MAIN_MENU;
			}
			else
				iSelectedSubMenuItem--;
		}
		if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
		{
			if(iSelectedSubMenuItem + 1 > ITEM_MAIN_MENU)// if last item
			{
				iSelectedSubMenuItem = ITEM_CONTINUE;
			}
			else
				iSelectedSubMenuItem++;
		}

		if(Keys.key_fire || Keys.key_num5)
		{
			if(iSelectedSubMenuItem == ITEM_RESTART)
			{
				mode = MODE_RESTART;
			}
			if(iSelectedSubMenuItem == ITEM_CONTINUE)
			{
				// Restores the saved mode, sets the cursor to suit it, and restarts or silences
				// the music according to Settings.
				mode = LAST_MODE;
				if(mode == MODE_PLAYER_MOVE){
					iSelectedAction = ACTION_HIT;
				}
				if(mode == MODE_ROUND_OVER){
					iSelectedAction = ACTION_OK;
				}
				if(Settings.bMusic){
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(true);
					X.soundManager.Play(X.MUSIC_MENU_ID, -1);
				}else{
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(false);
				}
			}
			if(iSelectedSubMenuItem == ITEM_MAIN_MENU)
			{
				Resources.releaseGameBJResources();
				MainCanvas.scrMenu = new ScreenMenu(canvas, 1);
				MainCanvas.activeScreen = MainCanvas.scrMenu;
				MainCanvas.scrGameBJ = null;
			}
		}
	}


	/**
	 * Forward and back step the cursor through HIT, STAND, DOUBLE_DOWN, SPLIT, INSURANCE and
	 * PAUSE, skipping any action not allowed now; DEAL and OK are always skipped, and the cursor
	 * wraps past both ends.
	 */
	public void playerMoveKeyPr(int key)
	{
		if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
		{
			iSelectedAction++;
			// While playing the right hand of a split, split and insurance are never offered, and
			// double down is judged on the right hand's cards.
			if(Game.player.b2Hands && !Game.bPlayingLeftHand){//two hands
				if(iSelectedAction == ACTION_DOUBLE_DOWN && (Game.player.iChips < Game.iBet
						|| Game.player.i2HandCardsCount > 2
						|| (Game.player.i2HandCardsValue1 < 9 || Game.player.i2HandCardsValue1 > 11) && (Game.player.i2HandCardsValue2 < 9 || Game.player.i2HandCardsValue2 > 11))){
					//skip double down - player has less chips than his bet or not first 2 cards
					iSelectedAction++;
				}
				if(iSelectedAction == ACTION_SPLIT){//skip split
					iSelectedAction++;
				}
				if(iSelectedAction == ACTION_INSURANCE){//skip insurance
					iSelectedAction++;
				}
				if(iSelectedAction == ACTION_DEAL){
					iSelectedAction++;
				}
				if(iSelectedAction == ACTION_OK){
					iSelectedAction++;
				}
				if(iSelectedAction > ACTION_OK)
				{
					iSelectedAction = ACTION_HIT;// HIT
				}
				
			} else{//one hand
				// Double down needs chips at least equal to the bet, exactly two cards, and a
				// count of 9, 10 or 11 on either value; with two cards totalling 12 it is skipped.
				if(iSelectedAction == ACTION_DOUBLE_DOWN && (Game.player.iChips < Game.iBet
						|| Game.player.iCardsCount > 2
						|| (Game.player.iCardsValue1 < 9 || Game.player.iCardsValue1 > 11) && (Game.player.iCardsValue2 < 9 || Game.player.iCardsValue2 > 11))){
					//skip double down - player has less chips than his bet or not first 2 cards
					iSelectedAction++;
				}
				// Split needs chips to cover the bet, no split yet, exactly two cards, and two
				// cards of equal blackjack value.
				if(iSelectedAction == ACTION_SPLIT && (Game.player.iChips < Game.iBet || Game.player.b2Hands
						|| Game.player.iCardsCount > 2
						|| Game.player.cards[0].getValueBJModif() != Game.player.cards[1].getValueBJModif()) ){//skip split
					iSelectedAction++;
				}
				// Insurance needs two player cards, a dealer ace showing, chips of at least half
				// the bet, no insurance taken yet, and a bet other than 10.
				if(iSelectedAction == ACTION_INSURANCE && (Game.player.iCardsCount != 2 ||
						Game.dealer.cards[0].getValueAceModif() != 14 ||
						Game.player.iChips < Game.iBet/2 || Game.iInsurance != 0 || Game.iBet == 10) ){//skip insurance
					iSelectedAction++;
				}
				if(iSelectedAction == ACTION_DEAL){
					iSelectedAction++;
				}
				if(iSelectedAction == ACTION_OK){
					iSelectedAction++;
				}
				if(iSelectedAction > ACTION_OK)
				{
					iSelectedAction = ACTION_HIT;// HIT
				}
			}
		}
		if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
		{
			iSelectedAction--;
			if(Game.player.b2Hands && !Game.bPlayingLeftHand){//two hands
				if(iSelectedAction == ACTION_OK){
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_DEAL){
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_INSURANCE){//skip insurance
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_SPLIT){//skip split
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_DOUBLE_DOWN && (Game.player.iChips < Game.iBet
						|| Game.player.i2HandCardsCount > 2
						|| (Game.player.i2HandCardsValue1 < 9 || Game.player.i2HandCardsValue1 > 11) && (Game.player.i2HandCardsValue2 < 9 || Game.player.i2HandCardsValue2 > 11)) ){
					//skip double down - player has less chips than his bet or not first 2 cards
					iSelectedAction--;
				}
				if(iSelectedAction < 0)// if first item
				{
					// Wrapping backward lands on PAUSE (ACTION_OK - 1).
					iSelectedAction = ACTION_OK - 1;// pause
				}
				
			} else{//one hand
				if(iSelectedAction == ACTION_OK){
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_DEAL){
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_INSURANCE && (Game.player.iCardsCount != 2 ||
						Game.dealer.cards[0].getValueAceModif() != 14 ||
						Game.player.iChips < Game.iBet/2 || Game.iInsurance != 0 || Game.iBet == 10) ){//skip insurance
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_SPLIT && (Game.player.iChips < Game.iBet || Game.player.b2Hands
						|| Game.player.iCardsCount > 2
						|| Game.player.cards[0].getValueBJModif() != Game.player.cards[1].getValueBJModif()) ){//skip split
					iSelectedAction--;
				}
				if(iSelectedAction == ACTION_DOUBLE_DOWN && (Game.player.iChips < Game.iBet
						|| Game.player.iCardsCount > 2
						|| (Game.player.iCardsValue1 < 9 || Game.player.iCardsValue1 > 11) && (Game.player.iCardsValue2 < 9 || Game.player.iCardsValue2 > 11))){
					//skip double down - player has less chips than his bet or not first 2 cards
					iSelectedAction--;
				}
				if(iSelectedAction < 0)// if first item
				{
					iSelectedAction = ACTION_OK - 1;
				}
			}

		}
		if(Keys.key_fire || Keys.key_num5)
		{
			switch(iSelectedAction)
            {
            case ACTION_HIT:
            	// The card is dealt by the paint calls that follow; update then checks the new
            	// total.
            	bSendNewCard = true;

            	break;
            case ACTION_STAND:
                if(!Game.player.b2Hands){
					mode = MODE_DEALER_MOVE;
				}else{//if player has 2 hands
					// With more than one right-hand card, the right hand has been played, so
					// standing ends the player's turn; otherwise play moves to the right hand and
					// a card is dealt to it.
					if(Game.player.i2HandCardsCount > 1){
						mode = MODE_DEALER_MOVE;
					}else{
						//continue playing with second hand
						Game.bPlayingLeftHand = false;
						bSendNewCard = true;
						ScreenGameBJ.iSelectedAction = ACTION_HIT;
				        }
					}
                break;

			case ACTION_DOUBLE_DOWN:
				bSendNewCard = true;
            	// The loop repaints synchronously until paintCardDistribution has delivered the
            	// one extra card and cleared bSendNewCard; the hand then stands as with
            	// ACTION_STAND.
            	Game.player.DoubleDown();

            	while (bSendNewCard) //get one card and stand
            	{
            		canvas.repaint();
                    canvas.serviceRepaints();
            	}
					if(!Game.player.b2Hands){
						mode = MODE_DEALER_MOVE;
					}else{//if player has 2 hands
						if(Game.player.i2HandCardsCount > 1){
							mode = MODE_DEALER_MOVE;
						}else{
							//continue playing with second hand
							Game.bPlayingLeftHand = false;
							bSendNewCard = true;
							ScreenGameBJ.iSelectedAction = ACTION_HIT;
						}
					}

				break;
            case ACTION_SPLIT:
            	// The animation starts at the middle card position; -10 hides the control label
            	// until paintSplitting returns to the player's move.
            	Game.player.split();
            	//init iDistributionX for split animation
            	iDistributionX = (Defines.WIDTH - Resources.iCardW)/2+Resources.PLAYER_CARD_MIDDLE_X;
            	ScreenGameBJ.iSelectedAction = -10;
            	ScreenGameBJ.mode = MODE_SPLITTING;
                break;
			case ACTION_INSURANCE:
            	Game.player.insurance();
            	ScreenGameBJ.iSelectedAction = ACTION_HIT;
				break;
            case ACTION_PAUSE://pause
            	LAST_MODE = mode;
				stateBJ.saveGame(this);
                mode = MODE_PAUSE;
				X.soundManager.Stop();
                break;
            case ACTION_DEAL:
            	break;
			}
		}
	}

	/**
	 * Up raises the bet by 10 unless it equals the chip count, and down lowers it by 10 while it
	 * is above 20; both also set the hold flags for update's faster steps. Fire commits the bet to
	 * Game.iBet and the player, and the next update starts the deal.
	 */
	public void newRoundKeyPr( int key )
	{
		if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
		{
			bPlusPressed = true;
			if(iPlayerBet != Game.player.iChips){
				iPlayerBet += 10;
			}
		}
		if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
		{
			bMinusPressed = true;
			if(iPlayerBet > 20){
			 iPlayerBet -= 10;
			 }
		}
		if(Keys.key_fire || Keys.key_num5)
		{
			Game.iBet = iPlayerBet;
			Game.player.addBet(iPlayerBet);
		}
	}

	/**
	 * Sets how long waiter will spin.
	 */
	public void continuePlaying()
	{
		iWaitTime = DEFAULT_WAIT_TIME;
	}

	/**
	 * Any key release stops the held-key bet change and restarts its tick count.
	 */
	@Override
	public void keyReleased(int key)
	{
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;
	}

	@Override
	public void pointerDragged(int x, int y)
    {

    }

    /**
     * A tap on a soft button sets the matching Keys flag only for the length of the keyPressed
     * call, so the flag does not stay set for later events. In the pause menu the tapped button is
     * only highlighted, and the release then fires it.
     */
    @Override
    public void pointerPressed(int x, int y)
    {
		 if(Resources.isInLeftButton(x, y))
         {
             Keys.key_fn1 = true;
             keyPressed( Keys.iLeftKey );
             Keys.key_fn1 = false;
         }
         if(Resources.isInRightButton(x,y))
         {
             Keys.key_fn2 = true;
             keyPressed( Keys.iRightKey );
             Keys.key_fn2 = false;
         }

		 if(Resources.isMiddleButton(x,y))
		 {
			 Keys.key_fire = true;
			 keyPressed( Keys.iEnterKey );
			 Keys.key_fire = false;
		 }
	
		if(mode == MODE_PAUSE){
			        	 int buttonPressed = Resources.whichSubMenuButton(x, y);
			        	 switch(buttonPressed){
			        	 case 1://continue
			        	 	iSelectedSubMenuItem = ITEM_CONTINUE;
			        	 	break;
        	 			case 2://restart
			        	 	iSelectedSubMenuItem = ITEM_RESTART;
			        	 	break;
			        	 case 3://main menu
			        	 	iSelectedSubMenuItem = ITEM_MAIN_MENU;
			        	 	break;
			        	 	default: 
			        	 		iSelectedSubMenuItem = -1;
			        	 		break;
			        	 }
			        }
    }

    /**
     * In the pause menu the release fires the highlighted item and then clears the highlight; a
     * press outside any button left -1, which matches no item, so such a release does nothing.
     */
    @Override
    public void pointerReleased(int x, int y)
    {
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;
		if(mode == MODE_PAUSE){
						 Keys.key_fire = true;
						 keyPressed( Keys.iEnterKey );
						 Keys.key_fire = false;
						 
						 iSelectedSubMenuItem = -1;
						 canvas.repaint();
						 canvas.serviceRepaints();
		}
    }

	/**
	 * Exposes the shared static mode.
	 */
	@Override
	public int getActualMode(){
		return mode;
	}
}

/*
 * Runs one Texas hold'em table for a human in seat 0 against four computer seats, as a state
 * machine keyed on the static mode field. update moves the state on each tick: new round, dealing,
 * blinds, betting turns, showdown, statistics and game over. paint draws that state, and the key
 * and pointer handlers drive the menus and turn the human's choice into bets. Nearly all state is
 * static and shared with Game, GameHandling and statePok, so update, paint and input all read and
 * write the seat on move, the turn counter, the dealer and blind seats and the panel offsets. Some
 * progress happens inside paint: dealing advances in paintCardDistribution and the phase banner
 * flag is cleared in paintUpperSheet, so the canvas has to keep repainting for a round to move on.
 */
package com.minotra.cards3in1.pok;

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
import com.minotra.cards3in1.main.statePok;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Implements IScreen so the main canvas can forward ticks, painting and input here. Almost every
 * member is static, so all instances share one game.
 */
public class ScreenGamePok implements IScreen {

  /**
   * Current state, one of the MODE_ constants. It is -1 while a restart rebuilds the game, a value
   * that no switch in update or paint handles.
   */
  public static int mode;
  /**
   * State to return to when the welcome screen's continue or the pause menu's continue is chosen.
   * invokeGameMenu replaces dealing or pause with a playable state before storing it, but the
   * pause key stores the raw mode.
   */
  public static int old_mode;

  public static GameHandling gameHandling;
  /**
   * Game.players is read through the class elsewhere, so players is a static field and
   * game.players names that same array.
   */
  public static Game game;

  /**
   * Pixels the human panel and its three action buttons are raised by, where 0 means lowered.
   * MODE_MOVING_UP grows it to three button heights and MODE_MOVING_DOWN shrinks it back to 0.
   */
  public static int playerPanelYOffset = 0;
  /**
   * Pixels the table, its cards and the computer seats are shifted up while the human menu is
   * open, so the raised buttons do not cover them.
   */
  public static int tableYOffset = 0;

  /**
   * Set while the plus (right) key or touch is held in the bet or raise editor and cleared on
   * release. update uses it for hold-to-repeat.
   */
  public static boolean bPlusPressed;
  public static boolean bMinusPressed;
  /**
   * Ticks counted while plus or minus is held. update changes the amount by 100 on the fifth tick
   * and then restarts the count.
   */
  public static int iKeyPressedDelay;
  /**
   * Seconds handed to waiter between moves. See waiter for how rounding to whole seconds shortens
   * the real pause.
   */
  public static int DEFAULT_WAIT_TIME = 1;
  public static int iBlickTime = 500;
  public static int iWaitTime; //umelo zdrziavanie casu hry

  /**
   * Seat on move: 0 is the human and 1 to 4 are the computer seats. While dealing it is also the
   * seat that receives the next card.
   */
  public static int actualPlayer = 0;
  /**
   * Counts nextPlayer calls since the phase began, skipped seats included, so step >= 5 means the
   * turn has gone once round the whole table. Dealing also reuses it as the index of the next
   * table card.
   */
  public static int step = 0;

  /**
   * Seats holding the dealer, small blind and big blind markers. setBlinds and putBlinds find the
   * blind seats by walking on from the dealer.
   */
  public static int iDealerIndex;
  public static int iSBIndex;
  public static int iBBIndex;
  /**
   * Amount being edited in the bet or raise menu. Every update tick clamps it to at least the
   * blind, or to the current raise once someone has raised.
   */
  public static int iPlayerBet;

  /**
   * Blinds posted so far this round, 0 to 2. MODE_PUT_BLINDS calls putBlinds until it reaches 2,
   * and the pause menu resumes at blinds while it is below 2.
   */
  public static int iPutBlinds;
  /**
   * Dealing round: 0 deals each seat its first card, 1 deals the second, 2 deals the five table
   * cards, and 3 ends dealing.
   */
  public static int iDistributionRound = 0;

  /**
   * Mode values are not contiguous, and MODE_WELCOME (12) is declared further down. Only equality
   * tests and switches use them.
   */
  static final int MODE_LOADING_RES = 0;
  static final int MODE_NEW_ROUND = 1;
  static final int MODE_DISTRIBUTION = 2;
  static final int MODE_PLAYING = 3;
  static final int MODE_PLAYER_MOVE = 4;
  static final int MODE_MOVING_UP = 10;
  static final int MODE_MOVING_DOWN = 11;
  /**
   * When on, dealing is finished at once, the pauses around blinds and before a computer move are
   * dropped, and control bar variant 3 is drawn. The left soft key toggles it.
   */
  public static boolean bSkipOn;
  static final int MODE_PAUSE = 6;
  static final int MODE_STATISTICS = 7;
  static final int MODE_PUT_BLINDS = 9;
  static final int MODE_ROUND_OVER = 5;
  static final int MODE_GAME_OVER = 8;

  /**
   * Current top-left position of the card back flying across the screen while dealing. It is reset
   * to 0,0 for each new card, so every card starts at the screen corner.
   */
  private static int iDistributionX;
  private static int iDistributionY;

  /**
   * Shared canvas. Each repaint is followed by serviceRepaints, which finishes painting before the
   * call returns; this matters because dealing and the phase banner advance inside paint.
   */
  static private Canvas canvas;

  //stringy
  private static String[] menuStrings = new String[3];
  /**
   * Upper-case texts loaded once by loadStrings. The paint methods rely on the index order set
   * there.
   */
  private static String[] actionStrings = new String[6];
  private static String[] gameModeStrings = new String[9];
  private static String sReallyQuit, sWins, sPlayer, sSplit, sRound, sGameMenu, sStats, sPot, sBack, sTotScore,
      sCongrat, sLose, sWelcome, sCash, sScore;
  private static String[] quitMessage = new String[6];
  private static String[] buyMore = new String[3];
  private static String[] playOnNext = new String[3];
  private static String actTable;
  private static String[] sRewards = new String[6];

  /**
   * Highlighted button in the current menu, where -1 means none. The meaning of 0 to 2 depends on
   * the mode: the human action rows, the welcome buttons 1 and 2, or the game-over buttons 0 and
   * 2.
   */
  private static int iSelectedAction;
  /**
   * Highlighted pause-menu row, matching the ITEM_ constants below, where -1 means none.
   */
  private static int iSelectedSubMenuItem = -1;
  /**
   * Pause-menu rows, in the order menuStrings holds them and paintPause draws them.
   */
  static final int ITEM_CONTINUE = 0;
  static final int ITEM_RESTART = 1;
  static final int ITEM_MAIN_MENU = 2;

  /**
   * Rows of the human action menu: ACTION_1 is check or call, ACTION_2 bet or raise, and ACTION_3
   * fold.
   */
  static final int ACTION_1 = 0;
  static final int ACTION_2 = 1;
  static final int ACTION_3 = 2;
  /**
   * Scratch deck for one deal. generateCards fills it and sets it back to null once the cards are
   * handed out.
   */
  private Card[] cardArray;

  /**
   * Starts a fresh game at the given level. It builds GameHandling and then a Game with that
   * level's big blind, seats the players and queues resource loading. old_mode is NEW_ROUND so
   * that continuing from the welcome screen starts the first round, and the final selection value
   * -1 leaves no button highlighted.
   */
  ScreenGamePok(Canvas canvas, int iLevel) {
    Debug.traceIn("> ScreenGame.ScreenGame()");
    System.out.println("screengame");
    ScreenGamePok.canvas = canvas;

    resetDistributionCoordinates();
    loadStrings();
    iWaitTime = DEFAULT_WAIT_TIME;
    bPlusPressed = false;
    bMinusPressed = false;
    iKeyPressedDelay = 0;
    gameHandling = new GameHandling(iLevel, false);
    game = new Game(GameHandling.iBigBlinds[GameHandling.iLevel]);
    createPlayers();
    // MODE_LOADING_RES makes the first update load the table images and then switch to the welcome
    // screen.
    mode = MODE_LOADING_RES;
    old_mode = MODE_NEW_ROUND;
    iSelectedAction = ACTION_2;
    iSelectedAction = -1;
  }

  /**
   * Starts either a new game at the stored level or a saved game. A new game behaves like the
   * level constructor. A saved game is built without a blind, seated, and then restored by
   * loadGame, which puts the welcome screen in front of the restored state.
   */
  public ScreenGamePok(Canvas canvas, boolean newGame) {
    Debug.traceIn("> ScreenGame.ScreenGame()");
    System.out.println("screengame");
    ScreenGamePok.canvas = canvas;

    resetDistributionCoordinates();
    loadStrings();
    iWaitTime = DEFAULT_WAIT_TIME;
    bPlusPressed = false;
    bMinusPressed = false;
    iKeyPressedDelay = 0;

    gameHandling = new GameHandling(newGame);
    if (newGame) {
      game = new Game(GameHandling.iBigBlinds[GameHandling.iLevel]);
    } else {
      game = new Game();
    }
    // Players are created for a saved game too, so every seat object exists when loadGame and
    // statePok fill them; loadGame then reloads the faces from the restored name indexes.
    createPlayers();

    if (newGame) {
      mode = MODE_LOADING_RES;
      old_mode = MODE_NEW_ROUND;
    } else {
      loadGame();
    }
    // The offsets are zeroed again after loadGame, so both the new and the saved path start with
    // the menu lowered.
    playerPanelYOffset = 0;
    tableYOffset = 0;
    iSelectedAction = ACTION_2;
    iSelectedAction = -1;
  }

  /**
   * Fetches every label by key from X.texts and upper-cases it. actionStrings holds check, call,
   * bet, raise, fold and all in. gameModeStrings holds dealing, small blind, big blind, flop,
   * turn, river, end of round, game over and you win. Paint code picks entries by these indexes.
   */
  private void loadStrings() {
    menuStrings[0] = X.texts.getHashedString("CONTINUE").toUpperCase();
    menuStrings[1] = X.texts.getHashedString("RESTART").toUpperCase();
    menuStrings[2] = X.texts.getHashedString("MAIN_MENU").toUpperCase();
    actionStrings[0] = X.texts.getHashedString("CHECK").toUpperCase();
    actionStrings[1] = X.texts.getHashedString("CALL").toUpperCase();
    actionStrings[2] = X.texts.getHashedString("BET").toUpperCase();
    actionStrings[3] = X.texts.getHashedString("RAISE").toUpperCase();
    actionStrings[4] = X.texts.getHashedString("FOLD").toUpperCase();
    actionStrings[5] = X.texts.getHashedString("ALL_IN").toUpperCase();
    gameModeStrings[0] = X.texts.getHashedString("DISTRIBUTION").toUpperCase();
    gameModeStrings[1] = X.texts.getHashedString("SMALL_BLIND").toUpperCase();
    gameModeStrings[2] = X.texts.getHashedString("BIG_BLIND").toUpperCase();
    gameModeStrings[3] = X.texts.getHashedString("FLOP").toUpperCase();
    gameModeStrings[4] = X.texts.getHashedString("TURN").toUpperCase();
    gameModeStrings[5] = X.texts.getHashedString("RIVER").toUpperCase();
    gameModeStrings[6] = X.texts.getHashedString("END_OF_ROUND").toUpperCase();
    gameModeStrings[7] = X.texts.getHashedString("GAME_OVER").toUpperCase();
    gameModeStrings[8] = X.texts.getHashedString("YOU_WIN").toUpperCase();
    sWins = X.texts.getHashedString("WINS").toUpperCase();
    sPlayer = X.texts.getHashedString("PLAYER").toUpperCase();
    sSplit = X.texts.getHashedString("SPLIT_POT").toUpperCase();
    sRound = X.texts.getHashedString("ROUND").toUpperCase();
    sStats = X.texts.getHashedString("STATS").toUpperCase();
    sGameMenu = X.texts.getHashedString("GAME_MENU").toUpperCase();
    sPot = X.texts.getHashedString("POT").toUpperCase();
    sBack = X.texts.getHashedString("BACK").toUpperCase();
    sTotScore = X.texts.getHashedString("TOTAL_SCORE").toUpperCase();
    sScore = X.texts.getHashedString("SCORE").toUpperCase();
    sRewards[0] = X.texts.getHashedString("PLAYING_HAND").toUpperCase();
    sRewards[1] = X.texts.getHashedString("WINNING_HAND").toUpperCase();
    sRewards[2] = X.texts.getHashedString("WIN_CARDS").toUpperCase();
    sRewards[3] = X.texts.getHashedString("ALL_IN_WIN").toUpperCase();
    sRewards[4] = X.texts.getHashedString("WIN_TIMES").toUpperCase();
    sRewards[5] = X.texts.getHashedString("TOTAL").toUpperCase();
    sReallyQuit = X.texts.getHashedString("REALLY_QUIT_GAME").toUpperCase();
    quitMessage[0] = X.texts.getHashedString("IF_QUIT_1").toUpperCase();
    quitMessage[1] = X.texts.getHashedString("IF_QUIT_2").toUpperCase();
    quitMessage[2] = X.texts.getHashedString("IF_QUIT_3").toUpperCase();
    quitMessage[3] = X.texts.getHashedString("IF_QUIT_4").toUpperCase();
    quitMessage[4] = X.texts.getHashedString("IF_QUIT_5").toUpperCase();
    quitMessage[5] = X.texts.getHashedString("IF_QUIT_6").toUpperCase();
    sWelcome = X.texts.getHashedString("WELCOME").toUpperCase();
    sCash = X.texts.getHashedString("CASH").toUpperCase();
    sLose = X.texts.getHashedString("YOU_LOSE").toUpperCase();
    sCongrat = X.texts.getHashedString("CONGRAT").toUpperCase();
    buyMore[0] = X.texts.getHashedString("BUY_MORE_1").toUpperCase();
    buyMore[1] = X.texts.getHashedString("BUY_MORE_2").toUpperCase();
    buyMore[2] = X.texts.getHashedString("BUY_MORE_3").toUpperCase();
    playOnNext[0] = X.texts.getHashedString("PLAY_ON_NEXT_1").toUpperCase();
    playOnNext[1] = X.texts.getHashedString("PLAY_ON_NEXT_2").toUpperCase();
    playOnNext[2] = X.texts.getHashedString("PLAY_ON_NEXT_3").toUpperCase();
    actTable = X.texts.getHashedString("ACT_TABLE").toUpperCase();

  }

  /**
   * Restores a saved game. Every hand and table slot first gets a placeholder card marked as
   * dealt, so paint finds non-null cards that count as dealt. statePok then loads the saved state,
   * and faces are reloaded from the restored name indexes. The restored mode is kept in old_mode
   * behind the welcome screen.
   */
  public void loadGame() {
    playerPanelYOffset = 0;
    tableYOffset = 0;
    Resources.loadGamePokResources();
    for (int i = 0; i < 5; i++) {
      Game.players[i].cards[0] = new Card(0, 0);
      Game.players[i].cards[0].setDistrib(true);
      Game.players[i].cards[1] = new Card(0, 0);
      Game.players[i].cards[1].setDistrib(true);
      Game.tableCards[i] = new Card(0, 0);
      Game.tableCards[i].setDistrib(true);
    }

    statePok.loadGame(this);

    //loading player faces
    char[] playerSex = new char[4];
    // Seat 0 is the human and has no face, so computer seats 1 to 4 fill face slots 0 to 3. As the
    // playerNames comment says, indexes up to 7 are male.
    for (int i = 1; i < 5; i++) {
      if (Game.players[i].nameIndx <= 7) {
        playerSex[i - 1] = 'm';
      } else {
        playerSex[i - 1] = 'w';
      }
    }
    Resources.loadPlayerFaces(playerSex);

    // A save taken while dealing resumes at posting blinds instead of replaying the animation.
    if (mode == MODE_DISTRIBUTION) {
      mode = MODE_PUT_BLINDS;
    }
    // old_mode is where the welcome screen's continue goes. A save made on the welcome screen
    // itself resumes at a new round instead, which avoids returning to the welcome screen.
    old_mode = mode;
    if (old_mode == MODE_WELCOME) {
      old_mode = MODE_NEW_ROUND;
    }
    mode = MODE_WELCOME;
    iSelectedAction = ACTION_1;
    iSelectedAction = -1;
  }

  //names 0-7 are male, 8-15 female
  private String[] playerNames = {"NICK", "JOE", "PAUL", "JOHN", "FRED", "CARL", "ADAM", "WILL", "VILMA", "LUCY", "EMMA", "EVA", "STACY", "JILL",
    "JANE", "PENNY"};

  /**
   * Puts the flying deal card back at the top-left corner, where every dealt card starts.
   */
  private void resetDistributionCoordinates() {
    iDistributionX = 0;
    iDistributionY = 0;
  }
  //hracie styly hracov-----------------------------------

  static final int MODE_WELCOME = 12;

  /**
   * Tells whether any seat below `count` has STYLE_EAGLE. Seat 0 is included, so the human's
   * style counts too.
   */
  public boolean bojkoAlreadyIs(int count) {
    boolean value = false;
    // Scans every seat below count without stopping early, so it returns true as soon as any one
    // of them matches.
    for (int i = 0; i < count; i++) {
      if (Game.players[i].iPlayingStyle == PokerPlayer.STYLE_EAGLE) {
        value = true;
      }
    }
    return value;
  }

  /**
   * Picks a playing style for a CPU seat from a random value, with thresholds depending on the
   * level. Example at level 1 with values 0..9: STYLE_JACKAL for 3 values, STYLE_EAGLE for 2 and
   * STYLE_ELEPHANT for 5. Style 5 has no named constant. Any level outside 0..7 gives
   * STYLE_JACKAL.
   */
  public int createStyle(int playerIndex) {
    int style = PokerPlayer.STYLE_JACKAL;
    // Draws once per call. Each level's chain below splits the values into bands, so the band
    // widths set the odds of each style.
    int random = Common.getRandomUInt(10);
    switch (GameHandling.iLevel) {
      case 0:
        // At level 0, once any earlier seat already has STYLE_EAGLE, the value is forced to 4,
        // which falls below 5 and gives STYLE_JACKAL. At most one seat at level 0 therefore gets
        // STYLE_EAGLE.
        if (bojkoAlreadyIs(playerIndex)) {
          random = 4;
        }
        if (random < 5) {
          style = PokerPlayer.STYLE_JACKAL;
        } else {
          style = PokerPlayer.STYLE_EAGLE;
        }
        break;

      case 1:
        if (random < 3) {
          style = PokerPlayer.STYLE_JACKAL;
        } else if (random < 5) {
          style = PokerPlayer.STYLE_EAGLE;
        } else {
          style = PokerPlayer.STYLE_ELEPHANT;
        }
        break;

      case 2:
        // Level 2 bands over ten values: 3 JACKAL, 3 ELEPHANT, 2 EAGLE and 2 LION.
        if (random < 3) {
          style = PokerPlayer.STYLE_JACKAL;
        } else if (random < 6) {
          style = PokerPlayer.STYLE_ELEPHANT;
        } else if (random < 8) {
          style = PokerPlayer.STYLE_EAGLE;
        } else {
          style = PokerPlayer.STYLE_LION;
        }
        break;

      case 3:
        if (random < 2) {
          style = PokerPlayer.STYLE_JACKAL;
        } else if (random < 4) {
          style = PokerPlayer.STYLE_LION;
        } else if (random < 6) {
          style = PokerPlayer.STYLE_EAGLE;
        } else if (random < 8) {
          style = PokerPlayer.STYLE_ELEPHANT;
        } else {
          style = PokerPlayer.STYLE_MOUSE;
        }
        break;

      case 4:
        if (random < 2) {
          style = PokerPlayer.STYLE_EAGLE;
        } else if (random < 4) {
          style = PokerPlayer.STYLE_LION;
        } else if (random < 6) {
          style = PokerPlayer.STYLE_MOUSE;
        } else if (random < 8) {
          style = PokerPlayer.STYLE_ELEPHANT;
        } else {
          style = 5;
        }
        break;

      case 5:
        // Level 5 bands: 5 values give style 5, 2 LION, 1 MOUSE, 1 ELEPHANT and 1 EAGLE.
        if (random < 5) {
          style = 5;
        } else if (random < 7) {
          style = PokerPlayer.STYLE_LION;
        } else if (random < 8) {
          style = PokerPlayer.STYLE_MOUSE;
        } else if (random < 9) {
          style = PokerPlayer.STYLE_ELEPHANT;
        } else {
          style = PokerPlayer.STYLE_EAGLE;
        }
        break;

      case 6:
        if (random < 5) {
          style = 5;
        } else if (random < 7) {
          style = PokerPlayer.STYLE_LION;
        } else if (random < 8) {
          style = PokerPlayer.STYLE_MOUSE;
        } else {
          style = PokerPlayer.STYLE_EAGLE;
        }
        break;

      case 7:
        // Level 7 bands: 4 values give style 5, 3 LION and 3 MOUSE.
        if (random < 4) {
          style = 5;
        } else if (random < 7) {
          style = PokerPlayer.STYLE_LION;
        } else {
          style = PokerPlayer.STYLE_MOUSE;
        }
        break;
    }
    return style;
  }

  /**
   * Seats the human with the level's starting chips, and four computer seats with a style, a name
   * index not used by an earlier computer seat, and the same chips. It then loads one face per
   * computer seat by the sex of its name. The dealer starts at seat 0, so the first small blind
   * falls on the next playing seat after it.
   */
  public void createPlayers() {
    char[] playerSex = new char[4];
    int tmpPlayerNameIndex;

    //human player
    game.players[0] = new PokerPlayer(GameHandling.iMoneyPerPlayer);

    //create cpu players
    for (int i = 1; i < 5; i++) {
      // The style is picked before seat i is created, so createStyle's level-0 check only sees the
      // human seat and the computer seats already filled by this loop.
      int style = createStyle(i);
      tmpPlayerNameIndex = Common.getRandomUInt(16);
      // Redraws until the index differs from every earlier computer seat. The i > 0 test holds on
      // every pass, since the loop starts at 1.
      while (i > 0 && checkNames(i, tmpPlayerNameIndex)) {
        tmpPlayerNameIndex = Common.getRandomUInt(16);
      }
      game.players[i] = new PokerPlayer(tmpPlayerNameIndex, GameHandling.iMoneyPerPlayer, style);

      //loading player faces
      if (tmpPlayerNameIndex <= 7) {
        playerSex[i - 1] = 'm';
      } else {
        playerSex[i - 1] = 'w';
      }
    }

    //loading player faces
    Resources.loadPlayerFaces(playerSex);

    //first dealer
    iDealerIndex = 0;
  }

  /**
   * True when value equals the name index of any computer seat from 1 to count-1. Seat 0 is never
   * compared.
   */
  private boolean checkNames(int count, int value) {
    boolean result = false;
    for (int i = 1; i < count; i++) {
      if (value == game.players[i].nameIndx) {
        result = true;
        break;
      }
    }
    return result;
  }

  public int getActualMode() {
    return mode;
  }

  public String getActualModeName() {
    return "Screen game";
  }

  /**
   * Opens the pause menu from outside the key handlers. It saves the game and table, records where
   * to resume, finishes any deal at once, stops the sound and draws the menu before returning. A
   * resume point of dealing or pause becomes the turn loop, or the raised human menu when seat 0
   * is on move.
   */
  public void invokeGameMenu() {
    //save level, round, table
    statePok.saveGame(this);
    statePok.saveTable(this);

    old_mode = mode;
    if (old_mode == MODE_DISTRIBUTION || old_mode == MODE_PAUSE) {
      if (actualPlayer != 0) {
        old_mode = MODE_PLAYING;
      } else {
        old_mode = MODE_MOVING_UP;
      }
    }

    // Dealing is finished first so every card is marked dealt. skipCardDistribution also sets mode
    // to PUT_BLINDS, which the next line overrides with PAUSE.
    if (mode == MODE_DISTRIBUTION) {
      skipCardDistribution();
    }
    mode = MODE_PAUSE;
    X.soundManager.Stop();

    canvas.repaint();
    canvas.serviceRepaints();
  }

  /**
   * Advances the state machine by one tick. Several branches block: putBlinds, playingRound and
   * nextGameMode call waiter, so a single tick can last several seconds while computer seats act.
   */
  public void update(long tick) {
    //set player big blind as player's minimum bet
    if (Game.iRaise == 0) {
      if (iPlayerBet < Game.iBlind) {
        iPlayerBet = Game.iBlind;
      }
    } else {
      if (iPlayerBet < Game.iRaise) {
        iPlayerBet = Game.iRaise;
      }
    }

    switch (mode) {

      case MODE_LOADING_RES:
        // Loads the table images and shows the welcome screen, whose continue resumes old_mode,
        // which is NEW_ROUND for a new game.
        Resources.loadGamePokResources();
        mode = MODE_WELCOME;
        iSelectedAction = ACTION_2;
        iSelectedAction = -1;

        canvas.repaint();
        canvas.serviceRepaints();

        // Music is restarted or silenced according to Settings.bMusic each time resources load.
        if (Settings.bMusic) {
          X.soundManager.Stop();
          X.soundManager.SetSoundOn(true);
          X.soundManager.Play(X.MUSIC_MENU_ID, -1);
        } else {
          X.soundManager.Stop();
          X.soundManager.SetSoundOn(false);
        }
        break;

      //start nex round and check if it's end of game
      case MODE_NEW_ROUND:
        // The game ends when the human, or all four computer seats, have no chips left; otherwise
        // a fresh round is dealt.
        if (!isEndOfGame()) {
          iWaitTime = DEFAULT_WAIT_TIME;
          Game.nextRound();
          generateCards();

          // The blind seats are worked out now so their markers show during dealing; putBlinds
          // charges them later, once dealing is over.
          iPutBlinds = 0;
          setBlinds();
          // Hides all table cards until paintTable raises the count at the flop.
          iShownCardsCount = 0;

          canvas.repaint();
          canvas.serviceRepaints();

          //find first player to be evaluated
          if (iDealerIndex < 4) {
            actualPlayer = iDealerIndex + 1; //set next person after dealer

          } else {
            actualPlayer = 0; //set 1st player as actual

          }
          // The start seat is the one after the dealer, with dealer 4 wrapping to seat 0; this
          // loop then skips seats that are not playing. Example: dealer 1 with seat 2 out starts
          // dealing at seat 3.
          while (!Game.players[actualPlayer].playing) {
            actualPlayer++;
            if (actualPlayer == 5) {
              actualPlayer = 0;
            }
          }
          // The deal advances inside paintCardDistribution; update only watches iDistributionRound
          // to see when it is done.
          iDistributionRound = 0;
          step = 0;
          mode = MODE_DISTRIBUTION;
        } else {
          // Game over. The game-over screen opens with no button highlighted, and the game and
          // table are saved through statePok in both chip cases.
          if (playerPanelYOffset != 0) {
            mode = MODE_MOVING_DOWN;
          }
          mode = MODE_GAME_OVER;
          iSelectedAction = ACTION_1;
          iSelectedAction = -1;

          if (game.players[0].iChips == 0) {
            statePok.saveGame(this);
            statePok.saveTable(this);
          } else {
            statePok.saveGame(this);
            statePok.saveTable(this);
            iSelectedAction = ACTION_1;
            iSelectedAction = -1;
          }
        }
        break;

      //distributing cards
      case MODE_DISTRIBUTION:
        // When paintCardDistribution has moved the round on to 3, the hole and table cards are all
        // dealt and blinds follow.
        iPutBlinds = 0;
        if (iDistributionRound == 3) {
          iPutBlinds = 0;
          mode = MODE_PUT_BLINDS;
          break;
        }
        canvas.repaint();
        canvas.serviceRepaints();

        // With skip on, the first tick of dealing marks all cards dealt and jumps straight to
        // posting blinds.
        if (bSkipOn) {
          skipCardDistribution();
        }
        break;

      // PLAYING ROUND
      case MODE_PLAYING:

        // game_mode 0 to 3 are the betting phases before the flop, at the flop, turn and river,
        // going by paintTable's shown-card counts; 4 is the showdown. playingRound can raise
        // game_mode to 4 through nextGameMode, so the showdown check below can fire in the same
        // tick.
        if (Game.game_mode < 4) {
          playingRound();
        }

        if (Game.game_mode == 4) {
          Game.checkPlayersHands();
          Game.evaluation();
          mode = MODE_ROUND_OVER;
          canvas.repaint();
          canvas.serviceRepaints();

        }

        canvas.repaint();
        canvas.serviceRepaints();
        break;

      // Waits for menu input; keyPrPlayerMove changes the mode once an action is chosen. A
      // computer seat on move, or a menu not fully raised, sends the machine back to PLAYING or
      // MOVING_UP.
      case MODE_PLAYER_MOVE:

        // set actual bet
        if (actualPlayer != 0) {
          // A computer seat's turn belongs to the PLAYING loop, so this mode hands back at once.
          mode = MODE_PLAYING;
          break;
        }
        if (playerPanelYOffset == 0 || tableYOffset == 0) {
          mode = MODE_MOVING_UP;
          break;
        }
        // Hold-to-repeat: each tick with plus held counts one, and on the fifth tick the bet grows
        // by 100 while the strict limit keeps it below the chips. Example: with 1000 chips, 850
        // becomes 950 because 950 < 1000; the next step would need 1050 < 1000 and stops.
        if (bPlusPressed) {
          iKeyPressedDelay++;
          //bet for small blind
          if (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING && (iPlayerBet + 100) < Game.players[0].iChips && iKeyPressedDelay == 5) {
            iPlayerBet += 100;
            iKeyPressedDelay = 0;
          }
          //bet for raise
          if (Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING && (iPlayerBet + Game.iBetPerPlayer - Game.players[0].iActualBet + 100) < Game.players[0].iChips && iKeyPressedDelay == 5) {
            // For a raise the limit includes the call part: iPlayerBet + iBetPerPlayer -
            // iActualBet + 100 must stay below the chips. Example: 400 per player, 100 already
            // bet, 1000 chips and a raise of 500 give 900 < 1000, so the raise becomes 600.
            iPlayerBet += 100;
            iKeyPressedDelay = 0;
          }
        }
        // The floors are strict: a step of 100 down is taken only while the result stays above
        // iBlind, or above iRaise for a raise. So with iBlind 200 a bet of 300 cannot fall to 200
        // by holding, though single presses of 10 can reach it.
        if (bMinusPressed) {
          iKeyPressedDelay++;
          //bet for small blind
          if (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING && (iPlayerBet - 100) > Game.iBlind && iKeyPressedDelay == 5) {
            iPlayerBet -= 100;
            iKeyPressedDelay = 0;
          }
          //bet for raise
          if (Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING && (iPlayerBet - 100) > Game.iRaise && iKeyPressedDelay == 5) {
            iPlayerBet -= 100;
            iKeyPressedDelay = 0;
          }
        }
        canvas.repaint();
        canvas.serviceRepaints();
        canvas.repaint();
        canvas.serviceRepaints();
        break;

      // Slides the panel and table back down by a quarter of the panel image height per tick. The
      // panel test is >= 0, so a panel already at 0 goes below zero for one tick and is reset to 0
      // on the next. continuePlaying runs only on a tick where both offsets are exactly 0, and it
      // passes the turn on.
      case MODE_MOVING_DOWN:
        //deactivate players
        for (int i = 0; i < 5; i++) {
          // All seats are drawn inactive during the slide; continuePlaying lights the seat that is
          // on move next.
          game.players[i].active = false;
        }
        if (playerPanelYOffset >= 0) {
          playerPanelYOffset -= (Resources.imgPlayerPanel.getHeight()) / 4;
        } else {
          playerPanelYOffset = 0;
        }
        if (tableYOffset > 0) {
          tableYOffset -= (Resources.imgPlayerPanel.getHeight()) / 4;
        } else {
          tableYOffset = 0;
        }

        //countinue to next game mode after player panel is down
        if (playerPanelYOffset == 0 && tableYOffset == 0) {
          continuePlaying();
        }
        canvas.repaint();
        canvas.serviceRepaints();
        break;

      case MODE_MOVING_UP:
        // A folded human never gets the menu, so the turn loop simply continues.
        if (game.players[0].fold) {
          mode = MODE_PLAYING;
          break;
        }
        //deactivate all players
        for (int i = 0; i < 5; i++) {
          game.players[i].active = false;
        }
        // The panel rises to three button heights and the table to a target taken from the screen,
        // table and upper-panel heights, each clamped once reached. Both must sit exactly on
        // target before the menu takes input.
        int buttons = 3;
        if (playerPanelYOffset < Resources.iBorderOffH * buttons) {
          playerPanelYOffset += (Resources.imgPlayerPanel.getHeight()) / 4;
        } else {
          playerPanelYOffset = Resources.iBorderOffH * buttons;
        }
        if (tableYOffset < ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iUpperPanelH)) {
          tableYOffset += (Resources.imgPlayerPanel.getHeight()) / 4;
        } else {
          tableYOffset = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iUpperPanelH);
        }

        //return to get bets after animation
        if (playerPanelYOffset == Resources.iBorderOffH * buttons && tableYOffset == ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iUpperPanelH)) {
          // Seat 0 becomes active, so paintPlayerPanel draws it lit and fixed at the raised
          // height.
          mode = MODE_PLAYER_MOVE;
          game.players[0].active = true;
          iSelectedAction = 0;
          iSelectedAction = -1;
        }
        canvas.repaint();
        canvas.serviceRepaints();
        break;

      // Posts the small blind on one tick and the big blind on the next. On the third tick play
      // starts, with the human menu raised if seat 0 acts first.
      case MODE_PUT_BLINDS:
        tableYOffset = 0;
        playerPanelYOffset = 0;
        if (iPutBlinds < 2) {
          putBlinds();
        } else {
          // step restarts at 0, so the first betting lap counts seat advances from the seat after
          // the big blind.
          step = 0;
          mode = MODE_PLAYING;
          //if human is on move, then activate menu
          if (actualPlayer == 0) {
            mode = MODE_MOVING_UP;
            iSelectedAction = ACTION_1;
            iSelectedAction = -1;
          }
        }
        canvas.repaint();
        canvas.serviceRepaints();
        break;

      // These modes only redraw; their changes come from key and pointer input.
      case MODE_PAUSE:
        canvas.repaint();
        canvas.serviceRepaints();
        break;

      case MODE_ROUND_OVER:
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

      case MODE_WELCOME:
        canvas.repaint();
        canvas.serviceRepaints();
        break;

    }
  }

  public boolean isEndOfGame() {
    boolean result = false;
    // Counts the computer seats whose chips are not zero, starting from four. Example: seats 2 and
    // 4 at 0 chips leave 2 seats in play, so the game goes on unless the human is at 0.
    int iPlayingCPUPlayers = 4;
    for (int i = 4; i > 0; i--) {
      if (game.players[i].iChips == 0) {
        iPlayingCPUPlayers--;
      }
    }
    //if human player or all cpu players have no chips - > return true
    if (game.players[0].iChips == 0 || iPlayingCPUPlayers == 0) {
      result = true;
    }
    return result;
  }

  /**
   * Walks on from the dealer with nextPlayer, which skips folded, all-in and non-playing seats, so
   * the small blind is the next such seat and the big blind the one after. Side effects:
   * actualPlayer ends on the big blind, each visited seat's action is reset and step grows by at
   * least two. Example: dealer 4 gives small blind 0 and big blind 1 when all seats play.
   */
  public static void setBlinds() {
    actualPlayer = iDealerIndex;
    nextPlayer();
    iSBIndex = actualPlayer;
    nextPlayer();
    iBBIndex = actualPlayer;
  }

  /**
   * Charges one blind per call, chosen by iPutBlinds, and then counts the call. The small blind is
   * half of Game.iBlind and the big blind is the whole of it; a seat holding no more than its
   * blind goes all in with what it has. The big blind is charged to the seat nextPlayer reached
   * after the small blind, and the seat after the big blind is left on move.
   */
  public void putBlinds() {
    // Clears the highlight of the seat that was on move before this blind.
    game.players[actualPlayer].active = false;
    //small blinds
    if (iPutBlinds == 0) {
      actualPlayer = iDealerIndex;
      nextPlayer(); //set next player 
      game.players[actualPlayer].active = true;
      iSBIndex = actualPlayer; //set icon index

      // Example with iBlind 200: a seat with 80 chips puts all 80 into the pot and is marked all
      // in. A seat with exactly 100 also goes all in, because the test is <=, and is left with 0.
      if (game.players[actualPlayer].iChips <= Game.iBlind / 2) {
        Game.addToPot(game.players[actualPlayer].iChips); //add all in amount to pot
        game.players[actualPlayer].addBet(game.players[actualPlayer].iChips);
        game.players[actualPlayer].iChips = 0;
        game.players[actualPlayer].bAllIn = true;
      } else {
        game.players[actualPlayer].removeChips(Game.iBlind / 2);//remove chips from player
        Game.addToPot(Game.iBlind / 2);//add bet to pot
        game.players[actualPlayer].addBet(Game.iBlind / 2);//set bet
      }

      canvas.repaint();
      canvas.serviceRepaints();

      // Leaves actualPlayer on the big blind seat for the next call.
      nextPlayer(); //set next player
      if (!bSkipOn) {
        waiter();
      }
    }

    //big blinds 
    if (iPutBlinds == 1) {
      game.players[actualPlayer].active = true;
      iBBIndex = actualPlayer; //set icon index

      // The same rule at the full blind: with iBlind 200, any seat holding 200 or less goes all
      // in.
      if (game.players[actualPlayer].iChips <= Game.iBlind) {
        Game.addToPot(game.players[actualPlayer].iChips); //add all in amount to pot
        game.players[actualPlayer].addBet(game.players[actualPlayer].iChips);
        game.players[actualPlayer].iChips = 0;
        game.players[actualPlayer].bAllIn = true;
      } else {
        game.players[actualPlayer].removeChips(Game.iBlind);//remove chips from player
        Game.addToPot(Game.iBlind);//add bet to pot
        game.players[actualPlayer].addBet(Game.iBlind);//set bet
      }

      canvas.repaint();
      canvas.serviceRepaints();
      // The seat after the big blind becomes first to act, and update then checks whether that
      // seat is the human.
      nextPlayer(); //set next player
      if (!bSkipOn) {
        waiter();
      }
    }
    // Counting the calls makes two calls finish the blinds, after which MODE_PUT_BLINDS starts
    // play.
    iPutBlinds++;
  }

  /**
   * Busy-waits on the calling thread, which blocks update and input, until the clock in whole
   * seconds has moved on by iWaitTime. Both readings are cut down to whole seconds, so with
   * iWaitTime 1 the wait ends at the next second boundary, anywhere from almost nothing up to one
   * second. With 0 it returns at once.
   */
  public static void waiter() {
    int start = (int) (System.currentTimeMillis() / 1000);
    int end = (int) (System.currentTimeMillis() / 1000);
    while ((end - start) < iWaitTime) {
      end = (int) (System.currentTimeMillis() / 1000);
    }
  }

  /**
   * Runs one turn of the betting loop. While bets differ, or fewer than five seat advances have
   * happened this phase, it lights the seat on move, evaluates hands at the phase start, and then
   * either raises the human menu or lets the computer seat decide through Game.calculatePlayerMove
   * and moves on. Once bets match and step has reached 5, it opens the next phase instead.
   */
  public static void playingRound() {
    if (!(Game.compareBets()) || step < 5) {
      System.out.println("aktivny hrac: " + actualPlayer);

      //activate actived player
      int i;
      // Only seats 1 to 4 are lit by this loop; seat 0 is set inactive right after it.
      for (i = 1; i < game.players.length; i++) {
        if (actualPlayer != i) {
          game.players[i].active = false;
        } else {
          game.players[i].active = true;
        }
      }
      game.players[0].active = false;

      //if a cpu player is on move
      if (actualPlayer != 0 && mode != MODE_PLAYING) {
        mode = MODE_PLAYING;
      }

      //first step - check hands strenght
      if (step == 0) {
        // Table and hands are evaluated once per phase, when step is still 0, before anyone acts.
        Game.checkTable();
        Game.checkPlayersHands();
      }

      //if player is player 1 - > activate player move animation and return to waiting for real player move
      if ((actualPlayer == 0) && !game.players[0].fold) {
        System.out.println("****************************************\nplayer 0: ");

        // The human acts asynchronously: this raises the menu in its main state and returns.
        // keyPrPlayerMove and then continuePlaying resume the loop. iPlayerBet starts at the
        // blind, or at the current raise once someone has raised.
        mode = MODE_MOVING_UP;
        iSelectedAction = 0;
        iSelectedAction = -1;
        game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
        System.out.println("raise: " + Game.iRaise + " -------------------------------------------------------");
        if (Game.iRaise == 0) {
          iPlayerBet = Game.iBlind;
        } else {
          iPlayerBet = Game.iRaise;
        }
        return;
      }

      canvas.repaint();
      canvas.serviceRepaints();
      // With skip on, only the pause before the computer move is dropped; the pause after the move
      // always runs.
      if (!bSkipOn) {
        waiter();
      }
      if (actualPlayer != 0) {
        //calculate players decision
        Game.calculatePlayerMove(actualPlayer);
        canvas.repaint();
        canvas.serviceRepaints();
        //set next player
        waiter();

        nextPlayer();

        //activate actived player
        for (i = 1; i < game.players.length; i++) {
          if (actualPlayer != i) {
            game.players[i].active = false;
          } else {
            game.players[i].active = true;
          }
        }

        //in case that it is last player to be evaluated - automatically step to next mode
        if (Game.compareBets() && step >= 5) {
          // Checked right after the move, so the seat whose move makes the bets match ends the
          // phase without waiting for another tick.
          nextGameMode();
        }

      } else {
        //if actualPlayer is human player
        playingRound();
      }

    } else {
      //if all bets are equal and step >= 5 go to next gameMode
      nextGameMode();

    }

  }

  /**
   * Advances the hand. Below game_mode 4 it opens the next betting phase: it raises the banner
   * flag, waits, and puts the first active seat after the dealer on move. At showdown it steps the
   * mode: PLAYING or PLAYER_MOVE go to ROUND_OVER, ROUND_OVER goes to STATISTICS, and anything
   * else goes to a new round with the next dealer and blinds. In every case step restarts at 0 and
   * Game.nextGameMode runs last.
   */
  public static void nextGameMode() {
    if (Game.game_mode < 4) {
      Game.game_mode++;
      actualPlayer = iDealerIndex;
      // While this is set, paintUpperSheet shows the flop, turn or river banner and then clears
      // it, and paintPlayers dims all seats.
      bNextGameMode = true;

      canvas.repaint();
      canvas.serviceRepaints();
      waiter();
      nextPlayer(); //set next player

    } else if (mode == MODE_PLAYING || mode == MODE_PLAYER_MOVE) {
      //show the cards
      mode = MODE_ROUND_OVER;
      for (int i = 0; i < game.players.length; i++) {
        game.players[i].active = false;
      }
    } else if (mode == MODE_ROUND_OVER) {
      mode = MODE_STATISTICS;
    } else {
      mode = MODE_NEW_ROUND;
      nextDealer();
      setBlinds();
    }

    // Reset after nextPlayer has run, so the new phase counts seat advances from zero.
    step = 0;
    Game.nextGameMode();
  }

  /**
   * Moves the dealer one seat on, wrapping from 4 to 0, and repeats while that seat is not
   * playing. Example: dealer 3 with seat 4 out moves to seat 0.
   */
  public static void nextDealer() {
    //set next dealer
    if (iDealerIndex < 4) {
      iDealerIndex++;
    } else {
      iDealerIndex = 0;
    }
    if (!game.players[iDealerIndex].playing) {
      nextDealer();
    }

  }
  /**
   * Number of table cards drawn face up, 0 before the flop and up to 5. paintTable sets it from
   * game_mode, and each new round resets it to 0.
   */
  int iShownCardsCount;

  /**
   * Deals a fixed 15-card deck in a set order. Unlike generateCards, the index moves on by two for
   * every seat, playing or not, so the table always gets entries 10 to 14.
   */
  private void TESTgenerateCards() {
    int cardIndx = 0;
    cardArray = new Card[15];

    cardArray[0] = new Card(0, 1);
    cardArray[1] = new Card(0, 2);
    cardArray[2] = new Card(3, 1);
    cardArray[3] = new Card(2, 2);
    cardArray[4] = new Card(3, 3);
    cardArray[5] = new Card(2, 2);
    cardArray[6] = new Card(3, 0);
    cardArray[7] = new Card(2, 1);
    cardArray[8] = new Card(3, 2);
    cardArray[9] = new Card(2, 1);
    cardArray[10] = new Card(0, 3);
    cardArray[11] = new Card(0, 4);
    cardArray[12] = new Card(4, 1);
    cardArray[13] = new Card(10, 2);
    cardArray[14] = new Card(7, 2);

    //Draw 2 cards to each player
    for (int i = 0; i < 5; i++) {
      if (game.players[i].isPlaying()) {
        game.players[i].setCards(cardArray[cardIndx], cardArray[cardIndx + 1]);
      }
      cardIndx += 2;
    }

    //Draw 5 cards to table 
    System.out.println("stol: ");
    for (int i = 0; i < 5; i++) {
      game.tableCards[i] = cardArray[cardIndx + i];
      System.out.print(cardArray[cardIndx + i].getCardString() + ",  ");
    }
    cardArray = null;
    System.out.println("");
    System.gc();
  }

  /**
   * Draws distinct random cards, two per playing seat plus seven more, and deals them. Each
   * playing seat in seat order takes the next two, then the table takes the next five. Example:
   * five playing seats need 17 cards; the seats take entries 0 to 9, the table takes 10 to 14, and
   * 15 and 16 are left undealt.
   */
  private void generateCards() {
    //Draw 7 cards to table + 2 cards to each player
    int cardCount = 7;
    for (int i = 0; i < 5; i++) {
      if (game.players[i].isPlaying()) {
        cardCount += 2; //+2 cards per player 
      }
    }

    Card tmpCard;
    cardArray = new Card[cardCount];
    for (int i = 0; i < cardArray.length; i++) {
      tmpCard = new Card(Common.getRandomUInt(13), Common.getRandomUInt(4));
      // Redraws while the new card's text matches any card drawn so far, so no two dealt cards
      // share a getCardString value.
      while (i > 0 && checkCards(i, tmpCard)) {
        tmpCard = new Card(Common.getRandomUInt(13), Common.getRandomUInt(4));
      }
      cardArray[i] = tmpCard;
    }
    int cardIndx = 0;
    //Draw 2 cards to each player
    for (int i = 0; i < 5; i++) {
      if (game.players[i].isPlaying()) {
        game.players[i].setCards(cardArray[cardIndx], cardArray[cardIndx + 1]);
        cardIndx += 2;
      }
    }

    //Draw 5 cards to table 
    System.out.println("stol: ");
    for (int i = 0; i < 5; i++) {
      game.tableCards[i] = cardArray[cardIndx + i];
      System.out.print(cardArray[cardIndx + i].getCardString() + ",  ");
    }
    // The scratch deck is dropped once dealt; the cards stay reachable through the players and
    // tableCards.
    cardArray = null;
    System.gc();
  }

  /**
   * True if card has the same getCardString as any of the first count entries of cardArray.
   * Entries from count on are not yet filled, which is why the loop stops there.
   */
  private boolean checkCards(int count, Card card) {
    boolean result = false;
    for (int i = 0; i < count; i++) {
      if (card.getCardString().equals(cardArray[i].getCardString())) {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * Draws the screen for the current mode. Painting in MODE_DISTRIBUTION also advances the deal,
   * so dealing only moves on while the canvas keeps repainting.
   */
  public void paint(Graphics g) {
    switch (mode) {
      case MODE_LOADING_RES:
        paintGameLoading(g);
        break;

      case MODE_DISTRIBUTION:
        paintGame(g);
        // Forcing game_mode to 0 while dealing keeps every table card face down.
        Game.game_mode = 0; //no card is uncovered yet
        if (iDistributionRound < 3) {
          paintCardDistribution(g);
        }
        break;

      // Pins both offsets to 0 and falls through to the shared paintGame case, so blinds are
      // always drawn with the menu lowered.
      case MODE_PUT_BLINDS:
        tableYOffset = 0;
        playerPanelYOffset = 0;
      case MODE_PLAYING:
      case MODE_PLAYER_MOVE:
      case MODE_MOVING_UP:
      case MODE_MOVING_DOWN:
        paintGame(g);
        break;

      case MODE_PAUSE:
        paintPause(g);
        break;

      case MODE_ROUND_OVER:
        paintGame(g);
        paintWin(g);
        break;

      case MODE_STATISTICS:
        Resources.paintControls(g, 2);
        paintStats(g);
        paintUpperSheet(g);
        break;

      case MODE_GAME_OVER:
        paintGame(g);
        paintGameOver(g);
        break;

      case MODE_WELCOME:
        Resources.paintBackground(g);
        g.drawImage(Resources.imgTable, (Defines.WIDTH - Resources.iTableW) / 2, (Defines.HEIGHT - Resources.iTableH) / 2 - tableYOffset, 0);
        paintPlayers(g);

        paintRaster(g);
        paintWelcomeScreen(g);
        break;
    }
    // Fills a black band below Defines.HEIGHT, covering any part of the canvas taller than the
    // game layout.
    g.setColor(0);
    g.fillRect(0, Defines.HEIGHT, Defines.WIDTH, Defines.HEIGHT);

  }

  /**
   * Draws the welcome box for the current table, numbered from one, with the level's buy-in and
   * blinds, plus continue and main-menu buttons. The welcome buttons use selection values 1 and 2,
   * and a 0 left by other code is turned into 1 here so continue shows highlighted.
   */
  public void paintWelcomeScreen(Graphics g) {
    int xParts = (Defines.WIDTH / Resources.iInfoBarW) - 2;
    int yParts = 15;
    String sValue; //string for value of some parameter

    //write main information
    Resources.paintMenuBG(xParts, yParts, sWelcome + " " + (GameHandling.iTableNr + 1), g);

    //table info
    int iPosX = (Defines.WIDTH - Resources.iInfoBarW * xParts) / 2;
    int iPosY = (Defines.HEIGHT - Resources.iInfoBarH * yParts) / 2;
    int iWidth = Resources.iInfoBarW * 12;
    int iHeight = Resources.iInfoBarH * 12;
    String infoString; //info about game - table
    // Two info rows: cash and the blind pair, where the small blind is half the big one. Example:
    // a big blind of 200 shows 100$, 200$.
    for (int i = 0; i < 2; i++) {
      if (i == 0) {
        infoString = sCash + ":";
        sValue = GameHandling.iTableInputs[GameHandling.iLevel] + "$";
      } else {
        infoString = "BLIND:";
        sValue = (GameHandling.iBigBlinds[GameHandling.iLevel] / 2) + "$, " + GameHandling.iBigBlinds[GameHandling.iLevel] + "$";
      }
      Fonts.drawStr(infoString, iPosX + 15, ((i + 1) * iHeight / 5) + iPosY + 15, g);
      Fonts.drawStr(sValue, iPosX + 15 + iWidth / 5 * 2, ((i + 1) * iHeight / 5) + iPosY + 15, g);
    }

    int iPosXButt = (Defines.WIDTH - Resources.iInfoBarW * xParts) / 2;
    int iPosYButt = (Defines.HEIGHT - Resources.iInfoBarH * yParts) / 2;
    if (iSelectedAction == 0) {
      iSelectedAction = 1;
    }
    //show continue button
    if (iSelectedAction == 1) {
      Resources.sprIconsON.setFrame(0);
      Resources.sprIconsON.setPosition(Resources.iIconsW / 4 + iPosXButt, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsON.paint(g);
    } else {
      Resources.sprIconsOFF.setFrame(0);
      Resources.sprIconsOFF.setPosition(Resources.iIconsW / 4 + iPosXButt, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsOFF.paint(g);
    }

    //show menu button
    if (iSelectedAction == 2) {
      Resources.sprIconsON.setFrame(3);
      Resources.sprIconsON.setPosition(Defines.WIDTH - iPosXButt - Resources.iIconsW - Resources.iIconsW / 4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsON.paint(g);
    } else {
      Resources.sprIconsOFF.setFrame(3);
      Resources.sprIconsOFF.setPosition(Defines.WIDTH - iPosXButt - Resources.iIconsW - Resources.iIconsW / 4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsOFF.paint(g);
    }
  }

  /**
   * Draws the result box: lose text, a loss image and buy-more lines when the human has no chips,
   * and otherwise congratulations, a win image and next-table lines. The left button shows icon
   * frame 7 after a loss and frame 0 otherwise; it lights on selection 0, and the menu button
   * lights on 2.
   */
  public void paintGameOver(Graphics g) {
    Resources.paintBackground(g);

    int xParts = (Defines.WIDTH / Resources.iInfoBarW) - 2;
    // The box height in info-bar units fills the space between the border and the icons, minus
    // two; screens taller than 300 use a fixed 15.
    int yParts = (Defines.HEIGHT - Resources.iBorderOffH - Resources.iIconsH) / Resources.iInfoBarH - 2;
    if (Defines.HEIGHT > 300) {
      yParts = 15;
    }

    if (game.players[0].iChips == 0) {
      //you lost
      Resources.paintMenuBG(xParts, yParts, sLose, g);
    } else {
      //you won
      Resources.paintMenuBG(xParts, yParts, sCongrat, g);
    }

    //game over image
    if (Defines.WIDTH > 130) {
      if (game.players[0].iChips == 0) {
        g.drawImage(Resources.imgGameOverLoos, (Defines.WIDTH - Resources.iGameOverLoosW) / 2, ((Defines.HEIGHT - Resources.iGameOverLoosH) / 2) + Resources.iBorderOffH - Resources.iFont1H, 0);
      } else {
        g.drawImage(Resources.imgGameOverWin, (Defines.WIDTH - Resources.iGameOverWinW) / 2, ((Defines.HEIGHT - Resources.iGameOverWinH) / 2) + Resources.iBorderOffH - Resources.iFont1H, 0);
      }
    }

    int iPosX = (Defines.WIDTH - Resources.iInfoBarW * xParts) / 2;
    int iPosY = (Defines.HEIGHT - Resources.iInfoBarH * yParts) / 2;
    int iWidth = Resources.iInfoBarW * 12;
    int iHeight = Resources.iInfoBarH * 12;

    String infoString = "";
    for (int i = 0; i < 3; i++) {
      if (i == 0) {
        if (game.players[0].iChips == 0) {
          infoString = buyMore[0];
        } else {
          infoString = playOnNext[0];
        }
      }
      if (i == 1) {
        if (game.players[0].iChips == 0) {
          infoString = buyMore[1];
        } else {
          infoString = playOnNext[1];
        }
      }
      if (i == 2) {
        if (game.players[0].iChips == 0) {
          infoString = buyMore[2];
        } else {
          infoString = playOnNext[2];
        }
      }
      // The three lines are centered, one font height apart, from the top of the box.
      Fonts.drawStr(infoString, (Defines.WIDTH - Fonts.strWidth(infoString)) / 2, ((i + 1) * Resources.iFont1H) + iPosY + Resources.LINE_OFFSET, g);
    }

    int iPosXButt = (Defines.WIDTH - Resources.iInfoBarW * xParts) / 2;
    int iPosYButt = (Defines.HEIGHT - Resources.iInfoBarH * yParts) / 2;
    //show restart / next table button
    if (iSelectedAction == 0) {
      if (game.players[0].iChips == 0) {
        Resources.sprIconsON.setFrame(7);
      } else {
        Resources.sprIconsON.setFrame(0);
      }
      Resources.sprIconsON.setPosition(Resources.iIconsW / 4 + iPosXButt, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsON.paint(g);
    } else {
      if (game.players[0].iChips == 0) {
        Resources.sprIconsOFF.setFrame(7);
      } else {
        Resources.sprIconsOFF.setFrame(0);
      }
      Resources.sprIconsOFF.setPosition(Resources.iIconsW / 4 + iPosXButt, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsOFF.paint(g);
    }

    //show menu button
    if (iSelectedAction == 2) {
      Resources.sprIconsON.setFrame(3);
      Resources.sprIconsON.setPosition(Defines.WIDTH - iPosXButt - Resources.iIconsW - Resources.iIconsW / 4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsON.paint(g);
    } else {
      Resources.sprIconsOFF.setFrame(3);
      Resources.sprIconsOFF.setPosition(Defines.WIDTH - iPosXButt - Resources.iIconsW - Resources.iIconsW / 4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4);
      Resources.sprIconsOFF.paint(g);
    }
  }

  private static int iWinFrame;

  /**
   * Shows the round result: the win animation when seat 0 won, and one line with the single winner
   * and the amount, or the split-pot text. The amount shown is the winner's iRoundReward plus its
   * iActualBet.
   */
  public void paintWin(Graphics g) {
    //init vars
    String sWinMessage;
    int[] iWinnerID = new int[5];
    int iWinnersCount = 0;

    //paint win animation if human player wins
    if (game.players[0].bWin) {
      // iWinFrame runs from 0 to 19 and is halved, so each of sprite frames 0 to 9 stays up for
      // two paints before the cycle restarts.
      Resources.sprWin.setFrame(iWinFrame >> 1);
      Resources.sprWin.setPosition((Defines.WIDTH - Resources.iWinW) / 2, ((Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH) / 2) / 2);
      Resources.sprWin.paint(g);

      if (++iWinFrame > 19) {
        iWinFrame = 0;
      }
    }

    //count winners
    for (int i = 0; i < 5; i++) {
      if (game.players[i].bWin) {
        iWinnerID[iWinnersCount] = i;
        iWinnersCount++;
      }
    }

    //compose message
    if (iWinnersCount == 1) {
      // Reached only with exactly one winner; any other count, zero included, shows the split-pot
      // text. A winner in seat 0 is named with the generic player label.
      if (iWinnerID[0] > 0) {
        sWinMessage = playerNames[game.players[iWinnerID[0]].nameIndx] + " " + sWins + " " + (game.players[iWinnerID[0]].iRoundReward + game.players[iWinnerID[0]].iActualBet) + " $";
      } else {
        sWinMessage = sPlayer + " " + sWins + " " + (game.players[iWinnerID[0]].iRoundReward + game.players[iWinnerID[0]].iActualBet) + " $";
      }
    } else {
      //splitted win 
      sWinMessage = sSplit;
    }

    //paint win message
    Fonts.drawStr(sWinMessage, (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2, ((Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH) / 2) + (Resources.iFont1H / 2), g);
  }

  /**
   * Draws the table under a statistics box listing all five seats by chips, most first, with each
   * seat's change this round and its total.
   */
  public void paintStats(Graphics g) {
    Resources.paintBackground(g);
    paintTable(g);
    paintPlayers(g);
    if (!bSkipOn) {
      Resources.paintControls(g, 2);
    } else {
      Resources.paintControls(g, 3);
    }
    paintPlayerPanel(g);
    paintBlinds(g);
    //write main information
    Resources.paintMenuBG(15, 15, sRound + " " + Game.iRoundNr + ": " + sStats, g);

    //table info
    int iPosX = (Defines.WIDTH - Resources.iInfoBarW * 15) / 2;
    int iPosY = (Defines.HEIGHT - Resources.iInfoBarH * 15) / 2;
    int iWidth = Resources.iInfoBarW * 12;
    int iHeight = Resources.iInfoBarH * 12;

    int[] SortedPlayersByChips = new int[5];
    int switchIndex;
    int j;
    //simple insertion sort
    SortedPlayersByChips[1] = 1;
    SortedPlayersByChips[2] = 2;
    SortedPlayersByChips[3] = 3;
    SortedPlayersByChips[4] = 4;
    // Index 0 keeps its default 0, the human seat, so the insertion sort orders all five seats by
    // iChips, highest first. The strict shift test keeps ties in seat order. Example: chips 500,
    // 900, 0, 900, 300 give seats 1, 3, 0, 4, 2.
    for (int i = 1; i < 5; i++) {
      switchIndex = SortedPlayersByChips[i];
      j = i;
      while (j > 0 && game.players[SortedPlayersByChips[j - 1]].iChips < game.players[switchIndex].iChips) {
        SortedPlayersByChips[j] = SortedPlayersByChips[j - 1];
        j--;
      }
      SortedPlayersByChips[j] = switchIndex;
    }

    for (int i = 0; i < 5; i++) {
      String playName;
      // A nameIndx of -1 is shown with the generic player label instead of a name.
      if (game.players[SortedPlayersByChips[i]].nameIndx == -1) {
        playName = sPlayer;
      } else {
        playName = playerNames[game.players[SortedPlayersByChips[i]].nameIndx];
      }
      Fonts.drawStr(playName, iPosX + 15, ((i + 1) * iHeight / 5) + iPosY + 15, g);
      int iChipsInRound = game.players[SortedPlayersByChips[i]].iRoundReward;
      String sChipsInRound;
      // Gains get a plus sign added; losses already carry their minus sign from the number.
      if (iChipsInRound < 0) {
        sChipsInRound = iChipsInRound + "$";
      } else {
        sChipsInRound = "+" + iChipsInRound + "$";
      }
      Fonts.drawStr(sChipsInRound, iPosX + 15 + iWidth / 5 * 2, ((i + 1) * iHeight / 5) + iPosY + 15, g);
      Fonts.drawStr(game.players[SortedPlayersByChips[i]].iChips + "$", iPosX + 15 + iWidth / 5 * 4, ((i + 1) * iHeight / 5) + iPosY + 15, g);
    }
  }

  /**
   * Tiles the raster image across the whole screen, over whatever was drawn before, with one tile
   * past the right and bottom edges.
   */
  public void paintRaster(Graphics g) {
    for (int y = 0; y <= Defines.HEIGHT; y += Resources.iRasterH) {
      for (int x = 0; x <= Defines.WIDTH; x += Resources.iRasterW) {
        g.drawImage(Resources.imgRaster, x, y, 0);
      }
    }
  }

  /**
   * Draws the table behind a raster and then the game menu with continue, restart and main-menu
   * rows. The highlighted row is iSelectedSubMenuItem, so -1 lights none.
   */
  public void paintPause(Graphics g) {
    Resources.paintBackground(g);
    paintTable(g);
    paintPlayers(g);
    paintPlayerPanel(g);
    paintBlinds(g);
    paintOptions(g);
    paintRaster(g);
    paintUpperSheet(g);

    int iPosX = 0;
    int iPosY = 0;

    Resources.paintMenuBG(12, 10, sGameMenu, g);
    int x = (Defines.WIDTH - Resources.iBorderOnW * 8) / 2;
    int submenuPos = Resources.SUBMENU_POS_Y;
    // Rows are spaced by border height plus MENU_BUTTONS_OFFSET from SUBMENU_POS_Y, and each label
    // is centered in its row.
    for (int i = 0; i < 3; i++) {
      //border
      if (i == iSelectedSubMenuItem) {
        Resources.paintBorder(2, true, 8, x, (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) * i + submenuPos, g);
      } else {
        Resources.paintBorder(2, false, 8, x, (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) * i + submenuPos, g);
      }
      //text
      iPosX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i])) / 2;
      iPosY = (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) * i + submenuPos + (Resources.iBorderOnH - Resources.iFont1H) / 2;
      Fonts.drawStr(menuStrings[i], iPosX, iPosY, g);
    }
  }

  /**
   * Clears the screen to black and draws the loading bar over it.
   */
  public void paintGameLoading(Graphics g) {
    g.setColor(0, 0, 0);
    g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);

    //paint loading bar
    Resources.paintLoading(g);

  }

  /**
   * Draws the table scene in order: background, table, computer seats, upper sheet, control bar,
   * human panel and markers, with the action buttons only while the menu is up or sliding.
   * paintUpperSheet runs before paintPlayerPanel, so the banner flag it clears is already false by
   * the time the panel is drawn.
   */
  public void paintGame(Graphics g) {
    Resources.paintBackground(g);
    paintTable(g);
    paintPlayers(g);
    paintUpperSheet(g);
    // Control bar variant 3 is drawn while skip is on, and variant 2 otherwise.
    if (!bSkipOn) {
      Resources.paintControls(g, 2);
    } else {
      Resources.paintControls(g, 3);
    }
    paintPlayerPanel(g);
    paintBlinds(g);
    if (mode == MODE_PLAYER_MOVE || mode == MODE_MOVING_DOWN || mode == MODE_MOVING_UP) {
      paintOptions(g);
    }
    g.setColor(0);
    g.fillRect(0, Defines.HEIGHT, Defines.WIDTH, Defines.HEIGHT);
  }

  /**
   * Draws the three-button player menu below the panel. With ACTION_SETTING the buttons are check,
   * bet and fold when the bets are equal, and call, raise and fold when they are not. With
   * ACTION_BETTING or ACTION_RAISING they are amount, all in and back.
   */
  public void paintOptions(Graphics g) {
    g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);

    int buttons = 3;
    int x = (Defines.WIDTH - Resources.iBorderOffW * 6) / 2;
    // The buttons start at the screen bottom and rise with playerPanelYOffset, so at offset 0 they
    // lie off screen.
    int iPosY = Defines.HEIGHT - playerPanelYOffset;

    // Plus and minus arrows flank the amount row only in the bet and raise editors, and only while
    // that row is selected.
    if ((game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING || game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING) && (iSelectedAction == 0)) {
      Resources.sprPlusMinus.setFrame(1);
      Resources.sprPlusMinus.setPosition(((x - Resources.iPlusMinusW) + Resources.iPlusMinusW / 7), (Resources.iBorderOffH / 2) + iPosY);
      Resources.sprPlusMinus.paint(g);
      Resources.sprPlusMinus.setFrame(0);
      Resources.sprPlusMinus.setPosition((Resources.iBorderOffW * 6 + x) - (Resources.iPlusMinusW / 7), (Resources.iBorderOffH / 2) + iPosY);
      Resources.sprPlusMinus.paint(g);
    }

    // Each button sits one border height below the one before it, and a row is lit when its index
    // equals iSelectedAction, so -1 lights none.
    for (int i = 0; i < buttons; i++) {
      //border
      iPosY = Defines.HEIGHT - playerPanelYOffset;
      if (i == iSelectedAction) {

        Resources.paintBorder(2, true, 6, x, Resources.iBorderOffH * i + iPosY, g);
      } else {
        Resources.paintBorder(2, false, 6, x, Resources.iBorderOffH * i + iPosY, g);
      }

      //text
      iPosY = (Defines.HEIGHT - playerPanelYOffset + Resources.iBorderOffH * i) + (Resources.iBorderOffH - Resources.iFont1H) / 2;
      if (game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING) {
        if (Game.compareBets()) {
          if (i == 0) {
            Fonts.drawStr(actionStrings[0], (Defines.WIDTH - Fonts.strWidth(actionStrings[0])) / 2, iPosY, g);
          }
          if (i == 1) {
            Fonts.drawStr(actionStrings[2], (Defines.WIDTH - Fonts.strWidth(actionStrings[2])) / 2, iPosY, g);
          }
          if (i == 2) {
            Fonts.drawStr(actionStrings[4], (Defines.WIDTH - Fonts.strWidth(actionStrings[4])) / 2, iPosY, g);
          }
        } else {
          if (i == 0) {
            Fonts.drawStr(actionStrings[1], (Defines.WIDTH - Fonts.strWidth(actionStrings[1])) / 2, iPosY, g);
          }
          if (i == 1) {
            Fonts.drawStr(actionStrings[3], (Defines.WIDTH - Fonts.strWidth(actionStrings[3])) / 2, iPosY, g);
          }
          if (i == 2) {
            Fonts.drawStr(actionStrings[4], (Defines.WIDTH - Fonts.strWidth(actionStrings[4])) / 2, iPosY, g);
          }
        }
      }
      if (game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING) {
        if (i == 0) {
          Fonts.drawStr(iPlayerBet + " $", (Defines.WIDTH - Fonts.strWidth(iPlayerBet + " $")) / 2, iPosY, g);
        }
        if (i == 1) {
          Fonts.drawStr(actionStrings[5], (Defines.WIDTH - Fonts.strWidth(actionStrings[5])) / 2, iPosY, g);
        }
        if (i == 2) {
          Fonts.drawStr(sBack, (Defines.WIDTH - Fonts.strWidth(sBack)) / 2, iPosY, g);
        }
      }

    }
    // The clip is widened again, so later drawing is not cut off at the screen size.
    g.setClip(0, 0, Defines.WIDTH * 2, Defines.HEIGHT * 2);

    //to clip bottom line of win
    g.setColor(0);
    g.fillRect(0, Defines.HEIGHT, Defines.WIDTH, Defines.HEIGHT);
  }

  /**
   * Draws the table image and its five cards: face up for the first iShownCardsCount slots, a card
   * back for the others once dealt, and nothing before that. The shown count follows game_mode: 3
   * at the flop, 4 at the turn, and 5 at the river and at a showdown not won by folds.
   */
  public void paintTable(Graphics g) {
    g.drawImage(Resources.imgTable, (Defines.WIDTH - Resources.iTableW) / 2, (Defines.HEIGHT - Resources.iTableH) / 2 - tableYOffset, 0);

    //to display cards on table from first distribution round
    int iTmpX = 0;
    Sprite sprTmpCards = null;
    // In other phases the count keeps its last value; NEW_ROUND sets it to 0.
    if (Game.game_mode == 1) {
      iShownCardsCount = 3;
    }
    if (Game.game_mode == 2) {
      iShownCardsCount = 4;
    }
    if (Game.game_mode == 3) {
      iShownCardsCount = 5;
    }
    if ((Game.game_mode == 4) && !Game.bWinByFold) {
      iShownCardsCount = 5;
    }

    // Slot i uses TABLE_X1 to TABLE_X5 and shares one vertical center that follows tableYOffset.
    for (int i = 0; i <= 4; i++) {
      //card position on screen
      switch (i) {
        case 0:
          iTmpX = Resources.TABLE_X1;
          break;
        case 1:
          iTmpX = Resources.TABLE_X2;
          break;
        case 2:
          iTmpX = Resources.TABLE_X3;
          break;
        case 3:
          iTmpX = Resources.TABLE_X4;
          break;
        case 4:
          iTmpX = Resources.TABLE_X5;
          break;
      }
      //cards
      if (iShownCardsCount <= i) {

        if (game.tableCards[i].isDistributed()) {
          Resources.sprCardRub.setFrame(1);
          Resources.sprCardRub.setPosition(iTmpX, (Defines.HEIGHT - Resources.iCardH) / 2 - tableYOffset);
          Resources.sprCardRub.paint(g);
        }
      } else {
        // Suit index 0 to 3 picks hearts, diamonds, clubs or spades, and the sprite frame is the
        // card value minus one.
        switch (game.tableCards[i].getColNr()) {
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
        sprTmpCards.setFrame(game.tableCards[i].getValue() - 1);
        sprTmpCards.setPosition(iTmpX, (Defines.HEIGHT - Resources.iCardH) / 2 - tableYOffset);
        sprTmpCards.paint(g);

        //paint shade on card if not working in winning hand
        if (mode == MODE_ROUND_OVER && !game.tableCards[i].bWinCard && !Game.bWinByFold) {
          g.drawImage(Resources.imgCardShade, iTmpX, (Defines.HEIGHT - Resources.iCardH) / 2 - tableYOffset, 0);
        }
      }
    }
  }

  /**
   * Draws the human panel with chips and two cards: lit and fixed at the raised height while seat
   * 0 is active, otherwise dimmed and following playerPanelYOffset. It also writes state. At round
   * end, during blinds, or when a phase opens during the slide down, it dims all seats and zeroes
   * both offsets, and it lights seat 0 while that seat posts a blind.
   */
  public void paintPlayerPanel(Graphics g) {
    int i;
    int buttons = 0;

    if (mode == MODE_PLAYER_MOVE) {
      buttons = 3;
    }

    if ((bNextGameMode && mode == MODE_MOVING_DOWN) || mode == MODE_ROUND_OVER || mode == MODE_PUT_BLINDS) {
      for (i = 0; i < game.players.length; i++) {
        game.players[i].active = false;
      }
      playerPanelYOffset = 0;
      tableYOffset = 0;
    }
    // While seat 0 posts a blind it is lit, but with no buttons, so its panel stays low.
    if (actualPlayer == 0 && mode == MODE_PUT_BLINDS) {
      game.players[0].active = true;
      buttons = 0;
    }
    //paint board base Y position
    int panelY = (Defines.HEIGHT - Resources.iPlayerPanelH) - playerPanelYOffset;
    int panelX = (Defines.WIDTH - Resources.iPlayerPanelW) / 2;
    //paint board
    if (game.players[0].active) {
      // The lit panel's height comes from the button count, not the offset: it sits three buttons
      // up in PLAYER_MOVE and at the bottom otherwise.
      panelY = (Defines.HEIGHT - Resources.iPlayerPanelH) - Resources.iBorderOffH * buttons;
      g.drawImage(Resources.imgPlayerPanel, panelX, panelY, 0);
    } else {
      g.drawImage(Resources.imgPlayerPanelOff, panelX, panelY, 0);
    }
    //board information
    //chips
    Fonts.drawStr(game.players[0].getChipsString(), Resources.iPlayerPanelW + panelX - Fonts.strWidth(game.players[0].getChipsString() + " "), (Resources.iPlayerPanelH / 2 - Resources.iFont1H) / 2 + panelY, g);
    //cards
    Sprite sprTmpCards = null;
    int iTmpPosX = 0;
    // Card i goes to PLAYER_X1 or PLAYER_X2 at PLAYER_Y inside the panel, and is drawn only once
    // dealt.
    for (i = 0; i < 2; i++) {
      switch (game.players[0].cards[i].getColNr()) {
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
      if (i == 0) {
        iTmpPosX = Resources.PLAYER_X1;
      }
      if (i == 1) {
        iTmpPosX = Resources.PLAYER_X2;
      }

      // A folded hand shows the folded back (frame 0) for both cards.
      if (!game.players[0].fold) {
        if (game.players[0].cards[i].isDistributed()) {
          sprTmpCards.setFrame(game.players[0].cards[i].getValue() - 1);
          sprTmpCards.setPosition(iTmpPosX, Resources.PLAYER_Y + panelY);
          sprTmpCards.paint(g);
        }

        if (mode == MODE_ROUND_OVER && !game.players[0].cards[i].bWinCard && !Game.bWinByFold) {
          g.drawImage(Resources.imgCardShade, iTmpPosX, Resources.PLAYER_Y + panelY, 0);
        }
      } else {
        Resources.sprCardRub.setFrame(0);
        Resources.sprCardRub.setPosition(iTmpPosX, Resources.PLAYER_Y + panelY);
        Resources.sprCardRub.paint(g);
      }
    }
    //minimum bet to do
    if (mode == MODE_PLAYER_MOVE && iSelectedAction == ACTION_1 && game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING) {
      // The amount to call is iBetPerPlayer minus what seat 0 has already put in, and ALL IN is
      // shown once it reaches the chips. Example: 400 per player, 100 already in and 250 chips
      // give 300 >= 250, so ALL IN.
      if ((Game.iBetPerPlayer - game.players[0].iActualBet) >= game.players[0].iChips) {
        Fonts.drawStr(actionStrings[5], Resources.iPlayerPanelW + panelX - Fonts.strWidth(actionStrings[5] + " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
      } else {
        Fonts.drawStr((Game.iBetPerPlayer - game.players[0].iActualBet) + " $", Resources.iPlayerPanelW + panelX - Fonts.strWidth((Game.iBetPerPlayer - game.players[0].iActualBet) + " $ "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
      }
    }
    //action message
    if (mode == MODE_PLAYER_MOVE && game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING) {
      // Drawn again at the same spot whenever the menu is in its main state, whichever row is
      // selected.
      if ((Game.iBetPerPlayer - game.players[0].iActualBet) >= game.players[0].iChips) {
        Fonts.drawStr(actionStrings[5], Resources.iPlayerPanelW + panelX - Fonts.strWidth(actionStrings[5] + " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
      } else {
        Fonts.drawStr((Game.iBetPerPlayer - game.players[0].iActualBet) + " $", Resources.iPlayerPanelW + panelX - Fonts.strWidth((Game.iBetPerPlayer - game.players[0].iActualBet) + " $ "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
      }
    }

  }

  /**
   * Draws the top bar: a status box on the left and the pot on the right. The status names the
   * seat on move and, for computer seats, its last action; while dealing, posting blinds or at
   * round end it names that phase. It also paints side bubbles for computer actions and blinds,
   * and the centered flop, turn or river banner.
   */
  public void paintUpperSheet(Graphics g) {
    //upper sheet
    g.drawImage(Resources.imgUpperPanel, 0, 0, 0);
    int iPosBordX = (Defines.WIDTH - Resources.iBorderOnW * (Resources.UPPER_PANEL1_PARTS + Resources.UPPER_PANEL2_PARTS)) / 2;
    int iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH) / 2;

    Resources.paintBorder(2, true, Resources.UPPER_PANEL1_PARTS, iPosBordX, iPosBordY, g);
    String message = "";
    String message2 = "";

    // The status text starts as the name of the seat on move, or the generic player label for seat
    // 0.
    if (mode == MODE_PLAYING || mode == MODE_PLAYER_MOVE) {
      if (actualPlayer != 0) {
        message = playerNames[game.players[actualPlayer].nameIndx];
      }
      if (actualPlayer == 0) {
        message = sPlayer;
      }
      int color = 0;
      if (actualPlayer != 0) {
        // Bet and call show `iBetPerPlayer - iLastBet`. Example: 300 per player and a last bet of
        // 100 shows 200.
        switch (game.players[actualPlayer].iPlayerAction) {
          case PokerPlayer.ACTION_SETTING:
            break;
          case PokerPlayer.ACTION_BETTING:
            message = playerNames[game.players[actualPlayer].nameIndx] + ": " + actionStrings[2] + " " + (Game.iBetPerPlayer - game.players[actualPlayer].iLastBet) + " $";
            message2 = actionStrings[2];
            color = 0;
            break;
          case PokerPlayer.ACTION_RAISING:
            message = playerNames[game.players[actualPlayer].nameIndx] + ": " + actionStrings[3] + " " + (game.players[actualPlayer].iRaise) + " $";
            message2 = actionStrings[3];
            color = 0;
            break;
          case PokerPlayer.ACTION_CHECKING:
            message = playerNames[game.players[actualPlayer].nameIndx] + ": " + actionStrings[0];
            message2 = actionStrings[0];
            color = 1;
            break;
          case PokerPlayer.ACTION_CALLING:
            message = playerNames[game.players[actualPlayer].nameIndx] + ": " + actionStrings[1] + " " + (Game.iBetPerPlayer - game.players[actualPlayer].iLastBet) + " $";
            message2 = actionStrings[1];
            color = 1;
            break;
          case PokerPlayer.ACTION_FOLDING:
            message = playerNames[game.players[actualPlayer].nameIndx] + ": " + actionStrings[4];
            message2 = actionStrings[4];
            color = 2;
            break;
          case PokerPlayer.ACTION_ALL_IN:
            message = playerNames[game.players[actualPlayer].nameIndx] + ": " + actionStrings[5];
            message2 = actionStrings[5];
            color = 0;
            break;
        }
      }
      //paint action message
      if (mode == MODE_PLAYING && !bNextGameMode && game.players[actualPlayer].iPlayerAction != PokerPlayer.ACTION_SETTING) {
        // A bubble appears only for a real action during play, not on the paint that opens a
        // phase.
        paintPlayerActionMessage(actualPlayer, message2, g, color);
      }
      // Banner pass: all seats are dimmed and the phase name is drawn on a filled bar across the
      // middle of the screen. game_mode 0 or 4 has no banner text.
      if (bNextGameMode) {
        //deactivate all players
        for (int i = 0; i < game.players.length; i++) {
          game.players[i].active = false;
        }

        switch (Game.game_mode) {
          case 1:
            message = gameModeStrings[3];
            break; //flop
          case 2:
            message = gameModeStrings[4];
            break; //turn
          case 3:
            message = gameModeStrings[5];
            break; //river
          default:
            message = "";
            break;

        }
        if (message != "") {
          g.fillRect(0, (Defines.HEIGHT - (Resources.iFont1H + Resources.iFont1H / 2)) / 2, Defines.WIDTH, Resources.iFont1H + Resources.iFont1H / 2);
          Fonts.drawStr(message, (Defines.WIDTH - Fonts.strWidth(message)) / 2, (Defines.HEIGHT - Resources.iFont1H) / 2, g);
          System.out.println("                round part: " + message);
        }
        // Clearing the flag here means each phase banner is drawn on one paint only.
        bNextGameMode = false;
      }
    }
    if (mode == MODE_ROUND_OVER) {
      message = gameModeStrings[6];

    }
    if (mode == MODE_DISTRIBUTION) {
      message = gameModeStrings[0];
    }
    // During blinds the status reads the small or big blind label after a leading space, and the
    // posting seat gets a green bubble.
    if (mode == MODE_PUT_BLINDS) {
      if (iPutBlinds == 0) {
        paintPlayerActionMessage(actualPlayer, gameModeStrings[1], g, 1);
        message = message.concat(" " + gameModeStrings[1]);
      }
      if (iPutBlinds == 1) {
        paintPlayerActionMessage(actualPlayer, gameModeStrings[2], g, 1);
        message = message.concat(" " + gameModeStrings[2]);
      }

    }
    // The status text is centered in the left box.
    Fonts.drawStr(message, (Resources.iBorderOnW * Resources.UPPER_PANEL1_PARTS - Fonts.strWidth(message)) / 2 + iPosBordX, (Resources.iBorderOffH - Resources.iFont1H) / 2 + iPosBordY, g);

    //paint pot
    iPosBordX += Resources.iBorderOnW * Resources.UPPER_PANEL1_PARTS;
    iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH) / 2;
    // The pot box starts right after the status box and shows Game.iPot.
    Resources.paintBorder(2, false, Resources.UPPER_PANEL2_PARTS, iPosBordX, iPosBordY, g);
    Fonts.drawStr(sPot + " " + Game.iPot + "$", (Resources.iBorderOnW * Resources.UPPER_PANEL2_PARTS - Fonts.strWidth(sPot + " " + Game.iPot + "$")) / 2 + iPosBordX, (Resources.iBorderOffH - Resources.iFont1H) / 2 + iPosBordY, g);

    //paint pause menu
    if (mode == MODE_STATISTICS || mode == MODE_PAUSE) {
      // In statistics and pause the whole upper bar is painted over with one wide box naming the
      // table number, counted from one.
      g.drawImage(Resources.imgUpperPanel, 0, 0, 0);
      int count = ((Defines.WIDTH / Resources.iBorderOffW) - 2);
      Resources.paintBorder(2, true, count, (Defines.WIDTH - Resources.iBorderOffW * count) / 2, (Resources.iUpperPanelH - Resources.iBorderOffH) / 2, g);
      iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH) / 2;
      message = actTable + ": " + (GameHandling.iTableNr + 1);
      Fonts.drawStr(message, (Defines.WIDTH - Fonts.strWidth(message)) / 2, (Resources.iBorderOffH - Resources.iFont1H) / 2 + iPosBordY, g);
    }

  }

  /**
   * Draws a filled, outlined label across a computer seat's frame in that seat's row. Seats 1 and
   * 4 are on the lower row and 2 and 3 on the upper; 1 and 2 are on the left and 3 and 4 on the
   * right. Color 0 is red, 1 green and 2 blue, the row follows tableYOffset, and seat 0 draws
   * nothing.
   */
  public void paintPlayerActionMessage(int actualPlayer, String message2, Graphics g, int color) {
    if (actualPlayer != 0) {
      int iWidth = Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS;
      int iHeight = Resources.iFont1H + Resources.iFont1H / 2;
      int iPosX = 0;
      //board Y position
      int iPosY = (Resources.iPlayerBGH - iHeight) / 2;
      //message position
      switch (actualPlayer) {
        case 1:
          iPosX = 0;
          // The lower row uses the same y as paintPlayers' lower row, with the label centered
          // vertically in the seat frame.
          iPosY += ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.DOWN_PLAYERS_OFFSET - tableYOffset);
          break;
        case 2:
          iPosX = 0;
          iPosY += ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - tableYOffset);
          break;
        case 3:
          iPosX = Defines.WIDTH - iWidth;
          iPosY += ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - tableYOffset);
          break;
        case 4:
          iPosX = Defines.WIDTH - iWidth;
          iPosY += ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.DOWN_PLAYERS_OFFSET - tableYOffset);
          break;
      }
      //paint board
      if (color == 0) {
        g.setColor(0xff0000);
      }
      if (color == 1) {
        g.setColor(0x22ff22);
      }
      if (color == 2) {
        g.setColor(0x0000ff);
      }
      g.fillRect(iPosX, iPosY, iWidth, iHeight);
      g.setColor(0);
      g.drawRect(iPosX, iPosY, iWidth, iHeight);
      //string
      Fonts.drawStr(message2, (iWidth - Fonts.strWidth(message2)) / 2 + iPosX, (iHeight - Resources.iFont1H) / 2 + iPosY, g);
    }
  }

  //paint small and big blinds
  public void paintBlinds(Graphics g) {
    //cards position
    int iPosXD = 0, iPosYD = 0;
    // Places the dealer, small-blind and big-blind markers, sprite frames 0, 1 and 2, at the seats
    // their indexes point to. Seat 0's marker sits above the human panel and rises with
    // playerPanelYOffset, while computer seat markers do not follow tableYOffset.
    int iPosXS = 0, iPosYS = 0;
    int iPosXB = 0, iPosYB = 0;
    //dealer
    switch (iDealerIndex) {
      case 0:
        iPosXD = (Defines.WIDTH - Resources.iBlindW) / 2;
        iPosYD = (Defines.HEIGHT - Resources.iPlayerPanelH) - Resources.iBlindH - playerPanelYOffset;
        break;
      case 1:
        iPosXD = Resources.PLAYER_FOTO_X;
        iPosYD = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET);
        break;
      case 2:
        iPosXD = Resources.PLAYER_FOTO_X;
        iPosYD = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iBlindH);
        break;
      case 3:
        iPosXD = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
        iPosYD = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iBlindH);
        break;
      case 4:
        iPosXD = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
        iPosYD = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET);
        break;
    }
    //small blind
    switch (iSBIndex) {
      case 0:
        iPosXS = (Defines.WIDTH - Resources.iBlindW) / 2;
        iPosYS = (Defines.HEIGHT - Resources.iPlayerPanelH) - Resources.iBlindH - playerPanelYOffset;
        break;
      case 1:
        iPosXS = Resources.PLAYER_FOTO_X;
        iPosYS = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET);
        break;
      case 2:
        iPosXS = Resources.PLAYER_FOTO_X;
        iPosYS = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iBlindH);
        break;
      case 3:
        iPosXS = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
        iPosYS = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iBlindH);
        break;
      case 4:
        iPosXS = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
        iPosYS = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET);
        break;
    }
    //big blind
    switch (iBBIndex) {
      case 0:
        iPosXB = (Defines.WIDTH - Resources.iBlindW) / 2;
        iPosYB = (Defines.HEIGHT - Resources.iPlayerPanelH) - Resources.iBlindH - playerPanelYOffset;
        break;
      case 1:
        iPosXB = Resources.PLAYER_FOTO_X;
        iPosYB = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET);
        break;
      case 2:
        iPosXB = Resources.PLAYER_FOTO_X;
        iPosYB = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iBlindH);
        break;
      case 3:
        iPosXB = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
        iPosYB = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - Resources.iBlindH);
        break;
      case 4:
        iPosXB = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
        iPosYB = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET);
        break;
    }
    //paint blinds
    Resources.sprBlinds.setFrame(0);
    Resources.sprBlinds.setPosition(iPosXD, iPosYD);
    Resources.sprBlinds.paint(g);
    Resources.sprBlinds.setFrame(1);
    Resources.sprBlinds.setPosition(iPosXS, iPosYS);
    Resources.sprBlinds.paint(g);
    Resources.sprBlinds.setFrame(2);
    Resources.sprBlinds.setPosition(iPosXB, iPosYB);
    Resources.sprBlinds.paint(g);
  }

  /**
   * Draws the four computer seats with frame, face, name and chips, and then their cards. Face
   * images 1 to 4 belong to seats 1 to 4, and a face is shaded while its seat is inactive, except
   * at round end. Cards show as backs until game_mode 4 and face up after that, unless folded or
   * the round was won by folds.
   */
  public void paintPlayers(Graphics g) {
    int iPosBordX, iPosBordY;
    String playName;
    int i;

    //player positions
    int iPosY1 = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3 - tableYOffset);
    // The upper row (seats 2 and 3) sits above the table and the lower row (seats 1 and 4) near
    // its bottom; both shift up by tableYOffset.
    int iPosY2 = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4 - Resources.DOWN_PLAYERS_OFFSET - tableYOffset);

    // Writes state while painting: at a phase start or at round end all seats are dimmed and the
    // table offset is zeroed.
    if (bNextGameMode || mode == MODE_ROUND_OVER) {
      for (i = 0; i < game.players.length; i++) {
        game.players[i].active = false;
      }
      tableYOffset = 0;
    }

    //paint player 3
    if (game.players[2].playing) {
      //paint bg
      if (!game.players[2].active) {
        Resources.paintPlayerBG(false, 0, iPosY1, g); //leva
      } else {
        Resources.paintPlayerBG(true, 0, iPosY1, g); //leva
      }
      i = Resources.NAMES_OFFSET;
      iPosBordX = 0 + i;
      iPosBordY = Resources.iPlayerBGH + iPosY1 - Resources.iBorderOnH - Resources.NAMES_OFFSET;

      //paint foto
      g.drawImage(Resources.imgPlFoto2, Resources.PLAYER_FOTO_X, Resources.PLAYER_FOTO_Y + iPosY1, 0);

      //paint name
      playName = playerNames[game.players[2].nameIndx];
      Fonts.drawStr(playName, Resources.PLAYER_FOTO_X + (Resources.iPlFotoW - Fonts.strWidth(playName)) / 2, (Resources.iBorderOnH - Resources.iFont1H) / 2 + iPosBordY, g);

      //paint chips
      Fonts.drawStr(game.players[2].getChipsString(), (Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS) - Fonts.strWidth(game.players[2].getChipsString()) - Resources.NAMES_OFFSET, Resources.NAMES_OFFSET + iPosY1, g);

      //paint shade on foto
      if (!game.players[2].active && mode != MODE_ROUND_OVER) {
        g.drawImage(Resources.imgFaceShade, Resources.PLAYER_FOTO_X, Resources.PLAYER_FOTO_Y + iPosY1, 0);
      }

    }
    //paint player 4
    if (game.players[1].playing) {
      //paint bg
      if (!game.players[1].active) {
        Resources.paintPlayerBG(false, 0, iPosY2, g); //lava
      } else {
        Resources.paintPlayerBG(true, 0, iPosY2, g); //lava
      }
      i = Resources.NAMES_OFFSET;
      iPosBordX = 0 + i;
      iPosBordY = Resources.iPlayerBGH + iPosY2 - Resources.iBorderOnH - Resources.NAMES_OFFSET;

      //paint foto
      g.drawImage(Resources.imgPlFoto1, Resources.PLAYER_FOTO_X, Resources.PLAYER_FOTO_Y + iPosY2, 0);
      //paint shade on foto
      if (!game.players[1].active && mode != MODE_ROUND_OVER) {
        g.drawImage(Resources.imgFaceShade, Resources.PLAYER_FOTO_X, Resources.PLAYER_FOTO_Y + iPosY2, 0);
      }

      //paint name
      playName = playerNames[game.players[1].nameIndx];
      Fonts.drawStr(playName, Resources.PLAYER_FOTO_X + (Resources.iPlFotoW - Fonts.strWidth(playName)) / 2, (Resources.iBorderOnH - Resources.iFont1H) / 2 + iPosBordY, g);
      //paint chips
      Fonts.drawStr(game.players[1].getChipsString(), (Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS) - Fonts.strWidth(game.players[1].getChipsString()) - Resources.NAMES_OFFSET, Resources.NAMES_OFFSET + iPosY2, g);
    }
    //paint player 2
    if (game.players[3].playing) {
      //paint bg
      if (!game.players[3].active) {
        Resources.paintPlayerBG(false, Defines.WIDTH - Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS, iPosY1, g); //prava
      } else {
        Resources.paintPlayerBG(true, Defines.WIDTH - Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS, iPosY1, g); //prava
      }
      iPosBordX = Defines.WIDTH - Resources.iPlFotoW - Resources.NAMES_OFFSET;
      iPosBordY = Resources.iPlayerBGH + iPosY1 - Resources.iBorderOnH - Resources.NAMES_OFFSET;

      //paint foto
      g.drawImage(Resources.imgPlFoto3, Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iPlFotoW, Resources.PLAYER_FOTO_Y + iPosY1, 0);
      //paint shade on foto
      if (!game.players[3].active && mode != MODE_ROUND_OVER) {
        g.drawImage(Resources.imgFaceShade, Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iPlFotoW, Resources.PLAYER_FOTO_Y + iPosY1, 0);
      }

      //paint name
      playName = playerNames[game.players[3].nameIndx];
      Fonts.drawStr(playName, (Resources.iPlFotoW - Fonts.strWidth(playName)) / 2 + iPosBordX, (Resources.iBorderOnH - Resources.iFont1H) / 2 + iPosBordY, g);
      //paint chips
      Fonts.drawStr(game.players[3].getChipsString(), Defines.WIDTH - Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS + Resources.NAMES_OFFSET, Resources.NAMES_OFFSET + iPosY1, g);
    }
    //paint player 1
    if (game.players[4].playing) {
      //paint bg
      if (!game.players[4].active) {
        Resources.paintPlayerBG(false, Defines.WIDTH - Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS, iPosY2, g); //prava
      } else {
        Resources.paintPlayerBG(true, Defines.WIDTH - Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS, iPosY2, g); //prava
      }
      iPosBordX = Defines.WIDTH - Resources.iPlFotoW - Resources.NAMES_OFFSET;
      iPosBordY = Resources.iPlayerBGH + iPosY2 - Resources.iBorderOnH - Resources.NAMES_OFFSET;

      //paint foto
      g.drawImage(Resources.imgPlFoto4, Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iPlFotoW, Resources.PLAYER_FOTO_Y + iPosY2, 0);
      //paint shade on foto
      if (!game.players[4].active && mode != MODE_ROUND_OVER) {
        g.drawImage(Resources.imgFaceShade, Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iPlFotoW, Resources.PLAYER_FOTO_Y + iPosY2, 0);
      }

      //paint name
      playName = playerNames[game.players[4].nameIndx];
      Fonts.drawStr(playName, (Resources.iPlFotoW - Fonts.strWidth(playName)) / 2 + iPosBordX, (Resources.iBorderOnH - Resources.iFont1H) / 2 + iPosBordY, g);
      //paint chips
      Fonts.drawStr(game.players[4].getChipsString(), Defines.WIDTH - Resources.iPlayerBGW * Resources.PLAYER_BG_PARTS + Resources.NAMES_OFFSET, Resources.NAMES_OFFSET + iPosY2, g);
    }

    //paint cards
    //display cards only if they are distributed and other players are distributed
    if (mode == MODE_WELCOME || ((game.players[0].cards[0] == null || game.players[1].cards[0] == null || game.players[2].cards[0] == null || game.players[3].cards[0] == null || game.players[4].cards[0] == null) && mode == MODE_GAME_OVER)) {
      // Cards are skipped on the welcome screen, and on the game-over screen when any seat lacks a
      // first card.
      return;
    }
    // Outside game over, any seat lacking a first card switches the screen to MODE_GAME_OVER from
    // inside paint.
    if (!(game.players[0].cards[0] != null && game.players[1].cards[0] != null && game.players[2].cards[0] != null && game.players[3].cards[0] != null && game.players[4].cards[0] != null) && mode != MODE_GAME_OVER) {
      mode = MODE_GAME_OVER;
      return;
    }

    int iTmpX = 0, iTmpY = 0;
    //cards image
    Sprite sprTmpCards = null;
    //player
    for (i = 1; i <= 4; i++) {
      //card position on screen
      switch (i) {
        case 1:
          iTmpY = iPosY2 + Resources.CARD_Y;
          break;
        case 2:
          iTmpY = iPosY1 + Resources.CARD_Y;
          break;
        case 3:
          iTmpY = iPosY1 + Resources.CARD_Y;
          break;
        case 4:
          iTmpY = iPosY2 + Resources.CARD_Y;
          break;
      }
      int j;
      for (j = 0; j <= 1; j++) {
        //cards
        if (i == 1 && j == 0) {
          iTmpX = Resources.CARD_X1;
        }
        if (i == 1 && j == 1) {
          iTmpX = Resources.CARD_X2;
        }
        if (i == 2 && j == 0) {
          iTmpX = Resources.CARD_X1;
        }
        if (i == 2 && j == 1) {
          iTmpX = Resources.CARD_X2;
        }
        if (i == 3 && j == 0) {
          iTmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
        }
        if (i == 3 && j == 1) {
          iTmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
        }
        if (i == 4 && j == 0) {
          iTmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
        }
        if (i == 4 && j == 1) {
          iTmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
        }
        // Before the showdown each dealt card of a playing seat is a back: frame 1 in play and
        // frame 0 after folding.
        if (game.game_mode != 4) {
          if (game.players[i].playing && game.players[i].cards[j].isDistributed()) {
            if (!game.players[i].fold) {
              Resources.sprCardRub.setFrame(1);
            } else {
              Resources.sprCardRub.setFrame(0);
            }
            Resources.sprCardRub.setPosition(iTmpX, iTmpY);
            Resources.sprCardRub.paint(g);
          }
        } else {
          if (game.players[i].playing) {
            if (!game.players[i].fold && !Game.bWinByFold) {
              switch (game.players[i].cards[j].getColNr()) {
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
              sprTmpCards.setFrame(game.players[i].cards[j].getValue() - 1);
            }
            if (!game.players[i].fold && Game.bWinByFold) {
              sprTmpCards = Resources.sprCardRub;
              sprTmpCards.setFrame(1);
            }
            if (game.players[i].fold) {
              sprTmpCards = Resources.sprCardRub;
              sprTmpCards.setFrame(0);
            }
            sprTmpCards.setPosition(iTmpX, iTmpY);
            sprTmpCards.paint(g);

            // At round end, face-up cards outside the winning hand get a shade.
            if (mode == MODE_ROUND_OVER && !game.players[i].cards[j].bWinCard && !game.players[i].fold && game.players[i].playing && !Game.bWinByFold) {
              g.drawImage(Resources.imgCardShade, iTmpX, iTmpY, 0);
            }
          }
        }
      }

    }

  }

  /**
   * Animates one dealt card per call and advances the deal. A card back moves from the stored
   * position toward the target by deltaX and deltaY per paint; on arrival the card is marked dealt
   * and the next target is chosen. Rounds 0 and 1 give each seat in turn its first and then second
   * card, round 2 deals the five table cards, and after five seat advances the next round starts
   * again from the seat after the dealer.
   */
  public void paintCardDistribution(Graphics g) {
    int tmpX = 0, tmpY = 0;
    int deltaX = 0, deltaY = 0;
    int iPosY1 = ((Defines.HEIGHT - Resources.iTableH) / 2 - Resources.iTableH / 3);
    int iPosY2 = ((Defines.HEIGHT - Resources.iTableH) / 2 + Resources.iTableH - Resources.iTableH / 4);

    //draw table cards
    if (iDistributionRound >= 2) {
      // Table round: step becomes the first table slot not yet dealt, and once all five are dealt
      // the round count moves on.
      for (int i = 0; i < game.tableCards.length; i++) {
        if (!game.tableCards[i].isDistributed()) {
          step = i;
          break;
        } else {
          if (i == game.tableCards.length - 1) {
            iDistributionRound++;

          }
        }
      }
      tmpY = (Defines.HEIGHT - Resources.iCardH) / 2;

      //set delta in x
      switch (step) {
        case 0:
          tmpX = Resources.TABLE_X1;
          deltaX = 30;
          deltaY = 30;
          break;
        case 1:
          tmpX = Resources.TABLE_X2;
          deltaX = 30;
          deltaY = 30;
          break;
        case 2:
          tmpX = Resources.TABLE_X3;
          deltaX = 35;
          deltaY = 30;
          break;
        case 3:
          tmpX = Resources.TABLE_X4;
          deltaX = 40;
          deltaY = 30;
          break;
        case 4:
          tmpX = Resources.TABLE_X5;
          deltaX = 45;
          deltaY = 30;
          break;
      }
    } else {

      //draw player cards
      //card position on screen
      switch (actualPlayer) {
        // Hole-card rounds: the target is the first or second card slot of the seat on move,
        // picked by the round. The human's slot is on the lowered panel.
        case 0:
          //human player
          if (iDistributionRound == 0) {
            tmpX = Resources.PLAYER_X1;
          }
          if (iDistributionRound == 1) {
            tmpX = Resources.PLAYER_X2;
          }
          tmpY = (Defines.HEIGHT - Resources.iPlayerPanelH) + Resources.PLAYER_Y;
          deltaX = Resources.iCardH / 3;
          deltaY = Resources.iCardH;
          break;

        case 1:
          if (iDistributionRound == 0) {
            tmpX = Resources.CARD_X1;
          }
          if (iDistributionRound == 1) {
            tmpX = Resources.CARD_X2;
          }
          tmpY = iPosY2 + Resources.CARD_Y;

          deltaX = Resources.iCardW;
          deltaY = Resources.iCardH;
          break;
        case 2:
          if (iDistributionRound == 0) {
            tmpX = Resources.CARD_X1;
          }
          if (iDistributionRound == 1) {
            tmpX = Resources.CARD_X2;
          }
          tmpY = iPosY1 + Resources.CARD_Y;

          deltaX = Resources.iCardH;
          deltaY = Resources.iCardH;
          break;
        case 3:
          if (iDistributionRound == 0) {
            tmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
          }
          if (iDistributionRound == 1) {
            tmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
          }
          tmpY = iPosY1 + Resources.CARD_Y;

          deltaX = Resources.iCardH;
          deltaY = Resources.iCardW / 2;
          break;
        case 4:
          if (iDistributionRound == 0) {
            tmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
          }
          if (iDistributionRound == 1) {
            tmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
          }
          tmpY = iPosY2 + Resources.CARD_Y;

          deltaX = Resources.iCardH;
          deltaY = Resources.iCardH;
          break;
      }
    }

    boolean bHelp1 = false;
    boolean bHelp2 = false;

    Resources.sprCardRub.setFrame(1);
    Resources.sprCardRub.setPosition(iDistributionX, iDistributionY);
    Resources.sprCardRub.paint(g);

    // Each axis snaps to its target once the target is reached or passed, so arrival needs both
    // flags. A target above or to the left of the current position is reached at once.
    if (iDistributionX < tmpX) {
      iDistributionX += deltaX;
    }
    if (iDistributionX >= tmpX) {
      bHelp1 = true;
      iDistributionX = tmpX;
    }

    if (iDistributionY < tmpY) {
      iDistributionY += deltaY;
    }
    if (iDistributionY >= tmpY) {
      bHelp2 = true;
      iDistributionY = tmpY;
    }

    // On arrival the card is marked dealt, so paint shows it from now on. In hole-card rounds the
    // turn moves to the next seat, which also counts a step; in round 2 the next table slot
    // follows.
    if (bHelp1 && bHelp2 && step < 5) {
      //synchronize position of cards and state of cards
      if (iDistributionRound == 0) {
        game.players[actualPlayer].cards[0].setDistrib(true);
        nextPlayer();  //next player on move
      }
      if (iDistributionRound == 1) {
        game.players[actualPlayer].cards[1].setDistrib(true);
        nextPlayer();  //next player on move
      }
      if (iDistributionRound == 2) {
        game.tableCards[step].setDistrib(true);
        step++;
      }

      resetDistributionCoordinates();
    }

    //step to the next distribution round
    if (step >= 5) {
      // Five seat advances make one lap, so the next round starts again from the seat after the
      // dealer and skips seats not playing. Example: with dealer 2 the cards go to seats 3, 4, 0,
      // 1 and 2, and step reaches 5 on the last one.
      step = 0;
      iDistributionRound++;
      if (iDealerIndex < 4) {
        actualPlayer = iDealerIndex + 1; //set next person after dealer
      } else {
        actualPlayer = 0; //set 1st player as actual
      }
      while (!game.players[actualPlayer].playing) {
        actualPlayer++;
        if (actualPlayer == 5) {
          actualPlayer = 0;
        }
      }
      step = 0;

      resetDistributionCoordinates();
    }

    //upper sheet
    paintUpperSheet(g);
  }

  /**
   * Moves actualPlayer to the next seat, wrapping from 4 to 0, resets that seat's action to
   * ACTION_SETTING and counts one step. It then repeats while the seat has folded, is all in or is
   * not playing; at the showdown (game_mode 4) any seat is accepted. Example: from seat 1 with
   * seat 2 folded it lands on seat 3, and step grows by two.
   */
  public static void nextPlayer() {
    if (actualPlayer < 4) {
      actualPlayer++;
    } else {
      actualPlayer = 0;
    }
    game.players[actualPlayer].iPlayerAction = PokerPlayer.ACTION_SETTING; //reset action before action evaluation
    step++;

    //skip players who folded, are all in or don't play
    if (!game.players[actualPlayer].fold && !game.players[actualPlayer].bAllIn && game.players[actualPlayer].playing || (Game.game_mode == 4)) {
      // When the turn reaches the human in PLAYING, all seats are dimmed until the raised menu
      // lights seat 0.
      if (actualPlayer == 0 && mode == MODE_PLAYING) {
        //deactivate all players
        for (int i = 0; i < 5; i++) {
          game.players[i].active = false;
        }
      }

    } else {
      nextPlayer();
    }

  }

  /**
   * Routes a key after two global keys. The right soft key opens the pause menu, with a save, from
   * any mode except game over, pause and welcome. The left soft key toggles skip. Otherwise the
   * key goes to the handler for the current mode, and the screen is repainted.
   */
  public void keyPressed(int keyCode) {
    //for gamemaster
    if (Keys.key_num0) {
      // Number key 0 prints each seat's bet and style, and the bet per player, to the console.
      for (int i = 0; i < 5; i++) {
        System.out.println("player " + i + " actualBet: " + game.players[i].iActualBet);
        System.out.println("player style: " + game.players[i].iPlayingStyle);
      }
      System.out.println("bet per player: " + Game.iBetPerPlayer);
    }

    //pause
    if (Keys.key_fn2 && mode != MODE_GAME_OVER && mode != MODE_PAUSE && mode != MODE_WELCOME) {
      // Unlike invokeGameMenu, this stores the raw mode. After a pause during dealing, keyPrPause
      // goes to blinds anyway, because fewer than two have been posted.
      old_mode = mode;
      if (mode == MODE_DISTRIBUTION) {
        skipCardDistribution();
      }

      //save game
      statePok.saveGame(this);
      statePok.saveTable(this);

      mode = MODE_PAUSE;
      X.soundManager.Stop();
    } else {
      //if game is running, toggle skipping
      if (Keys.key_fn1 && mode != MODE_GAME_OVER && mode != MODE_PAUSE) {
        bSkipOn = !bSkipOn;
        canvas.repaint();
        canvas.serviceRepaints();
      }

      switch (mode) {
        case MODE_PAUSE:
          keyPrPause(keyCode);
          break;

        case MODE_PLAYER_MOVE:
          keyPrPlayerMove(keyCode);
          break;

        // Any key at round end moves on to statistics.
        case MODE_ROUND_OVER:
          nextGameMode();
          break;

        case MODE_STATISTICS:
          // By operator precedence this reduces to fire or 5 being pressed. The table is saved
          // before the next round starts.
          if ((Keys.key_fire || Keys.key_num5) && Keys.key_fire || Keys.key_num5) {
            statePok.saveTable(this);
            nextGameMode();
          }
          break;

        case MODE_GAME_OVER:
          keyPrGameOver(keyCode);
          break;

        case MODE_WELCOME:
          keyPrWelcome(keyCode);
          break;

      }

      canvas.repaint();
      canvas.serviceRepaints();
    }
  }

  /**
   * Handles the game-over box with two buttons: selection 0 (restart or next table) and 2 (main
   * menu). Both directions move by two, so 1 is never kept. Example: down from 0 gives 2; down
   * from 2 gives 4, which resets to 0; up from 0 gives -2, which wraps to 2.
   */
  public void keyPrGameOver(int keyCode) {
    if (Keys.key_up || Keys.key_num2 || Keys.key_left || Keys.key_num4) {
      iSelectedAction--;
      iSelectedAction--; //jump over 2nd button
      if (iSelectedAction < 0) {
        iSelectedAction = 2;
      }
    }

    if (Keys.key_down || Keys.key_num8 || Keys.key_right || Keys.key_num6) {
      iSelectedAction++;
      iSelectedAction++; //jump over 2nd button
      if (iSelectedAction != 2) {
        iSelectedAction = 0;
      }
    }

    if (Keys.key_fire || Keys.key_num5) {
      switch (iSelectedAction) {
        case 0: //reload game or go on to next table
          // Without chips the same table restarts; with chips GameHandling.newTable moves on
          // first. Both paths save the table, delete the game save, rebuild the players and cards,
          // and reload resources through MODE_LOADING_RES with a new round to follow.
          if (game.players[0].iChips == 0) {
            //restart on the same table
            mode = -1;
            statePok.saveTable(this);
            statePok.deleteGame();
            game = new Game(GameHandling.iBigBlinds[GameHandling.iLevel]);
            Game.iRoundNr = 0;
            playerPanelYOffset = 0;
            tableYOffset = 0;
            createPlayers();
            generateCards();
            iPutBlinds = 0;
            mode = MODE_LOADING_RES;
            old_mode = MODE_NEW_ROUND;
          } else {
            //go on to next table
            mode = -1;
            gameHandling.newTable();
            statePok.saveTable(this);
            statePok.deleteGame();
            game = new Game(GameHandling.iBigBlinds[GameHandling.iLevel]);
            Game.iRoundNr = 0;
            playerPanelYOffset = 0;
            tableYOffset = 0;
            createPlayers();
            generateCards();
            iPutBlinds = 0;
            mode = MODE_LOADING_RES;
            old_mode = MODE_NEW_ROUND;
          }
          break;
        case 1: //send score
          System.out.println("odosielam skore");
          break;
        case 2: //go to menu
          // Leaving after a loss deletes both the table and game saves; leaving with chips keeps
          // them.
          if (game.players[0].iChips == 0) {
            statePok.deleteTable();
            statePok.deleteGame();
            //go back
            Resources.releaseGamePokResources();
            MainCanvas.scrMenu = new ScreenMenu(canvas, 0);
            MainCanvas.activeScreen = MainCanvas.scrMenu;
            MainCanvas.scrGamePok = null;
          } else {
            //go back
            Resources.releaseGamePokResources();
            MainCanvas.scrMenu = new ScreenMenu(canvas, 0);
            MainCanvas.activeScreen = MainCanvas.scrMenu;
            MainCanvas.scrGamePok = null;
          }
          break;
      }
    }
  }

  /**
   * Moves between continue (1) and main menu (2) with wrapping; continue returns to old_mode. From
   * -1, up gives 2 and down gives 0, which paintWelcomeScreen then shows as 1. Fire while the
   * value is 0 does nothing.
   */
  public void keyPrWelcome(int keyCode) {
    if (Keys.key_up || Keys.key_num2 || Keys.key_left || Keys.key_num4) {
      iSelectedAction--;
      if (iSelectedAction < 1) {
        iSelectedAction = 2;
      }
    }
    if (Keys.key_down || Keys.key_num8 || Keys.key_right || Keys.key_num6) {
      iSelectedAction++;
      if (iSelectedAction > 2) {
        iSelectedAction = 1;
      }
    }
    if (Keys.key_fire || Keys.key_num5) {
      switch (iSelectedAction) {
        case 1: //continue
          mode = old_mode;
          break;
        case 2: //go to menu
          //go back
          Resources.releaseGamePokResources();
          MainCanvas.scrMenu = new ScreenMenu(canvas, 0);
          MainCanvas.activeScreen = MainCanvas.scrMenu;
          MainCanvas.scrGamePok = null;
          break;
      }
    }
  }

  /**
   * Handles the human menu. With ACTION_SETTING the choices are check or call, bet or raise, and
   * fold. ACTION_BETTING edits a bet and ACTION_RAISING a raise, each with amount, all in and back.
   */
  public void keyPrPlayerMove(int keyCode) {
    //moving of cursor, bet/raise is skipped when only all in is possible
    if (Keys.key_up || Keys.key_num2) {
      iSelectedAction--;
      // When the chips cannot cover the amount to call, up takes a second step past row 1.
      // Example: owing 300 with 250 chips, up from 2 gives 0, and up from 0 gives -2, which wraps
      // to 2.
      if (game.players[0].iChips <= Game.iBetPerPlayer - game.players[0].iActualBet) {
        iSelectedAction--;
      }
      if (iSelectedAction < 0) {
        iSelectedAction = 2;
      }
    }
    if (Keys.key_down || Keys.key_num8) {
      iSelectedAction++;
      // In the same case, down from 0 lands on row 2.
      if (iSelectedAction == 1 && game.players[0].iChips <= Game.iBetPerPlayer - game.players[0].iActualBet) {
        iSelectedAction++;
      }
      if (iSelectedAction > 2) {
        iSelectedAction = 0;
      }
    }

    if (game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING) {
      if ((Keys.key_fire || Keys.key_num5)) {
        switch (iSelectedAction) {
          case ACTION_1: //check or call
            // Check only lowers the menu, while a call goes through Game.checkOrCall.
            // continuePlaying passes the turn on once the panel is down.
            if (Game.compareBets()) { //check
              mode = MODE_MOVING_DOWN;
            } else { //call
              //add bet to game and pot
              Game.checkOrCall(0);
              mode = MODE_MOVING_DOWN;
            }
            break;
          case ACTION_2: //bet or raise
            // Opens the editor: when bets are equal it starts a bet at the blind, otherwise a
            // raise at the current raise, with the amount row selected.
            if (Game.compareBets()) {
              iPlayerBet = Game.iBlind;
              game.players[0].iPlayerAction = PokerPlayer.ACTION_BETTING;
            } else {
              iPlayerBet = Game.iRaise;
              game.players[0].iPlayerAction = PokerPlayer.ACTION_RAISING;
            }
            iSelectedAction = 0;
            break;
          case ACTION_3: //fold
            Game.fold(0);
            mode = MODE_MOVING_DOWN;
            break;
        }
      }
    } else if (game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING) {
      if (((Keys.key_right || Keys.key_num6)) && iSelectedAction == 0) {
        bPlusPressed = true;
        // Key presses change the amount by 10 and stop once it reaches the chips or the floor.
        if (iPlayerBet < game.players[0].iChips) {
          iPlayerBet += 10;
        }
      }
      if (((Keys.key_left || Keys.key_num4)) && iSelectedAction == 0) {
        bMinusPressed = true;
        if (iPlayerBet != Game.iBlind) {
          iPlayerBet -= 10;
        }
      }
      // A bet below the chips is paid from seat 0 into the pot, raises the per-player bet by that
      // amount and becomes the new raise. Example: a bet of 300 with 1000 chips leaves 700 and
      // adds 300 to both iBetPerPlayer and the pot.
      if (((Keys.key_fire || Keys.key_num5)) && iSelectedAction == 0 && iPlayerBet < game.players[0].iChips) {
        System.out.println("Bet :" + iPlayerBet);
        game.players[0].removeChips(iPlayerBet);
        Game.addToPot(iPlayerBet);
        Game.bRaise = true;
        Game.iBetPerPlayer += iPlayerBet;
        game.players[0].addBet(iPlayerBet);
        Game.iRaise = iPlayerBet;
        mode = MODE_MOVING_DOWN;
      } else if (((Keys.key_fire || Keys.key_num5)) && (iSelectedAction == 0 || iSelectedAction == 1)) { //allin, or an amount that takes every chip
        Game.AllIn(0);
        mode = MODE_MOVING_DOWN;
      }
      // Back returns to the main menu state with no row highlighted.
      if ((Keys.key_fire || Keys.key_num5) && (iSelectedAction == 2)) { //back
        game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
        iSelectedAction = 0;
        iSelectedAction = -1;
      }
    } else if (game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING) {
      //player adding to fixed bet
      if (((Keys.key_right || Keys.key_num6)) && iSelectedAction == 0) {
        bPlusPressed = true;
        if ((iPlayerBet + Game.iBetPerPlayer - game.players[0].iActualBet) < game.players[0].iChips) {
          iPlayerBet += 10;
        }
      }
      if (((Keys.key_left || Keys.key_num4)) && iSelectedAction == 0) {
        bMinusPressed = true;
        if (iPlayerBet != Game.iRaise) {
          iPlayerBet -= 10;
        }
      }
      // A raise pays the call part plus the raise. iBetPerPlayer is raised only after the payment
      // and bet are computed from its old value. Example: 400 per player, 200 already in and a
      // raise of 300 take 500 from the chips, make iBetPerPlayer 700 and add 300 to iRaise.
      if (((Keys.key_fire || Keys.key_num5)) && iSelectedAction == 0 && (iPlayerBet + Game.iBetPerPlayer - game.players[0].iActualBet) < game.players[0].iChips) {
        //add to player bet difference between actual bet and fixbet plus raise value
        System.out.println("call: " + (Game.iBetPerPlayer - game.players[0].iActualBet) + " + raise:" + iPlayerBet);
        game.players[0].removeChips((iPlayerBet + Game.iBetPerPlayer - game.players[0].iActualBet));
        Game.addToPot((iPlayerBet + Game.iBetPerPlayer - game.players[0].iActualBet));
        Game.bRaise = true;
        game.players[0].addBet(iPlayerBet + (Game.iBetPerPlayer - game.players[0].iActualBet));
        Game.iBetPerPlayer += iPlayerBet;
        Game.iRaise += iPlayerBet;
        mode = MODE_MOVING_DOWN;
      } else if (((Keys.key_fire || Keys.key_num5)) && (iSelectedAction == 0 || iSelectedAction == 1)) { //allin, or an amount that takes every chip
        Game.AllIn(0);
        mode = MODE_MOVING_DOWN;
      }
      if ((Keys.key_fire || Keys.key_num5) && (iSelectedAction == 2)) { //back
        game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
        iSelectedAction = 0;
        iSelectedAction = -1;
      }
    }
  }

  /**
   * Moves the highlight over the three rows with wrapping (up and right go upward) and acts on
   * fire: continue resumes, restart rebuilds the game on the same table, and main menu leaves the
   * screen. From -1, up gives 2 and down gives 0.
   */
  public void keyPrPause(int keyCode) {
    if (Keys.key_right || Keys.key_up || Keys.key_num6 || Keys.key_num2) {
      if (iSelectedSubMenuItem - 1 < 0) {
        iSelectedSubMenuItem = 2;
      } else {
        iSelectedSubMenuItem--;
      }
    }
    if (Keys.key_left || Keys.key_down || Keys.key_num4 || Keys.key_num8) {
      if (iSelectedSubMenuItem + 1 > 2) {
        iSelectedSubMenuItem = 0;
      } else {
        iSelectedSubMenuItem++;
      }
    }
    if (Keys.key_fire || Keys.key_num5) {
      if (iSelectedSubMenuItem == 0) {
        //go back to the game
        if (iPutBlinds < 2) {
          // While fewer than two blinds are posted, play resumes at posting blinds, whatever
          // old_mode holds.
          mode = MODE_PUT_BLINDS;
        } else {
          mode = old_mode;
        }
        if (Settings.bMusic) {
          X.soundManager.Stop();
          X.soundManager.SetSoundOn(true);
          X.soundManager.Play(X.MUSIC_MENU_ID, -1);
        } else {
          X.soundManager.Stop();
          X.soundManager.SetSoundOn(false);
        }
      }
      // Restart keeps the table and level, deletes the game save, deals new players and cards, and
      // reloads resources with a new round to follow.
      if (iSelectedSubMenuItem == 1) {
        // mode is -1 while the game is rebuilt. No branch of update or paint handles that value,
        // so a tick or paint in between draws only the bottom fill.
        mode = -1;
        statePok.saveTable(this);
        statePok.deleteGame();
        game = new Game(GameHandling.iBigBlinds[GameHandling.iLevel]);
        Game.iRoundNr = 0;
        playerPanelYOffset = 0;
        tableYOffset = 0;
        createPlayers();
        generateCards();
        iPutBlinds = 0;
        mode = MODE_LOADING_RES;
        old_mode = MODE_NEW_ROUND;
      }
      // Resources are released before the menu screen takes over, and this screen's reference in
      // MainCanvas is cleared.
      if (iSelectedSubMenuItem == 2) {
        //go back
        Resources.releaseGamePokResources();
        MainCanvas.scrMenu = new ScreenMenu(canvas, 0);
        MainCanvas.activeScreen = MainCanvas.scrMenu;
        MainCanvas.scrGamePok = null;
      }
    }

  }

  /**
   * Resumes the turn loop once the human panel has slid down after the human acted. It evaluates
   * hands again at a phase start, then either opens the next phase when bets match after a full
   * lap or passes the turn on. Finally it lights the seat now on move.
   */
  public void continuePlaying() {
    mode = MODE_PLAYING;
    game.players[0].active = false;
    canvas.repaint();
    canvas.serviceRepaints();

    if (step == 0) {
      Game.checkPlayersHands();
    }
    if (Game.compareBets() && step >= 5) {
      nextGameMode();
    } else {
      nextPlayer();
    }
    //activate actived player
    int i;
    for (i = 0; i < game.players.length; i++) {
      if (actualPlayer != i) {
        game.players[i].active = false;
      } else {
        game.players[i].active = true;
      }
    }
    mode = MODE_PLAYING;
  }

  /**
   * Marks every hand and table card as dealt at once and jumps to posting blinds from the first
   * blind. iWaitTime ends at its default value.
   */
  public void skipCardDistribution() {
    for (int i = 0; i < 5; i++) {
      game.players[i].cards[0].setDistrib(true);
      game.players[i].cards[1].setDistrib(true);
      game.tableCards[i].setDistrib(true);
    }

    iWaitTime = 0;
    iPutBlinds = 0;
    mode = MODE_PUT_BLINDS;
    step = 0;
    iWaitTime = DEFAULT_WAIT_TIME;

    canvas.repaint();
    canvas.serviceRepaints();
  }

  /**
   * Any key release stops the bet editor's hold-to-repeat and resets its tick count.
   */
  public void keyReleased(int keyCode) {
    bPlusPressed = false;
    bMinusPressed = false;
    iKeyPressedDelay = 0;
  }

  public void pointerDragged(int x, int y) {
  }

  /**
   * Set by nextGameMode when a new betting phase opens, and cleared by paintUpperSheet after the
   * banner is drawn.
   */
  public static boolean bNextGameMode = false;

  /**
   * Turns a touch into the key flags keyPressed reads: each flag is set, keyPressed is called, and
   * the flag is cleared again. The soft-button areas act as the left and right soft keys, and in
   * pause the row under the touch is highlighted.
   */
  public void pointerPressed(int x, int y) {
    iSelectedAction = -1;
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
    // Pause rows come back from whichSubMenuButton as 1 to 3 and map onto rows 0 to 2; anywhere
    // else clears the highlight.
    if (mode == MODE_PAUSE) {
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
          break;
      }
    }
    // Then the mode decides. In the human menu, buttons 0 to 2 select and fire that row, 3 and 4
    // act as the left and right keys on the amount row, and any other spot selects row 0.
    switch (mode) {
      case MODE_PLAYER_MOVE:
        int button = Resources.whichGameControlButton(x, y, playerPanelYOffset);
        if (button >= 0 && button <= 2) {
          iSelectedAction = button;
          Keys.key_fire = true;
          keyPressed(Keys.iEnterKey);
          Keys.key_fire = false;
        } else {
          iSelectedAction = 0;
        }
        if (button == 3) {
          iSelectedAction = 0;
          Keys.key_left = true;
          keyPressed(Keys.iLeftKey);
          Keys.key_left = false;
        }
        if (button == 4) {
          iSelectedAction = 0;
          Keys.key_right = true;
          keyPressed(Keys.iRightKey);
          Keys.key_right = false;
        }
        break;
      case MODE_GAME_OVER:
        iSelectedAction = Resources.WhichWelcomeButton(x, y);
        Keys.key_fire = true;
        keyPressed(Keys.iEnterKey);
        Keys.key_fire = false;
        break;
      // Round-end and welcome touches send fire with the welcome button under the touch, where 0
      // becomes 1 to match the welcome screen's numbering.
      case MODE_ROUND_OVER:
      case MODE_WELCOME:
        iSelectedAction = Resources.WhichWelcomeButton(x, y);
        if (iSelectedAction == 0) {
          iSelectedAction = 1;
        }
        Keys.key_fire = true;
        keyPressed(Keys.iEnterKey);
        Keys.key_fire = false;
        break;
      // Other modes, pause included, get a plain fire; in pause this acts on the row just
      // highlighted.
      default:
        Keys.key_fire = true;
        keyPressed(Keys.iEnterKey);
        Keys.key_fire = false;
    }
  }

  /**
   * Ends hold-to-repeat. If the screen is still paused, it sends fire again and clears the row
   * highlight; outside the human menu it also clears the button highlight.
   */
  public void pointerReleased(int x, int y) {
    bPlusPressed = false;
    bMinusPressed = false;
    iKeyPressedDelay = 0;
    if (mode == MODE_PAUSE) {
      Keys.key_fire = true;
      keyPressed(Keys.iEnterKey);
      Keys.key_fire = false;
      iSelectedSubMenuItem = -1;
      canvas.repaint();
      canvas.serviceRepaints();
    }
    if (mode != MODE_PLAYER_MOVE) {
      iSelectedAction = -1;
    }
  }

}

/*
 * Runs the title menu that picks one of three card games. The first update call loads the menu
 * resources and sets the music, and later calls animate the slide between game pages, while
 * keyPressed runs a small state machine over the mode field: menu, confirmation dialogs and text
 * pages. Key handling reads the static Keys flags and never its key code argument, so the pointer
 * handlers raise a flag, call keyPressed and then clear the flag. paint draws what the current
 * mode needs, and paintMenu places every element relative to listingPos so a page can slide in.
 * Leaving the menu builds a game screen, makes it MainCanvas.activeScreen and sets
 * MainCanvas.scrMenu to null.
 */
package com.minotra.cards3in1.main;

import com.minotra.cards3in1.bj.ScreenGameBJ;
import com.minotra.cards3in1.pok.ScreenGamePok;
import com.minotra.cards3in1.sol.ScreenGameSol;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ScreenMenu implements IScreen
{

    /**
     * These labels are uppercased as they are loaded. They are static, so each new ScreenMenu
     * overwrites them for every instance.
     */
    private static String sName;
    private static String sQuit;
    private static String sVersion;
    /**
     * Holds the new game, continue, instructions and about labels at indices 0 to 3. The paint
     * code indexes it directly (0, 2 and 3), which is not the MENUITEM numbering, where about is
     * 4.
     */
    private static String[] menuStrings = new String[4];
    // modes
    final int MODE_LOADING_RES = 0;
    /**
     * MODE_LOADING_RES is left only by update. The two listing modes are left by update when the
     * slide ends, or at once by any key.
     */
    final int MODE_MENU = 1;
    final int MODE_INSTRUCTIONS = 2;
    final int MODE_ABOUT = 3;
    final int MODE_QUIT = 4;
    final int MODE_NEW_GAME = 5;
    final int MODE_LISTING_LEFT = 6;
    final int MODE_LISTING_RIGHT = 7;
    // items
    int MENUITEM_NEWGAME = 0;
    /**
     * Items are numbered 0 to 4 in menu order. Slot 3 (scores) keeps its place in the numbering,
     * but navigation steps over it and paintMenu never draws it.
     */
    int MENUITEM_LOAD_GAME = MENUITEM_NEWGAME + 1;
    int MENUITEM_INSTRUCTIONS = MENUITEM_NEWGAME + 2;
    int MENUITEM_SCORES = MENUITEM_NEWGAME + 3;
    int MENUITEM_ABOUT = MENUITEM_NEWGAME + 4;
    /**
     * -1 means nothing is highlighted. It is reset to -1 on each slide tick and after each tap
     * release, so a keypad user first presses up or down to pick an item.
     */
    int iSelectedItem = -1;
    /**
     * Index of the game page shown, kept in 0..2 by the wrapping in keyPressed. It chooses the
     * background, logo, save check and the screen that startNewGame builds.
     */
    int iSelectedGame = 0;
    final int GAME_POK = 0;
    final int GAME_BJ = 1;
    final int GAME_SOL = 2;
    int iNeonFrame = 0;
    /**
     * Horizontal pixel offset added to every x drawn by paintMenu and the per-game paint helpers.
     * 0 is the resting position, and plus or minus WIDTH puts the page fully off screen.
     */
    int listingPos;
    Canvas canvas;
    int mode;

    /**
     * Starts on the poker page in MODE_LOADING_RES. Nothing is loaded until the first update call.
     */
    public ScreenMenu(Canvas canvas)
    {
        System.out.println("screenMENU");
        listingPos = 0;
        this.canvas = canvas;
        iSelectedGame = GAME_POK;
        loadMenuStrings();
        mode = MODE_LOADING_RES;

    }

    /**
     * Works like the other constructor, then opens on the given page. game must be GAME_POK,
     * GAME_BJ or GAME_SOL, or paintMenu's switch draws no page.
     */
    public ScreenMenu(Canvas canvas, int game)
    {
        System.out.println("screenMENU");
        listingPos = 0;
        this.canvas = canvas;
        iSelectedGame = GAME_POK;
        loadMenuStrings();
        mode = MODE_LOADING_RES;

        iSelectedGame = game;
    }

    /**
     * Fetches each label from the text table by its key.
     */
    private void loadMenuStrings()
    {

        menuStrings[0] = X.texts.getHashedString("NEW_GAME").toUpperCase();
        menuStrings[1] = X.texts.getHashedString("CONTINUE").toUpperCase();
        menuStrings[2] = X.texts.getHashedString("INSTRUCTIONS").toUpperCase();
        menuStrings[3] = X.texts.getHashedString("ABOUT").toUpperCase();
        sName = X.texts.getHashedString("NAME").toUpperCase();
        sVersion = X.texts.getHashedString("VERSION").toUpperCase();
        sQuit = X.texts.getHashedString("REALY_QUIT").toUpperCase();
    }

    public int getActualMode()
    {
        return mode;
    }

    public String getActualModeName()
    {
        return "Screen menu";
    }

    /**
     * Called each tick. It does the loading step once, then only moves the slide, and every call
     * forces a synchronous repaint through serviceRepaints.
     */
    public void update(long tick)
    {
        switch (mode)
        {
            case MODE_LOADING_RES:
                Resources.loadMenuResources();
                // Music follows the saved setting. The sound manager is stopped in both branches,
                // then sound is either enabled with the menu track started or turned off.
                if (Settings.bMusic)
                {
                    X.soundManager.Stop();
                    X.soundManager.SetSoundOn(true);
                    X.soundManager.Play(X.MUSIC_MENU_ID, -1);
                } else
                {
                    X.soundManager.Stop();
                    X.soundManager.SetSoundOn(false);
                }
                // No path sets MODE_LOADING_RES again, so loading runs once per ScreenMenu.
                mode = MODE_MENU;
                break;
            case MODE_LISTING_LEFT:
                // Moves the page right by a tenth of the screen width per tick until it reaches 0.
                // With WIDTH 240, listingPos goes -240, -216, … 0 in ten ticks; at 0 the first
                // branch no longer applies, so the eleventh tick takes the else branch and returns
                // to MODE_MENU.
                if (listingPos < 0)
                {
                    listingPos = listingPos + Defines.WIDTH / 10;

                    if (listingPos > 0)
                    {
                        listingPos = 0;
                        mode = MODE_MENU;
                    }
                } else
                {
                    listingPos = 0;
                    mode = MODE_MENU;
                }
                // Clearing the selection on every slide tick leaves the new page with nothing
                // highlighted.
                iSelectedItem = -1;

                break;
            case MODE_LISTING_RIGHT:
                // Mirror of the left slide: counts down from WIDTH in steps of WIDTH/10 and clamps
                // at 0.
                if (listingPos > 0)
                {
                    listingPos = listingPos - Defines.WIDTH / 10;

                    if (listingPos < 0)
                    {
                        listingPos = 0;
                        mode = MODE_MENU;
                    }
                } else
                {
                    listingPos = 0;
                    mode = MODE_MENU;
                }
                iSelectedItem = -1;
                break;

        }
        canvas.repaint();
        canvas.serviceRepaints();
    }

    public void keyReleased(int keyCode)
    {
        switch (mode)
        {
        }
    }

    /**
     * keyCode is not read; the pressed key comes from the static Keys flags. In the menu, the soft
     * keys and left/right are checked first and return at once, so up, down and fire only run when
     * none of them is set.
     */
    public void keyPressed(int keyCode)
    {
        int ikeysCount;
        switch (mode)
        {
            case MODE_MENU:
                // The highest item number (about, 4) serves as the wrap limit for up and down.
                ikeysCount = MENUITEM_ABOUT;
                // The right soft key asks to quit. The left soft key toggles music, saves the
                // setting at once and restarts or silences the sound.
                if (Keys.key_fn2)
                {
                    mode = MODE_QUIT;
                    return;
                }
                if (Keys.key_fn1)
                {
                    Settings.bMusic = !Settings.bMusic;

                    Settings.saveSettings();
                    if (Settings.bMusic)
                    {
                        X.soundManager.Stop();
                        X.soundManager.SetSoundOn(true);
                        X.soundManager.Play(X.MUSIC_MENU_ID, -1);

                    } else
                    {
                        X.soundManager.Stop();
                        X.soundManager.SetSoundOn(false);
                    }

                    return;
                }
                // Left wraps 0 to GAME_SOL and right wraps 2 to GAME_POK. The new page is put one
                // full screen width to the side, and update slides it back to 0.
                if (Keys.key_left || Keys.key_num4)
                {
                    iSelectedGame--;
                    if (iSelectedGame == -1)
                    {
                        iSelectedGame = GAME_SOL;
                    }
                    mode = MODE_LISTING_LEFT;
                    listingPos = -Defines.WIDTH;
                    iSelectedItem = MENUITEM_NEWGAME;
                    return;

                }
                if (Keys.key_right || Keys.key_num6)
                {
                    iSelectedGame++;
                    if (iSelectedGame == 3)
                    {
                        iSelectedGame = GAME_POK;
                    }
                    listingPos = Defines.WIDTH;
                    mode = MODE_LISTING_RIGHT;
                    iSelectedItem = MENUITEM_NEWGAME;

                    return;
                }

                // possLoad tells whether the continue item exists for this page. paintMenu repeats
                // the same canLoad check to decide whether to draw it.
                boolean possLoad = false;

                switch (iSelectedGame)
                {
                    case GAME_POK:
                        if (statePok.canLoad())
                        {
                            possLoad = true;
                        }
                        break;
                    case GAME_BJ:
                        if (stateBJ.canLoad())
                        {
                            possLoad = true;
                        }
                        break;
                    case GAME_SOL:
                        if (stateSol.canLoad())
                        {
                            possLoad = true;
                        }
                        break;
                }
                
                

                // the scores item is never selectable
                if (Keys.key_up || Keys.key_num2)
                {
                    // Trace of up with no save: -1 wraps to 4 (about), 4 goes to 3 and is moved to
                    // 2, and 2 goes to 1 and is moved to 0.
                    iSelectedItem--;
                    if (iSelectedItem < 0)
                    {
                        iSelectedItem = ikeysCount;
                    }
                    if ((!possLoad) && (iSelectedItem == MENUITEM_LOAD_GAME))
                    {
                        iSelectedItem = MENUITEM_NEWGAME;
                    }
                    if(iSelectedItem == MENUITEM_SCORES){
                        iSelectedItem = MENUITEM_INSTRUCTIONS;
                    }
                }
                if (Keys.key_down || Keys.key_num8)
                {
                    // Trace of down with no save: -1 goes to 0, 0 goes to 1 and is moved to 2, 2
                    // goes to 3 and is moved to 4, and 4 goes to 5 and wraps to 0. With a save,
                    // item 1 is a normal stop.
                    iSelectedItem++;
                    if (iSelectedItem > ikeysCount)
                    {
                        iSelectedItem = MENUITEM_NEWGAME;
                    }
                    if ((!possLoad) && (iSelectedItem == MENUITEM_LOAD_GAME))
                    {
                        iSelectedItem = MENUITEM_INSTRUCTIONS;
                    }
                    if(iSelectedItem == MENUITEM_SCORES){
                        iSelectedItem = MENUITEM_ABOUT;
                    }
                }

                // Fire acts on the highlighted item. With -1 it matches no check below and does
                // nothing.
                if (Keys.key_fire)
                {
                    if (iSelectedItem == MENUITEM_INSTRUCTIONS)
                    {

                        // The instruction text for the page's game is laid out by
                        // Resources.prepareText before the mode changes, so paintInstructions has
                        // it ready.
                        if (iSelectedGame == GAME_POK)
                        {
                            Resources.prepareText(X.texts.getHashedString("INSTRUCTION_POK").toUpperCase());
                        }
                        if (iSelectedGame == GAME_SOL)
                        {
                            Resources.prepareText(X.texts.getHashedString("INSTRUCTION_SOL").toUpperCase());
                        }
                        if (iSelectedGame == GAME_BJ)
                        {
                            Resources.prepareText(X.texts.getHashedString("INSTRUCTION_BJ").toUpperCase());
                        }
                        mode = MODE_INSTRUCTIONS;
                        return;
                    }
                    if (iSelectedItem == MENUITEM_ABOUT)
                    {
                        mode = MODE_ABOUT;
                        return;
                    }
                    // Continue builds the game screen with false, where startNewGame passes true.
                    // The rest of this call still runs, but no other item check matches item 1.
                    if (iSelectedItem == MENUITEM_LOAD_GAME)
                    {
                        if (iSelectedGame == GAME_BJ)
                        {
                            Resources.releaseMenuResources();
                            MainCanvas.scrGameBJ = new ScreenGameBJ(canvas, false);
                            MainCanvas.activeScreen = MainCanvas.scrGameBJ;
                            MainCanvas.scrMenu = null;
                        }
                        if (iSelectedGame == GAME_POK)
                        {
                            Resources.releaseMenuResources();
                            MainCanvas.scrGamePok = new ScreenGamePok(canvas, false);
                            MainCanvas.activeScreen = MainCanvas.scrGamePok;
                            MainCanvas.scrMenu = null;

                        }
                        if (iSelectedGame == GAME_SOL)
                        {
                            Resources.releaseMenuResources();
                            MainCanvas.scrGameSol = new ScreenGameSol(canvas, false);
                            MainCanvas.activeScreen = MainCanvas.scrGameSol;
                            MainCanvas.scrMenu = null;

                        }
                    }

                    // start new game select game
                    if (iSelectedItem == MENUITEM_NEWGAME)
                    {
                        // The warning text is prepared before it is known to be needed. A
                        // confirmation is asked only when the selected game can load, so replacing
                        // a save needs an extra press; otherwise the game starts at once.
                        Resources.prepareText(X.texts.getHashedString("NEW_GAME_WARN").toUpperCase());

                        if (stateBJ.canLoad() && iSelectedGame == GAME_BJ)
                        {

                            mode = MODE_NEW_GAME;
                            return;
                        } else if (statePok.canLoad() && iSelectedGame == GAME_POK)
                        {
                            mode = MODE_NEW_GAME;
                            return;

                        } else if (stateSol.canLoad() && iSelectedGame == GAME_SOL)
                        {
                            mode = MODE_NEW_GAME;
                            return;
                        }
                        // start new game
                        startNewGame();
                        return;
                    } // newgame

                } // end if key fire


                break;
            // Any key during a slide snaps it to the end and returns to the menu with no
            // selection.
            case MODE_LISTING_LEFT:
            case MODE_LISTING_RIGHT:
                listingPos = 0;
                mode = MODE_MENU;
                iSelectedItem = -1;
                break;
            // In the new-game confirmation, the right soft key accepts and the left one cancels.
            // startNewGame releases the menu resources again itself.
            case MODE_NEW_GAME:
                if (Keys.key_fn2)
                {
                    Resources.releaseMenuResources();
                    startNewGame();
                    return;
                }
                if (Keys.key_fn1)
                {
                    mode = MODE_MENU;
                    return;
                }

                break;
            // The right soft key confirms quitting and the left one returns to the menu.
            case MODE_QUIT:
                if (Keys.key_fn2)
                {
                    Resources.releaseMenuResources();
                    X.quitApp();
                    return;
                }
                if (Keys.key_fn1)
                {
                    mode = MODE_MENU;
                    return;
                }
                break;
            // The left soft key returns to the menu and, through the third check below, also
            // scrolls one line up. Any other scroll key moves iTextStartLine by one line, kept
            // within 0..Resources.iEndLine.
            case MODE_INSTRUCTIONS:
            case MODE_ABOUT:
                if (Keys.key_fn1)
                {
                    mode = MODE_MENU;
                }
                if (Keys.key_right || Keys.key_down || Keys.key_fn2 || Keys.key_num6 || Keys.key_num8)
                {
                    Resources.iTextStartLine++;
                    if (Resources.iTextStartLine > Resources.iEndLine)
                    {
                        Resources.iTextStartLine = Resources.iEndLine;
                    }
                }
                if (Keys.key_left || Keys.key_up || Keys.key_fn1 || Keys.key_num4 || Keys.key_num2)
                {
                    Resources.iTextStartLine--;
                    if (Resources.iTextStartLine < 0)
                    {
                        Resources.iTextStartLine = 0;
                    }
                }
                break;

        }
        canvas.repaint();
        canvas.serviceRepaints();
    }

    /**
     * Builds a fresh game screen (true) for the selected page, makes it the active screen and
     * drops the menu reference. With an index outside 0..2 nothing happens and the menu stays
     * active.
     */
    public void startNewGame()
    {

        if (iSelectedGame == GAME_BJ)
        {
            Resources.releaseMenuResources();
            MainCanvas.scrGameBJ = new ScreenGameBJ(canvas, true);
            MainCanvas.activeScreen = MainCanvas.scrGameBJ;
            MainCanvas.scrMenu = null;

        }

        if (iSelectedGame == GAME_POK)
        {
            Resources.releaseMenuResources();
            MainCanvas.scrGamePok = new ScreenGamePok(canvas, true);
            MainCanvas.activeScreen = MainCanvas.scrGamePok;
            MainCanvas.scrMenu = null;
        }

        if (iSelectedGame == GAME_SOL)
        {
            Resources.releaseMenuResources();
            MainCanvas.scrGameSol = new ScreenGameSol(canvas, true);
            MainCanvas.activeScreen = MainCanvas.scrGameSol;

            MainCanvas.scrMenu = null;
        }
    }

    /**
     * Draws by mode. The number passed to paintControls picks the soft key set, and in the menu
     * and slide modes it follows the music flag.
     */
    public void paint(Graphics g)
    {
        switch (mode)
        {
            case MODE_LOADING_RES:
                Resources.paintBackground(g);
                break;
            case MODE_NEW_GAME:
                paintNewGame(g);
                Resources.paintControls(g, 10);
                break;
            case MODE_MENU:
                paintMenu(g);
                if (Settings.bMusic)
                {
                    Resources.paintControls(g, 6);
                } else
                {
                    Resources.paintControls(g, 1);
                }
                break;
            case MODE_LISTING_LEFT:
            case MODE_LISTING_RIGHT:
                paintMenu(g);
                if (Settings.bMusic)
                {
                    Resources.paintControls(g, 6);
                } else
                {
                    Resources.paintControls(g, 1);
                }
                break;
            case MODE_INSTRUCTIONS:
                paintInstructions(g);
                break;
            case MODE_ABOUT:
                paintAbout(g);
                break;
            case MODE_QUIT:
                paintQuit(g);
                Resources.paintControls(g, 10);
                break;
        }
    }

    /**
     * Tiles the raster image over the screen row by row. Because of <=, a tile is also drawn at x
     * == WIDTH and y == HEIGHT. x is declared in the outer loop header, so it is reset to 0 by
     * hand after each row.
     */
    public void paintRaster(Graphics g)
    {
        for (int y = 0, x = 0; y <= Defines.HEIGHT; y = y + Resources.iRasterH)
        {
            for (; x <= Defines.WIDTH; x = x + Resources.iRasterW)
            {
                g.drawImage(Resources.imgRaster, x, y, 0);
            }
            x = 0;
        }
    }

    /**
     * The quit dialog is the raster backdrop with the quit question framed by paintMenuBG.
     */
    public void paintQuit(Graphics g)
    {
        paintRaster(g);

        Resources.paintMenuBG(10, 3, sQuit, g);
    }

    /**
     * Confirmation before replacing a save: the new game label heads the frame and the warning
     * prepared in keyPressed fills it.
     */
    public void paintNewGame(Graphics g)
    {
        paintRaster(g);

        Resources.paintMenuBG(15, 8, menuStrings[0], g);
        Resources.paintTextIntoTable(15, 10, g);
    }

    public void paintInstructions(Graphics g)
    {
        paintRaster(g);
        int iPosX;
        int iPosYTop;
        int iPosY;

        // The 13 rows of iInfoBarH used for iPosYTop match the frame drawn here, and
        // pointerPressedAbout splits that same 13-row area into its scroll-up and scroll-down
        // halves.
        Resources.paintMenuBG(16, 13, menuStrings[2], g);
        Resources.paintTextIntoTable(15, 13, g);
        Resources.paintControls(g, 8);

        // Two white triangles are drawn: one pointing up at the top of the text, and one pointing
        // down a little lower. They mark the up and down scrolling that keyPressed handles.
        g.setColor(0xffffff);
        iPosX = Defines.WIDTH / 2;
        iPosYTop = (Defines.HEIGHT - (Resources.iInfoBarH * 13)) / 2 + Resources.TEXT_DIFF_Y - 10;
        iPosY = iPosYTop + Resources.TEXT_DIFF_Y + 15;
        g.fillTriangle(iPosX, iPosYTop - 7, iPosX + 7, iPosYTop, iPosX - 7, iPosYTop);
        g.fillTriangle(iPosX, iPosY, iPosX - 6, iPosY - 6, iPosX + 6, iPosY - 6);
    }

    public void paintAbout(Graphics g)
    {
        paintRaster(g);
        Resources.paintControls(g, 8);

        Resources.paintMenuBG(16, 15, menuStrings[3], g);

        // iHeight is 15 info bar rows. Name and version are centred horizontally near the bottom
        // of that area, the name three font heights and the version two font heights above its
        // lower edge.
        int iHeight = 15 * Resources.iInfoBarH;
        g.drawImage(Resources.imgInlLogo, (Defines.WIDTH - Resources.iInlLogoW) / 2, (Defines.HEIGHT - Resources.iInlLogoH) / 2, 0);
        // The values come from the application properties MIDlet-Name and MIDlet-Version, appended
        // after the localized labels.
        String name = (sName + ": " + X.singleton.getAppProperty("MIDlet-Name")).toUpperCase();
        String version = (sVersion + ": " + X.singleton.getAppProperty("MIDlet-Version")).toUpperCase();



        Fonts.drawStr(name, (Defines.WIDTH - Fonts.strWidth(name)) / 2, (Defines.HEIGHT - iHeight) / 2 + iHeight - Resources.iFont1H * 2 - Resources.iFont1H, g);
        Fonts.drawStr(version, (Defines.WIDTH - Fonts.strWidth(version)) / 2, (Defines.HEIGHT - iHeight) / 2 + iHeight - Resources.iFont1H - Resources.iFont1H, g);
    }

    /**
     * Draws the selected game's page, then the buttons only when no slide is running, so during a
     * slide only the background and the shifted logo appear.
     */
    public void paintMenu(Graphics g)
    {
        switch (iSelectedGame)
        {
            case GAME_POK:
                paintPok(g);
                break;
            case GAME_BJ:
                paintBJ(g);
                break;
            case GAME_SOL:
                paintSol(g);
                break;
        }

        int iPosX = listingPos + (Defines.WIDTH - Resources.iIconsMenuW) / 2;
        int iPosY = Resources.MENU_POS_Y;
        int iBaseX = listingPos + (Defines.WIDTH - Resources.iIconsMenuW) / 2;

        if ((mode != MODE_LISTING_RIGHT) && (mode != MODE_LISTING_LEFT))
        {
            // The large new game icon uses frame 1 when highlighted and 0 otherwise. The arrows
            // (frames 0 and 1) sit MENU_BUTTONS_OFFSET to its left and right, with their top edge
            // at the icon's vertical middle.
            if (iSelectedItem == MENUITEM_NEWGAME)
            {
                Resources.sprIconsMENU.setFrame(1);
            } else
            {
                Resources.sprIconsMENU.setFrame(0);
            }
            Resources.sprIconsMENU.setPosition(iPosX, iPosY);
            Resources.sprIconsMENU.paint(g);

            Resources.sprMenuArrows.setFrame(0);
            Resources.sprMenuArrows.setPosition(iPosX - Resources.MENU_BUTTONS_OFFSET - Resources.iMenuArrowsW, Resources.iIconsMenuH / 2 + iPosY);
            Resources.sprMenuArrows.paint(g);

            Resources.sprMenuArrows.setFrame(1);
            Resources.sprMenuArrows.setPosition(iPosX + Resources.MENU_BUTTONS_OFFSET + Resources.iIconsMenuW, Resources.iIconsMenuH / 2 + iPosY);
            Resources.sprMenuArrows.paint(g);


            boolean possLoad = false;

            switch (iSelectedGame)
            {
                case GAME_POK:
                    if (statePok.canLoad())
                    {
                        possLoad = true;
                    }
                    break;
                case GAME_BJ:
                    if (stateBJ.canLoad())
                    {
                        possLoad = true;
                    }
                    break;
                case GAME_SOL:
                    if (stateSol.canLoad())
                    {
                        possLoad = true;
                    }
                    break;
            }

            // The continue button is drawn only when the selected game has a save, matching the
            // navigation that skips it otherwise.
            if (possLoad)
            {
                // The continue icon uses frame 3 when highlighted and 2 otherwise, one icon height
                // plus the offset below the new game icon.
                if (MENUITEM_LOAD_GAME == iSelectedItem)
                {
                    Resources.sprIconsMENU.setFrame(3);
                } else
                {
                    Resources.sprIconsMENU.setFrame(2);
                }

                Resources.sprIconsMENU.setPosition(iPosX, iPosY + Resources.iIconsMenuH + Resources.MENU_BUTTONS_OFFSET);
                Resources.sprIconsMENU.paint(g);
            }

            // The small icon row moves up by one icon height when continue is hidden.
            // pointerPressedMenu likewise uses a separate hit test when there is no save.
            if (possLoad)
            {
                iPosY = Resources.MENU_POS_Y + (Resources.iIconsMenuH * 2 + Resources.MENU_BUTTONS_OFFSET);
            } else
            {
                iPosY = Resources.MENU_POS_Y + Resources.iIconsMenuH + Resources.MENU_BUTTONS_OFFSET;
            }


            // The instructions icon's left edge sits half an icon width inside the left edge of
            // the large icon column. The about icon below mirrors it from the right edge.
            iPosX = listingPos + Resources.iIconsW - (Resources.iIconsW / 2) + (Defines.WIDTH - Resources.iIconsMenuW) / 2;

            Sprite tmpSpr;

            // The items from instructions to about are the small icons. Scores is skipped, so only
            // instructions (frame 10) and about (frame 11) are drawn.
            for (int itemIndex = MENUITEM_INSTRUCTIONS; itemIndex <= MENUITEM_ABOUT; itemIndex++)
            {
                if (itemIndex != iSelectedItem)
                {
                    tmpSpr = Resources.sprIconsOFF;
                } else
                {
                    tmpSpr = Resources.sprIconsON;
                }
                tmpSpr.setFrame(10);

                if (itemIndex == MENUITEM_SCORES)
                {
                    continue;
                }

                // About changes both the position and the frame. Instructions keeps the x computed
                // before the loop.
                if (itemIndex == MENUITEM_ABOUT)
                {
                    iPosX = listingPos + Defines.WIDTH - Resources.iIconsW - (Resources.iIconsW / 2) - (Defines.WIDTH - Resources.iIconsMenuW) / 2;
                    tmpSpr.setFrame(11);
                }
                tmpSpr.setPosition(iPosX, iPosY + Resources.MENU_BUTTONS_OFFSET);
                tmpSpr.paint(g);
            }
        }
    }

    /**
     * Each game helper loads its background image into Resources.imgBackground, draws it, then
     * centres the game logo at LOGO_Y shifted by listingPos.
     */
    public void paintBJ(Graphics g)
    {
        Resources.imgBackground = Common.createImage("/bg_bj.png");
        Resources.paintBackground(g, 0);
        g.drawImage(Resources.imgBJLogo, listingPos + (Defines.WIDTH - Resources.iBJLogoW) / 2, Resources.LOGO_Y, 0);
    }

    public void paintPok(Graphics g)
    {
        Resources.imgBackground = Common.createImage("/bg_pok.png");
        Resources.paintBackground(g, 0);
        g.drawImage(Resources.imgPokerLogo, listingPos + (Defines.WIDTH - Resources.iPokerLogoW) / 2, Resources.LOGO_Y, 0);
    }

    public void paintSol(Graphics g)
    {
        Resources.imgBackground = Common.createImage("/bg_sol.png");
        Resources.paintBackground(g, 0);
        g.drawImage(Resources.imgSolLogo, listingPos + (Defines.WIDTH - Resources.iSolLogoW) / 2, Resources.LOGO_Y, 0);
    }

    /**
     * Only stops the sound manager.
     */
    public void invokeGameMenu()
    {
        X.soundManager.Stop();
    }

    public void pointerDragged(int x, int y)
    {
    }

    /**
     * A tap during a slide sets listingPos to 0 without changing mode. The next update finds it at
     * 0, takes the else branch and returns to MODE_MENU.
     */
    public void pointerPressed(int x, int y)
    {
        switch (mode)
        {
            case MODE_QUIT:
            case MODE_NEW_GAME:
            case MODE_MENU:
                pointerPressedMenu(x, y);
                break;
            case MODE_INSTRUCTIONS:
            case MODE_ABOUT:
                pointerPressedAbout(x, y);
                break;
            case MODE_LISTING_RIGHT:
            case MODE_LISTING_LEFT:
                listingPos = 0;
                break;



        }
        canvas.repaint();
        canvas.serviceRepaints();
    }

    /**
     * Handles taps on the text pages: the left soft key closes the page, and taps inside the table
     * area scroll up in its upper half and down in its lower half.
     */
    public void pointerPressedAbout(int x, int y)
    {
        if (Resources.isInLeftButton(x, y))
        {
            // Touch is fed through keyPressed by raising the key flag for one call and clearing it
            // after. The selection is cleared, as a tap in the menu clears it, so the fire press
            // below and the release do not open the screen again.
            Keys.key_fn1 = true;
            keyPressed(Keys.iLeftKey);
            Keys.key_fn1 = false;
            iSelectedItem = -1;
        }
        // The bounds use strict comparisons, so a tap exactly on the table edge or on its middle
        // line scrolls nothing.
        int tableTop = (Defines.HEIGHT - (Resources.iInfoBarH * 13)) / 2;
        int tableHeight = Resources.iInfoBarH * 13;
        int tableLeft = (Defines.WIDTH - (Resources.iInfoBarW * 15)) / 2;
        int tablewidth = Resources.iInfoBarW * 15;

        if (x > tableLeft && x < tableLeft + tablewidth)
        {
            if (y > tableTop && y < (tableHeight / 2) + tableTop)
            {
                Keys.key_up = true;
                keyPressed(0);
                Keys.key_up = false;
            }
            if (y > (tableHeight / 2) + tableTop && y < tableTop + tableHeight)
            {
                Keys.key_down = true;
                keyPressed(0);
                Keys.key_down = false;
            }

        }
        // This fire press is sent even when the left button has just returned to MODE_MENU, where
        // the cleared selection makes it do nothing.
        Keys.key_fire = true;
        keyPressed(Keys.iEnterKey);
        Keys.key_fire = false;


        canvas.repaint();
        canvas.serviceRepaints();
    }

    /**
     * Maps a tap to a button number with the hit test for the current layout: whichMenuButton when
     * the selected game can load, whichMenuButtonCantLoad otherwise. Buttons outside any of the
     * three pages leave 0.
     */
    public void pointerPressedMenu(int x, int y)
    {

        int buttonPressed = 0;

        if (iSelectedGame == GAME_BJ)
        {
            if (stateBJ.canLoad())
            {
                buttonPressed = Resources.whichMenuButton(x, y);
            } else
            {
                buttonPressed = Resources.whichMenuButtonCantLoad(x, y);
            }
        }
        if (iSelectedGame == GAME_SOL)
        {
            if (stateSol.canLoad())
            {
                buttonPressed = Resources.whichMenuButton(x, y);
            } else
            {
                buttonPressed = Resources.whichMenuButtonCantLoad(x, y);
            }
        }
        if (iSelectedGame == GAME_POK)
        {
            if (statePok.canLoad())
            {
                buttonPressed = Resources.whichMenuButton(x, y);
            } else
            {
                buttonPressed = Resources.whichMenuButtonCantLoad(x, y);
            }
        }

        System.out.println(buttonPressed);

        // Buttons 1 to 4 only highlight an item, and pointerReleased then fires it. Buttons 5 and
        // 6 are the arrows, replayed as left and right keys, which start a slide and return.
        // Anything else clears the highlight. In the quit and new-game dialogs, keyPressed ignores
        // the highlight.
        switch (buttonPressed)
        {
            case 1:
                iSelectedItem = MENUITEM_NEWGAME;
                break;
            case 2:
                iSelectedItem = MENUITEM_LOAD_GAME;
                break;
            case 3:
                iSelectedItem = MENUITEM_INSTRUCTIONS;
                break;
            case 4:
                iSelectedItem = MENUITEM_ABOUT;
                break;
            case 5:
                Keys.key_left = true;
                keyPressed(Keys.iLeftKey);
                Keys.key_left = false;
                return;
            case 6:
                Keys.key_right = true;
                keyPressed(Keys.iRightKey);
                Keys.key_right = false;
                return;
            default:
                iSelectedItem = -1;
                break;



        }

        // Soft buttons are replayed as fn1 and fn2 presses, so their meaning depends on mode:
        // music toggle or cancel on the left, quit or confirm on the right.
        if (Resources.isInLeftButton(x, y))
        {
            Keys.key_fn1 = true;
            keyPressed(Keys.iLeftKey);
            Keys.key_fn1 = false;
        }
        if (Resources.isInRightButton(x, y))
        {
            Keys.key_fn2 = true;
            keyPressed(Keys.iRightKey);
            Keys.key_fn2 = false;
        }

        canvas.repaint();
        canvas.serviceRepaints();
    }

    /**
     * A release completes a tap in the menu: fire activates whatever the press highlighted, then
     * the highlight is cleared. Releases in other modes are ignored, so a tap on an arrow, which
     * switches to a slide mode, does not also fire while the slide runs.
     */
    public void pointerReleased(int x, int y)
    {
        if (mode == MODE_MENU)
        {
            Keys.key_fire = true;
            keyPressed(Keys.iEnterKey);
            Keys.key_fire = false;
            iSelectedItem = -1;
        }
    }
}

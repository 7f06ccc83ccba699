/*
 * Runs the startup sequence as a small state machine: the player picks a language, then turns
 * music on or off, then a company logo shows for a timed delay, then a splash, and finally the
 * menu screen takes over. keyPressed reads the shared Keys flags to act on input. The pointer
 * handlers set those flags, call keyPressed, and clear the flags again. update counts modeDelay
 * down during the timed steps and repaints every tick in the other steps. nextMode is the only
 * place the step advances, and each step loads or saves what the following step needs.
 */
package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenSplash implements IScreen
{
    static final int MODE_TEQ = 5;
    /**
     * Current step, one of the MODE_ constants. Only nextMode changes it, in the order 0, 1, 2, 3.
     * After step 3 this screen is replaced by the menu.
     */
    int mode;
    static final int MODE_LANG_SETUP = 0;
    static final int MODE_SOUNDS_SETUP = 1;
    static final int MODE_COMPANY_LOGO = 2;
    static final int MODE_SPLASH = 3;
    static final int MODE_TEST = 4;
    Canvas canvas;
    /**
     * Time left on the current timed step, lowered by each tick passed to update. nextMode sets it
     * to 3000 for the company logo and to 0 for the splash.
     */
    long modeDelay;
    /**
     * Upper-cased music prompt, fetched again after the language has been chosen so it comes from
     * the selected text file.
     */
    String sMusic;
    
    int testicek = 0;
    /**
     * Labels for the language buttons. Index i must match case i of the STRING_BIN switch in
     * keyPressed and the seven rows drawn by paintMenu.
     */
    public String[] menuStrings;
    
    /**
     * Highlighted language row, or -1 when no row is highlighted. Key presses wrap it within 0 to
     * 6, and a touch outside every button sets it back to -1.
     */
    int iSelectedItem = -1;
    
    ScreenSplash(Canvas canvas)
    {
        this.canvas = canvas;
        
        mode = MODE_LANG_SETUP;
        
        System.out.println("screenSplash");
        // Menu resources are loaded before anything is painted, because paintMenu measures its
        // buttons with values from Resources.
        Resources.loadMenuResources();
                
        loadStrings();
    }
    
    public void loadStrings(){
       
        menuStrings = new String[7];
        menuStrings[0] = "ENGLISH";
        menuStrings[1] = "ESPAÑOL";
        menuStrings[2] = "DEUTSCH";
        menuStrings[3] = "ITALIANO";
        menuStrings[4] = "FRANÇAIS";
        menuStrings[5] = "PORTUGUÊS";
        menuStrings[6] = "TÜRKİYE";
    }
    

    public int getActualMode()
    {
        return mode;
    }

    public String getActualModeName()
    {
        return "Screen splash";
    }

    public void invokeGameMenu()
    {

    }

    /**
     * In the logo and splash steps nothing is repainted while the delay runs. Every other step
     * repaints on each call, which is how key-driven selection changes reach the screen.
     */
    public void update(long tick)
    {
        switch (mode)
        {

            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                // With modeDelay at 3000 and a tick of 50, sixty calls bring it to 0 and the
                // sixty-first call advances the step. The splash starts at 0, so it advances on
                // its first update.
                if (modeDelay > 0)
                {
                    modeDelay -= tick;
                    break;
                }
                nextMode();
                // fall through to repaint after switching mode
            default:
                canvas.repaint();
                canvas.serviceRepaints();
                break;
        }
    }

    /**
     * Only repaints; every input action happens on press.
     */
    public void keyReleased(int keyCode)
    {
        canvas.repaint();
                canvas.serviceRepaints();
    }

    /**
     * When music is on, all channels are stopped first, so Play builds a fresh player for the menu
     * music and loops it without end (-1). When music is off, sound is disabled, which also stops
     * every channel. Sound errors are swallowed so the screen keeps running.
     */
    public void setMusic()
    {
        try
        {
            if (Settings.bMusic)
            {
                X.soundManager.Stop();
                X.soundManager.SetSoundOn(true);
                X.soundManager.Play(X.MUSIC_MENU_ID, -1);
            }
            else
            {
                X.soundManager.SetSoundOn(false);
                X.soundManager.Stop();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Advances exactly one step and repaints straight away, so the new step is drawn without
     * waiting for the next update.
     */
    private void nextMode()
    {
        switch (mode)
        {
            case MODE_LANG_SETUP:
                mode = MODE_SOUNDS_SETUP;
                // Read here, after keyPressed has set STRING_BIN, so the prompt is in the chosen
                // language.
                sMusic = X.texts.getHashedString("MUSIC").toUpperCase();
                
                canvas.repaint();
                canvas.serviceRepaints();
                
                break;
            case MODE_SOUNDS_SETUP:
                // Saved again even after a music key already saved, so the settings record is
                // written before the logo step begins.
                Settings.saveSettings();
                // The logo and splash steps paint through Resources.paintBackground, so this image
                // must be loaded before the mode switches to the logo.
                Resources.imgBackground = Common.createImage("/inl.png");

                modeDelay = 3000;
                mode = MODE_COMPANY_LOGO;
                canvas.repaint();
                canvas.serviceRepaints();
                break;
            case MODE_COMPANY_LOGO:
                // With no delay, the splash lasts one update unless fire is pressed first.
                modeDelay = 0;
                mode = MODE_SPLASH;
                canvas.repaint();
                canvas.serviceRepaints();
                break;
            case MODE_SPLASH:
                // The menu becomes the active screen and the canvas drops its reference to this
                // splash, so no further calls should reach it.
                MainCanvas.scrMenu = new ScreenMenu(canvas);
                MainCanvas.activeScreen = MainCanvas.scrMenu;
                MainCanvas.scrSplash = null;
                
                canvas.repaint();
                canvas.serviceRepaints();

                break;
        }
    }
    
    

    public void keyPressed(int keyCode)
    {
        // Drawn before the input is handled, so a moved highlight appears on the next repaint,
        // which update triggers every tick in this step.
        canvas.repaint();
                canvas.serviceRepaints();
        
        switch (mode)
        { 
            case MODE_LANG_SETUP:
                
                // Moving forward wraps 6 to 0. Moving back from the initial -1 gives -2, which
                // wraps to 6, while moving forward from -1 gives 0.
                if (Keys.key_right || Keys.key_down || Keys.key_num6 || Keys.key_num8){
                    iSelectedItem++;
                    if (iSelectedItem > 6){
                        iSelectedItem  = 0;
                    }
                }
                if (Keys.key_left || Keys.key_up || Keys.key_num4 || Keys.key_num2){
                    iSelectedItem--;
                    
                    if (iSelectedItem  < 0){
                        iSelectedItem  = 6;
                    }
                }
                if (Keys.key_fire || Keys.key_num5){
                    // With no row selected (-1), no case matches, so STRING_BIN keeps its current
                    // value, but the screen still moves on to the music step.
                    switch (iSelectedItem)
                    {
                        case 0: Texts.STRING_BIN = "/assets/lang/en/text.csr";
                                break;
                        case 1: Texts.STRING_BIN = "/assets/lang/es/text.csr";
                                break;
                        case 2: Texts.STRING_BIN = "/assets/lang/de/text.csr";
                                break;
                        case 3: Texts.STRING_BIN = "/assets/lang/it/text.csr";
                                break;
                        case 4: Texts.STRING_BIN = "/assets/lang/fr/text.csr";
                                break;
                        case 5: Texts.STRING_BIN = "/assets/lang/pt/text.csr";
                                break;
                        case 6: Texts.STRING_BIN = "/assets/lang/tu/text.csr";
                                break;
                            }
                    
                    nextMode();
                }
                
                break;
            
            case MODE_SOUNDS_SETUP:
                // The break stops a press that sets both function flags from advancing the step
                // twice.
                if (Keys.key_fn1)
                {
                    Settings.bMusic = true;
                    Settings.saveSettings();
                    X.soundManager.SetSoundOn(true);
                    nextMode();
                    break;
                }
                if (Keys.key_fn2)
                {
                    Settings.bMusic = false;
                    Settings.saveSettings();
                    X.soundManager.SetSoundOn(false);
                    nextMode();
                }
                break;
            // Fire skips the rest of the logo delay or the splash.
            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                if (Keys.key_fire)
                {
                    nextMode();
                }
                break;
        }
    }

    public void paint(Graphics g)
    {
        switch (mode)
        {
            case MODE_LANG_SETUP:
                g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
                
                Resources.paintBackground(g);
                
                paintMenu(g);
                
                break;
            case MODE_SOUNDS_SETUP:
                g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
                Resources.paintSplash(g);
                Resources.paintControls(g, 0);
                // Fetched on every frame, but Texts caches the lookup, so only the first fetch
                // reads the resource.
                sMusic =
                        X.texts.getHashedString("MUSIC").toUpperCase();
                Fonts.drawStr(sMusic,
                        (Defines.WIDTH - Fonts.strWidth(sMusic)) / 2,
                        Defines.HEIGHT - Resources.STATUSBAR_STRING, g);
                break;
            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                // The black fill covers whatever part of the screen the background image leaves
                // unpainted.
                g.setColor(0);
                g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
                Resources.paintBackground(g);
                break;
            case MODE_TEST:
                g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
                g.setColor(0xff0000);
                g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
                break;
            case MODE_TEQ:
                break;
        }
    }
    public void paintMenu(Graphics g){
        
        // Centres a button width of eight times iMenuButtonOffW, the same 8 that is passed to
        // paintBorder.
        int BUTTON_POS_X = (Defines.WIDTH - (Resources.iMenuButtonOffW * 8)) / 2;
        int BUTTON_COUNT = 7;
        // Centres seven rows, each a button height plus a gap. For example, a height of 320 with
        // rows of 30 + 10 gives (320 - 280) / 2 = 20.
        int MENU_POS_Y = (Defines.HEIGHT - (((Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) * BUTTON_COUNT))) / 2;
        for (int i = 0; i < BUTTON_COUNT; ++i) {

            if (i == iSelectedItem) {

                // The selected row and the other rows differ only in the boolean passed to
                // paintBorder.
                Resources.paintBorder(1, true, 8, BUTTON_POS_X, MENU_POS_Y + ((Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) * i), g);
                
            } else {

                Resources.paintBorder(1, false, 8, BUTTON_POS_X, (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) * i + MENU_POS_Y, g);
            }

            // Places the text vertically centred inside its button: the row's top plus half the
            // space left between the button height and the font height.
            int iPosY = (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) * i + MENU_POS_Y + ((Resources.iMenuButtonOffH - Resources.iFont1H) / 2);
            
            int iPosX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i])) / 2;
            Fonts.drawStr(menuStrings[i], iPosX, iPosY , g);
        }
    }

    public void pointerDragged (int x,int y){
        
    }

    /**
     * Touch selects a language in one press. The hit row is stored and fire is simulated, and
     * keyPressed reads only the Keys flags, not the key code it is given. The flag is cleared
     * afterwards so a later real key press does not see it.
     */
    public void pointerPressed(int x, int y)
    {
        // The result is stored in every step, but it only leads to an action in the language step.
        iSelectedItem = Resources.whichLanguageButton(x, y);
        System.out.println("sel item: "+iSelectedItem);
        if (mode == MODE_LANG_SETUP && iSelectedItem != -1){
            Keys.key_fire = true;
            keyPressed(Keys.iEnterKey);
            Keys.key_fire = false;
        }
    }

    public void pointerReleased(int x, int y)
    {
        System.out.println("pustame tlacitko");
        switch (mode)
        {
            // Nothing happens on release here, because pointerPressed already handled the
            // selection.
            case MODE_LANG_SETUP:
                
                break;
            case MODE_SOUNDS_SETUP:
                // The left and right soft-button areas map to the fn1 and fn2 flags, choosing
                // music on or off.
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
                break;
            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                // Any release in the logo or splash steps skips ahead by the same fire path a key
                // press uses.
                Keys.key_fire = true;
                keyPressed(23);
                Keys.key_fire = false;
                break;
        }
    }
}

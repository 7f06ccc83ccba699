/*
 * MIDlet entry point that keeps itself, the canvas, the texts and the sound manager in static
 * fields used across the program. The constructor registers the supported resolutions and loads
 * texts, settings and the two-track playlist. startApp builds the canvas only on the first start
 * and on later starts just calls showNotify. pauseApp and destroyApp pass the pause or exit to the
 * canvas and the sound, and quitApp runs destroyApp before notifyDestroyed.
 */
package com.minotra.cards3in1.main;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class X extends MIDlet{
    public static final String POW_GAME_NAME = "thiefdash";

    public static X singleton = null;
    public static MainCanvas game = null;
    public static Texts texts = null;
    public static CFont cFont = null;

    private static final String[] GAME_SOUND_FILES = { "menu.mid", "game.mid" };

    private static final byte[] GAME_SOUND_TYPES = new byte[2];

    private static final byte[] GAME_SOUND_FLAGS = new byte[]{ SoundManager.KSfxFlgResumeAfterInterrupt, 0, 0, 0, 0, 0 };

    /**
     * These are indices into GAME_SOUND_FILES: 0 is menu.mid and 1 is game.mid.
     */
    public static int MUSIC_MENU_ID = 0, MUSIC_GAME_ID = 1;

    public static SoundManager soundManager = null;

    public X() {
        InlogicMidletActivity.addSupportedResolution(240, 320);
        InlogicMidletActivity.addSupportedResolution(240, 400);
        InlogicMidletActivity.addSupportedResolution(320, 480);
        InlogicMidletActivity.addSupportedResolution(360, 640);
        InlogicMidletActivity.addSupportedResolution(480, 640);
        InlogicMidletActivity.addSupportedResolution(480, 696);
        InlogicMidletActivity.addSupportedResolution(480, 800);
        InlogicMidletActivity.addSupportedResolution(480, 854);

        singleton = this;
        texts = new Texts();
        Settings.loadSettings();
        soundManager = new SoundManager(1);
        soundManager.LoadPlayList(GAME_SOUND_FILES, GAME_SOUND_TYPES, GAME_SOUND_FLAGS);
    }

    @Override
    public void startApp() {
        if (game == null){
            game = new MainCanvas();
        } else{
            game.showNotify();
        }
        Display.getDisplay(getInstance()).setCurrent(game);
    }

    public static X getInstance() {
        return singleton;
    }

    @Override
    public void pauseApp() {
        // Exceptions are swallowed here, for example when a pause arrives before startApp has
        // created the canvas and game is still null.
        try {
            game.hideNotify();
            MainCanvas.activeScreen.invokeGameMenu();
        } catch (Exception e) {
        }
    }

    @Override
    public void destroyApp(boolean unconditional) {
        X.soundManager.SetSoundOn(false);
        try {
            // HTTP_LINK is handed to the platform only when the canvas has set bRedirecting, and
            // only after sound has been switched off.
            if (MainCanvas.bRedirecting) {
                this.platformRequest(MainCanvas.HTTP_LINK);
            }
        } catch (Exception e) {
        }
    }

    static void quitApp() {
        X.singleton.destroyApp(true);
        X.singleton.notifyDestroyed();
    }
}

package com.minotra.cards3in1.main;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts X in MicroEmulator's headless mode, as a phone loads it, and feeds it input the way the
 * runtime does: key codes to MainCanvas.keyPressed/keyReleased, taps to the pointer methods.
 */
public class Phone
{
    public interface Condition
    {
        boolean holds();
    }

    public static void start()
    {
        if (MainCanvas.activeScreen != null)
            return;
        Headless.main(new String[] { "--device", "device/device240x320.xml", "--propertiesjad", "cards3in1.jad",
                "--rms", "memory", "--appclassloader", "system", "com.minotra.cards3in1.main.X" });
        waitFor(new Condition() { public boolean holds() { return MainCanvas.activeScreen != null; } });
    }

    /**
     * Runs r on the display's event thread, where the runtime delivers input and paints, and
     * waits until it has run.
     */
    public static void onEventThread(final Runnable r)
    {
        final boolean[] done = new boolean[1];
        Display.getDisplay(X.singleton).callSerially(new Runnable() { public void run() {
            try { r.run(); } finally { done[0] = true; } } });
        waitFor(new Condition() { public boolean holds() { return done[0]; } });
    }

    public static void press(final int code)
    {
        onEventThread(new Runnable() { public void run() { MainCanvas.canvas.keyPressed(code); } });
    }

    public static void release(final int code)
    {
        onEventThread(new Runnable() { public void run() { MainCanvas.canvas.keyReleased(code); } });
    }

    public static void key(int code)
    {
        press(code);
        release(code);
    }

    public static void tap(final int x, final int y)
    {
        onEventThread(new Runnable() { public void run() {
            MainCanvas.canvas.pointerPressed(x, y);
            MainCanvas.canvas.pointerReleased(x, y); } });
    }

    /** The game's own random numbers (Common's), for a test to seed. */
    public static java.util.Random random()
    {
        try
        {
            java.lang.reflect.Field f = Common.class.getDeclaredField("random");
            f.setAccessible(true);
            return (java.util.Random) f.get(null);
        } catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** Presses at one point, drags to another and releases there, as a finger does. */
    public static void drag(final int x1, final int y1, final int x2, final int y2)
    {
        onEventThread(new Runnable() { public void run() {
            MainCanvas.canvas.pointerPressed(x1, y1);
            MainCanvas.canvas.pointerDragged((x1 + x2) / 2, (y1 + y2) / 2);
            MainCanvas.canvas.pointerDragged(x2, y2);
            MainCanvas.canvas.pointerReleased(x2, y2); } });
    }

    /** Taps the bottom-left (left) or bottom-right icon of a game screen. */
    public static void tapIcon(boolean left)
    {
        int x = Resources.STATUSBAR_ICON_X + Resources.iIconsW / 2;
        tap(left ? x : Defines.WIDTH - x, Defines.HEIGHT - Resources.STATUSBAR_ICON_Y - Resources.iIconsH / 2);
    }

    /** Taps row k (1 to 3) of a pause menu. */
    public static void tapPauseRow(int k)
    {
        tap(Defines.WIDTH / 2, Resources.SUBMENU_POS_Y + (Resources.iBorderOffH + Resources.MENU_BUTTONS_OFFSET) * (k - 1)
                + Resources.iBorderOffH / 2);
    }

    /**
     * Waits for c, then for two more runs of the game loop, so that the update which brought c
     * about has finished (it may set more after the mode) before a test presses on. A mode that
     * only passed by (the human's turn resumed goes on to slide the panel up) is waited for again.
     */
    public static void waitSettled(Condition c)
    {
        do
        {
            waitFor(c);
            final long run = MainCanvas.canvas.lRunCounter;
            waitFor(new Condition() { public boolean holds() { return MainCanvas.canvas.lRunCounter >= run + 2; } });
        } while (!c.holds());
    }

    public static void waitFor(Condition c)
    {
        long end = System.currentTimeMillis() + 20000;
        while (!c.holds())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
    }

    /**
     * From the language screen: the default texts, music off, then the logo and splash are
     * skipped into the menu. Already in the menu, it stays there.
     */
    public static ScreenMenu toMenu()
    {
        start();
        if (!(MainCanvas.activeScreen instanceof ScreenMenu))
        {
            key(12);
            key(-7);
        }
        waitFor(new Condition() { public boolean holds() {
            if (MainCanvas.activeScreen instanceof ScreenSplash)
                key(12);
            return MainCanvas.activeScreen instanceof ScreenMenu && MainCanvas.activeScreen.getActualMode() == 1; } });
        return (ScreenMenu) MainCanvas.activeScreen;
    }

    /**
     * From the start to a new game: the menu's game is switched by one press of switchKey (11 left
     * to solitaire, 13 right to blackjack, 0 stays at poker), then down to new game and fire.
     */
    public static void newGame(int switchKey)
    {
        final ScreenMenu menu = toMenu();
        if (switchKey != 0)
            key(switchKey);
        waitFor(new Condition() { public boolean holds() { return menu.getActualMode() == menu.MODE_MENU; } });
        key(15);
        key(12);
    }

    /** In the menu that a game's main-menu item opened: down to continue, and fire. */
    public static void continueFromMenu()
    {
        final ScreenMenu menu = (ScreenMenu) MainCanvas.activeScreen;
        waitFor(new Condition() { public boolean holds() { return menu.getActualMode() == menu.MODE_MENU; } });
        key(15);
        key(15);
        assertTrue(menu.iSelectedItem == menu.MENUITEM_LOAD_GAME);
        key(12);
    }
}

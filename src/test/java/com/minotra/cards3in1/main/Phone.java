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
     * skipped into the menu.
     */
    public static ScreenMenu toMenu()
    {
        start();
        key(12);
        key(-7);
        waitFor(new Condition() { public boolean holds() {
            if (MainCanvas.activeScreen instanceof ScreenSplash)
                key(12);
            return MainCanvas.activeScreen instanceof ScreenMenu && MainCanvas.activeScreen.getActualMode() == 1; } });
        return (ScreenMenu) MainCanvas.activeScreen;
    }
}

/*
 * Starts blackjack and hides the canvas, so the game saves and pauses, then leaves for the menu.
 * Showing the canvas again must reload the stored music setting over the changed field.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.bj.ScreenGameBJ;

import org.junit.Test;

public class InterruptionTest
{
    @Test
    public void hidingAGameSavesAndPausesItAndShowingTheMenuReloadsSettings()
    {
        final ScreenMenu menu = Phone.toMenu();
        Phone.key(13);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return menu.getActualMode() == menu.MODE_MENU; } });
        Phone.key(15);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGameBJ);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return MainCanvas.activeScreen.getActualMode() != 0; } });
        // After hideNotify the game is in mode 6 and a save exists.
        Phone.onEventThread(new Runnable() { public void run() { MainCanvas.canvas.hideNotify(); } });
        assertEquals(6, MainCanvas.activeScreen.getActualMode());
        assertTrue(stateBJ.canLoad());
        // pause menu: main menu
        Phone.key(9);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
        // The stored setting is music off, so switching the field on shows whether showNotify
        // reads the settings back.
        Settings.bMusic = true;
        Phone.onEventThread(new Runnable() { public void run() { MainCanvas.canvas.showNotify(); } });
        assertFalse(Settings.bMusic);
    }
}

/*
 * Starts blackjack from the menu, saves it by pausing the MIDlet, and returns to the menu. It then
 * checks that new game asks first: -6 declines, and the -7 key confirms and starts the game.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.bj.ScreenGameBJ;

import org.junit.Test;

public class NewGameTest
{
    /**
     * Slides right from poker to blackjack, waits for the slide to end, and steps down to new
     * game.
     */
    private static ScreenMenu selectBlackjack(final ScreenMenu menu)
    {
        Phone.key(13);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return menu.getActualMode() == menu.MODE_MENU; } });
        Phone.key(15);
        assertEquals(menu.MENUITEM_NEWGAME, menu.iSelectedItem);
        return menu;
    }

    @Test
    public void newGameStartsTheGameAndAsksFirstWhenItHasASave()
    {
        selectBlackjack(Phone.toMenu());
        assertFalse(stateBJ.canLoad());
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGameBJ);
        // hidden: the game saves and pauses; then the pause menu's main menu item
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return MainCanvas.activeScreen.getActualMode() != 0; } });
        // pauseApp saves the game, which canLoad then finds.
        X.singleton.pauseApp();
        assertTrue(stateBJ.canLoad());
        Phone.key(9);
        Phone.key(12);
        final ScreenMenu menu = (ScreenMenu) MainCanvas.activeScreen;
        // The menu comes back on blackjack, and with a save present one down still reaches new
        // game.
        assertEquals(menu.GAME_BJ, menu.iSelectedGame);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return menu.getActualMode() == menu.MODE_MENU; } });
        Phone.key(15);
        assertEquals(menu.MENUITEM_NEWGAME, menu.iSelectedItem);
        Phone.key(12);
        assertEquals(menu.MODE_NEW_GAME, menu.getActualMode());
        Phone.key(-6);
        assertEquals(menu.MODE_MENU, menu.getActualMode());
        Phone.key(12);
        Phone.key(-7);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGameBJ);
    }
}

/*
 * Checks that the menu skips continue while no solitaire save exists, and that after a game is
 * paused and left, the same item is reached and reopens solitaire.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.sol.ScreenGameSol;

import org.junit.Test;

public class ContinueTest
{
    @Test
    public void continueIsSelectableOnlyWithASaveAndResumesTheGame()
    {
        final ScreenMenu menu = Phone.toMenu();
        // Left slides from poker to solitaire; input waits until the slide ends.
        Phone.key(11);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return menu.getActualMode() == menu.MODE_MENU; } });
        assertEquals(menu.GAME_SOL, menu.iSelectedGame);
        Phone.key(15);
        Phone.key(15);
        // no save: continue is skipped
        assertEquals(menu.MENUITEM_INSTRUCTIONS, menu.iSelectedItem);
        // Up from instructions goes back to new game, and fire starts solitaire.
        Phone.key(9);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGameSol);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return MainCanvas.activeScreen.getActualMode() == 2; } });
        // pauseApp leaves a solitaire save, which makes continue selectable.
        X.singleton.pauseApp();
        assertTrue(stateSol.canLoad());
        // pause menu: main menu
        Phone.key(9);
        Phone.key(12);
        final ScreenMenu again = (ScreenMenu) MainCanvas.activeScreen;
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return again.getActualMode() == again.MODE_MENU; } });
        // Now two downs stop on continue instead of instructions.
        Phone.key(15);
        Phone.key(15);
        assertEquals(again.MENUITEM_LOAD_GAME, again.iSelectedItem);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGameSol);
    }
}

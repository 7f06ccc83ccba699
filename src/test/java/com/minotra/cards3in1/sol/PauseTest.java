/*
 * Checks pausing with key -7 or the pause icon, and three ways on from the pause screen: continue,
 * leave for the menu and come back, or restart. layout() turns every card, stack count, score and
 * time into one string. A single equality then shows the whole game came back unchanged.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.ScreenMenu;
import com.minotra.cards3in1.main.stateSol;

import org.junit.Test;

public class PauseTest
{
    private static String layout()
    {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 52; i++)
        {
            Card c = Game.cardsArray[i];
            s.append(c.value).append(':').append(c.iColorNR).append(':').append(c.iStackNr).append('/').append(c.iOrderInStack).append(c.shown).append(' ');
        }
        for (int k = 0; k < 12; k++)
            s.append(Game.cardStacks[k]).append(',');
        return s + " visible " + Game.visibleInMainStack + " score " + Game.iScore + " time " + Game.iSeconds;
    }

    @Test
    public void pauseContinuesSavesForTheMenusContinueAndRestarts() throws InterruptedException
    {
        Table.newGame();
        // Two stock cards are turned so the restored game has state to compare; the end checks
        // that two are still visible.
        Phone.key(12);
        Phone.key(12);
        Phone.key(-7);
        assertEquals(ScreenGameSol.MODE_PAUSE, ScreenGameSol.mode);
        assertTrue(stateSol.canLoad());
        Thread.sleep(1100);
        Phone.key(15);
        Phone.key(12);
        assertEquals(ScreenGameSol.MODE_PLAY, ScreenGameSol.mode);

        Phone.tapIcon(false);
        assertEquals(ScreenGameSol.MODE_PAUSE, ScreenGameSol.mode);
        String paused = layout();
        Phone.tapPauseRow(3);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
        Phone.continueFromMenu();
        Table.waitMode(ScreenGameSol.MODE_PLAY);
        // The string holds the seconds, so time spent in the menu must not have been counted.
        assertEquals(paused, layout());
        assertEquals(2, Game.visibleInMainStack);

        Phone.key(-7);
        // From the pause screen, two presses of key 15 then key 12 start a new deal, which clears
        // the clock and the saved game.
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        Table.waitMode(ScreenGameSol.MODE_PLAY);
        assertEquals(0, Game.visibleInMainStack);
        assertEquals(0, Game.iSeconds);
        assertFalse(stateSol.canLoad());
    }
}

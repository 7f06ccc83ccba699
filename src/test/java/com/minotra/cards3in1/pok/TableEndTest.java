/*
 * Checks how a table ends: the human out of chips restarts the same level, every CPU seat out
 * moves the table up a level with more chips and higher blinds, and quitting from the game-over
 * screen goes to the menu with no saved game left.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.ScreenMenu;
import com.minotra.cards3in1.main.statePok;

import org.junit.Test;

public class TableEndTest
{
    /** Plays a hand by calling, and on its statistics leaves chips only on the seats kept. */
    private static void handThenOnly(final boolean human)
    {
        while (Table.humansTurn())
            Table.checkOrCall();
        Phone.key(12);
        // On the statistics screen, zeroes the chips of the seats not kept, on the event thread,
        // before the next fire ends the table.
        Phone.onEventThread(new Runnable() { public void run() {
            for (int i = 0; i < 5; i++)
                if ((i == 0) != human)
                    Game.players[i].iChips = 0; } });
        Phone.key(12);
        Table.waitMode(ScreenGamePok.MODE_GAME_OVER);
    }

    @Test
    public void outOfChipsRestartsTheTableAndBeatingEveryCpuSeatMovesUpALevel()
    {
        Table.newGame(1);
        Table.continueWelcome();
        // Only CPU chips are kept: the human is out, and the left button restarts level 0 with 800
        // each.
        handThenOnly(false);
        Table.tapWelcomeButton(0);
        Table.waitMode(ScreenGamePok.MODE_WELCOME);
        assertEquals(0, GameHandling.iLevel);
        assertEquals(800, Game.players[0].iChips);

        Table.continueWelcome();
        // Only the human keeps chips; down and fire moves on to level 1 and table 1.
        handThenOnly(true);
        Phone.key(15);
        Phone.key(12);
        Table.waitMode(ScreenGamePok.MODE_WELCOME);
        assertEquals(1, GameHandling.iLevel);
        assertEquals(1, GameHandling.iTableNr);
        assertEquals(1500, Game.players[0].iChips);
        // The next table starts each seat at 1500 with a blind of 80, against 800 and 40 on the
        // first.
        assertEquals(80, Game.iBlind);

        Table.continueWelcome();
        handThenOnly(false);
        Phone.key(9);
        // With the human out again, key 9 and fire leave for the main menu, and the saved game can
        // no longer be loaded.
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
        assertFalse(statePok.canLoad());
    }
}

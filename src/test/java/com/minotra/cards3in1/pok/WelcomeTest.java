/*
 * Checks the welcome screen of a new seeded game: the first table and level with 800 per seat and
 * a blind of 40; the right button goes to the main menu, and down and fire start the hand up to
 * the human's turn.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.ScreenMenu;

import org.junit.Test;

public class WelcomeTest
{
    @Test
    public void theWelcomeShowsTheLevelsTableThenContinuesOrGoesToTheMenu()
    {
        Table.newGame(1);
        assertEquals(0, GameHandling.iTableNr);
        assertEquals(0, GameHandling.iLevel);
        assertEquals(800, GameHandling.iMoneyPerPlayer);
        // Level 0 of table 0 plays with a blind of 40, and every seat starts at 800.
        assertEquals(40, Game.iBlind);
        for (PokerPlayer p : Game.players)
            assertEquals(800, p.iChips);
        // the right button: main menu
        Table.tapWelcomeButton(2);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);

        // A new game from the menu leads back to the welcome screen.
        Phone.newGame(0);
        Table.waitMode(ScreenGamePok.MODE_WELCOME);
        Table.continueWelcome();
        // Continuing leaves the welcome and deals a hand, which reaches the human's turn.
        assertTrue(ScreenGamePok.mode != ScreenGamePok.MODE_WELCOME);
        assertTrue(Table.humansTurn());
    }
}

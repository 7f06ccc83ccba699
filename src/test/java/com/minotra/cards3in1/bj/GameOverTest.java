/*
 * Plays two rounds that lose every chip, then checks the game-over choices: one row down and fire
 * restarts with 1000 chips and a 20 bet, and two rows down and fire opens the main menu.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.ScreenMenu;

import org.junit.Test;

public class GameOverTest
{
    /** Bets all 1000 chips on 16 against 17, stands, and goes on from the lost round. */
    private static void loseAll()
    {
        // Holding the right key raises the bet until it reaches 930; after the release, seven more
        // presses bring it up to the whole 1000.
        Phone.press(13);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return ScreenGameBJ.iPlayerBet == 930; } });
        Phone.release(13);
        for (int i = 0; i < 7; i++)
            Phone.key(13);
        // Cards go to player and dealer in turn, so 10 and 6 make the player's 16 and 10 and 7
        // make the dealer's 17.
        Deck.next(10, 10, 6, 7);
        Deck.deal();
        Phone.key(13);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(0, Game.player.iChips);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_GAME_OVER);
    }

    @Test
    public void withNoChipsLeftTheGameIsOverThenRestartOrMainMenu()
    {
        Deck.newGame();
        loseAll();
        Phone.key(15);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_NEW_ROUND);
        assertEquals(1000, Game.player.iChips);
        assertEquals(20, ScreenGameBJ.iPlayerBet);

        loseAll();
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
    }
}

/*
 * Plays a whole hand from a seeded table: after the welcome the blinds follow the dealer, and on
 * each of the four streets the human answers by tapping the first row of its menu.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class HandTest
{
    @Test
    public void blindsAfterTheDealerThenFourStreetsWithTheHumansTurnInEachAnsweredByTouch()
    {
        Table.newGame(1);
        Table.continueWelcome();
        Table.humansTurn();
        // Dealer at seat 0 puts the small blind at 1 and the big blind at 2.
        assertEquals(0, ScreenGamePok.iDealerIndex);
        assertEquals(1, ScreenGamePok.iSBIndex);
        assertEquals(2, ScreenGamePok.iBBIndex);
        // seats 3 and 4 have acted; the blinds wait for their turn
        assertEquals(20, Game.players[1].iActualBet);
        // The small blind is 20 and the big blind 40, so seat 2 keeps 800 - 40 = 760.
        assertEquals(40, Game.players[2].iActualBet);
        assertEquals(760, Game.players[2].iChips);
        StringBuilder streets = new StringBuilder();
        do
        {
            streets.append(Game.game_mode);
            // Row 0 is the first button; each tap ends the human's turn, and the loop records the
            // street each time until the hand is over.
            Table.tapRow(0);
        } while (Table.humansTurn());
        assertEquals("0123", streets.toString());
        assertEquals(4, Game.game_mode);
        assertFalse(Game.bWinByFold);
        // Five seats of 800 still hold 4000 in all, so no chips are lost or made.
        assertEquals(4000, Table.chipsOnTable());
    }
}

/*
 * Plays two seeded hands by calling down: the first is won by seat 1 alone, then statistics are
 * shown and the dealer and blinds move one seat on; in the second, seat 1 folds and the other four
 * split the pot.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class ShowdownTest
{
    /**
     * Checks or calls on each of the human's turns until the hand is over.
     */
    private static void callDown()
    {
        while (Table.humansTurn())
            Table.checkOrCall();
    }

    @Test
    public void theWinnerOrTheSplitIsPaidThenStatisticsThenTheDealerMovesOn()
    {
        Table.newGame(1);
        Table.continueWelcome();
        callDown();
        assertEquals(4, Game.game_mode);
        assertFalse(Game.bWinByFold);
        for (int i = 0; i < 5; i++)
            assertEquals(i == 1, Game.players[i].bWin);
        // Every seat put in 80, so seat 1 takes 720 + 5 × 80 = 1120 and the human keeps 720.
        assertEquals(720 + 5 * 80, Game.players[1].iChips);
        assertEquals(720, Game.players[0].iChips);

        // The first fire shows the statistics, the second deals the next hand.
        Phone.key(12);
        assertEquals(ScreenGamePok.MODE_STATISTICS, ScreenGamePok.mode);
        Phone.key(12);
        // The dealer moves from 0 to 1, and the blinds to 2 and 3.
        assertEquals(1, ScreenGamePok.iDealerIndex);
        assertEquals(2, ScreenGamePok.iSBIndex);
        assertEquals(3, ScreenGamePok.iBBIndex);

        // the next hand: seat 1 folds and the other four split the pot
        callDown();
        assertTrue(Game.players[1].fold);
        for (int i = 0; i < 5; i++)
            assertEquals(i != 1, Game.players[i].bWin);
        // The human's share of the split matches its stake, leaving it at 720, and the total stays
        // 4000.
        assertEquals(720, Game.players[0].iChips);
        assertEquals(4000, Table.chipsOnTable());
    }
}

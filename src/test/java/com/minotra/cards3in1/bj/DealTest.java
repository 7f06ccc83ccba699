/*
 * Deals seeded cards and checks both hands, the default bet of 20 and the player's turn.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DealTest
{
    @Test
    public void twoCardsEachThenThePlayersTurn()
    {
        Deck.newGame();
        // Player gets 10 and 7, dealer 9 and 8, so both hands count 17.
        Deck.next(10, 9, 7, 8);
        Deck.deal();
        assertEquals(ScreenGameBJ.MODE_PLAYER_MOVE, ScreenGameBJ.mode);
        assertEquals(980, Game.player.iChips);
        assertEquals(2, Game.player.iCardsCount);
        assertEquals(17, Game.player.iCardsValue1);
        assertEquals(2, Game.dealer.iCardsCount);
        assertEquals(17, Game.dealer.iCardsValue1);
    }
}

/*
 * Deals 6 and 4 against the dealer's 10 and 7, picks double down with two right presses and fire,
 * and checks the 40 chip stake, the one extra card, and the 80 paid for 19 against 17.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class DoubleTest
{
    @Test
    public void doubleDownDoublesTheBetTakesOneCardAndTheDealerPlays()
    {
        Deck.newGame();
        Deck.next(6, 10, 4, 7, 9);
        Deck.deal();
        Phone.key(13);
        Phone.key(13);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(3, Game.player.iCardsCount);
        assertEquals(2, Game.dealer.iCardsCount);
        assertEquals(40, Game.player.iActualBet);
        assertEquals(1000 - 40 + 80, Game.player.iChips);
    }
}

/*
 * The player's 19 faces the dealer's ace and 10. Insurance costs half the 20 bet, which leaves
 * 970. After the stand, the dealer's blackjack takes the bet but pays the insurance twice, 20.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class InsuranceTest
{
    @Test
    public void insuranceAgainstAnAceIsPaidWhenTheDealerShowsBlackjack()
    {
        Deck.newGame();
        Deck.next(10, 1, 9, 10);
        Deck.deal();
        Phone.key(13);
        Phone.key(13);
        Phone.key(12);
        assertEquals(10, Game.iInsurance);
        assertEquals(970, Game.player.iChips);
        Phone.key(13);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(970 + 20, Game.player.iChips);
    }
}

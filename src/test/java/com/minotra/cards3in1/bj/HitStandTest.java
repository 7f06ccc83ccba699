package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class HitStandTest
{
    private static void nextRound()
    {
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_NEW_ROUND);
        assertEquals(0, Game.player.iCardsCount);
        assertEquals(20, ScreenGameBJ.iPlayerBet);
    }

    @Test
    public void hitAndStandThenTheDealerDrawsToSeventeenAndTheRoundIsPaid()
    {
        Deck.newGame();
        // 10+6 against an ace and a 6: hit a 2, stand; the dealer's soft 17 draws a ten
        Deck.next(10, 1, 6, 6, 2, 10);
        Deck.deal();
        assertEquals(ScreenGameBJ.MODE_PLAYER_MOVE, ScreenGameBJ.mode);
        Phone.key(12);
        Phone.waitSettled(new Phone.Condition() { public boolean holds() { return Game.player.iCardsCount == 3; } });
        assertEquals(18, Game.player.iCardsValue1);
        Phone.key(13);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(3, Game.dealer.iCardsCount);
        assertEquals(17, Game.dealer.iCardsValue2);
        assertTrue(Game.player.bWin);
        assertEquals(1020, Game.player.iChips);

        // a blackjack ends the turn at once and pays 3:2, rounded down to tens
        nextRound();
        Deck.next(1, 10, 10, 7);
        Deck.deal();
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(1020 - 20 + 40 + 10, Game.player.iChips);

        // over 21 the round is lost at once and the dealer draws nothing
        nextRound();
        Deck.next(10, 10, 6, 7, 10);
        Deck.deal();
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(2, Game.dealer.iCardsCount);
        assertEquals(1050 - 20, Game.player.iChips);
    }
}

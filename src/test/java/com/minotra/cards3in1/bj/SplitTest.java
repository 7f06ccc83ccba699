/*
 * Splits two 8s against the dealer's 17 and stands on each hand in turn. It checks 960 chips after
 * the two 20 bets, then 40 paid for the left 18 and 20 returned for the right 17.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class SplitTest
{
    @Test
    public void aPairSplitsIntoTwoHandsPlayedLeftThenRightAndEachIsSettled()
    {
        Deck.newGame();
        // two 8s against 17: the left hand draws a ten (18), the right a 9 (17)
        Deck.next(8, 10, 8, 7, 10, 9);
        Deck.deal();
        Phone.key(13);
        Phone.key(13);
        Phone.key(12);
        assertTrue(Game.player.b2Hands);
        assertEquals(960, Game.player.iChips);
        // Waits until the update that dealt the left hand's card has finished, so the stand is not
        // pressed in the middle of it.
        Phone.waitSettled(new Phone.Condition() { public boolean holds() {
            return ScreenGameBJ.mode == ScreenGameBJ.MODE_PLAYER_MOVE && Game.player.iCardsCount == 2; } });
        assertEquals(18, Game.player.iCardsValue1);
        assertTrue(Game.bPlayingLeftHand);
        // Standing on the left hand passes play to the right hand.
        Phone.key(13);
        Phone.key(12);
        Phone.waitSettled(new Phone.Condition() { public boolean holds() { return Game.player.i2HandCardsCount == 2; } });
        assertEquals(17, Game.player.i2HandCardsValue1);
        Phone.key(13);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertTrue(Game.player.bWin);
        assertEquals(960 + 40 + 20, Game.player.iChips);
    }
}

/*
 * Splits a pair of 8s after making the deck's next card equal the one the split moves to the right
 * hand, then checks that the left hand's new card differs from it.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertFalse;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class SplitDrawTest
{
    @Test
    public void theLeftHandIsNotDealtTheCardThatWentToTheRightHand()
    {
        Deck.newGame();
        Deck.next(8, 10, 8, 7);
        Deck.deal();
        // the next draw is the second eight, which the split moves to the right hand
        Card right = Game.player.cards[1];
        Deck.nextIs(right);
        Phone.key(13);
        Phone.key(13);
        Phone.key(12);
        // Waits until play is back with the player and the left hand holds two cards.
        Phone.waitSettled(new Phone.Condition() { public boolean holds() {
            return ScreenGameBJ.mode == ScreenGameBJ.MODE_PLAYER_MOVE && Game.player.iCardsCount == 2; } });
        Card left = Game.player.cards[1];
        assertFalse(left.getValue() == right.getValue() && left.getColNr() == right.getColNr());
    }
}

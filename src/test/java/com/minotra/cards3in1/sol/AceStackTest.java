/*
 * Drives a dealt game by keypad to check moves between the ace stacks. Two aces and two twos are
 * put on column tops and sent up in turn. A picked two of clubs is then carried across the ace
 * stacks onto the ace of its own suit, which takes it as its second card.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class AceStackTest
{
    /**
     * Two presses of key 12 on a column top pick the card and at once send it to an ace stack, as
     * the asserted stack counts show.
     */
    private static void sendUp()
    {
        Phone.key(12);
        Phone.key(12);
    }

    @Test
    public void movingRightBetweenAceStacksPointsAtTheTopOfTheNewStack()
    {
        Table.newGame();
        Table.face(24, 1, 0);
        Table.face(26, 1, 2);
        Table.face(29, 2, 2);
        Table.face(33, 2, 0);
        Phone.key(15);
        sendUp();
        Phone.key(13);
        Phone.key(13);
        Phone.key(13);
        assertEquals(5, ScreenGameSol.pointerArray[1]);
        sendUp();
        assertEquals(2, Game.cardStacks[8]);
        Phone.key(11);
        Phone.key(11);
        sendUp();
        assertEquals(1, Game.cardStacks[9]);
        // the two of clubs: up to the first ace stack (two hearts), right to the ace of clubs
        Phone.key(13);
        Phone.key(12);
        Phone.key(9);
        assertEquals(9, ScreenGameSol.pointerArray[1]);
        Phone.key(13);
        assertEquals(10, ScreenGameSol.pointerArray[1]);
        assertEquals(1, ScreenGameSol.pointerArray[2]);
        Phone.key(12);
        assertEquals(9, Game.cardsArray[29].iStackNr);
        assertEquals(2, Game.cardStacks[9]);
    }
}

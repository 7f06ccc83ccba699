/*
 * Checks that a run cannot go onto an ace stack. An ace of diamonds dragged there is accepted, and
 * an ace of clubs is laid on the 2 of diamonds in column 2. Dragging that 2 with the ace on it
 * onto the ace stack then changes nothing. The hidden card below stays face down and the score is
 * unchanged.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.Resources;

import org.junit.Test;

public class RunToAceTest
{
    @Test
    public void aRunDroppedOnAnAceStackStaysAndTurnsNothingUp()
    {
        Table.newGame();
        int aceX = Resources.ACE_STACK_X1 + Resources.iCardW / 2;
        int aceY = Resources.ACE_STACK_Y + Resources.iCardH / 2;
        Table.face(24, 1, 1);
        Phone.drag(Table.columnX(1), Table.cardY(0, 0), aceX, aceY);
        assertEquals(8, Game.cardsArray[24].iStackNr);
        Table.face(26, 2, 1);
        Table.face(29, 1, 2);
        Phone.drag(Table.columnX(3), Table.cardY(2, 2), Table.columnX(2), Table.cardY(1, 1));
        assertEquals(2, Game.cardsArray[29].iStackNr);
        // column 2: a face-down card, the 2d and the Ac on it; the 2d dragged onto the Ad
        int score = Game.iScore;
        Phone.drag(Table.columnX(2), Table.cardY(1, 1), aceX, aceY);
        assertEquals(2, Game.cardsArray[26].iStackNr);
        assertEquals(1, Game.cardStacks[8]);
        assertTrue(!Game.cardsArray[25].shown);
        assertEquals(score, Game.iScore);
    }
}

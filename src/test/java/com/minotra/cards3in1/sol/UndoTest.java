/*
 * Checks undo of the last move. Key -6 takes back a stock turn. The undo icon takes back a 5 of
 * hearts played by keys onto the 6 of spades: the card returns to column 2 over its hidden card,
 * with the stack counts and score as before.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class UndoTest
{
    @Test
    public void theLeftKeyOrIconTakesBackTheLastMove()
    {
        Table.newGame();
        Phone.key(12);
        assertEquals(1, Game.visibleInMainStack);
        Phone.key(-6);
        assertEquals(0, Game.visibleInMainStack);

        Table.face(24, 6, 3);
        Table.face(26, 5, 0);
        Phone.key(15);
        Phone.key(13);
        Phone.key(12);
        Phone.key(11);
        int score = Game.iScore;
        Phone.key(12);
        assertEquals(1, Game.cardsArray[26].iStackNr);
        Phone.tapIcon(true);
        assertEquals(2, Game.cardsArray[26].iStackNr);
        assertEquals(1, Game.cardsArray[26].iOrderInStack);
        assertFalse(Game.cardsArray[25].shown);
        assertEquals(1, Game.cardStacks[1]);
        assertEquals(2, Game.cardStacks[2]);
        assertEquals(score, Game.iScore);
    }
}

/*
 * Checks moves made by dragging. A card dragged from column 2 onto the column-1 card lands there
 * and turns the card it uncovered. A king dropped on the stock stays in its column, with nothing
 * left held.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.Resources;

import org.junit.Test;

public class PointerMoveTest
{
    @Test
    public void aCardIsDraggedOntoAColumnAndAKingDroppedOnTheStockStays()
    {
        Table.newGame();
        Table.face(24, 6, 3);
        Table.face(26, 5, 0);
        Phone.drag(Table.columnX(2), Table.cardY(1, 1), Table.columnX(1), Table.cardY(0, 0));
        assertEquals(1, Game.cardsArray[26].iStackNr);
        assertEquals(1, Game.cardsArray[26].iOrderInStack);
        assertTrue(Game.cardsArray[25].shown);

        // column 3: cards 27, 28 face down, card 29 on top
        Table.face(29, 13, 1);
        // Column 3 has two hidden cards, so its top is cardY(2, 2); the drop point is the centre
        // of the stock card.
        Phone.drag(Table.columnX(3), Table.cardY(2, 2), Resources.MAINSTACK_X + Resources.iCardW / 2,
                Resources.MAINSTACK_Y + Resources.iCardH / 2);
        assertEquals(3, Game.cardsArray[29].iStackNr);
        assertEquals(3, Game.cardStacks[3]);
        assertEquals(0, ScreenGameSol.pointerArray[0]);
    }
}

package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class CoveredDropTest
{
    @Test
    public void aCardReleasedOnACoveredCardGoesOnTheTopOfItsColumn()
    {
        Table.newGame();
        Table.face(24, 7, 3);
        Table.face(26, 6, 0);
        Phone.drag(Table.columnX(2), Table.cardY(1, 1), Table.columnX(1), Table.cardY(0, 0));
        // column 1: 7s, 6h; the 6d released on the strip of the 7s is refused
        Table.face(25, 6, 1);
        Phone.drag(Table.columnX(2), Table.cardY(0, 0), Table.columnX(1), Table.cardY(0, 0));
        assertEquals(2, Game.cardsArray[25].iStackNr);
        assertEquals(2, Game.cardStacks[1]);
        // and the 5c released there goes on the 6h
        Table.face(29, 5, 2);
        Phone.drag(Table.columnX(3), Table.cardY(2, 2), Table.columnX(1), Table.cardY(0, 0));
        assertEquals(1, Game.cardsArray[29].iStackNr);
        assertEquals(2, Game.cardsArray[29].iOrderInStack);
    }
}

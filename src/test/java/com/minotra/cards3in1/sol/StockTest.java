/*
 * Checks the stock. With the cursor on it, key 12 or a tap turns one card each time. Once all 24
 * are turned, the next press turns them all back, leaving none visible and all 24 in the stock.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;

import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.Resources;

import org.junit.Test;

public class StockTest
{
    @Test
    public void fireOrATapTurnsTheNextCardAndTheEmptyStockStartsOver()
    {
        Table.newGame();
        assertEquals(0, ScreenGameSol.pointerArray[1]);
        Phone.key(12);
        assertEquals(1, Game.visibleInMainStack);
        Phone.tap(Resources.MAINSTACK_X + Resources.iCardW / 2, Resources.MAINSTACK_Y + Resources.iCardH / 2);
        assertEquals(2, Game.visibleInMainStack);
        for (int i = 2; i < 24; i++)
            Phone.key(12);
        assertEquals(24, Game.visibleInMainStack);
        Phone.key(12);
        assertEquals(0, Game.visibleInMainStack);
        assertEquals(24, Game.cardStacks[0]);
    }
}

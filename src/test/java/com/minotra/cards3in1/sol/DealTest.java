package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class DealTest
{
    @Test
    public void aNewDealThenTheStockTurnsCardByCardAndStartsOver()
    {
        Phone.toMenu();
        Phone.key(11);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return MainCanvas.scrMenu.getActualMode() == 1; } });
        Phone.key(15);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGameSol);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return ScreenGameSol.mode == ScreenGameSol.MODE_PLAY; } });
        assertEquals(24, Game.cardStacks[0]);
        for (int col = 1; col <= 7; col++)
        {
            assertEquals(col, Game.cardStacks[col]);
            for (int i = 0; i < 52; i++)
            {
                Card c = Game.cardsArray[i];
                if (c.iStackNr == col)
                    assertEquals(c.iOrderInStack == col - 1, c.shown);
            }
        }
        assertEquals(0, ScreenGameSol.pointerArray[1]);
        Phone.key(12);
        assertEquals(1, Game.visibleInMainStack);
        for (int i = 1; i < 25; i++)
            Phone.key(12);
        assertEquals(0, Game.visibleInMainStack);
    }
}

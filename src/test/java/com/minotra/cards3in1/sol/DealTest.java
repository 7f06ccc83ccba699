/*
 * Checks a fresh deal: 24 cards in the stock, and column k holding k cards with only the card at
 * order k-1 face up. The four ace stacks are empty, no stock card is turned and the score is zero.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DealTest
{
    @Test
    public void aNewDealHas24InTheStockAndSevenColumnsWithTheTopCardShown()
    {
        Table.newGame();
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
        for (int k = 8; k < 12; k++)
            assertEquals(0, Game.cardStacks[k]);
        assertEquals(0, Game.visibleInMainStack);
        assertEquals(0, Game.iScore);
    }
}

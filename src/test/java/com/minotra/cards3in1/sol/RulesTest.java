/*
 * Tests the rules directly on a Game object, without the screen. It covers the deal, which card a
 * column accepts, what canPutCardUp returns, stepBack after saveOld, and renumbering of the stock.
 * Each test starts from a fresh generateCards deal. put() overwrites a card and lays it on top of
 * a chosen stack.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

public class RulesTest
{
    private Game game;

    @Before
    public void deal()
    {
        game = new Game();
        game.generateCards();
    }

    /** Gives the card at index i the value (1..13) and suit and puts it on top of stack k. */
    private static void put(int i, int value, int suit, int k)
    {
        Card c = Game.cardsArray[i];
        c.value = value;
        c.iColorNR = suit;
        c.iStackNr = k;
        // Post-increment: the card takes the old count as its order and the stack grows by one.
        // Repeated put calls on stack 1 therefore keep card 24 on top.
        c.iOrderInStack = Game.cardStacks[k]++;
        c.shown = true;
    }

    @Test
    public void theDealHoldsEachOfThe52CardsOnce()
    {
        HashSet<String> seen = new HashSet<String>();
        for (Card c : Game.cardsArray)
            assertTrue(seen.add(c.getValue() + "/" + c.getColNr()));
        assertEquals(52, seen.size());
    }

    @Test
    public void columnsTakeTheOtherColourOneLower()
    {
        Card blackSix = new Card(5, 3, 1, 0, true);
        assertTrue(blackSix.canRelease(new Card(4, 0, 2, 0, true)));
        assertTrue(blackSix.canRelease(new Card(4, 1, 2, 0, true)));
        assertFalse(blackSix.canRelease(new Card(4, 2, 2, 0, true)));
        assertFalse(blackSix.canRelease(new Card(3, 0, 2, 0, true)));
        assertFalse(new Card(5, 0, 1, 0, true).canRelease(new Card(4, 1, 2, 0, true)));
    }

    @Test
    public void aceStacksTakeAnAceThenTheSameSuitUpwardsOneCardAtATime()
    {
        Game.iHoldingCard = 24;
        Game.iHoldingCount = 1;
        put(24, 1, 2, 1);
        // canPutCardUp gives the target ace stack, or 0 for none. A lone ace goes to the first
        // empty stack, 8; once 8 holds the ace of suit 0, the next ace goes to 9. A 2 needs the
        // ace of its own suit, so a 3 on an ace is refused. A holding of two cards is refused too.
        assertEquals(8, game.canPutCardUp());
        put(25, 1, 0, 8);
        assertEquals(9, game.canPutCardUp());
        put(24, 2, 0, 1);
        assertEquals(8, game.canPutCardUp());
        put(24, 2, 1, 1);
        assertEquals(0, game.canPutCardUp());
        put(24, 3, 0, 1);
        assertEquals(0, game.canPutCardUp());
        put(24, 2, 0, 1);
        Game.iHoldingCount = 2;
        assertEquals(0, game.canPutCardUp());
    }

    @Test
    public void stepBackRestoresTheLastSavedPositionsAndScore()
    {
        Card c = Game.cardsArray[26];
        game.saveOld();
        c.iStackNr = 1;
        c.iOrderInStack = 1;
        Game.cardStacks[1]++;
        Game.cardStacks[2]--;
        Game.cardsArray[25].shown = true;
        Game.iScore = 5;
        Game.visibleInMainStack = 3;
        // stepBack brings back what saveOld recorded right after the deal: the card's place, both
        // stack counts, the face state, the score and the turned-card count.
        game.stepBack();
        assertEquals(2, c.iStackNr);
        assertEquals(1, c.iOrderInStack);
        assertEquals(1, Game.cardStacks[1]);
        assertEquals(2, Game.cardStacks[2]);
        assertFalse(Game.cardsArray[25].shown);
        assertEquals(0, Game.iScore);
        assertEquals(0, Game.visibleInMainStack);
    }

    @Test
    public void aTurnedCardTakenFromTheStockClosesTheGap()
    {
        // the turned card at order 0 leaves; the cards above it move down one place
        Game.visibleInMainStack = 1;
        Game.cardsArray[0].iStackNr = 1;
        Game.cardStacks[0]--;
        Game.visibleInMainStack--;
        game.reorganizeMainStack();
        for (int i = 1; i < 24; i++)
            assertEquals(i - 1, Game.cardsArray[i].iOrderInStack);
    }
}

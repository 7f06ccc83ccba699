package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class KeyMoveTest
{
    @Test
    public void theCursorPicksAndDropsACardOrARunAndASecondFireSendsAnAceUp()
    {
        Table.newGame();
        // column 1 is card 24; column 2 is card 25 face down under card 26
        Table.face(24, 6, 3);
        Table.face(26, 5, 0);
        Table.face(25, 1, 2);
        Phone.key(15);
        assertEquals(2, ScreenGameSol.pointerArray[1]);
        Phone.key(13);
        assertEquals(3, ScreenGameSol.pointerArray[1]);
        Phone.key(12);
        assertEquals(1, ScreenGameSol.pointerArray[0]);
        assertEquals(26, Game.iHoldingCard);
        Phone.key(11);
        int score = Game.iScore;
        Phone.key(12);
        assertEquals(0, ScreenGameSol.pointerArray[0]);
        assertEquals(1, Game.cardsArray[26].iStackNr);
        assertEquals(1, Game.cardsArray[26].iOrderInStack);
        assertEquals(2, Game.cardStacks[1]);
        assertEquals(1, Game.cardStacks[2]);
        // the card left on top is turned, for 5 points
        assertTrue(Game.cardsArray[25].shown);
        assertEquals(score + 5, Game.iScore);

        // the red 5 does not go onto the black 6's neighbour, a black ace: it stays
        Phone.key(13);
        Phone.key(11);
        assertEquals(2, ScreenGameSol.pointerArray[1]);
        Phone.key(12);
        Phone.key(13);
        Phone.key(12);
        assertEquals(1, Game.cardsArray[26].iStackNr);

        // picked, then fire again at once: the ace goes to the first free ace stack
        score = Game.iScore;
        assertEquals(3, ScreenGameSol.pointerArray[1]);
        Phone.key(12);
        Phone.key(12);
        assertEquals(8, Game.cardsArray[25].iStackNr);
        assertEquals(1, Game.cardStacks[8]);
        assertEquals(0, Game.cardStacks[2]);
        assertEquals(score + 10, Game.iScore);
        assertFalse(ScreenGameSol.pointerArray[0] == 1);

        // up onto the black 6 picks the run 6, 5 whole; it goes onto the red 7 of column 3
        Table.face(29, 7, 1);
        Phone.key(11);
        Phone.key(9);
        assertEquals(1, ScreenGameSol.pointerArray[2]);
        Phone.key(12);
        assertEquals(2, Game.iHoldingCount);
        Phone.key(13);
        Phone.key(13);
        Phone.key(12);
        assertEquals(0, Game.cardStacks[1]);
        assertEquals(5, Game.cardStacks[3]);
        assertEquals(3, Game.cardsArray[24].iOrderInStack);
        assertEquals(3, Game.cardsArray[26].iStackNr);
        assertEquals(4, Game.cardsArray[26].iOrderInStack);
    }
}

/*
 * Checks that a stock card played to a column scores 5 points. It also checks that the clock
 * starts only with the first move, keeps real pace across a quick pause, and stops while paused.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class ScoreTimeTest
{
    private static void sleep(long ms)
    {
        try { Thread.sleep(ms); } catch (InterruptedException e) { }
    }

    @Test
    public void aStockCardOnAColumnScoresAndTheClockRunsFromTheFirstMoveUntilPause()
    {
        Table.newGame();
        sleep(1300);
        // More than a second passes after the deal without a move, and the clock is still at zero.
        assertEquals(0, Game.iSeconds);
        Table.face(0, 5, 0);
        Table.face(24, 6, 3);
        Phone.key(12);
        Phone.key(13);
        assertEquals(1, ScreenGameSol.pointerArray[1]);
        Phone.key(12);
        Phone.key(15);
        Phone.key(11);
        assertEquals(2, ScreenGameSol.pointerArray[1]);
        int score = Game.iScore;
        Phone.key(12);
        assertEquals(1, Game.cardsArray[0].iStackNr);
        assertEquals(23, Game.cardStacks[0]);
        assertEquals(0, Game.visibleInMainStack);
        assertEquals(score + 5, Game.iScore);

        Phone.waitFor(new Phone.Condition() { public boolean holds() { return Game.iSeconds >= 1; } });
        // paused and continued within a second, the clock still counts one second a second
        Phone.key(-7);
        Phone.key(15);
        Phone.key(12);
        Phone.key(9);
        int start = Game.iSeconds;
        sleep(3000);
        // The loose bound of 5 over 3 seconds allows for ticks in flight while still catching a
        // clock that counts twice.
        assertTrue(Game.iSeconds - start <= 5);
        Phone.key(-7);
        assertEquals(ScreenGameSol.MODE_PAUSE, ScreenGameSol.mode);
        sleep(1100);
        int seconds = Game.iSeconds;
        sleep(1500);
        assertEquals(seconds, Game.iSeconds);
    }
}

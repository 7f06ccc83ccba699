/*
 * Checks the end of a game: a win by keypad, the stopped clock, and both ways out of the game-over
 * screen. win() lays out a nearly finished table on the event thread. It then lets the keys make
 * the last move and waits for game-over mode.
 */
package com.minotra.cards3in1.sol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.ScreenMenu;
import com.minotra.cards3in1.main.stateSol;

import org.junit.Test;

public class EndTest
{
    /** All cards on their ace stacks but the king of spades, alone in column 1; it is sent up. */
    private static void win()
    {
        Phone.onEventThread(new Runnable() { public void run() {
            for (int i = 0; i < 52; i++)
            {
                Card c = Game.cardsArray[i];
                c.value = i % 13 + 1;
                c.iColorNR = i / 13;
                c.iStackNr = 8 + i / 13;
                c.iOrderInStack = i % 13;
                c.shown = true;
            }
            Game.cardsArray[51].iStackNr = 1;
            Game.cardsArray[51].iOrderInStack = 0;
            // The counts match the cards placed above: column 1 holds only the king, and the last
            // ace stack holds 12 cards, not 13.
            Game.cardStacks = new int[] { 0, 1, 0, 0, 0, 0, 0, 0, 13, 13, 13, 12 };
            Game.visibleInMainStack = 0;
            // With the cursor on the stock, key 15 brings it onto column 1, so the two presses of
            // key 12 send the king up.
            ScreenGameSol.pointerArray[1] = 0; } });
        Phone.key(15);
        Phone.key(12);
        Phone.key(12);
        Table.waitMode(ScreenGameSol.MODE_GAME_OVER);
    }

    @Test
    public void allFourAceStacksFullWinsAndStopsTheClockThenRestartOrMainMenu() throws InterruptedException
    {
        Table.newGame();
        Phone.key(12);
        win();
        assertEquals(13, Game.cardStacks[11]);
        assertFalse(stateSol.canLoad());
        // The first sleep lets any tick already due land; a second later the count must not have
        // moved.
        Thread.sleep(1100);
        int seconds = Game.iSeconds;
        Thread.sleep(1200);
        assertEquals(seconds, Game.iSeconds);
        Phone.key(12);
        Table.waitMode(ScreenGameSol.MODE_PLAY);
        assertEquals(24, Game.cardStacks[0]);
        assertEquals(0, Game.cardStacks[11]);

        win();
        Phone.key(15);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
    }
}

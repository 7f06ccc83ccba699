/*
 * Drives blackjack's pause menu by keys and by taps: continue, a restart declined with -6 and
 * later confirmed with -7, and leaving for the main menu and resuming from there. It also checks
 * that a system pause at the end of a round comes back to that round.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Defines;
import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.Resources;
import com.minotra.cards3in1.main.ScreenMenu;
import com.minotra.cards3in1.main.X;
import com.minotra.cards3in1.main.stateBJ;

import org.junit.Test;

public class PauseTest
{
    /**
     * Writes chips, the shown and stored bets, and each card of both hands as value:colour pairs,
     * so two snapshots are equal only if the table is unchanged.
     */
    private static String table()
    {
        StringBuilder s = new StringBuilder("chips " + Game.player.iChips + " bet " + ScreenGameBJ.iPlayerBet + "/" + Game.iBet);
        for (int i = 0; i < Game.player.iCardsCount; i++)
            s.append(' ').append(Game.player.cards[i].getValue()).append(':').append(Game.player.cards[i].getColNr());
        s.append(" |");
        for (int i = 0; i < Game.dealer.iCardsCount; i++)
            s.append(' ').append(Game.dealer.cards[i].getValue()).append(':').append(Game.dealer.cards[i].getColNr());
        return s.toString();
    }

    @Test
    public void pauseContinuesRestartsAfterAskingAndTheMenusContinueResumes()
    {
        Deck.newGame();
        Deck.next(10, 9, 7, 8);
        Deck.deal();
        // left from hit wraps to the pause action
        Phone.key(11);
        // Fire on the pause action opens the pause menu, and entering it leaves a save that
        // canLoad finds.
        Phone.key(12);
        assertEquals(ScreenGameBJ.MODE_PAUSE, ScreenGameBJ.mode);
        assertTrue(stateBJ.canLoad());
        Phone.key(15);
        Phone.key(12);
        assertEquals(ScreenGameBJ.MODE_PLAYER_MOVE, ScreenGameBJ.mode);

        // by the pointer: the right icon steps to pause, the middle fires
        Phone.tapIcon(false);
        Phone.tapIcon(false);
        Phone.tap(Defines.WIDTH / 2, Resources.MIDDLE_BUTTON_Y + Resources.MIDDLE_BUTTON_H / 2);
        assertEquals(ScreenGameBJ.MODE_PAUSE, ScreenGameBJ.mode);
        Phone.tapPauseRow(2);
        assertEquals(ScreenGameBJ.MODE_RESTART, ScreenGameBJ.mode);
        // The -6 key declines the restart question and returns to the pause menu.
        Phone.key(-6);
        assertEquals(ScreenGameBJ.MODE_PAUSE, ScreenGameBJ.mode);
        // Snapshot taken before row 3 leaves for the main menu; continuing from there reloads the
        // save and must restore this same table.
        String paused = table();
        Phone.tapPauseRow(3);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
        Phone.continueFromMenu();
        Deck.waitMode(ScreenGameBJ.MODE_PLAYER_MOVE);
        assertEquals(paused, table());

        Phone.key(11);
        Phone.key(12);
        Phone.tapPauseRow(2);
        // Confirming the restart with -7 starts a new round with the chips back at 1000.
        Phone.key(-7);
        assertEquals(ScreenGameBJ.MODE_NEW_ROUND, ScreenGameBJ.mode);
        assertEquals(1000, Game.player.iChips);

        // the system pauses the MIDlet at the end of a round: continue shows that round again
        Deck.next(10, 9, 7, 8);
        Deck.deal();
        Phone.key(13);
        Phone.key(12);
        Deck.waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        // pauseApp runs on the event thread, where input is handled, and brings up the pause menu
        // even though the round is over.
        Phone.onEventThread(new Runnable() { public void run() { X.singleton.pauseApp(); } });
        assertEquals(ScreenGameBJ.MODE_PAUSE, ScreenGameBJ.mode);
        Phone.tapPauseRow(1);
        assertEquals(ScreenGameBJ.MODE_ROUND_OVER, ScreenGameBJ.mode);
    }
}

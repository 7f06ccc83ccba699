/*
 * Checks the raise row when the human holds just 20 more than it owes: the amount offered is more
 * than 20, and firing puts every chip in.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class ShortRaiseTest
{
    @Test
    public void aRaiseRowAmountPastTheChipsPutsThemAllIn()
    {
        Table.newGame(1);
        Table.continueWelcome();
        Table.humansTurn();
        final int owed = Game.iBetPerPlayer - Game.players[0].iActualBet;
        assertTrue(owed > 0);
        Phone.onEventThread(new Runnable() { public void run() { Game.players[0].iChips = owed + 20; } });
        int pot = Game.iPot;
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        // The raise row starts at the current raise, which the next update lifts to the blind.
        Phone.waitSettled(new Phone.Condition() { public boolean holds() { return true; } });
        assertEquals(2, Game.players[0].iPlayerAction);
        assertTrue(ScreenGamePok.iPlayerBet > 20);
        Phone.key(12);
        assertEquals(0, Game.players[0].iChips);
        assertTrue(Game.players[0].bAllIn);
        // The pot grows by exactly the chips held, owed + 20.
        assertEquals(pot + owed + 20, Game.iPot);
    }
}

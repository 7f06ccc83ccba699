/*
 * Checks the bet row when the human holds less than the amount it offers: once bets are level the
 * second button is bet, the amount starts at the blind, and firing puts all the chips in.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class ShortBetTest
{
    @Test
    public void aBetRowAmountPastTheChipsPutsThemAllIn()
    {
        Table.newGame(1);
        Table.continueWelcome();
        // Calls until the bets are level on the human's turn, so that the second button is a bet
        // rather than a raise.
        while (Table.humansTurn() && !Game.compareBets())
            Table.checkOrCall();
        assertTrue(Table.humansTurn());
        assertTrue(Game.iBlind > 10);
        // The chips are changed on the event thread so that the screen's own updates see a
        // consistent value.
        Phone.onEventThread(new Runnable() { public void run() { Game.players[0].iChips = Game.iBlind - 10; } });
        int pot = Game.iPot;
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        // Action 1 is the bet row here, against 2 for the raise row in the raise test.
        assertEquals(1, Game.players[0].iPlayerAction);
        // the amount already passes the chips, so plus leaves it
        Phone.key(13);
        Phone.key(13);
        // With chips of blind - 10 the amount is already past them, so pressing right leaves it at
        // the blind.
        assertEquals(Game.iBlind, ScreenGamePok.iPlayerBet);
        Phone.key(12);
        assertEquals(0, Game.players[0].iChips);
        assertTrue(Game.players[0].bAllIn);
        // The pot grows only by the chips held, blind - 10, not by the amount shown.
        assertEquals(pot + Game.iBlind - 10, Game.iPot);
    }
}

package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class MovesTest
{
    /** Down to the second button (bet or raise) and fire: the amount row. */
    private static void betOrRaise()
    {
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        assertTrue(Game.players[0].iPlayerAction != 0);
    }

    @Test
    public void raiseByTheAmountRowWithinTheChipsBackFoldAndAllIn() throws InterruptedException
    {
        Table.newGame(1);
        Table.continueWelcome();
        Table.humansTurn();
        betOrRaise();
        final int first = ScreenGamePok.iPlayerBet;
        Phone.key(13);
        Phone.key(13);
        Phone.key(11);
        assertEquals(first + 10, ScreenGamePok.iPlayerBet);
        // held, right climbs by 100 at a time
        Phone.press(13);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return ScreenGamePok.iPlayerBet >= first + 220; } });
        Phone.release(13);
        // back, then the raise again: the call owed plus the amount
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        assertEquals(0, Game.players[0].iPlayerAction);
        betOrRaise();
        Phone.key(13);
        int raise = ScreenGamePok.iPlayerBet;
        int owed = Game.iBetPerPlayer - Game.players[0].iActualBet;
        int level = Game.iBetPerPlayer;
        Phone.key(12);
        assertEquals(800 - owed - raise, Game.players[0].iChips);
        assertEquals(level + raise, Game.iBetPerPlayer);

        // fold at the next turn: the hand ends without the human
        assertTrue(Table.humansTurn());
        Phone.key(15);
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        assertTrue(Game.players[0].fold);
        assertTrue(!Table.humansTurn());

        // next hand: the amount climbs no further than the chips; all of them is all in
        nextHand();
        betOrRaise();
        final int chips = Game.players[0].iChips;
        final int due = Game.iBetPerPlayer - Game.players[0].iActualBet;
        Phone.press(13);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return ScreenGamePok.iPlayerBet + due + 100 >= chips; } });
        Phone.release(13);
        for (int i = 0; i < 12; i++)
            Phone.key(13);
        assertEquals(chips, ScreenGamePok.iPlayerBet + due);
        Phone.key(12);
        assertEquals(0, Game.players[0].iChips);
        assertTrue(Game.players[0].bAllIn);

        // and the all-in button
        nextHand();
        int before = Game.players[0].iChips + Game.players[0].iActualBet;
        betOrRaise();
        Phone.key(15);
        Phone.key(12);
        assertEquals(0, Game.players[0].iChips);
        assertTrue(Game.players[0].bAllIn);
        assertEquals(before, Game.players[0].iActualBet);
    }

    /** From the end of a hand, through its statistics, to the human's first turn in the next. */
    private static void nextHand()
    {
        while (Table.humansTurn())
            Table.checkOrCall();
        Phone.key(12);
        Phone.key(12);
        assertTrue(Table.humansTurn());
    }
}

package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class HandTest
{
    private static void waitMode(final int... modes)
    {
        Phone.waitFor(new Phone.Condition() { public boolean holds() {
            for (int m : modes)
                if (ScreenGamePok.mode == m)
                    return true;
            return false; } });
    }

    private static int chipsOnTable()
    {
        int sum = Game.iPot;
        for (int i = 0; i < 5; i++)
            sum += Game.players[i].iChips;
        return sum;
    }

    @Test
    public void aHandIsDealtPlayedToShowdownAndTheNextOneMovesTheDealer()
    {
        Phone.toMenu();
        Phone.key(15); // new game of the selected game, poker
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGamePok);
        waitMode(ScreenGamePok.MODE_WELCOME);
        assertEquals(800, GameHandling.iMoneyPerPlayer);
        assertEquals(40, Game.iBlind);
        ScreenGamePok.DEFAULT_WAIT_TIME = 0;
        ScreenGamePok.bSkipOn = true;
        Phone.key(15);
        Phone.key(15);
        Phone.key(12);
        // the blinds go to the two seats after the dealer
        waitMode(ScreenGamePok.MODE_PLAYER_MOVE, ScreenGamePok.MODE_ROUND_OVER);
        assertEquals(1, Game.iRoundNr);
        assertEquals(1, ScreenGamePok.iSBIndex);
        assertEquals(2, ScreenGamePok.iBBIndex);
        assertEquals(5 * 800, chipsOnTable());
        if (ScreenGamePok.mode == ScreenGamePok.MODE_PLAYER_MOVE)
        {
            // check or call, then let the CPU seats play the hand out
            Phone.key(15);
            assertTrue(Game.players[0].iPlayerAction == 0);
            Phone.key(12);
            waitMode(ScreenGamePok.MODE_PLAYER_MOVE, ScreenGamePok.MODE_ROUND_OVER);
            while (ScreenGamePok.mode == ScreenGamePok.MODE_PLAYER_MOVE)
            {
                Phone.key(12);
                waitMode(ScreenGamePok.MODE_PLAYER_MOVE, ScreenGamePok.MODE_ROUND_OVER);
            }
        }
        assertEquals(4, Game.game_mode);
        int winners = 0;
        for (int i = 0; i < 5; i++)
            if (Game.players[i].bWin)
                winners++;
        assertTrue(winners >= 1);
        // the pot went to the winners: every chip is back in front of a seat
        int sum = 0;
        for (int i = 0; i < 5; i++)
            sum += Game.players[i].iChips;
        assertEquals(5 * 800, sum);
        Phone.key(12);
        assertEquals(ScreenGamePok.MODE_STATISTICS, ScreenGamePok.mode);
        Phone.key(12);
        waitMode(ScreenGamePok.MODE_PLAYER_MOVE, ScreenGamePok.MODE_ROUND_OVER, ScreenGamePok.MODE_GAME_OVER);
        assertEquals(2, Game.iRoundNr);
        assertEquals(1, ScreenGamePok.iDealerIndex);
    }
}

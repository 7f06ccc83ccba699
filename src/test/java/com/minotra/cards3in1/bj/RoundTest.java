package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class RoundTest
{
    private static void waitMode(final int m)
    {
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return ScreenGameBJ.mode == m; } });
    }

    @Test
    public void betDealStandAndTheRoundIsSettled()
    {
        Phone.toMenu();
        Phone.key(13);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return MainCanvas.scrMenu.getActualMode() == 1; } });
        Phone.key(15);
        Phone.key(12);
        assertTrue(MainCanvas.activeScreen instanceof ScreenGameBJ);
        waitMode(ScreenGameBJ.MODE_NEW_ROUND);
        assertEquals(20, ScreenGameBJ.iPlayerBet);
        Phone.key(13);
        Phone.key(13);
        Phone.key(11);
        assertEquals(30, ScreenGameBJ.iPlayerBet);
        Phone.key(12);
        // two cards each, then the player's turn (or the round settles at once on 21)
        Phone.waitFor(new Phone.Condition() { public boolean holds() {
            return ScreenGameBJ.mode == ScreenGameBJ.MODE_PLAYER_MOVE || ScreenGameBJ.mode == ScreenGameBJ.MODE_ROUND_OVER
                || ScreenGameBJ.mode == ScreenGameBJ.MODE_DEALER_MOVE; } });
        assertEquals(2, Game.player.iCardsCount);
        assertTrue(Game.dealer.iCardsCount >= 2);
        if (ScreenGameBJ.mode == ScreenGameBJ.MODE_PLAYER_MOVE)
        {
            Phone.key(13);
            Phone.key(12);
        }
        waitMode(ScreenGameBJ.MODE_ROUND_OVER);
        assertTrue(Game.dealer.iCardsValue1 >= 17 || Game.dealer.iCardsValue2 >= 17 || Game.player.iCardsValue2 > 21);
        int chips = Game.player.iChips;
        assertTrue(chips == 970 || chips == 1000 || chips >= 1030);
    }
}

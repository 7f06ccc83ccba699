/*
 * Drives the blackjack bet screen with simulated keys and taps, checking the bet stays between 20
 * and the 1000 chips and that firing deals at that bet.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;

import com.minotra.cards3in1.main.Defines;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.Resources;

import org.junit.Test;

public class BetTest
{
    @Test
    public void leftAndRightStepTheBetWithinTheChipsAndFireDeals() throws InterruptedException
    {
        Deck.newGame();
        assertEquals(20, ScreenGameBJ.iPlayerBet);
        // Key 13 steps the bet up by 10 and key 11 down, never below 20.
        Phone.key(13);
        assertEquals(30, ScreenGameBJ.iPlayerBet);
        Phone.key(11);
        Phone.key(11);
        assertEquals(20, ScreenGameBJ.iPlayerBet);
        // held, right climbs by 100 while the next step stays below the chips
        Phone.press(13);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return ScreenGameBJ.iPlayerBet == 930; } });
        // The wait shows the climb holds at 930; another 100 would pass 1000.
        Thread.sleep(400);
        Phone.release(13);
        assertEquals(930, ScreenGameBJ.iPlayerBet);
        // Nine steps of 10 would reach 1020, so the bet stops at the chips.
        for (int i = 0; i < 9; i++)
            Phone.key(13);
        assertEquals(1000, ScreenGameBJ.iPlayerBet);
        // held, left comes down by 100 while the bet stays above 20
        Phone.press(11);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return ScreenGameBJ.iPlayerBet == 90; } });
        Thread.sleep(400);
        Phone.release(11);
        assertEquals(90, ScreenGameBJ.iPlayerBet);
        Phone.tapIcon(true);
        assertEquals(80, ScreenGameBJ.iPlayerBet);
        Phone.tap(Defines.WIDTH / 2, Resources.MIDDLE_BUTTON_Y + Resources.MIDDLE_BUTTON_H / 2);
        assertEquals(80, Game.iBet);
        // Dealing takes the 80 out of 1000 chips.
        assertEquals(920, Game.player.iChips);
    }
}

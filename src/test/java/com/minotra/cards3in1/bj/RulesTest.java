/*
 * Checks scoring and payouts on the static Game state without any screen: totals, wins, pushes,
 * busts, blackjack, double down, insurance and split hands, each from 1000 starting chips.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class RulesTest
{
    // rank 1..13, 1 the ace
    static Card c(int rank)
    {
        return new Card(rank - 1, 0);
    }

    /**
     * Player, dealer and insurance are static, so each test, and each further case inside one,
     * starts from a fresh table.
     */
    @Before
    public void table()
    {
        Game.player = new BJPlayer();
        Game.dealer = new Dealer();
        Game.iInsurance = 0;
    }

    private void deal(int[] player, int[] dealer, int bet)
    {
        // addBet takes the stake out of the chips, as the 900 sums below show; iBet is set
        // separately.
        Game.player.addBet(bet);
        Game.iBet = bet;
        for (int r : player)
            Game.player.receiveCard(c(r));
        for (int r : dealer)
            Game.dealer.receiveCard(c(r));
    }

    @Test
    public void faceCardsCountTenAndAnAceIsSoft()
    {
        // Ace and 6 give 17 with the ace as 11 and 7 with it as one; king and queen count ten
        // each.
        deal(new int[] { 1, 6 }, new int[] { 13, 12 }, 10);
        assertEquals(17, Game.player.iCardsValue1);
        assertEquals(7, Game.player.iCardsValue2);
        assertEquals(20, Game.dealer.iCardsValue1);
        Game.player.receiveCard(c(1));
        // a second ace counts one in both totals
        assertEquals(18, Game.player.iCardsValue1);
        assertEquals(8, Game.player.iCardsValue2);
    }

    @Test
    public void aWinPaysDoubleAPushReturnsTheBetABustLoses()
    {
        // 19 beats 18, giving 900 after the bet plus 200. A push on 18 gives the 100 back, and 23
        // busts and loses it.
        deal(new int[] { 10, 9 }, new int[] { 10, 8 }, 100);
        Game.compareCards();
        assertTrue(Game.player.bWin);
        assertEquals(1100, Game.player.iChips);

        table();
        deal(new int[] { 10, 8 }, new int[] { 10, 8 }, 100);
        Game.compareCards();
        assertEquals(1000, Game.player.iChips);

        table();
        deal(new int[] { 10, 8, 5 }, new int[] { 10, 7 }, 100);
        Game.compareCards();
        assertTrue(Game.dealer.bWin);
        assertEquals(900, Game.player.iChips);
    }

    @Test
    public void equalTotalsReturnEveryStakeTwoBlackjacksAndADoubledSplitHandIncluded()
    {
        deal(new int[] { 1, 13 }, new int[] { 1, 12 }, 100);
        Game.compareCards();
        assertEquals(1000, Game.player.iChips);

        // split kings: the left hand stands on 17, the right draws an ace against the dealer's blackjack
        table();
        // After the split each hand holds a king and 800 chips remain. With bPlayingLeftHand false
        // the ace goes to the right hand, whose 21 ties the dealer's blackjack for 100 back, while
        // the left 17 loses.
        deal(new int[] { 13, 13 }, new int[] { 1, 12 }, 100);
        Game.player.split();
        Game.player.receiveCard(c(7));
        Game.bPlayingLeftHand = false;
        Game.player.receiveCard(c(1));
        Game.compareCards();
        assertEquals(800 + 100, Game.player.iChips);

        // split eights: the doubled left hand and the right hand both tie the dealer's 18
        table();
        // The left 8 and 3, doubled, draws a 7 for 18 on a 200 stake; both 18s push, so 200 and
        // 100 come back onto 700.
        deal(new int[] { 8, 8 }, new int[] { 10, 8 }, 100);
        Game.player.split();
        Game.player.receiveCard(c(3));
        Game.player.DoubleDown();
        Game.player.receiveCard(c(7));
        Game.bPlayingLeftHand = false;
        Game.player.receiveCard(c(10));
        Game.compareCards();
        assertEquals(1000, Game.player.iChips);
    }

    @Test
    public void blackjackPaysThreeToTwoAndBeatsAPlainTwentyOne()
    {
        // Against a three-card 21 the blackjack gets 900 plus 200 for the win plus half the bet,
        // 50.
        deal(new int[] { 1, 13 }, new int[] { 10, 5, 6 }, 100);
        assertTrue(Game.player.haveBJ());
        assertFalse(Game.dealer.haveBJ());
        Game.compareCards();
        assertTrue(Game.player.bWin);
        assertEquals(900 + 200 + 50, Game.player.iChips);
    }

    @Test
    public void doubleDownDoublesTheBet()
    {
        // 5 and 6 make 11; doubling takes another 100, and a 10 for 21 against 17 returns 400.
        deal(new int[] { 5, 6 }, new int[] { 10, 7 }, 100);
        Game.player.DoubleDown();
        assertEquals(200, Game.player.iActualBet);
        assertEquals(800, Game.player.iChips);
        Game.player.receiveCard(c(10));
        Game.compareCards();
        assertEquals(1200, Game.player.iChips);
    }

    @Test
    public void insuranceIsHalfTheBetAndPaysTwiceOnlyAgainstADealerBlackjack()
    {
        // Insurance is half of 100, so 50. The 19 loses to ace-king, but the insurance pays 100;
        // against a soft 18 the insurance is lost and the win pays 200.
        deal(new int[] { 10, 9 }, new int[] { 1, 13 }, 100);
        Game.player.insurance();
        assertEquals(50, Game.iInsurance);
        Game.compareCards();
        assertEquals(850 + 100, Game.player.iChips);

        table();
        deal(new int[] { 10, 9 }, new int[] { 1, 7 }, 100);
        Game.player.insurance();
        Game.compareCards();
        assertEquals(850 + 200, Game.player.iChips);
    }

    @Test
    public void splitHandsAreSettledApartAndADoubledHandPaysFourTimes()
    {
        // The left 8+3, doubled, draws a 10 for 21 on 200, and the right 8+10 ties the 18: 700
        // plus 400 for the win plus 100 for the push.
        deal(new int[] { 8, 8 }, new int[] { 10, 8 }, 100);
        Game.player.split();
        assertEquals(800, Game.player.iChips);
        Game.player.receiveCard(c(3));
        Game.player.DoubleDown();
        Game.player.receiveCard(c(10));
        Game.bPlayingLeftHand = false;
        Game.player.receiveCard(c(10));
        assertEquals(21, Game.player.iCardsValue1);
        assertEquals(18, Game.player.i2HandCardsValue1);
        Game.compareCards();
        assertTrue(Game.player.bWin);
        assertFalse(Game.player.bWin2Hand);
        assertEquals(700 + 400 + 100, Game.player.iChips);
    }
}

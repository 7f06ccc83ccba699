/*
 * Tests the poker rules of Game directly, without screens: hand ranking, straights with the ace,
 * preflop rating, pot payout with kickers, split pots, folds, an all-in side pot, bet comparison,
 * CPU moves and the reset for a new hand. Each test starts from the same five seats of 1000 chips
 * and a fixed board built by table(). rank() and showdown() set game_mode to 4 before
 * checkPlayersHands, and showdown() also runs evaluation afterwards, so hands are always rated
 * before the pot is paid.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class GameTest
{
    // Card(value 0..12 with 0 the ace, suit 0..3)
    static Card c(int rank, int suit)
    {
        // Ranks run 2 to 14 with 14 the ace: c(14, s) has value 0, c(2, s) value 1, c(13, s) value
        // 12.
        return new Card(rank == 14 ? 0 : rank - 1, suit);
    }

    @Before
    public void table()
    {
        // Game keeps its players, table cards, pot and mode in static fields, so each test
        // rebuilds them all here before nextRound.
        new Game(100);
        for (int i = 0; i < 5; i++)
        {
            Game.players[i] = new PokerPlayer(i, 1000, PokerPlayer.STYLE_LION);
            // Seat i holds c(2 + i, 0) and c(9 + i, 1): seat 0 has 2 and 9, seat 4 has 6 and king.
            Game.players[i].setCards(c(2 + i, 0), c(9 + i, 1));
        }
        Game.tableCards[0] = c(2, 2);
        Game.tableCards[1] = c(7, 3);
        Game.tableCards[2] = c(9, 2);
        Game.tableCards[3] = c(11, 3);
        Game.tableCards[4] = c(13, 1);
        Game.nextRound();
    }

    /**
     * Fills the board from the given cards, padding any missing places with c(2, 0), and returns
     * seat 0's rating of its two cards with the five on the board.
     */
    private int rank(Card a, Card b, Card... table)
    {
        for (int i = 0; i < 5; i++)
            Game.tableCards[i] = i < table.length ? table[i] : c(2, 0);
        Game.game_mode = 4;
        Game.players[0].setCards(a, b);
        Game.checkPlayersHands();
        return Game.players[0].iHandValue;
    }

    @Test
    public void everyHandRank()
    {
        // Each call passes five board cards, so the hand is the best five of seven; the ace-high
        // line has no pair and no run.
        assertEquals(Game.HIGH_CARD, rank(c(14, 0), c(9, 1), c(2, 2), c(4, 3), c(7, 0), c(11, 1), c(13, 2)));
        assertEquals(Game.PAIR, rank(c(14, 0), c(14, 1), c(2, 2), c(4, 3), c(7, 0), c(11, 1), c(13, 2)));
        assertEquals(Game.TWO_PAIRS, rank(c(14, 0), c(4, 1), c(14, 2), c(4, 3), c(7, 0), c(11, 1), c(13, 2)));
        assertEquals(Game.THREE, rank(c(7, 1), c(7, 2), c(2, 2), c(4, 3), c(7, 0), c(11, 1), c(13, 2)));
        assertEquals(Game.STRAIGHT, rank(c(10, 1), c(12, 2), c(2, 2), c(4, 3), c(9, 0), c(11, 1), c(13, 2)));
        assertEquals(Game.FLUSH, rank(c(3, 0), c(12, 0), c(2, 0), c(4, 3), c(9, 0), c(11, 0), c(13, 2)));
        assertEquals(Game.FULL_HOUSE, rank(c(7, 1), c(7, 2), c(2, 2), c(2, 3), c(7, 0), c(11, 1), c(13, 2)));
        assertEquals(Game.FOUR, rank(c(7, 1), c(7, 2), c(7, 3), c(2, 3), c(7, 0), c(11, 1), c(13, 2)));
        assertEquals(Game.STRAIGHT_FLUSH, rank(c(5, 3), c(6, 3), c(7, 3), c(8, 3), c(9, 3), c(11, 1), c(13, 2)));
    }

    @Test
    public void acesAreLowAndHighInStraights()
    {
        // A-2-3-4-5 and 10-J-Q-K-A both count as straights, so the ace plays both low and high.
        assertEquals(Game.STRAIGHT, rank(c(14, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0), c(9, 1), c(12, 2)));
        assertEquals(Game.STRAIGHT, rank(c(14, 0), c(13, 1), c(12, 2), c(11, 3), c(10, 0), c(2, 1), c(3, 2)));
        // K-A-2-3-4 does not wrap round
        assertEquals(Game.HIGH_CARD, rank(c(14, 0), c(13, 1), c(2, 2), c(3, 3), c(4, 0), c(9, 1), c(7, 2)));
        // the wheel loses to a six-high straight
        Card[] wheel = { c(14, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0) };
        Card[] six = { c(6, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0) };
        // score rates five cards; the six-high run scores above the wheel, so the ace counts as
        // one there.
        assertTrue(Game.score(six) > Game.score(wheel));
    }

    @Test
    public void preflopRatesTheTwoCardsAlone()
    {
        // In mode 0 only the two hole cards are rated, and the pocket nines alone make a pair.
        Game.game_mode = 0;
        Game.players[1].setCards(c(9, 0), c(9, 1));
        Game.checkTable();
        assertEquals(Game.PAIR, Game.players[1].iHandValue);
    }

    /**
     * Moves each seat's bet from its chips to its bet and the pot, then rates hands and pays the
     * pot in that order.
     */
    private void showdown(int[] bets)
    {
        for (int i = 0; i < 5; i++)
        {
            Game.players[i].removeChips(bets[i]);
            Game.players[i].addBet(bets[i]);
            Game.addToPot(bets[i]);
        }
        Game.game_mode = 4;
        Game.checkPlayersHands();
        Game.evaluation();
    }

    @Test
    public void theBestHandTakesThePotAndTiesBreakOnTheCards()
    {
        // seat 1 pairs kings with an ace kicker, seat 2 pairs kings with a queen kicker
        Game.players[0].setCards(c(3, 0), c(4, 1));
        // On the board 2-7-9-J-K seat 1 pairs kings with an ace and seat 2 pairs kings with a
        // queen; seat 0's 3 and 4 make nothing.
        Game.players[1].setCards(c(13, 0), c(14, 0));
        Game.players[2].setCards(c(13, 3), c(12, 0));
        Game.players[3].fold = true;
        showdown(new int[] { 100, 100, 100, 100, 100 });
        assertTrue(Game.players[1].bWin);
        assertFalse(Game.players[2].bWin);
        // Seat 1 pays 100 and wins the 500 pot: 1000 - 100 + 500 = 1400 chips, and a round reward
        // of +400 as the net gain.
        assertEquals(1000 - 100 + 500, Game.players[1].iChips);
        assertEquals(400, Game.players[1].iRoundReward);
        assertEquals(-100, Game.players[3].iRoundReward);
        // Winning cards are flagged, both the seat's king and the board's king.
        assertTrue(Game.players[1].cards[0].bWinCard);
        assertTrue(Game.tableCards[4].bWinCard);
    }

    @Test
    public void equalHandsSplitThePot()
    {
        // the board plays: 9-J-K straight? no: both hold the same values and the same best five
        Game.players[1].setCards(c(14, 0), c(3, 0));
        Game.players[2].setCards(c(14, 3), c(3, 3));
        for (int i : new int[] { 0, 3, 4 })
            Game.players[i].fold = true;
        // Only seats 1 and 2 are in, holding the same values; the pot is 50 + 101 + 101 = 252,
        // including the folded seat 0's 50.
        showdown(new int[] { 50, 101, 101, 0, 0 });
        assertTrue(Game.players[1].bWin && Game.players[2].bWin);
        int won1 = Game.players[1].iRoundReward + 101, won2 = Game.players[2].iRoundReward + 101;
        assertEquals(252, won1 + won2);
        // A reward plus the 101 staked is what the seat took; 252 split in two gives 126 each.
        assertEquals(126, won2);
    }

    @Test
    public void foldingDownToOneSeatEndsTheHand()
    {
        for (int i = 1; i < 4; i++)
        {
            // Three folds still leave two seats, so the hand stays in mode 0.
            Game.fold(i);
            assertEquals(0, Game.game_mode);
        }
        // The fourth fold leaves seat 0 alone: a win by fold and a jump to mode 4.
        Game.fold(4);
        assertTrue(Game.bWinByFold);
        assertEquals(4, Game.game_mode);
        showdown(new int[] { 100, 0, 0, 0, 0 });
        assertTrue(Game.players[0].bWin);
        // Seat 0 takes back its own 100, ending at 1000.
        assertEquals(1000, Game.players[0].iChips);
    }

    @Test
    public void anAllInIsSettledWithASidePot()
    {
        Game.players[0].setCards(c(3, 0), c(4, 1));
        // Seat 1 has only 200 chips but the best hand, pocket aces.
        Game.players[1].iChips = 200;
        Game.players[1].setCards(c(14, 0), c(14, 1)); // best hand, short stack
        Game.fold(3);
        Game.fold(4);
        Game.AllIn(1);
        // Going all in with 200 lifts the level to 200.
        assertEquals(200, Game.iBetPerPlayer);
        assertEquals(0, Game.players[1].iChips);
        Game.checkOrCall(2);
        assertEquals(800, Game.players[2].iChips);
        Game.players[0].removeChips(500);
        Game.players[0].addBet(500);
        // The human puts in 500, more than the all-in seat could match.
        Game.addToPot(500);
        assertEquals(0, Game.game_mode);
        Game.fold(2);
        // the human is the only seat left that can bet and owes nothing: showdown
        assertEquals(4, Game.game_mode);
        assertFalse(Game.bWinByFold);
        Game.checkPlayersHands();
        Game.evaluation();
        // the all-in seat wins what it matched from each seat, the rest goes back to the human
        assertEquals(600, Game.players[1].iChips);
        assertEquals(800, Game.players[0].iChips);
        assertTrue(Game.players[1].bWin);
        assertFalse(Game.players[0].bWin);
    }

    @Test
    public void betsAreComparedAgainstTheHighestBet()
    {
        Game.players[1].addBet(50);
        Game.players[2].addBet(100);
        // Bets of 50 and 100 differ; the level is the highest bet, 100.
        assertFalse(Game.compareBets());
        assertEquals(100, Game.iBetPerPlayer);
        for (int i : new int[] { 0, 1, 3, 4 })
            Game.checkOrCall(i);
        assertTrue(Game.compareBets());
        // Each call brings a seat up to the level; seat 1 pays the 50 it still owed: 1000 - 50 =
        // 950.
        assertEquals(950, Game.players[1].iChips);
        assertEquals(PokerPlayer.ACTION_CALLING, Game.players[1].iPlayerAction);
    }

    @Test
    public void aCpuSeatFoldsAWeakHandAndRaisesAStrongOne()
    {
        // A bet of 300 is now on the table, which the CPU seats must answer.
        Game.players[1].addBet(300);
        Game.players[2].setCards(c(7, 0), c(2, 1));
        Game.calculatePlayerMove(2);
        assertTrue(Game.players[2].fold);
        assertEquals(PokerPlayer.ACTION_FOLDING, Game.players[2].iPlayerAction);

        Game.players[3].setCards(c(14, 0), c(14, 2));
        Game.calculatePlayerMove(3);
        assertEquals(PokerPlayer.ACTION_RAISING, Game.players[3].iPlayerAction);
        assertTrue(Game.iBetPerPlayer > 300);
        // After the raise the raising seat's bet is the new level, and its chips never go below
        // zero.
        assertEquals(Game.iBetPerPlayer, Game.players[3].iActualBet);
        assertTrue(Game.players[3].iChips >= 0);
    }

    @Test
    public void aNewHandSitsOutSeatsWithoutChips()
    {
        // A seat with no chips is out of the next hand, a folded seat is back in, and the pot is
        // emptied.
        Game.players[4].iChips = 0;
        Game.players[2].fold = true;
        Game.iPot = 300;
        Game.nextRound();
        assertFalse(Game.players[4].playing);
        assertFalse(Game.players[2].fold);
        assertEquals(0, Game.iPot);
        // table() already called nextRound once, so this call makes the round number 2.
        assertEquals(2, Game.iRoundNr);
    }
}

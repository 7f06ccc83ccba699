package com.minotra.cards3in1.bj;

import java.util.HashSet;
import java.util.Random;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;

/**
 * Test helper: a new blackjack game from the menu, and the next cards the table deals. The
 * game's own random numbers are seeded so that the next cards drawn (player, dealer, player,
 * dealer, then each hit in turn) count the given values: 1 an ace, 10 any ten or face card.
 */
class Deck
{
    static void newGame()
    {
        Phone.newGame(13);
        waitMode(ScreenGameBJ.MODE_NEW_ROUND);
    }

    static void waitMode(final int m)
    {
        Phone.waitSettled(new Phone.Condition() { public boolean holds() {
            return MainCanvas.activeScreen instanceof ScreenGameBJ && ScreenGameBJ.mode == m; } });
    }

    static void next(int... counts)
    {
        Phone.random().setSeed(seedFor(counts));
    }

    /** Seeds the game's random numbers so that the next card drawn is c's rank and suit. */
    static void nextIs(Card c)
    {
        long seed = 0;
        for (Random r = new Random(seed); (r.nextInt() >>> 1) % 13 != c.getValue() - 1 || (r.nextInt() >>> 1) % 4 != c.getColNr(); r = new Random(++seed))
            ;
        Phone.random().setSeed(seed);
    }

    private static long seedFor(int[] counts)
    {
        for (long seed = 0;; seed++)
        {
            Random r = new Random(seed);
            HashSet<Integer> drawn = new HashSet<Integer>();
            int i = 0;
            while (i < counts.length)
            {
                int rank = (r.nextInt() >>> 1) % 13;
                int suit = (r.nextInt() >>> 1) % 4;
                if (Math.min(rank + 1, 10) != counts[i] || !drawn.add(rank * 4 + suit))
                    break;
                i++;
            }
            if (i == counts.length)
                return seed;
        }
    }

    /** Deals the seeded cards: fire on the bet, then the player's turn. */
    static void deal()
    {
        Phone.key(12);
        Phone.waitSettled(new Phone.Condition() { public boolean holds() {
            return ScreenGameBJ.mode != ScreenGameBJ.MODE_NEW_ROUND && ScreenGameBJ.mode != ScreenGameBJ.MODE_DISTRIBUTION; } });
    }
}

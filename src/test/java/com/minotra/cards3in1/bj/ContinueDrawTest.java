/*
 * Checks that after a blackjack round is paused and continued from the menu, a hit never deals a
 * card whose rank and suit already lie on the table.
 */
package com.minotra.cards3in1.bj;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import com.minotra.cards3in1.main.Phone;

import org.junit.Test;

public class ContinueDrawTest
{
    @Test
    public void aHitInAContinuedRoundDealsNoCardThatIsOnTheTable()
    {
        Deck.newGame();
        // Player draws 7 and 7, dealer 7 and 2.
        Deck.next(7, 7, 7, 2);
        Deck.deal();
        Phone.key(11);
        Phone.key(12);
        Phone.tapPauseRow(3);
        Phone.continueFromMenu();
        Deck.waitMode(ScreenGameBJ.MODE_PLAYER_MOVE);

        List<String> table = new ArrayList<String>();
        Card seen = null;
        // Records the four dealt cards as value:suit keys and keeps the first not in suit 0.
        for (int i = 0; i < 2; i++)
            for (Card c : new Card[] { Game.player.cards[i], Game.dealer.cards[i] })
            {
                table.add(c.getValue() + ":" + c.getColNr());
                if (seen == null && c.getColNr() != 0)
                    seen = c;
            }
        assertNotNull(seen);
        // the next draw is a restored card of a suit other than hearts
        Deck.nextIs(seen);
        Phone.key(12);
        Phone.waitSettled(new Phone.Condition() { public boolean holds() { return Game.player.iCardsCount == 3; } });
        Card hit = Game.player.cards[2];
        // The seeded draw would repeat a table card, so passing means the game drew another.
        assertFalse(table.contains(hit.getValue() + ":" + hit.getColNr()));
    }
}

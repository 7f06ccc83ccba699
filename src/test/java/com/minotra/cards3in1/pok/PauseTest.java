/*
 * Checks the poker pause menu: pausing by key and by icon, continuing, leaving to the main menu
 * and coming back, and restarting the table. table() turns the whole table state into a string so
 * that the state before and after a trip through the menu can be compared.
 */
package com.minotra.cards3in1.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.ScreenMenu;
import com.minotra.cards3in1.main.statePok;

import org.junit.Test;

public class PauseTest
{
    /**
     * Records for each seat its name index, chips, bet, fold flag and both cards, then the board,
     * the pot, the level, the street, the dealer and the seat to act.
     */
    private static String table()
    {
        StringBuilder s = new StringBuilder();
        for (PokerPlayer p : Game.players)
            s.append(p.nameIndx).append(' ').append(p.iChips).append('/').append(p.iActualBet).append(p.fold ? " F " : " ")
                    .append(p.cards[0].value).append(':').append(p.cards[0].iColorNR).append(',')
                    .append(p.cards[1].value).append(':').append(p.cards[1].iColorNR).append(" | ");
        for (Card c : Game.tableCards)
            s.append(c.value).append(':').append(c.iColorNR).append(' ');
        return s + " pot " + Game.iPot + " level " + Game.iBetPerPlayer + " street " + Game.game_mode + " dealer "
                + ScreenGamePok.iDealerIndex + " seat " + ScreenGamePok.actualPlayer;
    }

    @Test
    public void pauseContinuesRestartsAndTheMenusContinueResumesAtTheWelcome()
    {
        Table.newGame(1);
        Table.continueWelcome();
        Table.humansTurn();
        // Key -7 pauses during the human's turn, and at that point a saved game can already be
        // loaded.
        Phone.key(-7);
        assertEquals(ScreenGamePok.MODE_PAUSE, ScreenGamePok.mode);
        assertTrue(statePok.canLoad());
        Phone.key(15);
        // Down once and fire is taken here as continue: the human's turn comes back.
        Phone.key(12);
        assertEquals(ScreenGamePok.MODE_PLAYER_MOVE, ScreenGamePok.mode);

        Phone.tapIcon(false);
        assertEquals(ScreenGamePok.MODE_PAUSE, ScreenGamePok.mode);
        String paused = table();
        // Row 3 of the pause menu leaves for the main menu.
        Phone.tapPauseRow(3);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
        Phone.continueFromMenu();
        // Continuing from the menu reopens the game at its welcome screen, with the table as it
        // was when paused.
        Table.waitMode(ScreenGamePok.MODE_WELCOME);
        assertEquals(paused, table());
        Table.continueWelcome();
        assertTrue(Table.humansTurn());
        // The hand resumes on its first street, with the human to act.
        assertEquals(0, Game.game_mode);
        while (Table.humansTurn())
            Table.checkOrCall();
        // Calling down to the end keeps the total at 5 × 800 = 4000.
        assertEquals(4000, Table.chipsOnTable());

        Phone.key(-7);
        Phone.key(15);
        Phone.key(15);
        // Pausing and choosing the third row restarts the table: back at the welcome with every
        // seat at 800.
        Phone.key(12);
        Table.waitMode(ScreenGamePok.MODE_WELCOME);
        assertEquals(0, Game.game_mode);
        for (PokerPlayer p : Game.players)
            assertEquals(800, p.iChips);
    }
}

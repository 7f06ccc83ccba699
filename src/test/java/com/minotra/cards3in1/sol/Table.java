package com.minotra.cards3in1.sol;

import com.minotra.cards3in1.main.Defines;
import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.Resources;

/**
 * Test helper: a new solitaire game from the menu, chosen faces for dealt cards (their places
 * stay), and the screen point of a card as paintCards draws it.
 */
class Table
{
    static void newGame()
    {
        Phone.newGame(11);
        waitMode(ScreenGameSol.MODE_PLAY);
    }

    static void waitMode(final int m)
    {
        Phone.waitSettled(new Phone.Condition() { public boolean holds() {
            return MainCanvas.activeScreen instanceof ScreenGameSol && ScreenGameSol.mode == m; } });
    }

    /** Gives the card at index i of the deal the value (1 ace .. 13 king) and suit (0 h, 1 d, 2 c, 3 s). */
    static void face(final int i, final int value, final int suit)
    {
        Phone.onEventThread(new Runnable() { public void run() {
            Game.cardsArray[i].value = value;
            Game.cardsArray[i].iColorNR = suit; } });
    }

    static int columnX(int column)
    {
        int w = Defines.WIDTH / 7;
        return (column - 1) * w + (w - Resources.iCardW) / 2 + Resources.iCardW / 2;
    }

    /** Middle of the card at order in a column whose first hidden cards are face down. */
    static int cardY(int hidden, int order)
    {
        return Resources.SOL_Y + Resources.iCardH * hidden / 8 + (order - hidden) * Resources.iCardH / 3 + 4;
    }
}

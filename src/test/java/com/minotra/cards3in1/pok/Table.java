package com.minotra.cards3in1.pok;

import com.minotra.cards3in1.main.Defines;
import com.minotra.cards3in1.main.MainCanvas;
import com.minotra.cards3in1.main.Phone;
import com.minotra.cards3in1.main.Resources;

/**
 * Test helper: a new poker game from the menu with the waits off, its random numbers seeded so
 * that seats, styles and cards are the same each run, and the human's answers by key.
 */
class Table
{
    static void newGame(long seed)
    {
        ScreenGamePok.DEFAULT_WAIT_TIME = 0;
        ScreenGamePok.bSkipOn = true;
        Phone.random().setSeed(seed);
        Phone.newGame(0);
        waitMode(ScreenGamePok.MODE_WELCOME);
    }

    static void waitMode(final int m)
    {
        Phone.waitSettled(new Phone.Condition() { public boolean holds() {
            return MainCanvas.activeScreen instanceof ScreenGamePok && ScreenGamePok.mode == m; } });
    }

    /** On the welcome screen, with nothing selected: down to continue, and fire. */
    static void continueWelcome()
    {
        Phone.key(15);
        Phone.key(12);
    }

    /** Taps welcome or game-over button k: 0 left, 1 middle, 2 right. */
    static void tapWelcomeButton(int k)
    {
        int xParts = Defines.WIDTH / Resources.iInfoBarW - 2;
        int x = (Defines.WIDTH - xParts * Resources.iInfoBarW) / 2;
        int y = (Defines.HEIGHT - 15 * Resources.iInfoBarH) / 2;
        int left = x + Resources.iIconsW / 4;
        int[] xs = { left, (Defines.WIDTH - Resources.iIconsW) / 2, Defines.WIDTH - left - Resources.iIconsW };
        Phone.tap(xs[k] + Resources.iIconsW / 2, Defines.HEIGHT - y - Resources.iIconsH - Resources.iIconsW / 4 + Resources.iIconsH / 2);
    }

    /** Waits for the human's turn or the end of the hand; true on the human's turn. */
    static boolean humansTurn()
    {
        Phone.waitSettled(new Phone.Condition() { public boolean holds() {
            return ScreenGamePok.mode == ScreenGamePok.MODE_PLAYER_MOVE || ScreenGamePok.mode == ScreenGamePok.MODE_ROUND_OVER; } });
        return ScreenGamePok.mode == ScreenGamePok.MODE_PLAYER_MOVE;
    }

    /** The first button of the human's menu: check, or call. */
    static void checkOrCall()
    {
        Phone.key(15);
        Phone.key(12);
    }

    /** Taps row k of the human's menu as it stands on the raised panel. */
    static void tapRow(int k)
    {
        Phone.tap(Defines.WIDTH / 2, Defines.HEIGHT - ScreenGamePok.playerPanelYOffset + Resources.iBorderOffH * k + Resources.iBorderOffH / 2);
    }

    static int chipsOnTable()
    {
        int sum = 0;
        for (PokerPlayer p : Game.players)
            sum += p.iChips;
        return sum;
    }
}

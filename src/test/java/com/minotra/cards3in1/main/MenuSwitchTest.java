/*
 * Moves the menu's game right from poker to blackjack, to solitaire and round again, and left
 * back, by keys and by the left arrow icon. It checks that the selection changes as soon as the
 * slide starts.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuSwitchTest
{
    @Test
    public void leftAndRightSlideToTheNextGameWrapping()
    {
        final ScreenMenu menu = Phone.toMenu();
        // Settled means the slide has ended and the menu takes input again.
        Phone.Condition settled = new Phone.Condition() { public boolean holds() { return menu.getActualMode() == menu.MODE_MENU; } };
        assertEquals(menu.GAME_POK, menu.iSelectedGame);
        Phone.key(13);
        assertEquals(menu.MODE_LISTING_RIGHT, menu.getActualMode());
        assertEquals(menu.GAME_BJ, menu.iSelectedGame);
        Phone.waitFor(settled);
        assertEquals(0, menu.listingPos);
        Phone.key(13);
        // a key during the slide finishes it
        Phone.key(15);
        assertEquals(menu.MODE_MENU, menu.getActualMode());
        assertEquals(0, menu.listingPos);
        assertEquals(menu.GAME_SOL, menu.iSelectedGame);
        // Right from solitaire wraps to poker, and left from poker wraps to solitaire.
        Phone.key(13);
        Phone.waitFor(settled);
        assertEquals(menu.GAME_POK, menu.iSelectedGame);
        Phone.key(11);
        Phone.waitFor(settled);
        assertEquals(menu.GAME_SOL, menu.iSelectedGame);
        // the left arrow icon beside the new-game button
        Phone.tap(35, 150);
        Phone.waitFor(settled);
        assertEquals(menu.GAME_BJ, menu.iSelectedGame);
    }
}

/*
 * Opens About from the menu with up and fire and checks the MIDlet name and version read from the
 * jad. It leaves About once with -6 and once by tapping the back icon.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AboutTest
{
    @Test
    public void aboutShowsTheJadNameAndVersionAndF1Returns()
    {
        ScreenMenu menu = Phone.toMenu();
        // One press up selects About.
        Phone.key(9);
        assertEquals(menu.MENUITEM_ABOUT, menu.iSelectedItem);
        Phone.key(12);
        assertEquals(menu.MODE_ABOUT, menu.getActualMode());
        assertEquals("cards3in1", X.singleton.getAppProperty("MIDlet-Name"));
        assertEquals("1.0", X.singleton.getAppProperty("MIDlet-Version"));
        Phone.key(-6);
        assertEquals(menu.MODE_MENU, menu.getActualMode());
        // opened by keys, left by a tap on the back icon
        Phone.key(12);
        assertEquals(menu.MODE_ABOUT, menu.getActualMode());
        Phone.tapIcon(true);
        assertEquals(menu.MODE_MENU, menu.getActualMode());
    }
}

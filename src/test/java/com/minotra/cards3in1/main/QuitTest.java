/*
 * Drives the main menu's quit confirmation through simulated keys: key -7 opens the quit mode, key
 * -6 returns to the menu, and -7 again followed by a held -7 ends the MIDlet.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest
{
    @Test
    public void f2AsksF1ReturnsAndF2AgainEndsTheProgram()
    {
        ScreenMenu menu = Phone.toMenu();
        Phone.key(-7);
        assertEquals(menu.MODE_QUIT, menu.getActualMode());
        Phone.key(-6);
        assertEquals(menu.MODE_MENU, menu.getActualMode());
        Phone.key(-7);
        // After the second -7 the MIDlet is still the current one; its context disappears only
        // after the following press.
        assertSame(X.singleton, MIDletBridge.getCurrentMIDlet());
        Phone.press(-7);
        assertNull(MIDletBridge.getMIDletContext(X.singleton));
    }
}

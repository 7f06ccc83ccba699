/*
 * Turns music off by tapping the right status icon at the sound question, then taps the screen to
 * skip the logo and waits for the menu.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class MusicOffTapTest
{
    @Test
    public void theRightIconTurnsMusicOffAndATapSkipsTheLogo()
    {
        Phone.start();
        Phone.key(12);
        // the right status icon, 10 px in from the corner
        Phone.tap(240 - 10 - 15, 320 - 9 - 15);
        assertFalse(Settings.bMusic);
        assertEquals(ScreenSplash.MODE_COMPANY_LOGO, MainCanvas.activeScreen.getActualMode());
        Phone.tap(100, 100);
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return MainCanvas.activeScreen instanceof ScreenMenu; } });
    }
}

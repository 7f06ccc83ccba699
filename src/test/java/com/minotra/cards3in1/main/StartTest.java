/*
 * Starting the emulated phone must show the splash screen in its language-setup mode on a 240 by
 * 320 canvas, with resource paths taken from the matching size prefix.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest
{
    @Test
    public void startShowsTheLanguageScreenAt240x320()
    {
        Phone.start();
        assertTrue(MainCanvas.activeScreen instanceof ScreenSplash);
        assertEquals(ScreenSplash.MODE_LANG_SETUP, MainCanvas.activeScreen.getActualMode());
        assertEquals(240, MainCanvas.canvas.getWidth());
        assertEquals(320, MainCanvas.canvas.getHeight());
        assertEquals("/240x320", MainCanvas.strPrefix);
    }
}

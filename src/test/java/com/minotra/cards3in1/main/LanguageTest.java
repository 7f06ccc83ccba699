/*
 * On the language screen, up wraps from the first row to the seventh and down wraps back to the
 * first. Fire on the third row loads the German texts, so the music question appears in German.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageTest
{
    @Test
    public void arrowsWrapOverTheSevenRowsAndFirePicksTheLanguage()
    {
        Phone.start();
        ScreenSplash splash = (ScreenSplash) MainCanvas.activeScreen;
        Phone.key(9);
        assertEquals(6, splash.iSelectedItem);
        Phone.key(15);
        assertEquals(0, splash.iSelectedItem);
        Phone.key(15);
        Phone.key(15);
        assertEquals(2, splash.iSelectedItem);
        Phone.key(12);
        assertEquals("/assets/lang/de/text.csr", Texts.STRING_BIN);
        assertEquals(ScreenSplash.MODE_SOUNDS_SETUP, splash.getActualMode());
        assertEquals("MUSIK?", splash.sMusic);
    }
}

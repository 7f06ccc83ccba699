package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageTapTest
{
    @Test
    public void aTapOnARowPicksThatLanguage()
    {
        Phone.start();
        // seven rows of 30 px with 5 px gaps, centred: row 3 starts at 37 + 3 * 35
        Phone.tap(120, 37 + 3 * 35 + 15);
        assertEquals("/assets/lang/it/text.csr", Texts.STRING_BIN);
        assertEquals(ScreenSplash.MODE_SOUNDS_SETUP, MainCanvas.activeScreen.getActualMode());
    }
}

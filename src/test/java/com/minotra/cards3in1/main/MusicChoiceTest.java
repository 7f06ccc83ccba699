/*
 * Fires on the language screen and turns music on with -6 at the sound question. It checks that
 * the first byte of record 1 in the settings store is 1, then waits with no input until the menu
 * appears.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MusicChoiceTest
{
    @Test
    public void f1TurnsMusicOnSavesItAndTheSplashTimesOutIntoTheMenu() throws Exception
    {
        Phone.start();
        Phone.key(12);
        // fire with nothing highlighted keeps the default text file
        assertEquals("text.csr", Texts.STRING_BIN);
        Settings.bMusic = false;
        Phone.key(-6);
        assertTrue(Settings.bMusic);
        assertEquals(ScreenSplash.MODE_COMPANY_LOGO, MainCanvas.activeScreen.getActualMode());
        // The store is opened without being created, so it must already have been written by the
        // music choice.
        RecordStore rs = RecordStore.openRecordStore("settings", false);
        assertEquals(1, rs.getRecord(1)[0]);
        rs.closeRecordStore();
        // no input: the logo and the splash time out
        Phone.waitFor(new Phone.Condition() { public boolean holds() { return MainCanvas.activeScreen instanceof ScreenMenu; } });
    }
}

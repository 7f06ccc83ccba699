package com.minotra.cards3in1.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuMusicTest
{
    @Test
    public void f1FlipsMusicAndTheNextStartReadsItBack()
    {
        Phone.toMenu();
        assertFalse(Settings.bMusic);
        Phone.key(-6);
        assertTrue(Settings.bMusic);
        Settings.bMusic = false;
        Settings.loadSettings();
        assertTrue(Settings.bMusic);
        Phone.key(-6);
        Settings.loadSettings();
        assertFalse(Settings.bMusic);
    }
}

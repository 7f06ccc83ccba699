package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

public class MenuMusicTest
{
    /** The player on the sound manager's one channel, or null. */
    private static Player channel() throws Exception
    {
        java.lang.reflect.Field f = SoundManager.class.getDeclaredField("iPlayer");
        f.setAccessible(true);
        return ((Player[]) f.get(X.soundManager))[0];
    }

    @Test
    public void f1FlipsMusicAndTheNextStartReadsItBack() throws Exception
    {
        Phone.toMenu();
        assertFalse(Settings.bMusic);
        Phone.key(-6);
        assertTrue(Settings.bMusic);
        // the menu music is started from its resource, and a volume of 0 stops it
        assertEquals(Player.STARTED, channel().getState());
        X.soundManager.SetVolume(0, 0);
        assertNull(channel());
        X.soundManager.SetVolume(0, SoundManager.KDefVolume);
        Settings.bMusic = false;
        Settings.loadSettings();
        assertTrue(Settings.bMusic);
        Phone.key(-6);
        Settings.loadSettings();
        assertFalse(Settings.bMusic);
    }
}

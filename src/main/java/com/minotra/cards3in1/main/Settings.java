/*
 * Keeps the music switch and music volume in static fields that other screens read and write, and
 * persists them as a single record in the "settings" record store, written as a boolean followed
 * by a byte. loadSettings must run before saveSettings: saveSettings opens the store without
 * creating it and overwrites record 1, which only exists once loadSettings has read it or created
 * it. If loading fails, the defaults are applied and the first record is written.
 */
package com.minotra.cards3in1.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Ukladanie a natavanie parametrov hry.
 */
public class Settings
{
    public static boolean bVibration;

    public static boolean bMusic;

    public static boolean bSounds;

    public static int iMusicVol;

    public static int iSoundsVol;

    /**
     * Opened and closed inside each call, never held open between calls.
     */
    private static RecordStore rsobj_settings;

    private static final String RS_SETTINGS = "settings";

    /**
     * Sets only the music fields, the same two values that are stored.
     */
    private static void defaultSettings()
    {
        bMusic = true;
        iMusicVol = 100;
    }

    private static void createSettings()
    {
        try
        {
            rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, true);
            // Adding only when the store is empty keeps a second record from ever being added.
            if (rsobj_settings.getNumRecords() == 0)
            {
                ByteArrayOutputStream array = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(array);
                data.writeBoolean(bMusic);
                // writeByte keeps the low 8 bits and readByte sign-extends them, so only volumes
                // from 0 to 127 read back unchanged.
                data.writeByte(iMusicVol);

                rsobj_settings.addRecord(array.toByteArray(), 0,
                        array.toByteArray().length);
            }
            rsobj_settings.closeRecordStore();
        }
        catch (Exception inl)
        {
        }
    }

    public static void loadSettings()
    {
        boolean ok = true;
        try
        {
            rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, false);
            // An unfiltered, unsorted enumeration: the first id it returns is taken as the
            // settings record.
            RecordEnumeration recEnum =
                    rsobj_settings.enumerateRecords(null, null, false);
            int rid = recEnum.nextRecordId();
            byte[] b = rsobj_settings.getRecord(rid);
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(b));

            bMusic = data.readBoolean();
            iMusicVol = data.readByte();

            rsobj_settings.closeRecordStore();
        }
        catch (Exception inl)
        {
            ok = false;
            // A store that opened but could not be read is closed before it is created again.
            try
            {
                rsobj_settings.closeRecordStore();
            }
            catch (Exception e)
            {
            }
        }
        // Reached when the store is missing or its record cannot be read. Defaults are applied
        // first so that createSettings writes those values.
        if (!ok)
        {
            defaultSettings();
            createSettings();
        }
    }

    public static void saveSettings()
    {
        try
        {
            // Opening with create set to false makes this do nothing if loadSettings never created
            // the store.
            rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, false);
        
        ByteArrayOutputStream array = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(array);
        data.writeBoolean(bMusic);
        data.writeByte((byte)iMusicVol);
        // Record ids in a record store start at 1, so this overwrites the single record created by
        // createSettings.
        rsobj_settings.setRecord(1, array.toByteArray(), 0, array.toByteArray().length);
        rsobj_settings.closeRecordStore();
        }catch(Exception inl){
            
        }
    }
}

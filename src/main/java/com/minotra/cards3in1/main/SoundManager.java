package com.minotra.cards3in1.main;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * <p>Description: Sound manager class</p>
 */
public class SoundManager
{
    public static final int KDefVolume = 100; //Default sound volume(0..100).
    public static final byte KSTMIDI = 0; //MIDI resource type
    public static final byte KSTWAV = 1; //WAV resource type
    /**
     * These are bit values that can be combined with OR and are stored per sound in iSfxFlagList.
     */
    public static final byte KSfxFlgPlayIn2ndChannel = 1;
    public static final byte KSfxFlgPlayIn3rdChannel = 2;
    public static final byte KSfxFlgResumeAfterInterrupt = 4;
    private static final String KMIMETypes[] = // MIME types of resource type. See KSTMIDI and KSTWAV constants
    {"audio/midi", "audio/x-wav"};
    private int iChannelCnt;
    private Player[] iPlayer;
    private int[] iVolume;
    /**
     * Per channel, -1 means no sound is loaded. Otherwise it holds the play-list index whose
     * player is in iPlayer.
     */
    private int[] iLastPlayed;
    private boolean iIsSoundOn = true; // Whether sound on or off
    private boolean iIsInitialized; // Whether playlist initialized
    private String[] iSfxNameList; // Play list. Array of file names
    private byte[] iSfxTypeList; // Array of resource type
    private byte[] iSfxFlagList; // Array of flags the same length as iSfxNameList array.

    /**
     * Constructor. Initialize sound manager for specified channels count
     */
    public SoundManager(int aChannelCnt)
    {
        iChannelCnt = aChannelCnt;
        iVolume = new int[aChannelCnt];
        iPlayer = new Player[aChannelCnt];
        iLastPlayed = new int[aChannelCnt];
        // Counts down from aChannelCnt-1 to 0. A count of zero leaves the arrays empty.
        for (int i = aChannelCnt; i-- != 0;)
        {
            iVolume[i] = KDefVolume;
            iLastPlayed[i] = -1;
        }
    }

    /**
     * Initialize player with specified file name and resource type
     * @param aPlayer Player to dispose if creation is failed
     * @param aFileName Resource file name
     * @param aType Resource type(Can be KSTMIDI or KSTWAV)
     * @return New player or null in case of failure
     */
    private Player InitializePlayer(Player aPlayer, String aFileName, int aType)
    {
        Player player = null;
        try
        {
            // The resource is read from the application package, as the MIME type of aType.
            player = Manager.createPlayer(getClass().getResourceAsStream(aFileName), KMIMETypes[aType]);
        }
        catch (Throwable t)
        {
            if (aPlayer != null) //if could not create new player :(
                aPlayer.close(); //dispose old one
            player = null;
        }
        return player;
    }

    /**
     * Initialize sound of specified index. The index is an index in 
     * Current play list.
     * @param aSfxId Index of sound to initialize.
     * @return Whether initialized successfully.
     */
    private boolean InitializeSfx(int aSfxId, String aFileName, int aType)
    {
        // This only records where the sound is. No player is created until Play.
        iSfxNameList[aSfxId] = aFileName; //preserve resource location
        iSfxTypeList[aSfxId] = (byte) aType;
        return true;
    }

    private void ReleaseSfx(int aSfxId)
    {
        // Only channel 0 is checked, matching Play, which always uses channel 0.
        int channel = 0;
        if (iLastPlayed[channel] == aSfxId)
        {
            iLastPlayed[channel] = -1;
            Stop(channel);
        }
    }

    /**
     * Release all resources used by sound manager.
     */
    public void Release()
    {
        if (iIsInitialized)
        {
            // Stops channel 0 if it holds a listed sound, then drops the flag list.
            for (int i = 0; i < iSfxFlagList.length; i++)
                ReleaseSfx(i);
            iSfxFlagList = null;
            iIsInitialized = false;
        }
    }

    /**
     * Create play list.
     * @param aFileNames Array of file names
     * @param aTypes Array of resource types
     * @param aFlags Array of flags
     * @return Whether play list created
     */
    public boolean LoadPlayList(String aFileNames[], byte[] aTypes, byte[] aFlags)
    {
        Release(); //Release exisitng data
        // The arrays are kept by reference, so later changes by the caller show through. They are
        // indexed together by sound id.
        iSfxFlagList = aFlags;
        iSfxNameList = aFileNames;
        iSfxTypeList = aTypes;

        iIsInitialized = true;
        return true;
    }

    /**
     * Change sound at specified index within the play list
     * @param aSfxId Index of sound
     * @param aFileName Resource file name
     * @param aType Resource type
     * @param aFlags Flags
     * @return Whether sound changed successfully
     */
    public boolean ChangeSfxInPlayList(int aSfxId, String aFileName, byte aType, byte aFlags)
    {
        if (!iIsInitialized)
            return false; // No reason in this
        ReleaseSfx(aSfxId); //Reset previous sound record
        iSfxFlagList[aSfxId] = aFlags; //And initial it with new data
        return InitializeSfx(aSfxId, aFileName, aType);
    }

    /**
     * Play sound at specified index
     * @param aSfxId Index of sound
     * @param aRepeat Number of loops. Can be -1 for infity repeat
     * @return Operation result
     */
    public boolean Play(int aSfxId, int aRepeat)
    {
        // Returns true when sound is off or no list is loaded, so callers treat silence as
        // success.
        if (!iIsSoundOn || !iIsInitialized) //if switched off  or not initialized succesfully
            return true; //Simply suppose that everything ok

        int channel = 0;
        if (iVolume[channel] == 0) //And here is in mute state.
            return true; //Nothing to do

        //else not in mute, and initialized, and turned on
        if (iLastPlayed[channel] != aSfxId)
        { // When last played sound is differ from requested
            Stop(channel); //Switch off previous sound
            iPlayer[channel] = InitializePlayer(iPlayer[channel], iSfxNameList[aSfxId],
                    iSfxTypeList[aSfxId]);
        }
        else
        {
            try
            { // The same sound should be played
                iPlayer[channel].stop(); //We just should stop to play it once more
            }
            catch (Throwable t)
            {
            }
        }

        // A null here leaves iLastPlayed unchanged after Stop, which is -1.
        if (iPlayer[channel] == null) //If could not initialize player for this sound
            return false;

        //else everything ok and player initialized
        iPlayer[channel].setLoopCount(aRepeat); //And set repeat count
        try
        { // And then start play it
            // A control can only be asked of a realized player.
            iPlayer[channel].realize();
            VolumeControl volCtrl =
                    (VolumeControl) iPlayer[channel].getControl("VolumeControl");
            // Some devices have no volume control. The player then runs at its own level.
            if (volCtrl != null)
            {
                volCtrl.setLevel(iVolume[channel]);
            }

            iPlayer[channel].start();
        }
        catch (Throwable t)
        {
            // Marking the channel as empty sends the next Play down the Stop-and-recreate path,
            // which closes this player.
            iLastPlayed[channel] = -1;
            return false;
        }
        iLastPlayed[channel] = aSfxId;
        return true;
    }

    /**
     * Stop playing sound on all channels
     */
    public void Stop()
    {
        for (int i = 0; i < iChannelCnt; i++)
        {
            Stop(i);
        }
    }

    /**
     * Stop playing sound on specified channel
     * @param aChannelId Channel Id
     */
    public void Stop(int aChannelId)
    {
        if (iPlayer[aChannelId] != null)
        {
            try
            {
                int state = iPlayer[aChannelId].getState();
                if (state == Player.REALIZED || state == Player.STARTED)
                    iPlayer[aChannelId].stop();
            }
            catch (Throwable t)
            {
            }
            // The player is closed even if stop failed. Afterwards the channel holds no player and
            // no last-played id.
            iPlayer[aChannelId].close();
            iPlayer[aChannelId] = null;
            iLastPlayed[aChannelId] = -1;
        }
    }

    /**
     * Set whether sound should be allowed
     */
    public void SetSoundOn(boolean aOn)
    {
        // Turning sound back on does not resume anything; Play must be called again.
        iIsSoundOn = aOn;
        if (!aOn)
            Stop();
    }

    /**
     * Whether sound enable
     */
    public boolean IsSoundOn()
    {
        return iIsSoundOn;
    }

    /**
     * Change sound volume(0..100);
     * @param aChannelId Channel id
     * @param aLevel Volume level
     */
    public void SetVolume(int aChannelId, int aLevel)
    {
        // Clamped to the range 0..100: 150 becomes 100 and -5 becomes 0.
        if (aLevel < 0)
            aLevel = 0;
        else if (aLevel > 100)
            aLevel = 100;
        iVolume[aChannelId] = aLevel;
        Player player = iPlayer[aChannelId];
        if (player != null && player.getState() == Player.STARTED)
        { // The sound is playing
            if (aLevel != 0)
            { //And should be not muted
                VolumeControl volCtrl =
                        (VolumeControl) player.getControl("VolumeControl");
                if (volCtrl != null)
                {
                    volCtrl.setLevel(iVolume[aChannelId]);
                }
            }
            else
                Stop(aChannelId); //stop sound
        }
    }

    public int GetVolume(int aChannel)
    {
        return iVolume[aChannel];
    }
}

package com.minotra.cards3in1.main;

import com.minotra.cards3in1.pok.ScreenGamePok;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Keeps the poker game in the RMS store "savePok" and the level and table number in "PokTable".
 * Both writers delete their store first, so each store holds at most one record, and the readers
 * take the first enumerated record.
 */
public class statePok {
    
    private static RecordStore rsobj_save;	
    private static RecordStore rsobj_table;	

    private static final String SAVE_GAME = "savePok";
    private static final String PLAYER_TABLE = "PokTable";

    
    
    /**
     * deleteRecordStore throws when the store is absent. The exception is swallowed, so deleting a
     * missing save does nothing.
     */
    public static void deleteGame() {
        try {
            RecordStore.deleteRecordStore(SAVE_GAME);
        } catch (Exception ex) {}
    }
    //deleteGame
    
    public static void deleteTable() {
        try {
            RecordStore.deleteRecordStore(PLAYER_TABLE);
        } catch (Exception ex) {}
    }
    //deleteTable
    
    
    
    
    public static boolean canLoad() {
        boolean RetVal;
        try {
            // createIfNecessary is false, so a missing store throws and yields false. A check
            // never creates an empty store.
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, false);
            if (rsobj_save.enumerateRecords(null, null, false).numRecords() > 0) {
                RetVal = true;
            } else {
                RetVal = false;
            }
            rsobj_save.closeRecordStore();
            rsobj_save = null;
            System.gc();
        } catch (Exception ex) {
            RetVal = false;
        }
        
        // This is non-null only when an exception struck after the open. Closing here keeps the
        // store from staying open.
        if (rsobj_save != null) {
            try {
                rsobj_save.closeRecordStore();
            } catch (Exception exc) {}
        }
        rsobj_save = null;
        System.gc();
        return RetVal;
    }
    //canLoad
    
    
    
    public static boolean canLoadTable() {
        boolean RetVal;
        try {
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, false);
            if (rsobj_table.enumerateRecords(null, null, false).numRecords() > 0) {
                RetVal = true;
            } else {
                RetVal = false;
            }
            rsobj_table.closeRecordStore();
            rsobj_table = null;
            System.gc();
        } catch (Exception ex) {
            RetVal = false;
        }
        
        if (rsobj_table != null) {
            try {
                rsobj_table.closeRecordStore();
            } catch (Exception exc) {}
        }
        rsobj_table = null;
        System.gc();
        return RetVal;
    }
    //canLoadTable
    
    
    
    public static void saveGame(ScreenGamePok sg) {
        int i;
        
        // Deleting first leaves the new store with exactly one record, the one loadGame reads
        // back.
        deleteGame();
        
        try {
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, true);
            
            ByteArrayOutputStream baos;
            DataOutputStream dos;
            
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            
            
            // Record layout, which loadGame must read field for field in the same order. Each
            // player is 13 ints and 4 booleans (56 bytes), so 5 players take 280 bytes. Then come
            // 7 ints (28), 5 table cards of 2 ints (40), 6 ints (24), one boolean (1) and one int
            // (4), for 377 bytes in all.
            for (i=0;i<5;i++) {
                dos.writeInt(ScreenGamePok.Game.players[i].nameIndx);
                dos.writeInt(ScreenGamePok.Game.players[i].iChips);
                dos.writeInt(ScreenGamePok.Game.players[i].iRiseTimes);
                dos.writeInt(ScreenGamePok.Game.players[i].iPlayingStyle);
                dos.writeInt(ScreenGamePok.Game.players[i].iActualBet);
                dos.writeInt(ScreenGamePok.Game.players[i].iLastBet);
                dos.writeInt(ScreenGamePok.Game.players[i].iRaise);
                dos.writeInt(ScreenGamePok.Game.players[i].iRoundReward);
                dos.writeInt(ScreenGamePok.Game.players[i].iHandValue);
                dos.writeBoolean(ScreenGamePok.Game.players[i].playing);
                dos.writeBoolean(ScreenGamePok.Game.players[i].fold);
                dos.writeBoolean(ScreenGamePok.Game.players[i].bAllIn);
                dos.writeBoolean(ScreenGamePok.Game.players[i].bWin);
                dos.writeInt(ScreenGamePok.Game.players[i].cards[0].value);
                dos.writeInt(ScreenGamePok.Game.players[i].cards[0].iColorNR);
                dos.writeInt(ScreenGamePok.Game.players[i].cards[1].value);
                dos.writeInt(ScreenGamePok.Game.players[i].cards[1].iColorNR);
            }
            
            dos.writeInt(ScreenGamePok.Game.game_mode);
            dos.writeInt(ScreenGamePok.Game.iBlind);
            dos.writeInt(ScreenGamePok.Game.iRaise);
            dos.writeInt(ScreenGamePok.Game.iRiseTimes);
            dos.writeInt(ScreenGamePok.Game.iPot);
            dos.writeInt(ScreenGamePok.Game.iRoundNr);
            dos.writeInt(ScreenGamePok.Game.iBetPerPlayer);
            for (i=0;i<5;i++) {
                dos.writeInt(ScreenGamePok.Game.tableCards[i].value);
                dos.writeInt(ScreenGamePok.Game.tableCards[i].iColorNR);
            }
            dos.writeInt(ScreenGamePok.iDealerIndex);
            dos.writeInt(ScreenGamePok.iSBIndex);
            dos.writeInt(ScreenGamePok.iBBIndex);
            dos.writeInt(ScreenGamePok.actualPlayer);
            dos.writeInt(ScreenGamePok.step);
            dos.writeInt(ScreenGamePok.mode);
            dos.writeBoolean(ScreenGamePok.bSkipOn);
            dos.writeInt(ScreenGamePok.GameHandling.iLevel);
            
            
            
            rsobj_save.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
            rsobj_save.closeRecordStore();
        } catch (Exception ex) {
            deleteGame();
        } finally {
            // After a successful close in the try, this second close throws and is swallowed. It
            // matters only when the try left early.
            if (rsobj_save != null) {
                try {
                    rsobj_save.closeRecordStore();
                } catch (Exception exc) {}
            }
        }
        
        // This runs even when the game write failed, so the table record is rewritten on every
        // save.
        saveTable(sg);
    }
    //saveGame
    
    
    
    
    
    public static void saveTable(ScreenGamePok sg) {
        // Deleting first keeps this store to one record.
        deleteTable();
        
        try {
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, true);
            
            ByteArrayOutputStream baos;
            DataOutputStream dos;
            
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            
            
            // 8 bytes. loadTable reads them back in this order into slots 0 and 1.
            dos.writeInt(ScreenGamePok.GameHandling.iLevel);
            dos.writeInt(ScreenGamePok.GameHandling.iTableNr);
            
            rsobj_table.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
            rsobj_table.closeRecordStore();
                
        } catch (Exception ex) {
            deleteGame();
        } finally {
            if (rsobj_table != null) {
                try {
                    rsobj_table.closeRecordStore();
                } catch (Exception exc) {}
            }
        }
        
    }
    //saveTable
    
    
    
    
    
    public static int loadGame(ScreenGamePok sg) {
        RecordEnumeration enumeration;
        byte[] record;
        int recordID;
        DataInputStream dis;
        int i, iReturnedScore;
        
        iReturnedScore = 0;
        
        try {
            // Fields are overwritten in place as they are read. A missing store or a record
            // shorter than 377 bytes throws, and the exception is printed. Fields read before the
            // failure keep their new values and the rest keep their old ones.
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, false);
            enumeration = rsobj_save.enumerateRecords(null, null, false);
            recordID = enumeration.nextRecordId();
            record = rsobj_save.getRecord(recordID);
            dis = new DataInputStream(new ByteArrayInputStream(record));
            // This order must mirror saveGame exactly.
            for (i=0;i<5;i++) {
                ScreenGamePok.Game.players[i].nameIndx = dis.readInt();
                ScreenGamePok.Game.players[i].iChips = dis.readInt();
                ScreenGamePok.Game.players[i].iRiseTimes = dis.readInt();
                ScreenGamePok.Game.players[i].iPlayingStyle = dis.readInt();
                ScreenGamePok.Game.players[i].iActualBet = dis.readInt();
                ScreenGamePok.Game.players[i].iLastBet = dis.readInt();
                ScreenGamePok.Game.players[i].iRaise = dis.readInt();
                ScreenGamePok.Game.players[i].iRoundReward = dis.readInt();
                ScreenGamePok.Game.players[i].iHandValue = dis.readInt();
                ScreenGamePok.Game.players[i].playing = dis.readBoolean();
                ScreenGamePok.Game.players[i].fold = dis.readBoolean();
                ScreenGamePok.Game.players[i].bAllIn = dis.readBoolean();
                ScreenGamePok.Game.players[i].bWin = dis.readBoolean();
                ScreenGamePok.Game.players[i].cards[0].value = dis.readInt();
                ScreenGamePok.Game.players[i].cards[0].iColorNR = dis.readInt();
                ScreenGamePok.Game.players[i].cards[1].value = dis.readInt();
                ScreenGamePok.Game.players[i].cards[1].iColorNR = dis.readInt();
            }
            ScreenGamePok.Game.game_mode = dis.readInt();
            ScreenGamePok.Game.iBlind = dis.readInt();
            ScreenGamePok.Game.iRaise = dis.readInt();
            ScreenGamePok.Game.iRiseTimes = dis.readInt();
            ScreenGamePok.Game.iPot = dis.readInt();
            ScreenGamePok.Game.iRoundNr = dis.readInt();
            ScreenGamePok.Game.iBetPerPlayer = dis.readInt();
            for (i=0;i<5;i++) {
                ScreenGamePok.Game.tableCards[i].value = dis.readInt();
                ScreenGamePok.Game.tableCards[i].iColorNR = dis.readInt();
            }
            ScreenGamePok.iDealerIndex = dis.readInt();
            ScreenGamePok.iSBIndex = dis.readInt();
            ScreenGamePok.iBBIndex = dis.readInt();
            ScreenGamePok.actualPlayer = dis.readInt();
            ScreenGamePok.step = dis.readInt();
            ScreenGamePok.mode = dis.readInt();
            ScreenGamePok.bSkipOn = dis.readBoolean();
            ScreenGamePok.GameHandling.iLevel = dis.readInt();
            rsobj_save.closeRecordStore();
            
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.toString());
        } finally {
            if (rsobj_save != null) {
                try {
                    rsobj_save.closeRecordStore();
                } catch (Exception exc) {}
            }
        }
        return iReturnedScore;
    }  
    //loadGame
        
    public static int[] loadTable() {
        RecordEnumeration enumeration;
        byte[] record;
        int recordID;
        DataInputStream dis;
        int iReturnedTable[];
        
        // On any failure the zeros are returned. Slot 0 receives the level and slot 1 the table
        // number.
        iReturnedTable = new int[3];
        
        try {
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, false);
            enumeration = rsobj_table.enumerateRecords(null, null, false);
            recordID = enumeration.nextRecordId();
            record = rsobj_table.getRecord(recordID);
            dis = new DataInputStream(new ByteArrayInputStream(record));
            iReturnedTable[0] = dis.readInt();
            iReturnedTable[1] = dis.readInt();
            rsobj_table.closeRecordStore();
            
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.toString());
        } finally {
            if (rsobj_table != null) {
                try {
                    rsobj_table.closeRecordStore();
                } catch (Exception exc) {}
            }
        }
    
        return iReturnedTable;
    } 
    //loadTable

}

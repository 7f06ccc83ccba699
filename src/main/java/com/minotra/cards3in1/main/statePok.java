/*
 * Persists a poker game session to two MIDP record stores through static methods. saveGame
 * serialises the five players, the shared table state and the static ScreenGamePok turn fields
 * into one byte record in the save store, then calls saveTable to store the level and table number
 * in a second store. loadGame and loadTable read those records back in the same field order.
 * canLoad and canLoadTable only report whether a record exists, and the delete methods drop a
 * whole store. The two RecordStore fields are shared handles that the check, save and load methods
 * open and close within one call.
 */
package com.minotra.cards3in1.main;

import com.minotra.cards3in1.pok.ScreenGamePok;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class statePok {
    
    /**
     * Shared handle for the saved-game store; each method that opens it closes it before
     * returning, so no store stays open between calls.
     */
    private static RecordStore rsobj_save;	
    /**
     * Same role as rsobj_save, for the store holding level and table number.
     */
    private static RecordStore rsobj_table;	

    /**
     * Store names are the keys that find saved data across runs; renaming one makes earlier saves
     * invisible to canLoad and loadGame.
     */
    private static final String SAVE_GAME = "savePok";
    private static final String PLAYER_TABLE = "PokTable";

    
    
    /**
     * Removes the whole save store; the exception from a missing store is ignored, so calling this
     * with nothing saved does nothing.
     */
    public static void deleteGame() {
        try {
            RecordStore.deleteRecordStore(SAVE_GAME);
        } catch (Exception ex) {}
    }
    //deleteGame
    
    public static void deleteTable() {
        // As in deleteGame, any exception, including one from a missing store, is ignored.
        try {
            RecordStore.deleteRecordStore(PLAYER_TABLE);
        } catch (Exception ex) {}
    }
    //deleteTable
    
    
    
    
    public static boolean canLoad() {
        boolean RetVal;
        try {
            // Opening with createIfNecessary false throws when no save exists, which lands in the
            // catch and returns false, so checking never creates an empty store.
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, false);
            if (rsobj_save.enumerateRecords(null, null, false).numRecords() > 0) {
                RetVal = true;
            } else {
                RetVal = false;
            }
            // Nulling after a clean close stops the block below from closing again; if anything
            // threw before this, the field still holds the store and that block closes it.
            rsobj_save.closeRecordStore();
            rsobj_save = null;
            System.gc();
        } catch (Exception ex) {
            RetVal = false;
        }
        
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
            // Mirrors canLoad for the table store: true only when the store exists and holds at
            // least one record.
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
        
        // Deleting first leaves exactly one record after a successful save, the one loadGame reads
        // as the first enumerated record.
        deleteGame();
        
        try {
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, true);
            
            ByteArrayOutputStream baos;
            DataOutputStream dos;
            
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            
            
            // Record layout, read back field for field by loadGame: per player nine ints, four
            // booleans and two cards as value then colour, 56 bytes each, 280 for the five seats.
            // Any change here needs the same change in loadGame.
            for (i=0;i<5;i++) {
                dos.writeInt(ScreenGamePok.game.players[i].nameIndx);
                dos.writeInt(ScreenGamePok.game.players[i].iChips);
                dos.writeInt(ScreenGamePok.game.players[i].iRiseTimes);
                dos.writeInt(ScreenGamePok.game.players[i].iPlayingStyle);
                dos.writeInt(ScreenGamePok.game.players[i].iActualBet);
                dos.writeInt(ScreenGamePok.game.players[i].iLastBet);
                dos.writeInt(ScreenGamePok.game.players[i].iRaise);
                dos.writeInt(ScreenGamePok.game.players[i].iRoundReward);
                dos.writeInt(ScreenGamePok.game.players[i].iHandValue);
                dos.writeBoolean(ScreenGamePok.game.players[i].playing);
                dos.writeBoolean(ScreenGamePok.game.players[i].fold);
                dos.writeBoolean(ScreenGamePok.game.players[i].bAllIn);
                dos.writeBoolean(ScreenGamePok.game.players[i].bWin);
                dos.writeInt(ScreenGamePok.game.players[i].cards[0].value);
                dos.writeInt(ScreenGamePok.game.players[i].cards[0].iColorNR);
                dos.writeInt(ScreenGamePok.game.players[i].cards[1].value);
                dos.writeInt(ScreenGamePok.game.players[i].cards[1].iColorNR);
            }
            
            // Then seven game-wide ints, ten ints for the five table cards, six ScreenGamePok
            // ints, one boolean and the level: 28 + 40 + 24 + 1 + 4 bytes, so a full record is 377
            // bytes.
            dos.writeInt(ScreenGamePok.game.game_mode);
            dos.writeInt(ScreenGamePok.game.iBlind);
            dos.writeInt(ScreenGamePok.game.iRaise);
            dos.writeInt(ScreenGamePok.game.iRiseTimes);
            dos.writeInt(ScreenGamePok.game.iPot);
            dos.writeInt(ScreenGamePok.game.iRoundNr);
            dos.writeInt(ScreenGamePok.game.iBetPerPlayer);
            for (i=0;i<5;i++) {
                dos.writeInt(ScreenGamePok.game.tableCards[i].value);
                dos.writeInt(ScreenGamePok.game.tableCards[i].iColorNR);
            }
            dos.writeInt(ScreenGamePok.iDealerIndex);
            dos.writeInt(ScreenGamePok.iSBIndex);
            dos.writeInt(ScreenGamePok.iBBIndex);
            dos.writeInt(ScreenGamePok.actualPlayer);
            dos.writeInt(ScreenGamePok.step);
            dos.writeInt(ScreenGamePok.mode);
            dos.writeBoolean(ScreenGamePok.bSkipOn);
            // iLevel is also written by saveTable, so both stores carry the level.
            dos.writeInt(ScreenGamePok.gameHandling.iLevel);
            
            
            
            // The record is added only after the whole state has been written to memory, so a
            // failure while building it never reaches the store.
            rsobj_save.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
            rsobj_save.closeRecordStore();
        } catch (Exception ex) {
            // On any failure the store is dropped, so canLoad reports no save rather than a record
            // loadGame cannot read in full.
            deleteGame();
        } finally {
            // Closes the store when an exception came before the close in the try block; when that
            // close already ran, any exception from this second close is ignored.
            if (rsobj_save != null) {
                try {
                    rsobj_save.closeRecordStore();
                } catch (Exception exc) {}
            }
        }
        
        // Runs whether or not the game record was saved, so the table store is rewritten on every
        // save.
        saveTable(sg);
    }
    //saveGame
    
    
    
    
    
    public static void saveTable(ScreenGamePok sg) {
        // Same replace-then-write order as saveGame: the store ends with one record of two ints,
        // level then table number, which loadTable reads into slots 0 and 1.
        deleteTable();
        
        try {
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, true);
            
            ByteArrayOutputStream baos;
            DataOutputStream dos;
            
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            
            
            dos.writeInt(ScreenGamePok.gameHandling.iLevel);
            dos.writeInt(ScreenGamePok.gameHandling.iTableNr);
            
            rsobj_table.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
            rsobj_table.closeRecordStore();
                
        } catch (Exception ex) {
            // A failed write drops the store, so canLoadTable then returns false.
            deleteTable();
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
        
        // Nothing below changes this, so every call returns 0.
        iReturnedScore = 0;
        
        try {
            // Loading overwrites ScreenGamePok's static objects in place, so game, its five
            // players with two cards each and the five table cards must already exist before this
            // call.
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, false);
            enumeration = rsobj_save.enumerateRecords(null, null, false);
            // Reads only the first enumerated record; saveGame leaves exactly one.
            recordID = enumeration.nextRecordId();
            record = rsobj_save.getRecord(recordID);
            dis = new DataInputStream(new ByteArrayInputStream(record));
            for (i=0;i<5;i++) {
                ScreenGamePok.game.players[i].nameIndx = dis.readInt();
                ScreenGamePok.game.players[i].iChips = dis.readInt();
                ScreenGamePok.game.players[i].iRiseTimes = dis.readInt();
                ScreenGamePok.game.players[i].iPlayingStyle = dis.readInt();
                ScreenGamePok.game.players[i].iActualBet = dis.readInt();
                ScreenGamePok.game.players[i].iLastBet = dis.readInt();
                ScreenGamePok.game.players[i].iRaise = dis.readInt();
                ScreenGamePok.game.players[i].iRoundReward = dis.readInt();
                ScreenGamePok.game.players[i].iHandValue = dis.readInt();
                ScreenGamePok.game.players[i].playing = dis.readBoolean();
                ScreenGamePok.game.players[i].fold = dis.readBoolean();
                ScreenGamePok.game.players[i].bAllIn = dis.readBoolean();
                ScreenGamePok.game.players[i].bWin = dis.readBoolean();
                ScreenGamePok.game.players[i].cards[0].value = dis.readInt();
                ScreenGamePok.game.players[i].cards[0].iColorNR = dis.readInt();
                ScreenGamePok.game.players[i].cards[1].value = dis.readInt();
                ScreenGamePok.game.players[i].cards[1].iColorNR = dis.readInt();
            }
            ScreenGamePok.game.game_mode = dis.readInt();
            ScreenGamePok.game.iBlind = dis.readInt();
            ScreenGamePok.game.iRaise = dis.readInt();
            ScreenGamePok.game.iRiseTimes = dis.readInt();
            ScreenGamePok.game.iPot = dis.readInt();
            ScreenGamePok.game.iRoundNr = dis.readInt();
            ScreenGamePok.game.iBetPerPlayer = dis.readInt();
            for (i=0;i<5;i++) {
                ScreenGamePok.game.tableCards[i].value = dis.readInt();
                ScreenGamePok.game.tableCards[i].iColorNR = dis.readInt();
            }
            ScreenGamePok.iDealerIndex = dis.readInt();
            ScreenGamePok.iSBIndex = dis.readInt();
            ScreenGamePok.iBBIndex = dis.readInt();
            ScreenGamePok.actualPlayer = dis.readInt();
            ScreenGamePok.step = dis.readInt();
            ScreenGamePok.mode = dis.readInt();
            ScreenGamePok.bSkipOn = dis.readBoolean();
            ScreenGamePok.gameHandling.iLevel = dis.readInt();
            rsobj_save.closeRecordStore();
            
        } catch (Exception ex) {
            // A missing store or a record shorter than the layout ends the load here after a
            // message; fields read before the failure keep their loaded values and the rest keep
            // what they held before.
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
        
        // Three slots, of which the reads below fill two; on any failure all stay 0, so a caller
        // sees level 0 and table 0.
        iReturnedTable = new int[3];
        
        try {
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, false);
            enumeration = rsobj_table.enumerateRecords(null, null, false);
            recordID = enumeration.nextRecordId();
            record = rsobj_table.getRecord(recordID);
            dis = new DataInputStream(new ByteArrayInputStream(record));
            // Slot 0 gets the level and slot 1 the table number, in the order saveTable wrote
            // them.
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

/*
 * Saves and restores one solitaire position in a single MIDP record store. saveGame writes the
 * three pointer values, timer, score, the twelve stack values and all 52 cards into one record,
 * with most values followed by their _old copies. loadGame reads the same sequence back into the
 * static fields of Game and ScreenGameSol. canLoad reports whether a saved record exists, and
 * deleteGame removes the store; saveGame calls deleteGame first so only one record is kept.
 */
package com.minotra.cards3in1.main;

import com.minotra.cards3in1.sol.Game;
import com.minotra.cards3in1.sol.ScreenGameSol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class stateSol {
    
    /**
     * Shared handle, opened and closed within each check, save or load call.
     */
    private static RecordStore rsobj_sol;	
    private static final String saveSol = "saveSol";

    
    
    public static void deleteGame() {
        
        try {
            // Any exception, including one from a missing store, is ignored, so deleting with no
            // save present does nothing.
            RecordStore.deleteRecordStore(saveSol);
        } catch (Exception ex) {}
    }
    //deleteGame
    
    
    
    
    
    public static boolean canLoad() {
        boolean RetVal;
        try {
            // Opening without create throws when nothing was saved, so the result is false and no
            // empty store is created.
            rsobj_sol = RecordStore.openRecordStore(saveSol, false);
            if (rsobj_sol.enumerateRecords(null, null, false).numRecords() > 0) {
                RetVal = true;
            } else {
                RetVal = false;
            }
            rsobj_sol.closeRecordStore();
            // Nulling after a clean close keeps the block below from closing twice; after an
            // exception the field is still set and that block closes it.
            rsobj_sol = null;
            System.gc();
        } catch (Exception ex) {
            RetVal = false;
        }
        
        if (rsobj_sol != null) {
            try {
                rsobj_sol.closeRecordStore();
            } catch (Exception exc) {}
        }
        rsobj_sol = null;
        System.gc();
        return RetVal;
    }
    //canLoad
    
    
    
    
    
    public static void saveGame(ScreenGameSol sg) {
        
        // Replacing the store leaves exactly the one record loadGame reads first.
        deleteGame();
        
        try {
            rsobj_sol = RecordStore.openRecordStore(saveSol, true);
            
            ByteArrayOutputStream baos;
            DataOutputStream dos;
            
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            
            
            // Layout: 3 + 5 ints, 24 stack ints, then 34 bytes per card (five values for the card
            // and five for its _old twin), so 32 + 96 + 1768 = 1896 bytes in all; loadGame must
            // read in this exact order.
            dos.writeInt(ScreenGameSol.pointerArray[0]);
            dos.writeInt(ScreenGameSol.pointerArray[1]);
            dos.writeInt(ScreenGameSol.pointerArray[2]);
            
            dos.writeInt(Game.iSeconds);
            dos.writeInt(Game.iScore);
            dos.writeInt(Game.iScore_old);
            dos.writeInt(Game.visibleInMainStack);
            dos.writeInt(Game.visibleInMainStack_old);
            
            for (int i=0;i<12;i++) {
                dos.writeInt(Game.cardStacks[i]);
                dos.writeInt(Game.cardStacks_old[i]);
            }
            
            // array of actually visible cards and old cards
            for (int i=0;i<52;i++) {
                // Colour and value are written through getters but loadGame restores them by
                // assigning iColorNR and value directly, so the order colour then value must hold
                // on both sides.
                dos.writeInt(Game.cardsArray[i].getColNr());
                dos.writeInt(Game.cardsArray[i].getValue());
                dos.writeBoolean(Game.cardsArray[i].shown);
                dos.writeInt(Game.cardsArray[i].iStackNr);
                dos.writeInt(Game.cardsArray[i].iOrderInStack);
                dos.writeInt(Game.cardsArray_old[i].getColNr());
                dos.writeInt(Game.cardsArray_old[i].getValue());
                dos.writeBoolean(Game.cardsArray_old[i].shown);
                dos.writeInt(Game.cardsArray_old[i].iStackNr);
                dos.writeInt(Game.cardsArray_old[i].iOrderInStack);
            }
                
            
            
            rsobj_sol.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
            rsobj_sol.closeRecordStore();
            
        } catch (Exception ex) {
            // On any failure the store is deleted, so canLoad reports no save.
            deleteGame();
        } finally {
            if (rsobj_sol != null) {
                try {
                    rsobj_sol.closeRecordStore();
                } catch (Exception exc) {}
            }
        }

    }
    //saveGame
    
    
    
    
    
    public static int loadGame(ScreenGameSol sg) {
        RecordEnumeration enumeration;
        byte[] record;
        int recordID;
        DataInputStream dis;
        int i,iReturnedScore;
        
        // Never changed, so loadGame returns 0 on success and failure alike.
        iReturnedScore = 0;
        
        try {
            // Restores in place, so Game.cardsArray and cardsArray_old must already hold 52 card
            // objects and the stack and pointer arrays their full lengths.
            rsobj_sol = RecordStore.openRecordStore(saveSol, false);
            enumeration = rsobj_sol.enumerateRecords(null, null, false);
            recordID = enumeration.nextRecordId();
            record = rsobj_sol.getRecord(recordID);
            dis = new DataInputStream(new ByteArrayInputStream(record));
            
            ScreenGameSol.pointerArray[0] = dis.readInt();
            ScreenGameSol.pointerArray[1] = dis.readInt();
            ScreenGameSol.pointerArray[2] = dis.readInt();
            
            Game.iSeconds = dis.readInt();
            Game.iScore = dis.readInt();
            Game.iScore_old = dis.readInt();
            Game.visibleInMainStack = dis.readInt();
            Game.visibleInMainStack_old = dis.readInt();
            
            for (i=0;i<12;i++) {
                Game.cardStacks[i] = dis.readInt();
                Game.cardStacks_old[i] = dis.readInt();
            }
            
            // array of actually visible cards and old cards
            for (i=0;i<52;i++) {
                Game.cardsArray[i].iColorNR = dis.readInt();
                Game.cardsArray[i].value = dis.readInt();
                Game.cardsArray[i].shown = dis.readBoolean();
                Game.cardsArray[i].iStackNr = dis.readInt();
                Game.cardsArray[i].iOrderInStack = dis.readInt();
                Game.cardsArray_old[i].iColorNR = dis.readInt();
                Game.cardsArray_old[i].value = dis.readInt();
                Game.cardsArray_old[i].shown = dis.readBoolean();
                Game.cardsArray_old[i].iStackNr = dis.readInt();
                Game.cardsArray_old[i].iOrderInStack = dis.readInt();                
            }
                
            
            rsobj_sol.closeRecordStore();
            
        } catch (Exception ex) {
            // A missing store or short record stops the load here; values read before the failure
            // stay set, the rest keep their earlier contents.
            System.out.println("Exception: " + ex.toString());
        } finally {
            if (rsobj_sol != null) {
                try {
                    rsobj_sol.closeRecordStore();
                } catch (Exception exc) {}
            }
        }
        return iReturnedScore;
    } 
    //loadGame

}

/*
 * Saves and restores one blackjack round as a single record in the record store saveBJ. saveGame
 * writes the screen mode, the bets, the insurance and the left-hand flag, then player and dealer
 * state and cards, through DataOutputStream. loadGame reads them back in the same order into the
 * static game objects, so the two methods must change together. canLoad reports whether a record
 * exists, and deleteScore removes the whole store.
 */
package com.minotra.cards3in1.main;

import com.minotra.cards3in1.bj.Card;
import com.minotra.cards3in1.bj.Game;
import com.minotra.cards3in1.bj.ScreenGameBJ;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class stateBJ {

    private static RecordStore rsobj_bj;
    private static final String saveBJ = "saveBJ";

    public static void deleteScore() {
        try {
            // Removes the whole store, not just one record; failures such as a missing store are
            // ignored.
            RecordStore.deleteRecordStore(saveBJ);
        } catch (Exception ei) {
        }
    }

    public static boolean canLoad() {
        boolean RetVal = false;
        try {
            // Opening without creating throws when no save exists, and the catch turns that into
            // false.
            rsobj_bj = RecordStore.openRecordStore(saveBJ, false);
            RecordEnumeration rms_enum = rsobj_bj.enumerateRecords(null, null, false);
            RetVal = rms_enum.numRecords() > 0;
            rsobj_bj.closeRecordStore();
            // The field is nulled after a successful close, so the finally block only closes a
            // store that an exception left open.
            rsobj_bj = null;
            System.gc();
        } catch (Exception ei) {
            RetVal = false;
        } finally {
            if (rsobj_bj != null) {
                try {
                    rsobj_bj.closeRecordStore();
                } catch (Exception e) {
                    // nothing
                }
            }
            rsobj_bj = null;
        }
        System.gc();
        return RetVal;
    }

    public static void saveGame(ScreenGameBJ sg) {
        // Deleting first means the freshly created store holds exactly one record, which loadGame
        // reads as the first id it enumerates.
        deleteScore();

        try {
            rsobj_bj = RecordStore.openRecordStore(saveBJ, true);

            ByteArrayOutputStream array = new ByteArrayOutputStream();
            // writeInt adds 4 bytes and writeBoolean adds 1. There are 46 bytes before the player
            // cards and 8 per card, then 14 dealer bytes and 8 per dealer card, so one hand with 2
            // player and 2 dealer cards comes to 92 bytes.
            DataOutputStream data = new DataOutputStream(array);

            // save mode
            data.writeInt(ScreenGameBJ.LAST_MODE);

            // save bet
            data.writeInt(ScreenGameBJ.iPlayerBet);
            data.writeInt(Game.iBet);

            // save insurance
            data.writeInt(Game.iInsurance);

            // save play second hand
            data.writeBoolean(Game.bPlayingLeftHand);

            // save player
            // save bools
            data.writeBoolean(Game.player.b2Hands);
            data.writeBoolean(Game.player.bDD);
            data.writeBoolean(Game.player.b2HandDD);

            // save values
            data.writeInt(Game.player.iChips);
            data.writeInt(Game.player.iActualBet);

            data.writeInt(Game.player.iCardsCount);
            data.writeInt(Game.player.i2HandCardsCount);
            data.writeInt(Game.player.iCardsValue1);
            data.writeInt(Game.player.iCardsValue2);
            data.writeBoolean(Game.player.bHaveAce);
            data.writeBoolean(Game.player.bWin);

            // save cards
            for (int i = 0; i < Game.player.iCardsCount; i++) {
                data.writeInt(Game.player.cards[i].getColNr());
                data.writeInt(Game.player.cards[i].getValue());
            }

            // Second-hand data is written only when b2Hands is set. loadGame reads b2Hands before
            // making the same choice, which keeps the two streams in step.
            if (Game.player.b2Hands) {
                // save cards from 2nd hand
                for (int i = 0; i < Game.player.i2HandCardsCount; i++) {
                    data.writeInt(Game.player.hand2Cards[i].getColNr());
                    data.writeInt(Game.player.hand2Cards[i].getValue());
                }

                data.writeInt(Game.player.i2HandCardsValue1);
                data.writeInt(Game.player.i2HandCardsValue2);
                data.writeBoolean(Game.player.bHaveAce2Hand);
                data.writeBoolean(Game.player.bWin2Hand);
            }

            // save dealer

            data.writeInt(Game.dealer.iCardsCount);
            data.writeInt(Game.dealer.iCardsValue1);
            data.writeInt(Game.dealer.iCardsValue2);
            data.writeBoolean(Game.dealer.bHaveAce);
            data.writeBoolean(Game.dealer.bWin);

            // save cards
            for (int i = 0; i < Game.dealer.iCardsCount; i++) {
                data.writeInt(Game.dealer.cards[i].getColNr());
                data.writeInt(Game.dealer.cards[i].getValue());
            }

            // This field also depends on the player's b2Hands, so it exists only in two-hand
            // rounds and is always the last field.
            if (Game.player.b2Hands) {
                data.writeBoolean(Game.dealer.bWin2Hand);
            }

            rsobj_bj.addRecord(array.toByteArray(), 0, array.toByteArray().length);

            rsobj_bj.closeRecordStore();

        } catch (Exception ex) {
            // Any failure while writing removes the store, so canLoad returns false afterwards.
            deleteScore();
        } finally {
            if (rsobj_bj != null) {
                try {
                    rsobj_bj.closeRecordStore();
                } catch (Exception e) {
                    // nothing
                }
            }
        }

    }

    public static int loadGame(ScreenGameBJ sg) {
        int iReturnedScore = 0;
        try {
            int i;
            // Opened without creating, so when no save exists this throws and every field keeps
            // its old value.
            rsobj_bj = RecordStore.openRecordStore(saveBJ, false);
            RecordEnumeration rms_enum = rsobj_bj.enumerateRecords(null, null, false);

            // Only the first enumerated record is read; saveGame keeps the store to one record.
            i = rms_enum.nextRecordId();
            byte[] record = rsobj_bj.getRecord(i);

            // The saved LAST_MODE comes back into ScreenGameBJ.mode. Reads must follow saveGame's
            // write order exactly, or every later field is misaligned.
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(record));

            // load mode
            ScreenGameBJ.mode = data.readInt();

            // load bet
            ScreenGameBJ.iPlayerBet = data.readInt();
            Game.iBet = data.readInt();

            // load insurance
            Game.iInsurance = data.readInt();

            // load play second hand
            Game.bPlayingLeftHand = data.readBoolean();

            // load player
            // load bools
            Game.player.b2Hands = data.readBoolean();
            Game.player.bDD = data.readBoolean();
            Game.player.b2HandDD = data.readBoolean();

            // load values
            Game.player.iChips = data.readInt();
            Game.player.iActualBet = data.readInt();

            Game.player.iCardsCount = data.readInt();
            Game.player.i2HandCardsCount = data.readInt();
            Game.player.iCardsValue1 = data.readInt();
            Game.player.iCardsValue2 = data.readInt();
            Game.player.bHaveAce = data.readBoolean();
            Game.player.bWin = data.readBoolean();

            // load cards
            for (i = 0; i < Game.player.iCardsCount; i++) {
                // Player and dealer cards are rebuilt as new Card objects. The saved colour number
                // goes in as the second constructor argument, the value is set directly and the
                // card is marked distributed.
                Game.player.cards[i] = new Card(0, data.readInt());
                Game.player.cards[i].value = data.readInt();
                Game.player.cards[i].setDistrib(true);
            }

            if (Game.player.b2Hands) {
                // load cards from 2nd hand
                for (i = 0; i < Game.player.i2HandCardsCount; i++) {
                    // Second-hand cards are updated in place, so hand2Cards must already hold
                    // objects for the first i2HandCardsCount slots.
                    Game.player.hand2Cards[i].iColorNR = data.readInt();
                    Game.player.hand2Cards[i].value = data.readInt();
                    Game.player.hand2Cards[i].setDistrib(true);
                }

                Game.player.i2HandCardsValue1 = data.readInt();
                Game.player.i2HandCardsValue2 = data.readInt();
                Game.player.bHaveAce2Hand = data.readBoolean();
                Game.player.bWin2Hand = data.readBoolean();
            }

            // load dealer
            Game.dealer.iCardsCount = data.readInt();
            Game.dealer.iCardsValue1 = data.readInt();
            Game.dealer.iCardsValue2 = data.readInt();
            Game.dealer.bHaveAce = data.readBoolean();
            Game.dealer.bWin = data.readBoolean();

            // load cards
            for (i = 0; i < Game.dealer.iCardsCount; i++) {
                Game.dealer.cards[i] = new Card(0, data.readInt());
                Game.dealer.cards[i].value = data.readInt();
                Game.dealer.cards[i].setDistrib(true);
            }

            if (Game.player.b2Hands) {
                Game.dealer.bWin2Hand = data.readBoolean();
            }

            rsobj_bj.closeRecordStore();

        } catch (Exception ex) {
            // A failure partway through leaves the fields read so far assigned and the rest
            // unchanged.
            System.out.println("Exception: " + ex.toString());
        } finally {
            if (rsobj_bj != null) {
                try {
                    rsobj_bj.closeRecordStore();
                } catch (Exception e) {
                    // nothing
                }
            }
        }
        // The result is the initial 0 on every path.
        return iReturnedScore;
    }
}

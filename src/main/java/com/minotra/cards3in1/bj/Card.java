/*
 * Represents one playing card by a rank from 1 to 13 and a suit number from 0 to 3, mapped to a
 * suit letter used in its short display name. It also carries a distributed flag, set when a hand
 * receives the card, and a bWinCard flag that starts false. The rank helpers give the ace as 14
 * for high-ace comparisons and cap ranks at 10 for blackjack counting.
 */
package com.minotra.cards3in1.bj;

public class Card {
    
    private String color;
    public int value;
    private boolean distributed;
    public int iColorNR;
    public boolean bWinCard;

    public Card(int value, int iColorNR) {
        // Callers pass a 0-based rank, so 0 becomes the ace (1) and 12 becomes the king (13).
        this.value = value + 1;
        this.distributed = false;
        this.iColorNR = iColorNR;
        this.bWinCard = false;

        // A suit number outside 0 to 3 leaves color null, which getCardString would then append as
        // the text "null".
        switch (iColorNR) {
            case 0:
                color = "h";
                break;
            case 1:
                color = "d";
                break;
            case 2:
                color = "c";
                break;
            case 3:
                color = "s";
                break;
        }
    }

    public int getValue() {
        return this.value;
    }

    public int getValueAceModif() {
        // The ace (1) becomes 14 so it ranks above the king.
        return ((value == 1) ? 14 : value);
    }

    public int getValueBJModif() {
        // Tens and face cards count 10; the ace stays 1.
        return ((value < 10) ? value : 10);
    }

    public int getColNr() {
        return this.iColorNR; //0 - srdce, 1 kara, 2 kriz, 3 pik
    }

    public void setDistrib(boolean value) {
        this.distributed = value;
    }

    public boolean isDistributed() {
        return this.distributed;
    }

    public String getColor() {
        return color;
    }

    /**
     * Builds the rank text plus the suit letter, so a queen with suit 3 gives "Qs". A value
     * outside 1 to 13 returns an empty string.
     */
    public String getCardString() {

        String str = "";
        switch (value) {
            case 1:
                str = "A" + color;
                break;
            case 2:
                str = "2" + color;
                break;
            case 3:
                str = "3" + color;
                break;
            case 4:
                str = "4" + color;
                break;
            case 5:
                str = "5" + color;
                break;
            case 6:
                str = "6" + color;
                break;
            case 7:
                str = "7" + color;
                break;
            case 8:
                str = "8" + color;
                break;
            case 9:
                str = "9" + color;
                break;
            case 10:
                str = "10" + color;
                break;
            case 11:
                str = "J" + color;
                break;
            case 12:
                str = "Q" + color;
                break;
            case 13:
                str = "K" + color;
                break;
        }

        return str;

    }
}

/*
 * Keeps poker table progression in static fields. The level indexes the buy-in table iTableInputs,
 * and that entry becomes each player's starting money. newTable advances the level and the table
 * number. The constructors either restore the level and table from statePok.loadTable or start at
 * level 0.
 */
package com.minotra.cards3in1.pok;

import com.minotra.cards3in1.main.statePok;

public class GameHandling {

    public static int iActualMoney;

    public static int iTableNr;

    public static int iTableInputs[] = {800, 1500, 2500, 4000, 6000, 8000,9500,11000};

    public static int iBigBlinds[] = {40,80,120,200,300,500,700,900};

    public static int iMoneyPerPlayer=0;

    public static int iLevel=0;

    public GameHandling (int level, boolean newGame) {
        super();
        System.out.println("cerating game handler");
        if (newGame==false) {
            int[] iValues = statePok.loadTable();
            iLevel = iValues[0];
            iTableNr = iValues[1];
        }else {
            iLevel = 0;
            iTableNr = iLevel;
        }
        // The level argument replaces whatever was just loaded or reset, so only the table number
        // comes from the saved state.
        iLevel = level;
        iMoneyPerPlayer = iTableInputs[iLevel];
    }

     public GameHandling (boolean newGame) {
        super();
        System.out.println("cerating game handler");
        if (newGame==false) {
            int[] iValues = statePok.loadTable();
            iLevel = iValues[0];
            iTableNr = iValues[1];
        }else {
            iLevel = 0;
            iTableNr = iLevel;
        }
        iMoneyPerPlayer = iTableInputs[iLevel];
    }

     public void newTable() {
        // The level stops at 7, the last index of iTableInputs, so later tables reuse 11000 while
        // the table number keeps rising.
        if(iLevel < 7) {iLevel++;}
        iMoneyPerPlayer = iTableInputs[iLevel];
        iTableNr++;
        
    }
}

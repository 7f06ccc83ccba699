/*
 * Models one playing card for the poker game. The constructor turns a zero-based value and a
 * colour number into a 1-based value and a one-letter suit code. getCardString joins the two into
 * a label such as "Qh". The distributed and win flags are plain state that callers set.
 */
package com.minotra.cards3in1.pok;

public class Card 
{
	public int value;
	private boolean distributed;
	public int iColorNR;
	private String color;
	public boolean bWinCard;
	
	public Card (int val, int col)
	{
        // Values are stored 1-based, so val 0 becomes an ace (1) and val 12 a king (13).
        value=val+1;
        distributed=false;
        iColorNR=col;
        bWinCard=false;
        	
        // set color
        switch (col)
        {
        	// Colour numbers 0 to 3 map to h, d, c and s; any other number leaves color null.
        	case 0: color="h"; break;
        	case 1: color="d"; break;
        	case 2: color="c"; break;
        	case 3: color="s"; break;
        }
	}

	public int getValue ()
	{
		return value;
	}

	// ace counts as the highest card
	public int getValueAceModif ()
	{
           if (value == 1){return 14;}
           else {return value;}
	}

	public int getColNr()
	{
            return iColorNR;
	}

	public void setDistrib (boolean bool)
	{
            distributed=bool;
	}

	public boolean isDistributed () {return distributed;}

	public String getColor() {return color;}

	public String getCardString ()
	{
		String s="";
		
		// A value outside 1..13 falls through every case and yields the empty string.
		switch (value)
		{
			case 1: s="A"+color; break;
            case 2: s="2"+color; break;
            case 3: s="3"+color; break;
            case 4: s="4"+color; break;
            case 5: s="5"+color; break;
            case 6: s="6"+color; break;
            case 7: s="7"+color; break;
            case 8: s="8"+color; break;
            case 9: s="9"+color; break;
            case 10: s="10"+color; break;
            case 11: s="J"+color; break;
            case 12: s="Q"+color; break;
            case 13: s="K"+color; break;
		}
		return s;
	}
	
}

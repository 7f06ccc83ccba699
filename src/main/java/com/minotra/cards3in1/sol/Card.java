/*
 * Represents a solitaire card together with its place on the table. iStackNr names the pile,
 * iOrderInStack gives the depth within it, and shown marks whether the card is face up. canRelease
 * checks the alternating-colour, descending rule for tableau piles. canReleaseToUpStack checks the
 * same-colour, ascending rule for foundation piles.
 */
package com.minotra.cards3in1.sol;

public class Card 
{
    public int value;
    private boolean distributed;
    public int iColorNR;
    public int iStackNr;
    public boolean shown;
    public int iOrderInStack;
    private String color;

    public Card (int val, int col, int stack, int order, boolean show)
    {
        value=val+1;

        distributed=false;

        shown=show;
        iColorNR=col;
        iStackNr=stack;
        iOrderInStack=order;

        // set color
        switch (col)
        {
                case 0: color="h"; break;
                case 1: color="d"; break;
                case 2: color="c"; break;
                case 3: color="s"; break;
        }
    }

    // card of opposite colour and one value lower can be placed on this one
    public boolean canRelease (Card c)
    {
       // c is the card being placed and this is the card beneath it; colours 0 and 1 form one
       // group and 2 and 3 the other. For example, c as a 6 of colour 1 on a 7 of colour 3 passes,
       // while on a 7 of colour 0 it fails.
       return ((((c.getColNr()==0)||(c.getColNr()==1))&&((this.getColNr()==2)||(this.getColNr()==3)))||(((c.getColNr()==3)||(c.getColNr()==2))&&((this.getColNr()==1)||(this.getColNr()==0))))&&(c.getValue()==this.getValue()-1);
    }
     public boolean canReleaseToUpStack (Card c)
    {
        System.out.println((this.value+1)+" = "+c.getValue());
       // Here c goes onto this card: it must share the colour number and be exactly one higher,
       // for example a 3 of colour 2 on a 2 of colour 2.
       return (this.value+1)==c.getValue()&&this.iColorNR == c.iColorNR;
    }

    public int getValue ()
    {
            return value;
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

/*
 * Holds one poker participant's state: chips, the current and previous bet, fold, all-in and win
 * flags, two hole cards and the evaluated hand fields. The chip and bet methods only adjust
 * counters. Once iHandValue and bWin are set, getScore and getComb turn the hand rank into points
 * using the rank constants from Game. Style and action codes are plain int constants stored in
 * iPlayingStyle and iPlayerAction.
 */
package com.minotra.cards3in1.pok;

public class PokerPlayer  {
    
    /**
     * Style codes run from 0 to 4; the second constructor also prints a message for code 5, which
     * has no constant.
     */
    public static final int STYLE_JACKAL=0;
    public static final int STYLE_ELEPHANT=1;
    public static final int STYLE_MOUSE=2;
    public static final int STYLE_LION=3;
    public static final int STYLE_EAGLE=4;

    /**
     * Action codes 0 to 8 record the player's last move in iPlayerAction, which starts at
     * ACTION_SETTING.
     */
    public static final int ACTION_SETTING = 0;
    public static final int ACTION_BETTING = 1;
    public static final int ACTION_RAISING = 2;
    public static final int ACTION_CHECKING = 3;
    public static final int ACTION_CALLING = 4;
    public static final int ACTION_FOLDING = 5;
    public static final int ACTION_ALL_IN = 6;
    public static final int ACTION_SMALL_BLIND =7;
    public static final int ACTION_BIG_BLIND =8;

    public int nameIndx;
    // is active - is on bid
    public boolean active;
    
    public int iPlayingStyle = STYLE_JACKAL;
    
    public boolean playing;
    
    public boolean fold; 
    
    public boolean bAllIn;
    // current bet amount
    public int iActualBet;

    /**
     * Holds iActualBet as it was before the latest addBet; for example, bets of 20 then 30 leave
     * iActualBet at 50 and iLastBet at 20.
     */
    public int iLastBet;

    public boolean bWin;

    public int iChips;
    public String sHand;

    public int iRaise;

    public int iRoundReward;

    public int iPlayerAction =ACTION_SETTING;

    public int iRiseTimes=0;
    public Card[] cards=new Card[2];
        /**
         * None of the hand-evaluation fields below are written in this class, so they stay at zero
         * until set from outside.
         */
        public int[] cardValues = new int[5];
    public int iHandValue;
    public int sameCards1;
    public int sameCards2;
    public int sameColorIndx;
    public int iHighestCard;

    // start chips
    public PokerPlayer (int startMoney)
    {    	
        this.nameIndx=-1;
        this.active=false;
        playing=true;
        fold= false;
        this.bAllIn = false;
        bWin=false;
        this.iActualBet=0; 
        this.iLastBet=0;
        this.iChips=startMoney;
        
        iPlayingStyle = STYLE_JACKAL;
    }
    
    
    public PokerPlayer (int indx, int startMoney, int style){
        this.nameIndx=indx;
        this.active=false;
        playing=true;
        fold= false;
        this.bAllIn = false;
        bWin=false;
        this.iActualBet=0; 
        this.iLastBet=0;
        this.iChips=startMoney;
        this.iPlayingStyle = style;
        if(style == STYLE_JACKAL){System.out.println("player style: looser");}
        if(style == STYLE_ELEPHANT){System.out.println("player style: sakal");}
        if(style == STYLE_MOUSE){System.out.println("player style: agresivny");}
        if(style == STYLE_LION){System.out.println("player style: opatrny");}
        if(style == STYLE_EAGLE){System.out.println("player style: bojko");}
        if(style == 5){System.out.println("player style: kombinacia");}
    }

    public void removeChips(int ch) 
    {
    	// There is no lower bound, so removing more than iChips leaves a negative count.
    	iChips-=ch;	    	
    }

    public void addChips(int ch) 
    {
        iChips+=ch;
    }

    public void addBet (int b)
    {
        // Records the previous total before adding, so callers can tell how much the last addBet
        // changed the bet.
        this.iLastBet=this.iActualBet;
    	iActualBet+=b;
    }

    public String getChipsString()
    {
        return String.valueOf(this.iChips)+" $";
    }

    public void changeStatus ()
    {
        active=!active;
    }

    public boolean isPlaying()
    {
        return playing;
    }

    public void setCards (Card cA, Card cB)
    {
            // Stores the given references as they are, and getCards returns this same array, so
            // changes made through it affect this player.
            this.cards[0]=cA;
            this.cards[1]=cB;
    }

    public Card[] getCards ()
    {
    	return this.cards;
    }

    /**
     * Only a winner scores: 4 plus a bonus for hand rank HIGH_CARD..STRAIGHT_FLUSH. For example,
     * TWO_PAIRS gives 4+8 = 12.
     * Any other rank adds nothing, and a loser gets 0.
     */
    public int getScore ()
    {
        int score = 0;
        if (this.bWin)
        {
            score+=4;
            switch(this.iHandValue)
            {
                case Game.HIGH_CARD: score+=4; break;  
                case Game.PAIR: score+=6; break;  
                case Game.TWO_PAIRS: score+=8; break;  
                case Game.THREE: score+=10; break;  
                case Game.STRAIGHT: score+=12; break;  
                case Game.FLUSH: score+=15; break;  
                case Game.FULL_HOUSE: score+=25; break;  
                case Game.FOUR: score+=50; break;  
                case Game.STRAIGHT_FLUSH: score+=100; break;  
                default: score+=0; break;
            }
        }
        return score;
    }

    /**
     * Uses the same rank bonus as getScore but without the win check and the base of 4;
     * STRAIGHT_FLUSH gives 100.
     */
    public int getComb ()
    {
        int score = 0;
            switch(this.iHandValue)
            {
                case Game.HIGH_CARD: score+=4; break;  
                case Game.PAIR: score+=6; break;  
                case Game.TWO_PAIRS: score+=8; break;  
                case Game.THREE: score+=10; break;  
                case Game.STRAIGHT: score+=12; break;  
                case Game.FLUSH: score+=15; break;  
                case Game.FULL_HOUSE: score+=25; break;  
                case Game.FOUR: score+=50; break;  
                case Game.STRAIGHT_FLUSH: score+=100; break;  
                default: score+=0; break;
            }
            return score;
    }
    
}

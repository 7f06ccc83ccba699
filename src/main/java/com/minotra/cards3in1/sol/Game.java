/*
 * Holds a single solitaire deal in static state. Each of the 52 cards keeps its own position in
 * its stack and order fields, and cardStacks keeps the count per pile: 0 is the draw pile, 1 to 7
 * the tableau and 8 to 11 the foundations. generateCards deals the table and takes the first
 * snapshot. saveOld and stepBack copy positions, counts, the visible count and the score into and
 * out of the *_old set for a one-step undo, and run is a once-per-second clock that lowers the
 * score.
 */
package com.minotra.cards3in1.sol;

import com.minotra.cards3in1.main.Common;

public class Game implements Runnable
{
    public static int iSeconds;

    public static Card[] cardsArray;

    public static int[] cardStacks;

    public static int iScore;

    public static Card[] cardsArray_old;

    public static int[] cardStacks_old;
    
    public static int iScore_old;
    // index of the held card
    public static int iHoldingCard;

    /**
     * The number of cards being held; canPutCardUp only accepts a single card.
     */
    public static int iHoldingCount;

    public static int visibleInMainStack;
    public static int visibleInMainStack_old;
    
    public static Thread time;
    public static boolean bRun;
    
    
    
    public Game ()
    {
        //set cards
        cardsArray = new Card[52];
        cardStacks = new int[12];
        cardsArray_old = new Card[52];
        cardStacks_old = new int[12];
        iHoldingCard = -1;
        iHoldingCount =0;
        iScore = 0;
        // The clock thread is created here but not started, and run only repeats while bRun is
        // true.
        time = new Thread(this);
        bRun=false;
        iSeconds=0;
    }

    public void saveOld()
    {
        // Copies only the visibility and position fields, so cardsArray_old must already hold Card
        // objects; generateCards fills it before its own call to saveOld.
        for(int i=0;i<52;i++)
        {
            cardsArray_old[i].shown=cardsArray[i].shown;
            cardsArray_old[i].iStackNr=cardsArray[i].iStackNr;
            cardsArray_old[i].iOrderInStack=cardsArray[i].iOrderInStack;
        }
        for(int j=0;j<12;j++)
        {
            cardStacks_old[j]=cardStacks[j];
        }
        visibleInMainStack_old=visibleInMainStack;
        iScore_old=iScore;
    }
    public void stepBack()
    {
        for(int i=0;i<52;i++)
        {
            cardsArray[i].shown=cardsArray_old[i].shown;
            cardsArray[i].iStackNr=cardsArray_old[i].iStackNr;
            cardsArray[i].iOrderInStack=cardsArray_old[i].iOrderInStack;
        }
        for(int j=0;j<12;j++)
        {
            cardStacks[j]=cardStacks_old[j];
        }
        visibleInMainStack=visibleInMainStack_old;
        iScore=iScore_old;
    }
    public void reorganizeMainStack()
    {
        System.out.println("main stack "+cardStacks[0]);
        // Each draw-pile card whose order lies between visibleInMainStack and cardStacks[0] moves
        // down by one; with visibleInMainStack 3, orders 3 and 4 become 2 and 3. Because i
        // ascends, a card already moved is never matched again.
        for (int i=visibleInMainStack;i<cardStacks[0]+1;i++)
        {
            for (int k=0;k<52;k++)
            {
                if(cardsArray[k].iStackNr==0&&cardsArray[k].iOrderInStack==i)
                {
                    cardsArray[k].iOrderInStack--;
                }
            }
        }
    }

    public void generateCards()
    {
        visibleInMainStack=0;
        // Pile sizes: 24 face-up draw cards, tableau piles of 1 to 7 cards and empty foundations,
        // which adds up to 52.
        cardStacks[0]=24;        
        cardStacks[1]=1;
        cardStacks[2]=2;
        cardStacks[3]=3;
        cardStacks[4]=4;
        cardStacks[5]=5;
        cardStacks[6]=6;
        cardStacks[7]=7;
        cardStacks[8]=0;
        cardStacks[9]=0;
        cardStacks[10]=0;
        cardStacks[11]=0;
        // main stack
        for(int i=0;i<24;i++) {
                Card tmpCard=new Card(Common.getRandomUInt(13),Common.getRandomUInt(4),0,i,true);
                // Redraws until the card's label differs from every card already placed, so the
                // deck holds no duplicates.
                while(isOnTable(tmpCard,i))
                {
                        tmpCard=new Card(Common.getRandomUInt(13),Common.getRandomUInt(4),0,i,true);
                }
                cardsArray[i]=tmpCard;
        }
        int karta=0;
        int Stack=1;
        // other stacks
        for(int i=1;i<8;i++)
        {  
            for(int j=0;j<Stack;j++)
            {
                Card tmpCard;
                if(j==Stack-1)
                {
                    tmpCard = new Card(Common.getRandomUInt(13),Common.getRandomUInt(4),Stack,j,true);
                    // karta+24 is both the next free slot and the number of cards already placed
                    // to compare against.
                    while(isOnTable(tmpCard,karta+24))
                    {
                        tmpCard=new Card(Common.getRandomUInt(13),Common.getRandomUInt(4),Stack,j,true);
                    }
                }else
                {
                    tmpCard = new Card(Common.getRandomUInt(13),Common.getRandomUInt(4),Stack,j,false);
                    while(isOnTable(tmpCard,karta+24))
                    {
                        tmpCard=new Card(Common.getRandomUInt(13),Common.getRandomUInt(4),Stack,j,false);
                    }
                }
                cardsArray[karta+24]=tmpCard;
                karta++;
            }
            Stack++;
        }
        for(int i=0;i<52;i++) {
            // The snapshot cards are separate objects built from value-1, because the constructor
            // adds 1 back.
            cardsArray_old[i]=new Card(cardsArray[i].value-1,cardsArray[i].getColNr(),cardsArray[i].iStackNr,cardsArray[i].iOrderInStack,cardsArray[i].shown);
        }
        saveOld();
    }

    // returns the foundation stack the held card can go to, or 0
    public int canPutCardUp ()
    {
        // A run of more than one card is never sent to a foundation.
        if(iHoldingCount>1)
        {
            return 0;
        }
        else
        {
            for(int i=8;i<12;i++)
            {
                if(cardStacks[i]==0){
                    // An empty foundation accepts only an ace, and the first empty one from 8
                    // upward is chosen.
                    if(cardsArray[iHoldingCard].value==1&&iHoldingCount==1)
                    return i;
                }
            }    
            for(int i=8;i<12;i++)
            {
                for(int k=0;k<52;k++)
                {
                    // Otherwise the code looks for a foundation whose top card, at order
                    // cardStacks[i]-1, has the held card's colour and a value one lower; for
                    // example, a 5h goes on a 4h.
                    if(cardsArray[k].iStackNr==i&&cardsArray[k].iOrderInStack==cardStacks[i]-1&&cardsArray[k].getColNr()==cardsArray[iHoldingCard].getColNr()&&cardsArray[k].getValue()==cardsArray[iHoldingCard].getValue()-1)
                    return i;
                }
                
            } 
            return 0;
        }
    }

    private  boolean isOnTable (Card c,int countcards)
    {
            boolean result=false;

            // countcards limits the check to the slots of cardsArray already filled, and 0 means
            // there is nothing to compare.
            if(countcards!=0)
            {
                    for(int i=0; i<countcards; i++)
                    {
                            if(c.getCardString().equals(cardsArray[i].getCardString()))
                            {
                                    return true;			
                            }
                    }
            } 
            return result;
    }
     @Override
     public void run()
     {
         // Busy-waits until the whole-second value changes, so each pass lasts at most one second.
         int i=(int) (System.currentTimeMillis()/1000);
         int j=(int) (System.currentTimeMillis()/1000);
         while (j-i<1)
         {
              j=(int) (System.currentTimeMillis()/1000);
         }
         iSeconds++;
         // Every 10 seconds the score drops by 2 and never goes below 0; a score of 1 or 2 becomes
         // 0. The screen changes the score under the same lock.
         if(iSeconds%10==0)
         {
             synchronized (Game.class)
             {
                 if(iScore>2)iScore-=2;
                 else iScore=0;
             }
         }
         // Repeats while bRun is set and this is still the clock's thread; clearing it, or a new
         // thread in time, ends the loop after the current second.
         if(bRun && Thread.currentThread() == time){run();}
        
    }
}

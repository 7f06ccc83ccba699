/*
 * Holds the dealer's hand and its two running totals, using the same ace accounting as the
 * player's first hand. Game reads the totals and haveBJ to settle each round and resets the hand,
 * count, totals and ace flag in deleteCards.
 */
package com.minotra.cards3in1.bj;

public class Dealer {

    public Card[] cards = new Card[9];
    public boolean bWin = false;
    public boolean bWin2Hand = false;
    public boolean bHaveAce = false;
    public int iCardsCount = 0, iCardsValue1 = 0, iCardsValue2 = 0;

    public Dealer() {
    }

    /**
     * value1 counts only the first ace as 11, and value2 counts every ace as 1. The nine-slot
     * array is written at iCardsCount with no bound check.
     */
    public void receiveCard(Card card) {
        cards[iCardsCount] = card;
        cards[iCardsCount].setDistrib(true);

        ++iCardsCount;
        if (card.getValueAceModif() > 9) {
            if (card.getValueAceModif() == 14) {
                if (!bHaveAce) {
                    iCardsValue1 += 11;
                } else {
                    ++iCardsValue1;
                }
                ++iCardsValue2;
            } else {
                iCardsValue1 += 10;
                iCardsValue2 += 10;
            }
        } else {
            iCardsValue1 += card.getValueAceModif();
            iCardsValue2 += card.getValueAceModif();
        }

        if (bHaveAce == false && card.getValueAceModif() == 14) {
            bHaveAce = true;
        }
    }

    /**
     * A two-card 21 whose totals differ, meaning an ace counts 11: an ace and a queen give 21 and
     * 11.
     */
    public boolean haveBJ() {
        if (iCardsCount == 2 && iCardsValue1 == 21 && iCardsValue1 != iCardsValue2) {
            return true;
        } else {
            return false;
        }
    }

    public Card[] getCards() {
        return this.cards;
    }
    
}

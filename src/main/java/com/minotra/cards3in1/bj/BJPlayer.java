/*
 * Holds one blackjack player's chips, stake and up to two hands, and keeps running totals as cards
 * arrive. receiveCard adds each card to the first hand, or to the second once split has run and
 * Game.bPlayingLeftHand is false. addBet, DoubleDown, insurance and split take chips out of iChips
 * and put them into the stake or into Game's static iBet and iInsurance. Game's comparison methods
 * later read those to pay out, and Game.deleteCards clears the hand fields between rounds.
 */
package com.minotra.cards3in1.bj;

public class BJPlayer {

    public boolean b2Hands = false;
    public boolean bDD = false;
    public boolean b2HandDD = false;
    /**
     * Nine slots per hand, and receiveCard writes at the current count with no bound check, so a
     * hand holds at most nine cards.
     */
    public Card[] cards = new Card[9];
    public Card[] hand2Cards = new Card[9];
    public int iPlayerAction = 0;
    public boolean bWin = false;
    public boolean bWin2Hand = false;
    public boolean bHaveAce = false;
    public boolean bHaveAce2Hand = false;
    public int iActualBet = 0;
    public int iChips = 1000;
    public int iFinalCardsValue, i2HandFinalCardsValue; // buď count 1 alebo count 2
    /**
     * iCardsValue1 counts the first ace as 11 and any later ace as 1, while iCardsValue2 counts
     * every ace as 1, so the two differ by 10 once an ace is held.
     */
    public int iCardsCount = 0, iCardsValue1 = 0, iCardsValue2 = 0;
    public int i2HandCardsCount, i2HandCardsValue1, i2HandCardsValue2;

    public void removeChips(int chips) {
        this.iChips -= chips;
    }

    public void addChips(int chips) {
        this.iChips += chips;

    }

    /**
     * Moves the stake from iChips into iActualBet, and repeated calls add up: 10 then 20 leaves a
     * stake of 30.
     */
    public void addBet(int bet) {
        this.iActualBet += bet;
        this.removeChips(bet);

    }

    /**
     * After a split, this charges one more iActualBet and only flags the hand in play; iActualBet
     * and Game.iBet stay as they are, and Game pays a doubled split hand four times iBet. Without
     * a split, the extra stake goes into Game.iBet and iActualBet doubles: a stake of 20 costs 20
     * more and becomes 40.
     */
    public void DoubleDown() {


        // ak mám 2 ruky
        if (b2Hands) {

            if (Game.bPlayingLeftHand)  // ak hrám ľavú ruku, zapamätám si že som dal DD
            {
                this.bDD = true;
            } else {
                b2HandDD = true; // ak hrám pravú ruku, zapamätám si že som dal DD
            }
            this.removeChips(iActualBet);

        }

        else {
            System.out.println("DD-BET:  +" + iActualBet);
            Game.iBet += iActualBet;
            this.removeChips(iActualBet);
            iActualBet *= 2;

        }
    }

    /**
     * Charges half the stake, subtracting 5 when that half is not a multiple of 10, so a stake of
     * 30 gives 15 and then 10. The amount adds to Game.iInsurance.
     */
    public void insurance() {
        int tmpInsurance = iActualBet / 2;
        if (tmpInsurance % 10 != 0) {
            tmpInsurance -= 5;
        }
        this.removeChips(tmpInsurance);

        Game.iInsurance += tmpInsurance;
        System.out.println("INSUR:    " + tmpInsurance);
    }

    /**
     * Turns the two-card hand into two one-card hands, charges a second stake of iActualBet and
     * starts play on the left hand. It reads cards[0] and cards[1], so both must have been dealt.
     */
    public void split() {
        System.out.println("SPLITED");

        b2Hands = true;

        //nastavím že druhá ruka má eso, ak má eso prvá
        if (bHaveAce) {
            // Copying the flag makes a later ace in the second hand count 1 in value1, as it would
            // in the first hand.
            bHaveAce2Hand = true;
        }

        // druhá karta sa presunie do hand2Cards
        hand2Cards[0] = cards[1];
        cards[1] = null;
        iCardsCount = 1;

        i2HandCardsCount = 1;

        Game.bPlayingLeftHand = true; // nastavím že hraje player 1 ruku
        // Halving gives each hand one card's worth when both cards count the same: 8 and 8 total
        // 16, so each hand gets 8. Two aces total 12 and 2, which would halve to 6 and 1, so this
        // branch sets each hand to 11 and 1.
        if (cards[0].getValueAceModif() != 14) {

            // len rozdeli hodnoty
            iCardsValue1 /= 2;
            iCardsValue2 /= 2;

            i2HandCardsValue1 = iCardsValue1;
            i2HandCardsValue2 = iCardsValue2;
        } else {
            iCardsValue1 = 11;
            iCardsValue2 = 1;

            i2HandCardsValue1 = 11;
            i2HandCardsValue2 = 1;
        }

        this.removeChips(iActualBet);
    }

    public String getChipsString() {
        return (iChips + " $");
    }

    /**
     * Marks the card distributed and adds it to the hand in play. An ace (14) adds 11 to value1 if
     * the hand has no ace yet, otherwise 1, and always adds 1 to value2. Ranks 10 to 13 add 10 to
     * both totals, and lower ranks add their own number. For example, an ace then a 7 gives 18 and
     * 8, and a second ace makes 19 and 9.
     */
    public void receiveCard(Card card) {
        if (b2Hands && !Game.bPlayingLeftHand) {
            hand2Cards[i2HandCardsCount] = card;
            hand2Cards[i2HandCardsCount].setDistrib(true);


            ++i2HandCardsCount;

            if (card.getValueAceModif() > 9) {
                if (card.getValueAceModif() == 14) {
                    if (!bHaveAce2Hand) {
                        i2HandCardsValue1 += 11;
                    } else {
                        ++i2HandCardsValue1;
                    }
                    ++i2HandCardsValue2;
                } else {
                    i2HandCardsValue1 += 10;
                    i2HandCardsValue2 += 10;
                }
            } else {
                i2HandCardsValue1 += card.getValueAceModif();
                i2HandCardsValue2 += card.getValueAceModif();
            }

            // The flag is set only after the totals are updated, so this ace is the one counted as
            // 11.
            if (bHaveAce2Hand == false && card.getValueAceModif() == 14) {
                bHaveAce2Hand = true;
            }

        } else {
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

            // Set after the totals, as in the second-hand branch, so the first ace itself counts
            // 11 in value1.
            if (bHaveAce == false && card.getValueAceModif() == 14) {
                bHaveAce = true;
            }

        }
    }

    /**
     * True only for exactly two cards making 21 with an ace counted as 11, which is what makes
     * value1 differ from value2: an ace and a king give 21 and 11. A hand split from aces is ruled
     * out first by checking cards[0].
     */
    public boolean haveBJ() {
        // ak som splitol a index zero je ace, vraciam false hneď, inak uz idem skontrolovaat podmienku
        if (b2Hands && cards[0].getValueAceModif() == 14) {
            return false;
        }

        if (iCardsCount == 2 && iCardsValue1 == 21 && iCardsValue1 != iCardsValue2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same test on the second hand. The split-aces check still reads cards[0], because in
     * that case both hands started with an ace.
     */
    public boolean haveBJ2Hand() {

        // ak som splitol a index zero je ace, vraciam false hneď, inak uz idem skontrolovaat podmienku
        if (b2Hands && cards[0].getValueAceModif() == 14) {
            return false;
        }

        if (i2HandCardsCount == 2 && i2HandCardsValue1 == 21 && i2HandCardsValue1 != i2HandCardsValue2) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Picks value1 when it is at most 21, otherwise value2. For example, A, 6 and 9 total 26 and
     * 16, giving 16.
     */
    public void setFinalCardValue() {

        // ak je value jedna najviac 21 tak tá...
        if (iCardsValue1 <= 21) {
            iFinalCardsValue = iCardsValue1;
        } // inak je vtedy bust a skontrolujem value
        else {
            iFinalCardsValue = iCardsValue2;
        }

    }

    /**
     * Returns the live array, so callers see later deals, and deleteCards empties it in place.
     */
    public Card[] getCards() {
        return this.cards;
    }
    
}

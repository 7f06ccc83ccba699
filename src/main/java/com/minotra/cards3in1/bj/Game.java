/*
 * Settles a blackjack round through static state shared with BJPlayer: the player, the dealer,
 * which split hand is in play, the pooled bet and the insurance amount. compareCards works out the
 * dealer's standing total, settles the first hand, settles the second hand if there was a split,
 * pays insurance when any was taken, then clears iBet. Payouts add back to the player's chips what
 * the betting methods already removed. deleteCards empties both hands before the next deal.
 */
package com.minotra.cards3in1.bj;

public class Game {
    
    public static BJPlayer player;
    public static Dealer dealer;
    /**
     * Set true by split; BJPlayer.receiveCard sends cards to the second hand only while this is
     * false.
     */
    public static boolean bPlayingLeftHand;
    /**
     * The payout base: wins pay multiples of it, and BJPlayer.DoubleDown adds to it. compareCards
     * sets it to 0 after all payouts, so both hands must be settled before that.
     */
    public static int iBet = 0;
    /**
     * Accumulated by BJPlayer.insurance; a nonzero value makes compareCards call checkInsurance.
     */
    public static int iInsurance = 0;

    public Game() {
    }

    public static void compareCards() {

        int tmpDealerComp = 0;

        // If both counts exceed 21 the dealer scores 0, so any player total above 0 beats a busted
        // dealer.
        if (dealer.iCardsValue1 < 22) {
            tmpDealerComp = dealer.iCardsValue1;
        } else if (dealer.iCardsValue2 < 22) {
            tmpDealerComp = dealer.iCardsValue2;
        }

        dealer.bWin = false;
        player.bWin = false;

        // moja ruka
        compareOneHand(tmpDealerComp);

        // ruka 2, ak je splitnuté
        if (player.b2Hands) {

            compare2ndHand(tmpDealerComp);

        }

        // ak nie je poistka 0, teda bola dana poistka
        if (iInsurance != 0) {
            checkInsurance();
        }

        // reset stàvky
        iBet = 0;
        System.out.println("CHIPS:    " + player.iChips);

    }

    /**
     * Settles the split hand against the dealer total that compareCards worked out, using the
     * i2Hand totals, haveBJ2Hand and b2HandDD with the same payout scheme as compareOneHand.
     */
    public static void compare2ndHand(int tmpDealerComp) {
        dealer.bWin2Hand = false;
        player.bWin2Hand = false;

        int tmpPlayerComp = 0;
        // Same bust rule as the dealer: a second hand over 21 in both counts scores 0.
        if (player.i2HandCardsValue1 < 22) {
            tmpPlayerComp = player.i2HandCardsValue1;
        } else if (player.i2HandCardsValue2 < 22) {
            tmpPlayerComp = player.i2HandCardsValue2;
        }


        if (tmpPlayerComp < tmpDealerComp) {
            System.out.println("2h:prehra");
            dealer.bWin2Hand = true;
        }

        if (tmpPlayerComp > tmpDealerComp) {
            System.out.println("2h:vyhra");
            player.bWin2Hand = true;

            // A doubled split hand pays four times iBet.
            if (player.b2Hands && player.b2HandDD) {
                player.iChips += (iBet * 4);
            } else {

                if (!player.haveBJ2Hand()) {
                    player.iChips += (iBet * 2);
                } else {
                    // A blackjack adds half of iActualBet to the even-money payout, with 5
                    // subtracted when that half is not a multiple of 10. With iBet 30 and
                    // iActualBet 30 this pays 60 + 10 = 70.
                    int tmpIns = player.iActualBet / 2;
                    if (tmpIns % 10 != 0) {
                        tmpIns -= 5;
                    }
                    player.iChips += ((iBet * 2) + tmpIns);
                }
            }
        }

        // ak mám remízu
        if (tmpPlayerComp == tmpDealerComp) {
            // On equal totals, a blackjack beats a plain 21 and a plain 21 loses to the dealer's
            // blackjack. Otherwise, two blackjacks included, the stake is returned.
            if (player.haveBJ2Hand() && !dealer.haveBJ()) {
                System.out.println("2h:vyhra..rem");
                player.bWin2Hand = true;

                if (!player.haveBJ2Hand()) {
                    player.iChips += (iBet * 2);
                } else {
                    int tmpIns = player.iActualBet / 2;
                    if (tmpIns % 10 != 0) {
                        tmpIns -= 5;
                    }
                    player.iChips += ((iBet * 2) + tmpIns);
                }

            }
            if (!player.haveBJ2Hand() && dealer.haveBJ()) {
                System.out.println("2h:prehra..rem");
                dealer.bWin2Hand = true;
            }
            if (player.haveBJ2Hand() == dealer.haveBJ()) {
                System.out.println("2h:remiza");

                // A doubled split hand returns both of its stakes.
                player.iChips += player.b2HandDD ? iBet * 2 : iBet;
            }
        }
    }

    /**
     * Resets both win flags and scores the first hand as value1, or as value2 when value1 is over
     * 21, or 0 when both are. A loss pays nothing because the stake was already taken. A win pays
     * twice iBet, and a blackjack win adds the rounded half of iActualBet. A tie returns iBet.
     */
    public static void compareOneHand(int tmpDealerComp) {
        dealer.bWin = false;
        player.bWin = false;

        // pocitaj vysledok hraca, ak je vacsi ako 21, tak sa berie value 2
        //- predpoklada to, že value 1 je vždy väčší alebo rovný (viac sa rieši pri ace)
        int tmpPlayerComp = 0;
        if (player.iCardsValue1 < 22) {
            tmpPlayerComp = player.iCardsValue1;
        } else if (player.iCardsValue2 < 22) {
            tmpPlayerComp = player.iCardsValue2;
        }

        if (tmpPlayerComp < tmpDealerComp) {
            System.out.println("prehra");
            dealer.bWin = true;
            //player - nič nedám
        }

        if (tmpPlayerComp > tmpDealerComp) {

            System.out.println("vyhra");
            player.bWin = true;

            // ak mam 2 ruky a history DD
            if (player.b2Hands && player.bDD) {
                // After a split, a doubled left hand pays four times iBet.
                player.iChips += (iBet * 4);
            } // inak kontrolujem či je BJ ešte
            else {

                // ešte treba skontrolovať blackjack
                if (!player.haveBJ()) {
                    player.iChips += (iBet * 2);
                } else {
                    int tmpIns = player.iActualBet / 2;
                    if (tmpIns % 10 != 0) {
                        tmpIns -= 5;
                    }
                    player.iChips += ((iBet * 2) + tmpIns);
                }
            }
        }


        // ak mám remízu
        if (tmpPlayerComp == tmpDealerComp) {



            if (player.haveBJ() && !dealer.haveBJ()) {
                System.out.println("vyhra..rem");

                player.bWin = true;

                if (!player.haveBJ()) {
                    player.iChips += (iBet * 2);
                } else {
                    int tmpIns = player.iActualBet / 2;
                    if (tmpIns % 10 != 0) {
                        tmpIns -= 5;
                    }
                    player.iChips += ((iBet * 2) + tmpIns);
                }
            }
            if (!player.haveBJ() && dealer.haveBJ()) {
                System.out.println("prehra..rem");
                dealer.bWin = true;
            }
            // A tie with equal blackjack status returns the stake, and a doubled split hand gets
            // twice iBet back.
            if (player.haveBJ() == dealer.haveBJ()) {
                System.out.println("remiza..rem");

                //vrátiť peniaze
                player.iChips += (player.b2Hands && player.bDD) ? iBet * 2 : iBet;
            }
        }
    }

    //skontroluje poistku

    public static void checkInsurance() {
        // The insurance already left iChips in BJPlayer.insurance, so a dealer blackjack returns
        // twice that amount and any other dealer hand keeps it. iInsurance itself is not cleared
        // here.
        System.out.println("poistka: " + iInsurance);


        // dealer má BJ, vyplatí sa dvojnásobok poistky
        if (dealer.haveBJ()) {
            System.out.println("vyplacam poistku");
            player.iChips += ((iInsurance) * 2);
        }

    }

    //zmaze vsetky karty dealera a playera
    public static void deleteCards() {

        // Empties both hand arrays in place and resets their counts, totals and ace flags. The
        // split and double-down flags, the win flags, iActualBet, iBet and iInsurance are left
        // unchanged here.
        for (int i = 0; i < dealer.cards.length; i++) {
            dealer.cards[i] = null;
        }
        dealer.iCardsCount = 0;
        dealer.iCardsValue1 = 0;
        dealer.iCardsValue2 = 0;

        for (int i = 0; i < player.cards.length; i++) {
            player.cards[i] = null;
        }
        player.iCardsCount = 0;
        player.iCardsValue1 = 0;
        player.iCardsValue2 = 0;

        // hand 2cards
        for (int i = 0; i < player.hand2Cards.length; i++) {
            player.hand2Cards[i] = null;
        }
        player.i2HandCardsCount = 0;
        player.i2HandCardsValue1 = 0;
        player.i2HandCardsValue2 = 0;

        player.bHaveAce = false;
        player.bHaveAce2Hand = false;
        dealer.bHaveAce = false;

    }
}

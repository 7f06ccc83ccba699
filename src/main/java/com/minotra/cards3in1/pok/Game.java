package com.minotra.cards3in1.pok;

import com.minotra.cards3in1.main.Common;

/**
 * Texas hold'em rules for the poker screen: the human on seat 0 and four CPU seats. All state is
 * static and the constructors reset it. The screen deals, moves the dealer, posts the blinds and
 * walks the seats; this class keeps the bets and the pot, decides the CPU moves, rates the hands
 * and settles the pot.
 */
public class Game {

    public static PokerPlayer[] players;
    public static Card[] tableCards;
    /**
     * 0 pre-flop, 1 flop, 2 turn, 3 river, 4 showdown or hand over.
     */
    public static int game_mode;
    /**
     * Highest total bet of the hand; a seat owes the difference to its own iActualBet.
     */
    public static int iBetPerPlayer;
    /**
     * The big blind; the small blind is half of it.
     */
    public static int iBlind;
    /**
     * Minimum raise of the street; 0 means the blind.
     */
    public static int iRaise;
    public static int iRoundNr;
    public static int iPot;
    public static boolean bWinByFold;
    public static boolean bRaise;
    /**
     * Raises made in this street.
     */
    public static int iRiseTimes;

    /**
     * A CPU seat stops raising once a street has seen this many raises.
     */
    static final int MAX_RAISES = 3;

    // Per playing style (PokerPlayer.STYLE_*): the hand strength (0..100) below which a seat
    // folds when it owes chips, and the one from which it bets or raises.
    private static final int[] FOLD_BELOW = { 15, 25, 20, 35, 20 };
    private static final int[] RAISE_FROM = { 70, 75, 55, 80, 60 };

    // Hand ranks, weakest to strongest, as PokerPlayer.getComb scores them.
    static final int HIGH_CARD = 1;
    static final int PAIR = 2;
    static final int TWO_PAIRS = 3;
    static final int THREE = 4;
    static final int STRAIGHT = 5;
    static final int FLUSH = 6;
    static final int FULL_HOUSE = 7;
    static final int FOUR = 8;
    static final int STRAIGHT_FLUSH = 9;

    public Game(int bigBlind) {
        this();
        iBlind = bigBlind;
    }

    /**
     * The load path: the seats and table cards are filled by the caller.
     */
    public Game() {
        players = new PokerPlayer[5];
        tableCards = new Card[5];
        game_mode = 0;
        iBetPerPlayer = 0;
        iBlind = 0;
        iRaise = 0;
        iRoundNr = 0;
        iPot = 0;
        bWinByFold = false;
        bRaise = false;
        iRiseTimes = 0;
    }

    /**
     * Starts a hand: the pot and the bets are emptied and a seat without chips sits out.
     */
    public static void nextRound() {
        iRoundNr++;
        game_mode = 0;
        iPot = 0;
        iBetPerPlayer = 0;
        bWinByFold = false;
        nextGameMode();
        for (int i = 0; i < players.length; i++) {
            PokerPlayer p = players[i];
            p.playing = p.iChips > 0;
            p.fold = false;
            p.bAllIn = false;
            p.bWin = false;
            p.active = false;
            p.iActualBet = 0;
            p.iLastBet = 0;
            p.iRoundReward = 0;
            p.iHandValue = 0;
        }
    }

    /**
     * Clears what belongs to one street; game_mode is moved by the screen.
     */
    public static void nextGameMode() {
        iRaise = 0;
        bRaise = false;
        iRiseTimes = 0;
        for (int i = 0; i < players.length; i++) {
            players[i].iRaise = 0;
            players[i].iRiseTimes = 0;
            players[i].iPlayerAction = PokerPlayer.ACTION_SETTING;
        }
    }

    public static void addToPot(int amount) {
        iPot += amount;
    }

    private static boolean canBet(PokerPlayer p) {
        return p.playing && !p.fold && !p.bAllIn && p.iChips > 0;
    }

    /**
     * True when every seat still in the hand that can still bet has matched iBetPerPlayer. The
     * blinds are posted by the screen, so the bet level is first raised to the highest bet made.
     */
    public static boolean compareBets() {
        for (int i = 0; i < players.length; i++) {
            if (players[i].iActualBet > iBetPerPlayer) {
                iBetPerPlayer = players[i].iActualBet;
            }
        }
        for (int i = 0; i < players.length; i++) {
            if (canBet(players[i]) && players[i].iActualBet != iBetPerPlayer) {
                return false;
            }
        }
        return true;
    }

    private static void pay(PokerPlayer p, int amount) {
        if (amount > p.iChips) {
            amount = p.iChips;
        }
        p.removeChips(amount);
        p.addBet(amount);
        addToPot(amount);
    }

    /**
     * Sends the hand to showdown when nobody is left to bet against: one seat left in the hand
     * (won by folds), or no seat that can still bet, or only one that owes nothing.
     */
    private static void checkEndOfBetting() {
        int inHand = 0;
        int betting = 0;
        boolean owed = false;
        for (int i = 0; i < players.length; i++) {
            PokerPlayer p = players[i];
            if (p.playing && !p.fold) {
                inHand++;
                if (canBet(p)) {
                    betting++;
                    owed |= p.iActualBet < iBetPerPlayer;
                }
            }
        }
        if (inHand <= 1) {
            bWinByFold = true;
            game_mode = 4;
        } else if (betting == 0 || (betting == 1 && !owed)) {
            game_mode = 4;
        }
    }

    public static void checkOrCall(int p) {
        compareBets();
        PokerPlayer pl = players[p];
        int owed = iBetPerPlayer - pl.iActualBet;
        if (owed >= pl.iChips && owed > 0) {
            AllIn(p);
            return;
        }
        if (owed > 0) {
            pay(pl, owed);
            pl.iPlayerAction = PokerPlayer.ACTION_CALLING;
        } else {
            pl.iPlayerAction = PokerPlayer.ACTION_CHECKING;
        }
        checkEndOfBetting();
    }

    public static void fold(int p) {
        players[p].fold = true;
        players[p].iPlayerAction = PokerPlayer.ACTION_FOLDING;
        checkEndOfBetting();
    }

    /**
     * Puts all the seat's chips in. Going over the bet level raises it.
     */
    public static void AllIn(int p) {
        compareBets();
        PokerPlayer pl = players[p];
        pay(pl, pl.iChips);
        pl.bAllIn = true;
        pl.iPlayerAction = PokerPlayer.ACTION_ALL_IN;
        if (pl.iActualBet > iBetPerPlayer) {
            pl.iRaise = pl.iActualBet - iBetPerPlayer;
            iBetPerPlayer = pl.iActualBet;
            if (pl.iRaise > iRaise) {
                iRaise = pl.iRaise;
            }
            bRaise = true;
            iRiseTimes++;
        }
        checkEndOfBetting();
    }

    /**
     * Pays what the seat owes plus amount, which becomes the new bet level and minimum raise.
     */
    private static void raise(int p, int amount, int action) {
        PokerPlayer pl = players[p];
        int owed = iBetPerPlayer - pl.iActualBet;
        if (owed + amount >= pl.iChips) {
            AllIn(p);
            return;
        }
        pay(pl, owed + amount);
        iBetPerPlayer += amount;
        iRaise = amount;
        bRaise = true;
        iRiseTimes++;
        pl.iRaise = amount;
        pl.iRiseTimes++;
        pl.iPlayerAction = action;
    }

    /**
     * A CPU seat decides from its hand strength, what it owes against its chips and its playing
     * style (style 5 picks one of the others at each move), and carries the move out.
     */
    public static void calculatePlayerMove(int p) {
        compareBets();
        PokerPlayer pl = players[p];
        int style = pl.iPlayingStyle;
        if (style < PokerPlayer.STYLE_JACKAL || style > PokerPlayer.STYLE_EAGLE) {
            style = Common.getRandomUInt(5);
        }
        int strength = handStrength(pl);
        int owed = iBetPerPlayer - pl.iActualBet;
        int minRaise = (iRaise == 0) ? iBlind : iRaise;
        // The larger the call against the stack, the stronger the hand it takes.
        int foldBelow = FOLD_BELOW[style] + (owed * 40) / (pl.iChips + owed);
        int raiseFrom = RAISE_FROM[style];
        int amount = minRaise * (1 + Math.max(0, strength - raiseFrom) / 10);

        if (owed <= 0) {
            boolean bluff = style == PokerPlayer.STYLE_EAGLE && iRiseTimes == 0 && Common.getRandomUInt(8) == 0;
            if ((strength >= raiseFrom || bluff) && iRiseTimes < MAX_RAISES) {
                raise(p, amount, PokerPlayer.ACTION_BETTING);
            } else {
                pl.iPlayerAction = PokerPlayer.ACTION_CHECKING;
            }
        } else if (strength < foldBelow) {
            fold(p);
            return;
        } else if (strength >= raiseFrom && iRiseTimes < MAX_RAISES) {
            raise(p, amount, PokerPlayer.ACTION_RAISING);
        } else {
            checkOrCall(p);
            return;
        }
        checkEndOfBetting();
    }

    /**
     * 0..100: before the flop from the two cards, later from the rank of the best hand.
     */
    static int handStrength(PokerPlayer pl) {
        int hi = Math.max(pl.cards[0].getValueAceModif(), pl.cards[1].getValueAceModif());
        int lo = Math.min(pl.cards[0].getValueAceModif(), pl.cards[1].getValueAceModif());
        if (game_mode == 0) {
            if (hi == lo) {
                return 50 + hi * 3;
            }
            int s = (hi + lo) * 2;
            if (pl.cards[0].getColNr() == pl.cards[1].getColNr()) {
                s += 6;
            }
            if (hi - lo == 1) {
                s += 4;
            }
            return s;
        }
        switch (pl.iHandValue) {
            case HIGH_CARD: return 10 + hi;
            case PAIR: return 30 + (bestScore(pl, null) >> 16 & 0xF);
            case TWO_PAIRS: return 55;
            case THREE: return 65;
            case STRAIGHT: return 75;
            case FLUSH: return 80;
            case FULL_HOUSE: return 88;
            case FOUR: return 95;
            default: return 100;
        }
    }

    /**
     * Called at the start of a street: rates the hands on the cards now shown.
     */
    public static void checkTable() {
        checkPlayersHands();
    }

    /**
     * Rates each seat's best hand from its two cards and the table cards shown so far.
     */
    public static void checkPlayersHands() {
        for (int i = 0; i < players.length; i++) {
            if (players[i].playing && players[i].cards[0] != null) {
                players[i].iHandValue = bestScore(players[i], null) >> 20;
            }
        }
    }

    private static int shownTableCards() {
        switch (game_mode) {
            case 0: return 0;
            case 1: return 3;
            case 2: return 4;
            default: return 5;
        }
    }

    /**
     * The score of the seat's best hand of up to five of its cards and the shown table cards:
     * the rank in bits 20 and up, then the card values that break ties, four bits each. When
     * best is given, it receives the cards of that hand.
     */
    static int bestScore(PokerPlayer pl, Card[] best) {
        int shown = shownTableCards();
        Card[] all = new Card[2 + shown];
        all[0] = pl.cards[0];
        all[1] = pl.cards[1];
        for (int i = 0; i < shown; i++) {
            all[2 + i] = tableCards[i];
        }
        int take = Math.min(5, all.length);
        Card[] hand = new Card[take];
        int[] pick = new int[take];
        for (int i = 0; i < take; i++) {
            pick[i] = i;
        }
        int bestScore = -1;
        // Every way of taking `take` cards of all, in increasing index order.
        while (true) {
            for (int i = 0; i < take; i++) {
                hand[i] = all[pick[i]];
            }
            int s = score(hand);
            if (s > bestScore) {
                bestScore = s;
                if (best != null) {
                    System.arraycopy(hand, 0, best, 0, take);
                }
            }
            int k = take - 1;
            while (k >= 0 && pick[k] == all.length - take + k) {
                k--;
            }
            if (k < 0) {
                break;
            }
            pick[k]++;
            for (int i = k + 1; i < take; i++) {
                pick[i] = pick[i - 1] + 1;
            }
        }
        return bestScore;
    }

    /**
     * Scores up to five cards. Aces are high, and low in A-2-3-4-5.
     */
    static int score(Card[] hand) {
        int n = hand.length;
        int[] count = new int[15];
        boolean flush = n == 5;
        for (int i = 0; i < n; i++) {
            count[hand[i].getValueAceModif()]++;
            flush &= hand[i].getColNr() == hand[0].getColNr();
        }
        // Values ordered by how often they appear, then by value, highest first.
        int[] order = new int[n];
        int m = 0;
        for (int c = 4; c >= 1; c--) {
            for (int v = 14; v >= 2; v--) {
                if (count[v] == c) {
                    for (int k = 0; k < c; k++) {
                        order[m++] = v;
                    }
                }
            }
        }
        int straightHigh = 0;
        if (n == 5 && count[order[0]] == 1) {
            if (order[0] - order[4] == 4) {
                straightHigh = order[0];
            } else if (order[0] == 14 && order[1] == 5) {
                straightHigh = 5;
            }
        }
        int rank;
        if (straightHigh > 0 && flush) {
            rank = STRAIGHT_FLUSH;
        } else if (count[order[0]] == 4) {
            rank = FOUR;
        } else if (count[order[0]] == 3 && n == 5 && count[order[3]] == 2) {
            rank = FULL_HOUSE;
        } else if (flush) {
            rank = FLUSH;
        } else if (straightHigh > 0) {
            rank = STRAIGHT;
        } else if (count[order[0]] == 3) {
            rank = THREE;
        } else if (count[order[0]] == 2 && n >= 4 && count[order[2]] == 2) {
            rank = TWO_PAIRS;
        } else if (count[order[0]] == 2) {
            rank = PAIR;
        } else {
            rank = HIGH_CARD;
        }
        int s = rank;
        for (int i = 0; i < 5; i++) {
            int v = 0;
            if (straightHigh > 0) {
                v = (i == 0) ? straightHigh : 0;
            } else if (i < n) {
                v = order[i];
            }
            s = (s << 4) | v;
        }
        return s;
    }

    /**
     * Settles the pot at showdown. Each level of the bets is a pot of its own that only the seats
     * that reached it can win: the best hand among them takes it, and equal hands share it, the
     * first of them in seat order taking what does not divide. The winners of the first pot get
     * bWin and their cards bWinCard.
     */
    public static void evaluation() {
        int[] scores = new int[5];
        int[] won = new int[5];
        Card[][] bestCards = new Card[5][5];
        for (int i = 0; i < 5; i++) {
            PokerPlayer p = players[i];
            p.bWin = false;
            p.cards[0].bWinCard = false;
            p.cards[1].bWinCard = false;
            tableCards[i].bWinCard = false;
            scores[i] = (p.playing && !p.fold) ? bestScore(p, bestCards[i]) : -1;
        }
        int paid = 0;
        int firstWinner = -1;
        int level = 0;
        boolean first = true;
        while (true) {
            int next = Integer.MAX_VALUE;
            for (int i = 0; i < 5; i++) {
                if (scores[i] >= 0 && players[i].iActualBet > level && players[i].iActualBet < next) {
                    next = players[i].iActualBet;
                }
            }
            if (next == Integer.MAX_VALUE) {
                if (!first) {
                    break;
                }
                // No chips in by the seats left: the pot goes to them as the only level.
                next = level;
            }
            int pot = 0;
            for (int i = 0; i < 5; i++) {
                pot += Math.min(players[i].iActualBet, next) - Math.min(players[i].iActualBet, level);
            }
            if (first) {
                // What no bet accounts for goes with the first pot.
                int bets = 0;
                for (int i = 0; i < 5; i++) {
                    bets += players[i].iActualBet;
                }
                pot += iPot - bets;
            }
            int best = -1;
            int winners = 0;
            for (int i = 0; i < 5; i++) {
                if (scores[i] >= 0 && players[i].iActualBet >= next) {
                    if (scores[i] > best) {
                        best = scores[i];
                        winners = 0;
                    }
                    if (scores[i] == best) {
                        winners++;
                    }
                }
            }
            int share = pot / winners;
            int rest = pot - share * winners;
            for (int i = 0; i < 5; i++) {
                if (scores[i] == best && players[i].iActualBet >= next) {
                    won[i] += share + rest;
                    rest = 0;
                    if (first) {
                        if (firstWinner < 0) {
                            firstWinner = i;
                        }
                        players[i].bWin = true;
                        for (int k = 0; k < 5 && !bWinByFold; k++) {
                            if (bestCards[i][k] != null) {
                                bestCards[i][k].bWinCard = true;
                            }
                        }
                    }
                }
            }
            paid += pot;
            first = false;
            if (next == level) {
                break;
            }
            level = next;
        }
        // Bets above the highest level a seat left in the hand reached go to the first winner.
        won[firstWinner] += iPot - paid;
        for (int i = 0; i < 5; i++) {
            players[i].iChips += won[i];
            players[i].iRoundReward = won[i] - players[i].iActualBet;
        }
        game_mode = 4;
    }
}

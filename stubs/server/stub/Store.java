package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in's memory: users and their wallets, bets, wallet moves and the bazars. */
public class Store {

    /** The points a new user starts with, so that a bet can be placed before any deposit. */
    public static final double STARTING_WALLET = 1000;

    public static class User {
        public String dpId, name, lastName, email, password, mobile, deviceId, state, city, referral;
        /** The saved bank account, empty until the user saves it. */
        public String accountHolderName = "", accountNumber = "", ifscCode = "", bankName = "";
        public double wallet = STARTING_WALLET;
        /** The OTP last sent to the user, until it is verified. */
        public String otp;
    }

    /** One number bet on. market is "regular", "starline" or "king". */
    public static class Bet {
        public String id, dpId, market, bazar, game, gameName, gameType, money, date, time, resultDate;
        public String status = "pending";
        public String winningAmount = "0";
        public String commission = "0";
    }

    public static class WalletMove {
        public String dpId, amount, type, note, date;
    }

    /** A request to add funds to a wallet, pending until the operator settles it. */
    public static class FundRequest {
        public String dpId, amount, getWay, date;
        public String status = "pending";
    }

    public static class Bazar {
        public String id, name, openTime, closeTime, result, holidayStatus = "Open";

        public Bazar(String id, String name, String openTime, String closeTime, String result) {
            this.id = id;
            this.name = name;
            this.openTime = openTime;
            this.closeTime = closeTime;
            this.result = result;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Bet> bets = new ArrayList<>();
    public final List<WalletMove> walletMoves = new ArrayList<>();
    public final List<FundRequest> fundRequests = new ArrayList<>();
    public final List<Bazar> bazars = new ArrayList<>(List.of(
            new Bazar("1", "KALYAN", "03:45 PM", "05:45 PM", "123-68-459"),
            new Bazar("2", "MILAN DAY", "02:15 PM", "04:15 PM", "***-**-***"),
            new Bazar("3", "MAIN BAZAR", "09:35 PM", "11:55 PM", "***-**-***")));

    public synchronized User addUser(User user) {
        user.dpId = String.valueOf(users.size() + 1);
        users.put(user.dpId, user);
        return user;
    }

    public synchronized User user(String dpId) {
        return users.get(dpId);
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized Bazar bazar(String name) {
        for (Bazar bazar : bazars) {
            if (bazar.name.equals(name)) {
                return bazar;
            }
        }
        return null;
    }

    /** Moves amount (negative for a debit) into the user's wallet and records it. */
    public synchronized void moveWallet(User user, double amount, String type, String note) {
        user.wallet += amount;
        WalletMove move = new WalletMove();
        move.dpId = user.dpId;
        move.amount = money(amount);
        move.type = type;
        move.note = note;
        move.date = now("dd-MM-yyyy HH:mm");
        walletMoves.add(move);
    }

    /** Records a bet on one number and takes its money from the wallet. */
    public synchronized Bet addBet(User user, String market, String bazar, String game, String gameName, String gameType, String money) {
        Bet bet = new Bet();
        bet.id = String.valueOf(bets.size() + 1);
        bet.dpId = user.dpId;
        bet.market = market;
        bet.bazar = bazar;
        bet.game = game;
        bet.gameName = gameName;
        bet.gameType = gameType;
        bet.money = money;
        bet.date = now("dd-MM-yyyy");
        bet.time = now("dd-MM-yyyy HH:mm");
        bet.resultDate = bet.date;
        bets.add(bet);
        moveWallet(user, -Double.parseDouble(money), "bet", gameName + " " + game);
        return bet;
    }

    public synchronized List<Bet> bets(String dpId, String market, String status) {
        List<Bet> found = new ArrayList<>();
        for (Bet bet : bets) {
            if (bet.dpId.equals(dpId) && bet.market.equals(market) && (status == null || bet.status.equals(status))) {
                found.add(bet);
            }
        }
        return found;
    }

    /**
     * Declares the result of a market's bazar for a result date: each of its pending bets wins when
     * its number is the result, or the result's end (a King Second Digit bet is on the jodi's second
     * digit), paying money times the rate of its game into the wallet, and loses otherwise. Returns
     * the bets it settled.
     */
    public synchronized List<Bet> declareResult(String market, String bazar, String resultDate, String result, Map<String, Double> rates) {
        List<Bet> settled = new ArrayList<>();
        for (Bet bet : bets) {
            if (bet.market.equals(market) && bet.bazar.equals(bazar) && bet.resultDate.equals(resultDate) && bet.status.equals("pending")) {
                bet.status = !bet.game.isEmpty() && result.endsWith(bet.game) ? "win" : "lose";
                if (bet.status.equals("win")) {
                    double won = Double.parseDouble(bet.money) * rates.getOrDefault(bet.gameName, 0.0);
                    bet.winningAmount = money(won);
                    moveWallet(user(bet.dpId), won, "win", bet.gameName + " " + bet.game);
                }
                settled.add(bet);
            }
        }
        return settled;
    }

    public static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}

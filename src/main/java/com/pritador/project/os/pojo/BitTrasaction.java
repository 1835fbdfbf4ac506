/*
 * A mutable bean of eleven string fields, each with a plain getter and setter. Every value,
 * amounts and times included, stays as text, and any field is null until set.
 */
package com.pritador.project.os.pojo;

/** One regular market bet of bet-history, as Pending parses it (the spelling is the callers'). */
public class BitTrasaction {

    /**
     * Money, winingAmount and commission are strings, so callers must parse them before doing
     * arithmetic. Date and time are separate fields, each read on its own.
     */
    private String bazarName, date, game, gameName, gameType, money, status, time, walletTransfer, winingAmount, commission;

    public String getBazarName() {
        return bazarName;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** "dd-MM-yyyy HH:mm". */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWalletTransfer() {
        return walletTransfer;
    }

    public void setWalletTransfer(String walletTransfer) {
        this.walletTransfer = walletTransfer;
    }

    /**
     * The single-n spelling differs from MonthlyReports.getWinningAmount, so code that copies
     * between the two types must map the names by hand.
     */
    public String getWiningAmount() {
        return winingAmount;
    }

    public void setWiningAmount(String winingAmount) {
        this.winingAmount = winingAmount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}

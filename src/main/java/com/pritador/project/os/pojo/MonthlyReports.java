/*
 * A mutable bean of seven string fields for one reported bet, each with an unchecked getter and
 * setter, so every value stays null until it is set.
 */
package com.pritador.project.os.pojo;

/** One bet of the date-range report (monthly-bet-report). */
public class MonthlyReports {

    /**
     * Money and winningAmount are text, so a report total must parse each one before summing.
     */
    private String bazarName, date, money, gameType, game, status, winningAmount;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is spelled winningAmount, unlike BitTrasaction's winingAmount, so mapping one type to
     * the other needs an explicit rename.
     */
    public String getWinningAmount() {
        return winningAmount;
    }

    public void setWinningAmount(String winningAmount) {
        this.winningAmount = winningAmount;
    }
}

/*
 * An immutable holder of one bet's ten string fields, stored exactly as passed with no parsing or
 * checks.
 */
package m8;

/** One bet of the star line history (starline-game-list). */
public class StarLineBetItem {

    /**
     * Even money and winningAmount stay strings, so the adapter prints them unformatted.
     */
    public final String id, bazar, game, gameName, time, resultDate, money, status, winningAmount, commission;

    public StarLineBetItem(String id, String bazar, String game, String gameName, String time, String resultDate,
                           String money, String status, String winningAmount, String commission) {
        this.id = id;
        this.bazar = bazar;
        this.game = game;
        this.gameName = gameName;
        this.time = time;
        this.resultDate = resultDate;
        this.money = money;
        this.status = status;
        this.winningAmount = winningAmount;
        this.commission = commission;
    }
}

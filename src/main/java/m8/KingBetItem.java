package m8;

/** One bet of the King history (king-bazar-game-list): gameName holds its game_type, time is always "". */
public class KingBetItem extends StarLineBetItem {

    public KingBetItem(String id, String bazar, String game, String gameType, String time, String resultDate,
                       String money, String status, String winningAmount, String commission) {
        super(id, bazar, game, gameType, time, resultDate, money, status, winningAmount, commission);
    }
}

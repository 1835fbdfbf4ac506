package l8;

import android.content.Intent;

import com.pritador.project.os.ActivityKingGameJodi;
import com.pritador.project.os.ActivityKingGameSecondDigit;
import com.pritador.project.os.ActivityStarLineChoicePanna;
import com.pritador.project.os.ActivityStarLineGame;
import com.pritador.project.os.ActivityStarLineGameSinglePatti;
import com.pritador.project.os.ActivityStarLineGameTriplePatti;
import com.pritador.project.os.ActivityStarLineTwoDigitPanel;
import com.pritador.project.os.pojo.BazarGamesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapters.GameTilesAdapter;

/**
 * The games grid of a star line or King bazar: a tile per game. A tile opens the game's bet
 * screen with the bazar (bid, type, id), its open and close times, result_date and the game (name).
 */
public class GameListAdapter extends GameTilesAdapter {

    /** The star line or King bet screen of each game name. */
    public static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("Single Patti", ActivityStarLineGameSinglePatti.class);
        SCREENS.put("Double Patti", ActivityStarLineGameSinglePatti.class);
        SCREENS.put("Triple Patti", ActivityStarLineGameTriplePatti.class);
        SCREENS.put("Choice Panna", ActivityStarLineChoicePanna.class);
        SCREENS.put("Two Digit Panel", ActivityStarLineTwoDigitPanel.class);
        SCREENS.put("Jodi", ActivityKingGameJodi.class);
        SCREENS.put("Second Digit", ActivityKingGameSecondDigit.class);
    }

    public final String bazarType, bazarName, bazarId, openTime, closeTime, resultDate;

    public GameListAdapter(ActivityStarLineGame act, ArrayList<BazarGamesModel> games, String bazarType, String bazarName,
                           String bazarId, String openTime, String closeTime, String resultDate) {
        super(act, games, SCREENS);
        this.bazarType = bazarType;
        this.bazarName = bazarName;
        this.bazarId = bazarId;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.resultDate = resultDate;
    }

    @Override
    protected Intent withExtras(Intent intent, String gameName) {
        return intent.putExtra("bid", bazarName).putExtra("type", bazarType).putExtra("id", bazarId)
                .putExtra("open", openTime).putExtra("close", closeTime).putExtra("result_date", resultDate)
                .putExtra("name", gameName);
    }
}

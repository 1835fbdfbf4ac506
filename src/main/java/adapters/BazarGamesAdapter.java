/*
 * Maps each game name a bazar's grid can show to the activity that takes bets on it, and adds the
 * bazar details that every launched screen receives. The constructor hands SCREENS to
 * GameTilesAdapter. On a tap, that class looks up the tile's game name in SCREENS and, only when a
 * class is found, calls withExtras here before starting the activity. SCREENS is static and filled
 * once when the class loads, so every instance shares the same table.
 */
package adapters;

import android.content.Intent;

import com.pritador.project.os.ABR100GamesEX;
import com.pritador.project.os.ABRCutGamesEX;
import com.pritador.project.os.ActivityDigitBasedJodi;
import com.pritador.project.os.ActivityFullSangam;
import com.pritador.project.os.ActivityHalfSangam;
import com.pritador.project.os.ActivityGroupJodi;
import com.pritador.project.os.ActivityJodiCount;
import com.pritador.project.os.ActivityJodiEvenOdd;
import com.pritador.project.os.ActivityRedBracket;
import com.pritador.project.os.ActivityRegularChoicePanna;
import com.pritador.project.os.ActivityRegularDPMotor;
import com.pritador.project.os.ActivityRegularPannaDifference;
import com.pritador.project.os.ActivityRegularPannaFamily;
import com.pritador.project.os.ActivityRegularSPMotor;
import com.pritador.project.os.ActivityRegularTwoDigitPanel;
import com.pritador.project.os.ActivityRegular52PanaChart;
import com.pritador.project.os.ActivityRegular56PanaChart;
import com.pritador.project.os.ActivityRegular77Pana9CutChart;
import com.pritador.project.os.ActivityRegularLinePanaChart;
import com.pritador.project.os.ActivityRegularAllFigureHalfRedPana;
import com.pritador.project.os.ActivityRegularEvenOddPana;
import com.pritador.project.os.ActivityRegularFavoritePana;
import com.pritador.project.os.ActivityRegularNonFavoritePana;
import com.pritador.project.os.ActivityRegularTouchChipkePana;
import com.pritador.project.os.ActivityRegularUntouchBikhrePana;
import com.pritador.project.os.GameAppC;
import com.pritador.project.os.HalfRedGamesEX;
import com.pritador.project.os.JodiGamesEX;
import com.pritador.project.os.PrimeJodiGamesEX;
import com.pritador.project.os.SangamGame;
import com.pritador.project.os.SinglePattiGamesEX;
import com.pritador.project.os.TriplePattiGame;
import com.pritador.project.os.PlayGames;
import com.pritador.project.os.pojo.BazarGamesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The games grid of PlayGames: a tile per game. A tile opens the bet screen for its game name
 * with the extras PlayGames' buttons send (bid, open, close, name).
 */
public class BazarGamesAdapter extends GameTilesAdapter {

    /** The bet screen of each game name that has one. */
    public static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        // Keys must match the server's game names exactly, case included, because HashMap lookup
        // is exact. "JODI COUNT" and "Jodi" are separate entries, and a tile named "jodi" would
        // match neither. A tile whose name is not a key does nothing when tapped.
        SCREENS.put("Single Digit", GameAppC.class);
        SCREENS.put("JODI COUNT", ActivityJodiCount.class);
        SCREENS.put("Jodi", JodiGamesEX.class);
        SCREENS.put("ABR 100", ABR100GamesEX.class);
        SCREENS.put("Single Patti", SinglePattiGamesEX.class);
        // Double Patti reuses the Single Patti screen, so that screen can tell the two games apart
        // only through the "name" extra put by withExtras.
        SCREENS.put("Double Patti", SinglePattiGamesEX.class);
        SCREENS.put("Triple Patti", TriplePattiGame.class);
        SCREENS.put("Sangam", SangamGame.class);
        SCREENS.put("HALF RED", HalfRedGamesEX.class);
        SCREENS.put("PRIME JODI", PrimeJodiGamesEX.class);
        SCREENS.put("Red Bracket", ActivityRedBracket.class);
        SCREENS.put("Digit Based Jodi", ActivityDigitBasedJodi.class);
        SCREENS.put("SP Motor", ActivityRegularSPMotor.class);
        SCREENS.put("DP Motor", ActivityRegularDPMotor.class);
        SCREENS.put("GROUP JODI", ActivityGroupJodi.class);
        SCREENS.put("Choice Panna", ActivityRegularChoicePanna.class);
        SCREENS.put("JODI EVEN ODD", ActivityJodiEvenOdd.class);
        SCREENS.put("PANNA FAMILY", ActivityRegularPannaFamily.class);
        SCREENS.put("PANNA DIFFERENCE", ActivityRegularPannaDifference.class);
        SCREENS.put("Two Digit Panel", ActivityRegularTwoDigitPanel.class);
        SCREENS.put("ABR CUT", ABRCutGamesEX.class);
        SCREENS.put("Full Sangam", ActivityFullSangam.class);
        SCREENS.put("Half Sangam", ActivityHalfSangam.class);
        SCREENS.put("52 Pana Chart", ActivityRegular52PanaChart.class);
        SCREENS.put("56 Pana Chart", ActivityRegular56PanaChart.class);
        SCREENS.put("77 Pana 9 Cut Chart", ActivityRegular77Pana9CutChart.class);
        SCREENS.put("Line Pana Chart", ActivityRegularLinePanaChart.class);
        SCREENS.put("All Figure Half Red Pana", ActivityRegularAllFigureHalfRedPana.class);
        SCREENS.put("Even Odd Pana", ActivityRegularEvenOddPana.class);
        SCREENS.put("Favorite Pana", ActivityRegularFavoritePana.class);
        SCREENS.put("Non Favorite Pana", ActivityRegularNonFavoritePana.class);
        SCREENS.put("Touch Chipke Pana", ActivityRegularTouchChipkePana.class);
        SCREENS.put("Untouch Bikhre Pana", ActivityRegularUntouchBikhrePana.class);
    }

    /**
     * Set once by the constructor and copied into every intent this grid launches, so all games of
     * one grid open with the same bazar and times.
     */
    public final String bazarName, openTime, closeTime;

    /**
     * SCREENS is passed by reference and GameTilesAdapter keeps it as it is, so any later put on
     * this public map also changes what existing grids open.
     */
    public BazarGamesAdapter(PlayGames act, ArrayList<BazarGamesModel> games, String bazarName, String openTime, String closeTime) {
        super(act, games, SCREENS);
        this.bazarName = bazarName;
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    @Override
    protected Intent withExtras(Intent intent, String gameName) {
        // The "bid" key carries the bazar name, not a numeric id. For example, tapping "Jodi" in
        // bazar "Milan" starts JodiGamesEX with bid "Milan", the open and close times and name
        // "Jodi". Null times are put as null extras.
        return intent.putExtra("bid", bazarName).putExtra("open", openTime).putExtra("close", closeTime)
                .putExtra("name", gameName);
    }
}

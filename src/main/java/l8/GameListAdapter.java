package l8;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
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

/**
 * The games grid of a star line or King bazar: a tile per game. A tile opens the game's bet
 * screen with the bazar (bid, type, id), its open and close times, result_date and the game (name).
 */
public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameHolder> {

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

    public final ActivityStarLineGame act;
    public final ArrayList<BazarGamesModel> games;
    public final String bazarType, bazarName, bazarId, openTime, closeTime, resultDate;

    public GameListAdapter(ActivityStarLineGame act, ArrayList<BazarGamesModel> games, String bazarType, String bazarName,
                           String bazarId, String openTime, String closeTime, String resultDate) {
        this.act = act;
        this.games = games;
        this.bazarType = bazarType;
        this.bazarName = bazarName;
        this.bazarId = bazarId;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.resultDate = resultDate;
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bazar_game_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GameHolder holder, int position) {
        final String gameName = games.get(position).getGameName();
        holder.nameView.setText(gameName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Class<?> screen = SCREENS.get(gameName);
                if (screen != null) {
                    act.startActivity(new Intent(act, screen).putExtra("bid", bazarName).putExtra("type", bazarType)
                            .putExtra("id", bazarId).putExtra("open", openTime).putExtra("close", closeTime)
                            .putExtra("result_date", resultDate).putExtra("name", gameName));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public GameHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvGameName);
        }
    }
}

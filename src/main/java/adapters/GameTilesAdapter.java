package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BazarGamesModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * A bazar's games grid (PlayGames' BazarGamesAdapter, the star line and King GameListAdapter): a tile per
 * game. A tile whose game name has a screen opens it with the extras the grid gives (withExtras).
 */
public abstract class GameTilesAdapter extends RecyclerView.Adapter<GameTilesAdapter.GameHolder> {
    public final Activity act;
    public final ArrayList<BazarGamesModel> games;
    private final Map<String, Class<?>> screens;

    protected GameTilesAdapter(Activity act, ArrayList<BazarGamesModel> games, Map<String, Class<?>> screens) {
        this.act = act;
        this.games = games;
        this.screens = screens;
    }

    /** Puts the extras a game's screen opens with on intent, and gives it back. */
    protected abstract Intent withExtras(Intent intent, String gameName);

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
                Class<?> screen = screens.get(gameName);
                if (screen != null) {
                    act.startActivity(withExtras(new Intent(act, screen), gameName));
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

/*
 * Builds the star-line game grid from the server's "gamelist". onResponse closes loadingDialog and
 * turns each list entry into a BazarGamesModel, keeping those with status 1. It hands them to a
 * GameListAdapter shown in a three-column grid, together with the screen's bazar type, name, id,
 * open and close times and result date. noGamesView is shown only when no entry passed. onFailure
 * closes the dialog and calls ConnectionErrorHandler.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritador.project.os.ActivityStarLineGame;
import com.pritador.project.os.pojo.BazarGamesModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import l8.GameListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class StarLineGamesResponseCallback implements Callback<String> {

    public final ActivityStarLineGame game;

    public StarLineGamesResponseCallback(ActivityStarLineGame game) {
        this.game = game;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        game.loadingDialog.dismiss();
        // When isSuccessful() is false or the body is null, nothing happens beyond closing the
        // dialog.
        if (response.isSuccessful()) {
            String result = response.body();
            if (result != null) {
                try {
                    ArrayList<BazarGamesModel> list = new ArrayList<>();
                    JSONArray gameList = new JSONObject(result).getJSONArray("gamelist");
                    for (int i = 0; i < gameList.length(); i++) {
                        BazarGamesModel model = new BazarGamesModel();
                        JSONObject obj = gameList.getJSONObject(i);
                        model.setBazarName(obj.getString("bazar_name"));
                        model.setGameName(obj.getString("game_name"));
                        // All fields are read before the status test. A missing key in any entry,
                        // even one that would be skipped, aborts parsing and leaves the grid
                        // unchanged.
                        model.setOptional(obj.getString("optional"));
                        // only games with status 1 are listed
                        if (obj.getInt("status") == 1) {
                            list.add(model);
                        }
                    }
                    // The adapter is set even for an empty list, which replaces any earlier grid
                    // contents.
                    GameListAdapter adapter = new GameListAdapter(game, list, game.bazarType, game.bazarName,
                            game.bazarId, game.openTime, game.closeTime, game.resultDate);
                    GridLayoutManager manager = new GridLayoutManager(game, 3);
                    game.gamesRecyclerView.setLayoutManager(manager);
                    game.gamesRecyclerView.setAdapter(adapter);
                    // With statuses 1, 0, 1 the list holds two models and noGamesView is hidden.
                    // With all statuses 0 it is shown.
                    if (list.size() > 0) {
                        game.noGamesView.setVisibility(View.GONE);
                    } else {
                        game.noGamesView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        game.loadingDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(game);
    }
}

package callbacks;

import android.util.Log;

import com.pritador.project.os.PlayGames;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the get-bazar-games reply to PlayGames.showBazarGames, which fills the games grid. The
 * bazar-days reply goes to PlayGamesBazarCallback, which reads it into the days label.
 */
public class PlayGamesDaysCallback implements Callback<String> {
    public final PlayGames games;

    public PlayGamesDaysCallback(PlayGames games) {
        this.games = games;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            PlayGames.showBazarGames(games, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("PlayGames", "onFailure " + t.getMessage());
    }
}

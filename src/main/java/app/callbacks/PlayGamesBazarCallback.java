/*
 * Shows a day label for PlayGames. When a successful reply has the "Code" string "200",
 * games.daysLabel is set to the "bazar" string inside the "data" object. Any other code shows the
 * reply's "message" as a short Toast. Unsuccessful statuses and null bodies are ignored, and a
 * network failure shows a short Toast with the exception message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.PlayGames;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayGamesBazarCallback implements Callback<String> {
    public final PlayGames games;

    public PlayGamesBazarCallback(PlayGames games) {
        this.games = games;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) return;
            Log.e("DAYS","response: "+response.body());
            Log.i("onSuccess", response.body());
            String jsonresponse = response.body();
            try {
                JSONObject object = new JSONObject(jsonresponse);
                // A missing "data" object or "bazar" key throws JSONException, which is printed
                // and leaves the label unchanged.
                if (object.optString("Code").equals("200")) {
                    JSONObject data = object.getJSONObject("data");
                    games.daysLabel.setText(data.getString("bazar"));
                } else {
                    // optString gives "" for a missing "message", so the Toast can appear blank.
                    Toast.makeText(games, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(games, "onFailure "+t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the reply for TriplePattiGame, which serves as the Toast context. After the loader is
 * dismissed, a successful non-null body goes to the static TriplePattiGame.handleResponse along
 * with the game instance, and the method returns. Otherwise the error body's "message" is shown as
 * a long Toast when it parses, followed by an empty-response log. Network failures show the shared
 * connection-error UI.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.TriplePattiGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class TriplePattiGameCallback implements Callback<String> {
    public final TriplePattiGame game;

    public TriplePattiGameCallback(TriplePattiGame game) {
        this.game = game;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        game.loader.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    // handleResponse is static and receives the game instance explicitly. Its
                    // exceptions are printed, and the method still returns early.
                    TriplePattiGame.handleResponse(game, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                game.loader.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jObj = null;
                try {
                    // A JSON or IO failure here skips the Toast, because both steps are in the
                    // same try block.
                    jObj = new JSONObject(response.errorBody().string());
                    Toast.makeText(game, jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }}else{
                game.loader.dismiss();
                try {
                    game.loader.dismiss();
                    // string() reads the error body, and an OkHttp body can be read only once. A
                    // non-JSON body or an absent "message" reaches the Exception catch.
                    JSONObject jObj = new JSONObject(response.errorBody().string());
                    Toast.makeText(game, jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();

                }
        }
        // Reached only when the body was null or isSuccessful() was false.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        game.loader.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(game);
    }
}

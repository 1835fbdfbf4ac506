/*
 * Handles the server reply for a SangamGame request. A successful reply with a body is logged and
 * handed, together with the game, to SangamGame.parseGameResponse, which does the rest of the
 * work. On that path this callback does not hide loadingDialog itself. Every other path hides the
 * game's loadingDialog first. A network failure then calls
 * ConnectionErrorHandler.showConnectionError.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.SangamGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Handles the Sangam game request. It passes the body to SangamGame.parseGameResponse, or shows
 * the server message from the error body.
 */
public class SangamGameCallback implements Callback<String> {

    /**
     * Used as the Context for toasts and as the owner of loadingDialog.
     */
    public final SangamGame game;

    public SangamGameCallback(SangamGame game) {
        this.game = game;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // A null body gives nothing to parse: the dialog is hidden and the method returns.
            if (response.body() == null) {
                game.loadingDialog.hide();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(game, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logged after the toast attempt, so the log appears even when no toast was shown.
                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }

            // The whole body is logged before it is parsed.
            Log.i("onSuccess", response.body());

            String resource = response.body();

            try {
                SangamGame.parseGameResponse(game, resource);
            } catch (Exception e) {
                // Any exception from the parse is only printed, and the screen stays as
                // parseGameResponse left it.
                e.printStackTrace();
            }
        } else {
            try {
                game.loadingDialog.hide();
                // The error body is read once into a string and parsed for its "message" key.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // If the error body is absent or not JSON, the dialog is already hidden and no
                // toast appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        game.loadingDialog.hide();
        t.printStackTrace();
        // The dialog is hidden before the connection error is shown, so the two do not overlap.
        ConnectionErrorHandler.showConnectionError(game);
    }
}

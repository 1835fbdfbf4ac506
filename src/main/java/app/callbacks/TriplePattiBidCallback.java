/*
 * Handles the reply of a bid call for TriplePattiGame, which serves as the activity, the toast
 * context and the holder of progressDialog and flag. A successful reply with a body is logged and
 * passed to the static processResponse. Any other outcome closes the dialog: an error status also
 * toasts the JSON "message" of its error body, and a failed call shows the shared connection
 * error.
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

public class TriplePattiBidCallback implements Callback<String> {
    public final TriplePattiGame game;
    public TriplePattiBidCallback(TriplePattiGame game) {
        this.game = game;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Nothing is dismissed before branching, so the body path closes no dialog in this class.
        if (response.isSuccessful()){
            if (response.body()!=null){
                Log.i("onSuccess", response.body());
                String resp = response.body();
                try {
                    TriplePattiGame.processResponse(this.game,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning keeps the empty-response log below from running after a handled body.
                return;
            }
            // flag becomes "no" only when the body is null. A false isSuccessful() leaves it unchanged.
            this.game.flag = "no";
            game.progressDialog.dismiss();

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
        }else {
            game.progressDialog.dismiss();
            try {
                game.progressDialog.dismiss();
                // A null or non-JSON error body, or one without "message", is caught below and
                // only printed.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(game, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Written on the error status path; an empty body returns before it.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // flag is not reset on failure either, unlike StarLineGameTriplePattiCallback.
        game.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(game);
    }
}

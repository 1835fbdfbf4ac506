/*
 * Callback for a string request from the games screen it holds. The loader is hidden before any
 * branch runs. A successful reply with a body goes to the screen's static handleResponse, and any
 * exception is printed and dropped. An error status reads the error body as JSON and toasts its
 * message field. A network failure hides the loader, prints the trace and shows the shared
 * connection error.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ABR100GamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class GamesExResponseCallback implements Callback<String> {
    public final ABR100GamesEX activity;

    public GamesExResponseCallback(ABR100GamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.hide();
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse != null) {
                try {
                    // No return is needed here, because nothing follows the if-else and the method
                    // ends after this call in every case.
                    ABR100GamesEX.handleResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.hide();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject error = null;
                try {
                    error = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.hide();
            try {
                activity.loader.hide();
                // No error body, text that is not JSON, or a missing message key throws into the
                // catch below, so no toast is shown.
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.hide();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

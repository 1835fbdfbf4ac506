/*
 * Callback for a request from the wallet screen. A successful reply with a body goes to the
 * screen's static handleResponse, and any exception is printed and dropped. An error status toasts
 * the message field of the error body. A network failure prints the trace and shows the shared
 * connection error. No path here touches a loader or dialog.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityWallet;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class WalletResponseCallback implements Callback<String> {
    public final ActivityWallet activity;

    public WalletResponseCallback(ActivityWallet activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse != null) {
                try {
                    // The activity parses the JSON and updates the screen itself; this callback
                    // adds no state of its own.
                    ActivityWallet.handleResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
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
            try {
                // A missing error body, text that is not JSON, or no message key throws into the
                // catch below, and then no toast appears.
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

/*
 * Callback for the splash screen's string request. A successful reply with a body is logged and
 * passed to the screen's static handleResponse. An error status, or a success without a body,
 * tries to toast the message from the error body. A network failure only prints the stack trace,
 * so no message is shown and the splash screen gets no further call from here.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.SplashScreen;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashResponseCallback implements Callback<String> {
    public final SplashScreen activity;

    public SplashResponseCallback(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse != null) {
                Log.i("onSuccess", jsonResponse);
                // This reads the same body again, so jsonUrl holds the same string as
                // jsonResponse.
                String jsonUrl = response.body();
                try {
                    SplashScreen.handleResponse(activity, jsonUrl);
                    // Both returns skip the final log line, so it is written only when the body
                    // was missing or the status was an error.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                try {
                    JSONObject error = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // The catch here is broad, so a missing error body or a reply without a message
                // key ends in a printed trace with no toast.
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

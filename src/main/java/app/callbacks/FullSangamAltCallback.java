/*
 * Handles the string reply of a request made from the full sangam screen and hides that screen's
 * loader first on every reply and on failure. A successful reply with a body goes to the screen's
 * static handleResponse, and any exception it throws is printed and dropped. An error status, or a
 * success without a body, reads the error body as JSON and shows its message field in a long
 * toast. A network failure prints the stack trace and shows the shared connection error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityFullSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import util.ConnectionErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullSangamAltCallback implements Callback<String> {
    public final ActivityFullSangam activity;

    public FullSangamAltCallback(ActivityFullSangam activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.loader.hide();
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse != null) {
                try {
                    // The activity does the parsing and the screen update. Both this return and
                    // the one in the catch skip the log line at the end, so that line is written
                    // only on the error paths.
                    ActivityFullSangam.handleResponse(activity, jsonResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.loader.hide();
                System.out.println("dsegfff");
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
                System.out.println("dsegfff");
                // string() reads the error body once. No body, text that is not JSON, or no
                // message key all fall into the catch below, and then no toast appears.
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only by the branches that did not return above, that is, a bodiless success or
        // an error status.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.hide();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

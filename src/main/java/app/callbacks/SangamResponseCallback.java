/*
 * Handles the reply to the full sangam submit request. A successful reply with a body goes to the
 * screen's static handleSubmitResponse and the method returns. A success without a body sets
 * statusFlag to "no" and hides the loader. An error status hides the loader and toasts the error
 * body's message. A network failure hides the loader and shows the shared connection error.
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

public class SangamResponseCallback implements Callback<String> {
    public final ActivityFullSangam activity;

    public SangamResponseCallback(ActivityFullSangam activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if ((jsonResponse != null) ) {
                try {
                    ActivityFullSangam.handleSubmitResponse(activity, jsonResponse);
                    // Returning after success and after a caught exception keeps the closing log
                    // line to the non-body paths.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // Only this bodiless-success path sets statusFlag, and every other path leaves its
                // value unchanged.
                activity.statusFlag ="no";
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
                // A missing error body, text that is not JSON, or no message key goes to the
                // catch, and then no toast is shown.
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
        activity.loader.hide();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

/*
 * Handles the server reply to a jodi count bid. A non-empty successful body goes to
 * ActivityJodiCount.processResponse. An HTTP error shows the error body's "message" as a toast,
 * and a network failure shows the shared connection-error message. The activity's progressDialog
 * is dismissed before any branch runs.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityJodiCount;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class JodiCountBidCallback implements Callback<String> {
    public final ActivityJodiCount activity;
    public JodiCountBidCallback(ActivityJodiCount activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed first, so every response closes the dialog before branching.
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String resp = response.body();
                try {
                    // Static, so it takes the activity explicitly along with the raw body. Any
                    // exception it throws is printed and swallowed here.
                    ActivityJodiCount.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here keeps the success path from writing the "onEmptyResponse" log.
                return;
            } else {

                activity.progressDialog.dismiss();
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
                    // A missing "message" key is printed rather than shown.
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismiss();

            JSONObject jsonObject;
            try {
                // A missing error body or one that is not JSON ends up in the catch below, so the
                // user then sees nothing beyond the dismissed dialog.
                jsonObject = new JSONObject(response.errorBody().string());

                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached on both error paths, not only for an empty body.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Covers network or conversion failures, where no Response exists. The dialog is closed
        // and the shared connection-error message is shown instead.
        activity.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

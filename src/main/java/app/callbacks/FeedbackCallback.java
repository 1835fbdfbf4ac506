/*
 * Handles the server reply to a feedback request sent from ActivityFeedback, using that activity's
 * loadingDialog and context. A successful body is parsed as JSON, and its "Code" field decides
 * whether the activity closes or shows a message. A network failure hides the dialog and shows the
 * error text. Any other HTTP status, any other Code, or an unparsable body shows nothing.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityFeedback;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<String> {

    public final ActivityFeedback activity;

    public FeedbackCallback(ActivityFeedback activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Every reply hides the dialog. Only Code 200 finishes the activity; Code 204 shows the
        // server's message.
        activity.loadingDialog.hide();
        if (response.isSuccessful()) {
            try {
                // A body that is not JSON or that lacks "Code" ends in the catch below, with the
                // dialog already hidden.
                JSONObject jsonresponse = new JSONObject(response.body());
                Log.d("TAG", "onResponse: " + jsonresponse);
                if (jsonresponse.getString("Code").equals("200")) {
                    activity.loadingDialog.hide();
                    Toast.makeText(activity, "Sent Successfully ...", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (jsonresponse.getString("Code").equals("204")) {
                    // optString is used so that a missing "message" does not throw a
                    // JSONException.
                    Toast.makeText(activity, jsonresponse.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.hide();
        // Prefixing with an empty string turns a null message into the text "null" instead of
        // passing null.
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

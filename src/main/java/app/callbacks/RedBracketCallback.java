/*
 * Passes the reply to ActivityRedBracket. A successful non-null body is handed over as a string to
 * activity.handleResponse, and any exception it throws is printed and swallowed. An error status,
 * or a successful reply with a null body but an error body, shows the error body's "message" as a
 * long Toast. Network failures show the shared connection-error UI.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Response handler for ActivityRedBracket. Every branch of onResponse dismisses activity.loader, so the
 * loader is closed whatever the outcome.
 */
public class RedBracketCallback implements Callback<String> {
    public final ActivityRedBracket activity;

    public RedBracketCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Because the loader is dismissed before any branch, handleResponse always runs with the
        // loader already closed.
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            // When isSuccessful() is true but the body is null, there is no text to show.
            if (response.body() == null) {
                activity.loader.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                try {
                    // Parsing and the Toast share one try block, so a malformed error body or a
                    // missing "message" skips the Toast entirely.
                    JSONObject jObj = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try{
                    activity.handleResponse(activity,response.body());

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // Any failure while reading or parsing the error body, or a missing "message" key,
                // is caught by the Exception handler, and no Toast appears.
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
        // t is printed only for debugging; the user sees the connection-error UI instead of t's
        // message.
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

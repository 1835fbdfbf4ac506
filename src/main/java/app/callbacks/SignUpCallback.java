/*
 * Sends a Sign_Up reply either on to Sign_Up.handleResponse or to refused, which closes the loader
 * and toasts the error body's "message". Network failures close the loader and show the shared
 * connection error.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.Sign_Up;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Passes the raw forget-password reply body to Sign_Up.handleResponse.
 */
public class SignUpCallback implements Callback<String> {
    public final Sign_Up activity;

    public SignUpCallback(Sign_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        // A non-2xx reply and a 2xx reply with no body are both treated as refusals.
        if (!response.isSuccessful()) {
            refused(response);
            return;
        }
        final String jsonString = response.body();
        if (jsonString == null) {
            refused(response);
            return;
        }
        try {
            // The loader is not dismissed on this path, so handleResponse has to close it; its
            // exceptions are only printed.
            Sign_Up.handleResponse(activity, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Closes the loader and toasts the error body's "message". */
    private void refused(Response<String> response) {
        // A null error body, bad JSON or a missing "message" throws, is caught and printed, and
        // leaves the user with no toast.
        activity.loader.dismiss();
        try {
            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

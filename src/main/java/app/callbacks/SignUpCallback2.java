/*
 * Receives the string reply to a Sign_Up request. A 2xx reply with a body goes to
 * Sign_Up.handleSignUpResponse, and this class does not dismiss the loader on that path. Every
 * other reply dismisses the loader and tries to toast the "message" field of the JSON error body.
 * A transport failure dismisses the loader and shows ConnectionErrorHandler's connection error.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.Sign_Up;

import org.json.JSONObject;

import java.util.Objects;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class SignUpCallback2 implements Callback<String> {

    public final Sign_Up activity;

    public SignUpCallback2(Sign_Up activity) {
        this.activity = activity;
    }


    // Called with the server's response
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Only a non-null body with isSuccessful() true reaches handleSignUpResponse. Its exceptions
        // are printed, not rethrown.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonResponse = response.body();
                try {
                    Sign_Up.handleSignUpResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A 2xx reply with a null body closes the loader here.
                activity.loader.dismiss();
                try {
                    // For a 2xx reply Retrofit leaves errorBody() null, so this line throws
                    // NullPointerException, the generic catch prints it and no toast appears.
                    Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                // For a non-2xx reply, an error body that is not JSON or lacks "message" is
                // printed by the catch and no toast appears.
                Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The loader closes and the connection error is shown.
        activity.loader.dismiss();
        t.printStackTrace();
        // onFailure runs when no HTTP response arrived, for example on network errors.
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

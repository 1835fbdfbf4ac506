/*
 * Handles the reply to a password-reset request for the ResetPassword screen. A successful
 * non-null body is logged and passed to ResetPassword.handleResponse, and that path leaves
 * progressDialog open. The null-body, non-successful and failure paths dismiss it. Error bodies
 * are parsed as JSON and their "message" shown as a long toast, and a network failure is printed
 * and handed to ConnectionErrorHandler.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ResetPassword;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;


public class ResetPasswordResponseCallback implements Callback<String> {

    public final ResetPassword password;

    public ResetPasswordResponseCallback(ResetPassword password) {
        this.password = password;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String result = response.body();
            if (result != null) {
                Log.i("onSuccess", result);
                String responseFromAPI = response.body();
                try {
                    // Exceptions of any type from handleResponse are printed and swallowed, so a
                    // success body it cannot use gives no message.
                    ResetPassword.handleResponse(password, responseFromAPI);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                password.progressDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                try {
                    // string() declares IOException; the parsed object feeds the toast below.
                    jsonObject = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(password, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            password.progressDialog.dismiss();
            try {
                password.progressDialog.dismiss();
                // Retrofit supplies an error body for non-successful replies. If that body is not
                // JSON or lacks "message", the catch keeps the app running and no toast is shown.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(password, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The "onEmptyResponse" tag is also logged on this error path, not just for an empty
            // body.
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        password.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(password);
    }
}

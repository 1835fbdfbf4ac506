/*
 * Checks the server's reply on a sign-up mobile number before registering. A JSON body with status
 * 0 passes the eight values it holds, unchanged and in order, to Sign_Up.registerUser, leaving
 * signUp.loader up for that call. A non-zero status, an HTTP error or an empty body dismisses the
 * loader and tries to toast a server "message". A network failure shows the connection error.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.Sign_Up;

import java.util.Objects;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Holds eight sign-up values so that, once the check passes, registerUser gets them in the same
 * order.
 */
public class MobileBlockCheckCallback implements Callback<String> {
    public final Sign_Up signUp;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final String sixthValue;
    public final String seventhValue;
    public final String eighthValue;

    /**
     * The values are captured when the check is started and are not read again from the form, so
     * edits made while the check runs are not used.
     */
    public MobileBlockCheckCallback(Sign_Up signUp, String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, String seventhValue, String eighthValue) {
        this.signUp = signUp;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // On an HTTP error the error body is expected to be JSON with a "message" key. Anything
        // else is printed and nothing is shown.
        if (!response.isSuccessful()) {
            signUp.loader.dismiss();
            try {
                Toast.makeText(signUp, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (response.body() == null) {
                signUp.loader.dismiss();
                try {
                    Toast.makeText(signUp, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                String res = response.body();
                try {
                    JSONObject data = new JSONObject(res);
                    // org.json's getInt also accepts a numeric string, so a status of either 0 or
                    // "0" counts as a pass. For example, {"status":1,"message":"Mobile blocked"}
                    // dismisses the loader and toasts "Mobile blocked".
                    int status = data.getInt("status");
                    // Only status 0 goes on to registerUser, and the loader is still showing
                    // during that call.
                    if (status == 0) {
                        signUp.registerUser(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthValue);
                    } else {
                        // Any non-zero status dismisses the loader and shows the server "message".
                        signUp.loader.dismiss();
                        Toast.makeText(signUp,data.getString("message"),Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Exceptions, such as a missing "status", are only printed.
                    e.printStackTrace();
                }


            }

        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failed call never reaches the status check, so the loader is closed here before the
        // shared connection-error message appears.
        signUp.loader.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(signUp);
    }
}

/*
 * Handles the server's answer to an OTP check started from OtpVerfications. It dismisses that
 * screen's loader on every outcome. A failed HTTP status or empty body shows the "message" read
 * from the error body, and a body whose code is not "200" shows the body's message. Otherwise it
 * stores the returned dp_id, rebuilds the typed OTP from the four boxes, passes everything to
 * OtpVerification and closes the current screen.
 */
package callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.os.OtpVerfications;
import com.pritador.project.os.OtpVerification;
import com.pritador.project.os.OtpVerify;

import helpers.StringUtils;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * The otp-verification reply. Code 200 stores the user's dp_id (the user is now signed in) and
 * hands on to OtpVerification, which shows the OTP validated and moves on by "from" (1 the
 * dashboard, 2 ResetPassword). Otherwise the server's message is shown and the screen stays.
 */
public class VerifyOtpCallback implements Callback<OtpVerify> {
    public final OtpVerfications verifications;

    public VerifyOtpCallback(OtpVerfications verifications) {
        this.verifications = verifications;
    }

    @Override
    public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
        // Dismissed before any branch, so the loader also closes on the early returns below.
        verifications.loader.dismiss();
        OtpVerify reply = response.body();
        if (!response.isSuccessful() || reply == null) {
            try {
                // If the error body is not JSON or has no "message", the exception is only printed
                // and the user sees nothing.
                Toast.makeText(verifications, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The code is compared as text, so a missing code also takes this message branch.
        if (!"200".equals(reply.getCode())) {
            Toast.makeText(verifications, reply.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // "sp_emp_id" is the key that ActivityBankDetails and ActivityFeedback later read as the
        // user id.
        ConnectionErrorHandler.getPreferences(verifications).edit().putString("sp_emp_id", reply.getDpId()).apply();
        // The four one-digit boxes are joined in order; for example "4", "0", "7" and "1" give
        // "4071".
        String otp = StringUtils.textOf(verifications.otpOne) + StringUtils.textOf(verifications.otpTwo)
                + StringUtils.textOf(verifications.otpThree) + StringUtils.textOf(verifications.otpFour);
        Intent intent = new Intent(verifications, OtpVerification.class)
                .putExtra("from", verifications.fromScreen)
                .putExtra("phone", verifications.phone)
                .putExtra("otp", otp)
                .putExtra("app", "onlinesatta")
                .putExtra("name", ConnectionErrorHandler.getPreferences(verifications).getString("sp_emp_name", null))
                .putExtra("id", reply.getDpId());
        verifications.startActivity(intent);
        // Finishing removes the OTP entry screen, so Back does not return to it.
        verifications.finish();
    }

    @Override
    public void onFailure(Call<OtpVerify> call, Throwable t) {
        verifications.loader.dismiss();
        // A network failure is only logged; no message is shown, and the user can submit again.
        t.printStackTrace();
    }
}

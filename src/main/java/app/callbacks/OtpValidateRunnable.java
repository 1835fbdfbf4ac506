/*
 * When run, sets the message of OtpVerification's progress dialog to the OTP-validated text,
 * reaching the dialog through the verification field.
 */
package app.callbacks;

import com.pritador.project.os.OtpVerification;

public class OtpValidateRunnable implements Runnable {
    public final OtpVerification verification;

    public OtpValidateRunnable(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void run() {
        verification.progressDialog.setMessage("Otp Validate successfully...");
    }
}

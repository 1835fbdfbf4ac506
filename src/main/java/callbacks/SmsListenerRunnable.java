package callbacks;

import com.pritador.project.os.OtpVerification;

/** The first OTP step: shows the progress dialog and fills the four boxes with the OTP's digits. */
public class SmsListenerRunnable implements Runnable {
    public final OtpVerification verification;

    public SmsListenerRunnable(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void run() {
        verification.progressDialog.show();
        String digits = String.format("%04d", verification.otpCode);
        verification.otpOne.setText(digits.substring(0, 1));
        verification.otpTwo.setText(digits.substring(1, 2));
        verification.otpThree.setText(digits.substring(2, 3));
        verification.otpFour.setText(digits.substring(3, 4));
    }
}

package callbacks;

import com.pritador.project.os.OtpVerification;

/** The last OTP step: closes the progress dialog and moves on (OtpVerification.navigateNext). */
public class NavigateNextRunnable implements Runnable {
    public final OtpVerification verification;
    public final String phone, app;

    public NavigateNextRunnable(OtpVerification verification, String phone, String app) {
        this.verification = verification;
        this.phone = phone;
        this.app = app;
    }

    @Override
    public void run() {
        verification.progressDialog.dismiss();
        verification.navigateNext(phone, app);
    }
}

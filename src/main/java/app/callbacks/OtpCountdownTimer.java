/*
 * Counts down the OTP resend wait on an OtpVerfications screen, writing the seconds left into
 * timerLabel on each tick, then hiding the label and enabling resendLabel when time runs out.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.pritador.game.one.R;
import com.pritador.project.os.OtpVerfications;

public class OtpCountdownTimer extends CountDownTimer {
    public final OtpVerfications verifications;

    public OtpCountdownTimer(OtpVerfications verifications, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.verifications = verifications;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, truncated: 45,300 ms left gives 45 and "00:45 sec"; 7,900 ms gives "00:7
        // sec".
        verifications.timerLabel.setText("00:" + (millisUntilFinished / 1000) + " sec");
    }

    @Override
    public void onFinish() {
        verifications.timerLabel.setVisibility(View.GONE);
        // Resend becomes clickable only after the countdown ends, and is recoloured to show it.
        verifications.resendLabel.setEnabled(true);
        verifications.resendLabel.setTextColor(verifications.getResources().getColor(R.color.yellow));
    }
}

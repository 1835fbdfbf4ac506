package callbacks;

import android.widget.Toast;

import com.pritador.project.os.OurUpiActivity;

/** The reply to a UPI payment's reported outcome (our-upi-callback): shows the outcome and the server's word on it, and closes the screen. */
public class UpiTransactionCallback extends OurUpiReplyCallback {
    public final String status;

    public UpiTransactionCallback(OurUpiActivity activity, String status) {
        super(activity);
        this.status = status;
    }

    @Override
    protected void show(String message) {
        Toast.makeText(activity, "Payment " + status + ": " + message, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}

package app.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.pritador.project.os.OurUpiActivity;

import callbacks.OurUpiReplyCallback;

/** The reply to a cancelled UPI payment (our-upi-cancel-callback): a dialog whose button goes home to the dashboard. */
public class UpiCancelCallback extends OurUpiReplyCallback {

    public UpiCancelCallback(OurUpiActivity activity) {
        super(activity);
    }

    @Override
    protected void show(String message) {
        new AlertDialog.Builder(activity)
                .setTitle("Payment cancelled")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DashboardDialogClickListener(this))
                .show();
    }
}

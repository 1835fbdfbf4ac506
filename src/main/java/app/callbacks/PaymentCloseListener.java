/*
 * Closes the PaymentRupeeWithDraw activity when the attached view is clicked.
 */
package app.callbacks;

import android.view.View;

import com.pritador.project.os.PaymentRupeeWithDraw;

public class PaymentCloseListener implements View.OnClickListener {
    public final PaymentRupeeWithDraw activity;

    public PaymentCloseListener(PaymentRupeeWithDraw activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

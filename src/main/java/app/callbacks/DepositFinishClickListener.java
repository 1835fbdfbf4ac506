/*
 * Closes the deposit screen passed in by calling finish on it whenever a view that uses this
 * listener is clicked.
 */
package app.callbacks;

import android.view.View;

import com.pritador.project.os.PaymentRupeeDeposit;

public class DepositFinishClickListener implements View.OnClickListener {
    public final PaymentRupeeDeposit activity;

    public DepositFinishClickListener(PaymentRupeeDeposit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

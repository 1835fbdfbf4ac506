/*
 * Finishes the deposit screen when the view it is attached to is tapped, returning to whatever
 * screen lies below it.
 */
package app.callbacks;

import android.view.View;

import com.pritador.project.os.PaymentApcoDeposit;

/** Closes the ApcoPay deposit screen. */
public class PaymentDepositClickListener implements View.OnClickListener {
    public final PaymentApcoDeposit deposit;

    public PaymentDepositClickListener(PaymentApcoDeposit deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onClick(View v) {
        deposit.finish();
    }
}

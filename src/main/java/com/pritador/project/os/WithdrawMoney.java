/*
 * Loads the stored user's saved bank account and withdrawal state in two requests,
 * WithdrawDetailsCallback and WithdrawMoneyCallback, each given this activity to fill its public
 * fields. updateWithdrawView turns isPending into the status line, so isPending must be set before
 * it is called.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.WithdrawDetailsCallback;
import app.callbacks.WithdrawMoneyCallback;

import callbacks.LoadingDialog;

import com.pritador.game.one.R;



import util.ConnectionErrorHandler;

/**
 * The withdrawal screen: the saved bank account (cust-acc-details, WithdrawDetailsCallback) and
 * whether a withdrawal is pending (wallet-withdraw, WithdrawMoneyCallback).
 */
public class WithdrawMoney extends AppCompatActivity {

    public EditText accountHolderNameInput, accountNumberInput, ifscCodeInput, bankNameInput;
    public TextView statusText;
    /** The saved account is changed on the profile's bank tab (PayrollFragment's update button), not here. */
    public boolean detailsLocked = true;
    public boolean editAllowed;
    /**
     * Defaults to false, so a call to updateWithdrawView before any reply shows the not-pending
     * text.
     */
    public boolean isPending;
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);
        getSupportActionBar().hide();
        accountHolderNameInput = findViewById(R.id.accountHolderName);
        accountNumberInput = findViewById(R.id.accountNumber);
        ifscCodeInput = findViewById(R.id.ifscCode);
        bankNameInput = findViewById(R.id.bankName);
        statusText = findViewById(R.id.withdrawStatus);
        loadingDialog = new LoadingDialog(this);

        apiService = ApiClient.create("https://games.example/");

        String empId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);
        // Without a stored id nothing is requested and the inputs stay empty; the screen stays
        // open with only the toast.
        if (!ConnectionErrorHandler.isNotEmpty(empId)) {
            Toast.makeText(this, "ID Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both requests are enqueued together and may return in either order; this class never
        // dismisses the single dialog it shows here.
        loadingDialog.dialog.show();
        apiService.getMainWalletWithdraw(empId).enqueue(new WithdrawMoneyCallback(this));
        apiService.getCustAccDetails(empId).enqueue(new WithdrawDetailsCallback(this));
    }

    /** Shows the pending or the not-pending state. */
    public static void updateWithdrawView(WithdrawMoney activity) {
        activity.statusText.setText(activity.isPending
                ? "Your withdrawal request is pending." : "No withdrawal request is pending.");
    }

    public void back(View view) {
        finish();
    }
}

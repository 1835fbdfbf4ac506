/*
 * Binds a withdrawal form, reads the stored user id and builds an ApiService, then hands the
 * submit and close buttons to listener objects that each receive this activity. Nothing is sent
 * from here. The submit listener reaches the inputs, userId, accountType and apiService through
 * the public fields, so onCreate must set them all before a tap can reach it.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.PaymentCloseListener;
import app.callbacks.WithdrawSubmitListener;

import com.pritador.game.one.R;



import util.ConnectionErrorHandler;

/** A withdrawal through a payout provider: WithdrawSubmitListener sends the form (request-withdrawal). */
public class PaymentRupeeWithDraw extends AppCompatActivity {

    public EditText providerIdInput, providerNameInput, nameInput, mobileInput, accountNoInput,
            confirmAccountNoInput, amountInput;
    /** The payout goes to a bank account: the form asks for its number twice. */
    public String accountType = "bank";
    /**
     * Read from the "sp_emp_id" preference and null when no user has been stored; onCreate wires
     * the submit button without checking it.
     */
    public String userId;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_rupee_withdraw);
        getSupportActionBar().hide();
        providerIdInput = findViewById(R.id.providerId);
        providerNameInput = findViewById(R.id.providerName);
        nameInput = findViewById(R.id.name);
        mobileInput = findViewById(R.id.mobile);
        accountNoInput = findViewById(R.id.accountNo);
        confirmAccountNoInput = findViewById(R.id.confirmAccountNo);
        amountInput = findViewById(R.id.amount);
        userId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);

        apiService = ApiClient.create("https://games.example/");

        findViewById(R.id.submitWithdraw).setOnClickListener(new WithdrawSubmitListener(this));
        findViewById(R.id.closeWithdraw).setOnClickListener(new PaymentCloseListener(this));
    }
}

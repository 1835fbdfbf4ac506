/*
 * Edits the user's bank account. onCreate binds the four fields and Save, reads the stored user
 * id, builds the API service and then calls loadDetails. loadDetails shows the loader and requests
 * the saved details for BankDetailsResponseCallback. Save sends update-bank-details with
 * BankSaveCallback only after isNotEmpty accepts all four values.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.BankDetailsResponseCallback;
import callbacks.BankSaveCallback;
import callbacks.LoadingDialog;

import com.pritador.game.one.R;

import helpers.StringUtils;
import util.ConnectionErrorHandler;

/**
 * The user's bank account: loads the saved details (bank-detail) and saves them once
 * (update-bank-details). Saved details lock the form and hide Save (BankDetailsResponseCallback).
 */
public class ActivityBankDetails extends AppCompatActivity {

    public EditText accountHolderNameInput, accountNumberInput, ifscCodeInput, bankNameInput;
    public Button saveButton;
    public LoadingDialog loadingDialog;
    public ApiService apiService;
    /**
     * Read once from "sp_emp_id" in onCreate; it is null when no id is stored, and it is then sent
     * as it is.
     */
    public String dpId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        getSupportActionBar().hide();
        accountHolderNameInput = findViewById(R.id.accountHolderName);
        accountNumberInput = findViewById(R.id.accountNumber);
        ifscCodeInput = findViewById(R.id.ifscCode);
        bankNameInput = findViewById(R.id.bankName);
        saveButton = findViewById(R.id.saveBankDetails);
        loadingDialog = new LoadingDialog(this);
        dpId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);

        // Must be built before loadDetails below and before any Save click, since both use it.
        apiService = ApiClient.create("https://games.example/");

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String holder = StringUtils.textOf(accountHolderNameInput);
                String number = StringUtils.textOf(accountNumberInput);
                String ifsc = StringUtils.textOf(ifscCodeInput);
                String bank = StringUtils.textOf(bankNameInput);
                // When isNotEmpty rejects the values, only a toast is shown and no request goes
                // out.
                if (!ConnectionErrorHandler.isNotEmpty(holder, number, ifsc, bank)) {
                    Toast.makeText(ActivityBankDetails.this, "Please fill in all bank details", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loader is shown before sending; closing it is left to BankSaveCallback.
                loadingDialog.dialog.show();
                apiService.updateBankDetails(dpId, holder, number, ifsc, bank).enqueue(new BankSaveCallback(ActivityBankDetails.this));
            }
        });
        // Runs last, after the service and the Save listener exist. Being static, it reaches the
        // screen only through the activity passed in.
        loadDetails(this);
    }

    /** Requests the saved details; BankDetailsResponseCallback shows them and locks the form. */
    public static void loadDetails(ActivityBankDetails activity) {
        activity.loadingDialog.dialog.show();
        activity.apiService.getBankDetails(activity.dpId).enqueue(new BankDetailsResponseCallback(activity));
    }
}

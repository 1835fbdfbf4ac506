package com.pritador.project.os.rentaza;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.rentaza.ui.GatewayCallback;
import callbacks.LoadingDialog;
import util.ConnectionErrorHandler;

/**
 * A deposit gateway's payment options (payment-gateways), opened with the extras gatewayName
 * ("Rentaza", "JT", "Zenpay" or "Sabpaisa") and amount. GatewayCallback hides the options whose
 * flag is off. Rentaza's net banking and wallets pick a bank or wallet and pay for the stored user;
 * UPI, and the other gateways' net banking, go through the payer form.
 */
public class RentazaGatewayActivity extends AppCompatActivity {
    public LoadingDialog loader;
    public String gatewayName;
    public String amount;
    public View netBankingLayout, upiLayout, walletsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentaza_gateway);
        getSupportActionBar().hide();
        gatewayName = String.valueOf(getIntent().getStringExtra("gatewayName"));
        amount = getIntent().getStringExtra("amount");
        netBankingLayout = findViewById(R.id.netBankingLayout);
        upiLayout = findViewById(R.id.upiLayout);
        walletsLayout = findViewById(R.id.walletsLayout);
        // Wallets are Rentaza's alone (rentaza-walletbanks, rentaza-wallet): GatewayCallback reads
        // their flag for Rentaza only.
        if (!gatewayName.equals("Rentaza")) {
            walletsLayout.setVisibility(View.GONE);
        }
        loader = new LoadingDialog(this);

        ApiService apiService = ApiClient.create("https://games.example/");

        loader.dialog.show();
        apiService.getPaymentUrl().enqueue(new GatewayCallback(this));
    }

    public void netBanking(View view) {
        if (!gatewayName.equals("Rentaza")) {
            payerForm("netbanking");
        } else if (storedPayer(this) != null) {
            startActivity(new Intent(this, RentazaBankSelectionActivity.class).putExtra("amount", amount));
        }
    }

    public void upi(View view) {
        payerForm("upi");
    }

    public void wallets(View view) {
        if (storedPayer(this) != null) {
            startActivity(new Intent(this, RentazaWalletSelectionActivity.class).putExtra("amount", amount));
        }
    }

    private void payerForm(String option) {
        startActivity(new Intent(this, RentazaUserDetailsActivity.class)
                .putExtra("gatewayName", gatewayName).putExtra("amount", amount).putExtra("option", option));
    }

    /**
     * The signed-in user as the payer of a Rentaza net banking or wallet payment: {dp_id, first name,
     * last name, email, mobile, address (the stored state, as UpiProfileCallback falls back to)}.
     * Null, with a toast, when the store lacks the name, email or mobile.
     */
    public static String[] storedPayer(Activity activity) {
        SharedPreferences prefs = ConnectionErrorHandler.getPreferences(activity);
        String[] name = prefs.getString("sp_emp_name", "").trim().split(" ", 2);
        String email = prefs.getString("sp_email", "");
        String mobile = prefs.getString("sp_emp_contact", "");
        if (!ConnectionErrorHandler.isNotEmpty(name[0], email, mobile)) {
            Toast.makeText(activity, "Please complete your profile (name, email, mobile) first", Toast.LENGTH_LONG).show();
            return null;
        }
        return new String[]{prefs.getString("sp_emp_id", ""), name[0], name.length > 1 ? name[1] : "", email, mobile,
                prefs.getString("sp_emp_state", "")};
    }
}

/*
 * onCreate binds the form, keeps the amount and option passed in, shows the loader and asks for
 * the saved account details. The saved-details request uses a RupeeDepositCallback built with
 * false; the deposit request uses one built with true. handleResponse fills the form, and
 * processResponse either opens the payment page or shows the server's message.
 */
package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.DepositFinishClickListener;
import callbacks.LoadingDialog;
import callbacks.RupeeDepositCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;


import util.ConnectionErrorHandler;

/**
 * Rupeepay deposit: the payer's details, filled in from the saved ones (ruppepaydeposit-account-get),
 * go with the amount and the option chosen on the deposit options ("requestfor") to
 * ruppe-deposit-netbanking, whose "data" is the gateway's payment page.
 */
public class PaymentRupeeDeposit extends AppCompatActivity {
    public EditText firstName, lastName, email, mobile, address, city, postcode;
    /**
     * amount and requestFor come from the launching intent, and userId from preferences; all three
     * are sent unchanged with the deposit.
     */
    public String amount, requestFor, userId;
    public ApiService api;
    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_rupee_deposit);
        getSupportActionBar().hide();
        firstName = findViewById(R.id.firstname);
        lastName = findViewById(R.id.lastname);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        address = findViewById(R.id.address);
        city = findViewById(R.id.city);
        postcode = findViewById(R.id.postcode);
        amount = getIntent().getStringExtra("payment_amount");
        requestFor = getIntent().getStringExtra("requestfor");
        ((TextView) findViewById(R.id.btn_txt)).setText("Deposit Money " + amount + " INR");
        findViewById(R.id.img_back).setOnClickListener(new DepositFinishClickListener(this));
        // The form is read only when the button is tapped, so any edits made after the autofill
        // are the ones sent.
        findViewById(R.id.deposit_money).setOnClickListener(v -> deposit());
        loader = new LoadingDialog(this);
        userId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);

        api = ApiClient.create("https://games.example/");

        // The loader is shown before each request; it is not dismissed anywhere in this class.
        loader.dialog.show();
        api.getRuppepayDepositAccount(userId).enqueue(new RupeeDepositCallback(this, false));
    }

    public void deposit() {
        loader.dialog.show();
        // Arguments go by position: first name, last name, email, amount, option, mobile, address,
        // city, postcode, user id. They must stay in the order the ApiService method declares.
        api.ruppeDepositNetBanking(StringUtils.textOf(firstName), StringUtils.textOf(lastName), StringUtils.textOf(email), amount, requestFor, StringUtils.textOf(mobile),
                StringUtils.textOf(address), StringUtils.textOf(city), StringUtils.textOf(postcode), userId).enqueue(new RupeeDepositCallback(this, true));
    }

    /** The saved details ("message"): fills in the form. */
    public static void handleResponse(PaymentRupeeDeposit screen, String body) throws JSONException {
        // optJSONObject returns null when "message" is text or absent, so an error reply leaves
        // the form blank without throwing.
        JSONObject details = new JSONObject(body).optJSONObject("message");
        if (details != null) {
            screen.firstName.setText(details.optString("firstname"));
            screen.lastName.setText(details.optString("lastname"));
            screen.email.setText(details.optString("email"));
            screen.mobile.setText(details.optString("mobile"));
            screen.address.setText(details.optString("address"));
            screen.city.setText(details.optString("city"));
            screen.postcode.setText(details.optString("postcode"));
        }
    }

    /** The deposit request's reply: on Code 200 the payment page opens in place of this screen. */
    public static void processResponse(PaymentRupeeDeposit screen, String body) throws JSONException {
        JSONObject reply = new JSONObject(body);
        // The code is compared as a string, so a reply without "Code" falls through to the toast.
        if (reply.optString("Code").equals("200")) {
            screen.startActivity(new Intent(screen, PaymentApcoRedirectUrl.class).putExtra("url", reply.optString("data")));
            // Finishing here means Back from the payment page returns past this form to the screen
            // that opened it.
            screen.finish();
        } else {
            Toast.makeText(screen, reply.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }
}

package com.pritador.project.os.rentaza;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.one.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ApiService;
import app.rentaza.ui.BrowserPaymentCallback;
import app.rentaza.ui.BrowserRedirectCallback;
import app.rentaza.ui.DashboardExitListener;
import app.rentaza.ui.DashboardHomeListener;
import app.rentaza.ui.DashboardNavListener;
import app.rentaza.ui.DashboardReturnListener;
import app.rentaza.ui.LocationPermissionListener;
import app.rentaza.ui.RentazaUserDetailsCallback;
import app.rentaza.ui.RentazaUserDetailsRetryCallback;
import app.rentaza.ui.RentazaUserDetailsRefreshCallback;
import app.rentaza.ui.RentazaUserDetailsStatusCallback;
import app.rentaza.ui.SettingsPermissionListener;
import app.rentaza.ui.UpiIntentCallback;
import callbacks.LoadingDialog;
import helpers.StringUtils;
import retrofit2.Callback;
import util.ConnectionErrorHandler;

/**
 * The payer form of a UPI payment (any gateway) or of Zenpay's and Sabpaisa's net banking, opened
 * by RentazaGatewayActivity with the extras gatewayName, amount and option ("upi" or "netbanking").
 * What each gateway answers decides the panel that replaces the form:
 * - Rentaza UPI (rentaza-upi) and Sabpaisa UPI (sabpaisa-upi-payment) answer JSON
 *   {"status", "message", "data": a upi:// link}: handleResponse fills the payment panel, whose
 *   Refresh asks again (RefreshCallback), as does the declined dialog's Retry (RetryCallback);
 * - Zenpay UPI (zenpay-upi-payment) answers the upi:// link itself (UpiIntentCallback);
 * - Payg, the "JT" gateway (payg-payment, UPI only), answers {"data": a pay URL} and needs the
 *   phone's location (BrowserPaymentCallback);
 * - Zenpay's and Sabpaisa's net banking (zenpay-payment, sabpaisa-payment) answer a pay URL
 *   (BrowserRedirectCallback).
 * A UPI app's answer comes back to onActivityResult(4400); every result dialog goes to the dashboard.
 */
public class RentazaUserDetailsActivity extends AppCompatActivity {
    public static final int UPI_PAYMENT = 4400;
    public static final int LOCATION = 1221;

    public TextInputEditText firstName, lastName, city, address, postcode, email, mobile;
    public LinearLayout depositButton;
    public View userDetailsLayout, paymentOptionsLayout, browserPaymentLayout, browserRedirectLayout, upiPayButton;
    public TextView paymentMessage;
    public String gatewayName, amount, option, userId;
    /** The upi:// link of the last JSON reply, which the panel's button opens. */
    public String upiLink = "";
    public ApiService api;
    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentaza_user_details);
        gatewayName = String.valueOf(getIntent().getStringExtra("gatewayName"));
        amount = getIntent().getStringExtra("amount");
        option = String.valueOf(getIntent().getStringExtra("option"));

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp_new);
        firstName = findViewById(R.id.firstname);
        lastName = findViewById(R.id.lastname);
        city = findViewById(R.id.city);
        address = findViewById(R.id.address);
        postcode = findViewById(R.id.postcode);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        depositButton = findViewById(R.id.deposit_money);
        userDetailsLayout = findViewById(R.id.userDetailsLayout);
        paymentOptionsLayout = findViewById(R.id.paymentOptionsLayout);
        browserPaymentLayout = findViewById(R.id.browserPaymentLayout);
        browserRedirectLayout = findViewById(R.id.browserRedirectLayout);
        upiPayButton = findViewById(R.id.upiPayButton);
        paymentMessage = findViewById(R.id.paymentMessage);
        loader = new LoadingDialog(this);

        api = ApiClient.create("https://games.example/");

        userId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);
        depositButton.setOnClickListener(v -> deposit());
    }

    /** The form's checks, those of OurUpiActivity on the same form: every field but the address filled,
     *  a valid email, a mobile of ten digits from 6-9, a six-digit postcode. */
    public void deposit() {
        String first = StringUtils.textOf(firstName), last = StringUtils.textOf(lastName), mail = StringUtils.textOf(email);
        String phone = StringUtils.textOf(mobile), town = StringUtils.textOf(city), pin = StringUtils.textOf(postcode);
        if (!ConnectionErrorHandler.isNotEmpty(first, last, town, mail, phone, pin)) {
            Toast.makeText(this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            Toast.makeText(this, "Please enter valid email", Toast.LENGTH_SHORT).show();
        } else if (!ConnectionErrorHandler.isValidPhone(phone)) {
            Toast.makeText(this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
        } else if (pin.length() != 6) {
            Toast.makeText(this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();
        } else if (gatewayName.equals("JT")) {
            payg();
        } else {
            pay(null);
        }
    }

    /** Sends the chosen gateway's request; again, when set, takes a JSON UPI reply in place of the first
     *  one's callback. The UPI fields ask for an intent link. */
    public void pay(Callback<String> again) {
        String first = StringUtils.textOf(firstName), last = StringUtils.textOf(lastName), mail = StringUtils.textOf(email);
        String phone = StringUtils.textOf(mobile), town = StringUtils.textOf(city), pin = StringUtils.textOf(postcode);
        String street = StringUtils.textOf(address);
        boolean upi = option.equals("upi");
        loader.dialog.show();
        if (gatewayName.equals("Rentaza")) {
            api.getRentaZaUpi(userId, amount, street, town, pin, first, last, mail, phone, "intent")
                    .enqueue(again != null ? again : new RentazaUserDetailsCallback(this));
        } else if (gatewayName.equals("Sabpaisa") && upi) {
            api.getSabPaisaUpi(userId, amount, town, street, first, last, mail, phone, pin, "intent")
                    .enqueue(again != null ? again : new RentazaUserDetailsStatusCallback(this));
        } else if (gatewayName.equals("Sabpaisa")) {
            api.getSabPaisa(userId, amount, town, street, first, last, mail, phone).enqueue(new BrowserRedirectCallback(this));
        } else if (upi) {
            api.getZenPayUpi(userId, amount, street, first, last, mail, phone, town, pin, "intent").enqueue(new UpiIntentCallback(this));
        } else {
            api.getZenPay(userId, amount, street, first, last, mail, phone, town, pin).enqueue(new BrowserRedirectCallback(this));
        }
    }

    /** Payg takes the payer's location: asked for first (code 1221), with the reason when the user said no before. */
    public void payg() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            sendPayg();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle("Location needed")
                    .setMessage("This gateway takes the payer's location with each payment.")
                    .setPositiveButton("Allow", new LocationPermissionListener(this)).setNegativeButton("Cancel", null).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendPayg();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Refused for good: only the app's settings can allow it now.
            new AlertDialog.Builder(this).setTitle("Location refused")
                    .setMessage("Allow location in the app's settings to pay through this gateway.")
                    .setPositiveButton("Settings", new SettingsPermissionListener(this)).setNegativeButton("Cancel", null).show();
        } else {
            Toast.makeText(this, "This gateway needs your location", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("MissingPermission")
    private void sendPayg() {
        LocationManager locations = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location at = locations.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (at == null) {
            at = locations.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        loader.dialog.show();
        api.getPayg(userId, amount, StringUtils.textOf(address), StringUtils.textOf(firstName), StringUtils.textOf(lastName),
                StringUtils.textOf(email), StringUtils.textOf(mobile), StringUtils.textOf(city), StringUtils.textOf(postcode),
                "UPI", at == null ? "" : String.valueOf(at.getLatitude()), at == null ? "" : String.valueOf(at.getLongitude()),
                "Wallet deposit").enqueue(new BrowserPaymentCallback(this));
    }

    /** A JSON UPI reply: its link goes on the panel's pay button; without one the payment is declined. */
    public static void handleResponse(RentazaUserDetailsActivity act, String body) {
        JSONObject reply;
        try {
            reply = new JSONObject(body);
        } catch (JSONException e) {
            reply = new JSONObject();
        }
        String message = reply.optString("message", "The gateway declined the payment.");
        act.paymentMessage.setText(message);
        act.upiLink = reply.optString("data");
        boolean payable = act.upiLink.startsWith("upi://");
        act.upiPayButton.setVisibility(payable ? View.VISIBLE : View.GONE);
        if (!payable) {
            act.result("Payment declined", message, new DashboardReturnListener(act))
                    .setNegativeButton("Retry", (dialog, which) -> act.pay(new RentazaUserDetailsRetryCallback(act))).show();
        }
    }

    public void payWithUpiApp(View view) {
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(upiLink));
        if (upiIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(upiIntent, "Pay using"), UPI_PAYMENT);
        } else {
            Toast.makeText(this, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
        }
    }

    public void refresh(View view) {
        pay(new RentazaUserDetailsRefreshCallback(this));
    }

    /** Back from the gateway's page in the browser: the app has no word of a payment. */
    public void browserDone(View view) {
        result("Payment not confirmed", "The gateway has not confirmed a payment; your wallet is as it was.",
                new DashboardNavListener(this)).show();
    }

    /** The UPI app's answer: "response" holds txnId=...&Status=SUCCESS|FAILURE|...; none means cancelled. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UPI_PAYMENT) {
            return;
        }
        String response = data == null ? null : data.getStringExtra("response");
        String status = "";
        for (String pair : String.valueOf(response).split("&")) {
            if (pair.toLowerCase().startsWith("status=")) {
                status = pair.substring(7);
            }
        }
        if (status.equalsIgnoreCase("SUCCESS")) {
            result("Payment submitted", "Your wallet is credited once the gateway confirms the payment.",
                    new DashboardHomeListener(this)).show();
        } else if (response == null) {
            result("Payment cancelled", "No payment was made.", new DashboardExitListener(this)).show();
        } else {
            result("Payment declined", "The UPI app reports that the payment failed.", new DashboardExitListener(this)).show();
        }
    }

    public AlertDialog.Builder result(String title, String message, DialogInterface.OnClickListener toDashboard) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("Dashboard", toDashboard);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}

/*
 * Runs sign-up in three asynchronous steps. signUp checks the form and sends the mobile to the
 * block check, MobileBlockCheckCallback carries the form values to registerUser, and
 * handleSignUpResponse saves the profile and opens the OTP screen with from 1. forgotPassword
 * instead sends the mobile to forget-password and, on Code 200, opens the same screen with from 2.
 * The loader shown before each flow is dismissed only in the two reply handlers. openOtp reads the
 * mobile field again when it runs.
 */
package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.SignUpCallback;
import app.callbacks.SignUpCallback2;
import app.callbacks.MobileBlockCheckCallback;
import callbacks.LoadingDialog;
import helpers.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import util.ConnectionErrorHandler;

/**
 * The sign-up form: the mobile block check (MobileBlockCheckCallback), then signup (SignUpCallback2), then the
 * OTP screen. "Forgot password" asks forget-password (SignUpCallback) and goes to the OTP screen on
 * the way to ResetPassword.
 */
public class Sign_Up extends AppCompatActivity {

    public EditText nameInput, lastNameInput, emailInput, passwordInput, mobileInput, stateInput, cityInput, referralInput;
    public LoadingDialog loader;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        getSupportActionBar().hide();
        loader = new LoadingDialog(this);

        nameInput = findViewById(R.id.txtName);
        lastNameInput = findViewById(R.id.txtLastName);
        emailInput = findViewById(R.id.txtEmail);
        passwordInput = findViewById(R.id.txtPassword);
        mobileInput = findViewById(R.id.txtMobile);
        stateInput = findViewById(R.id.txtState);
        cityInput = findViewById(R.id.txtCity);
        referralInput = findViewById(R.id.txtReferral);

        api = ApiClient.create("https://games.example/");
    }

    public void signUp(View view) {
        String name = StringUtils.textOf(nameInput);
        String email = StringUtils.textOf(emailInput);
        String password = StringUtils.textOf(passwordInput);
        String mobile = StringUtils.textOf(mobileInput);
        // Only name, email and password must be filled, and the mobile must pass isValidPhone;
        // last name, state, city and referral may be empty and are passed on as they are.
        if (!ConnectionErrorHandler.isNotEmpty(name, email, password) || !ConnectionErrorHandler.isValidPhone(mobile)) {
            Toast.makeText(this, "Please enter your name, email, password and a valid mobile number", Toast.LENGTH_LONG).show();
            return;
        }
        loader.dialog.show();
        // The remaining fields are read now and held by the callback, so edits made while the
        // check is in flight are not sent.
        api.getMobileBlockApi(mobile).enqueue(new MobileBlockCheckCallback(this, name, StringUtils.textOf(lastNameInput), email,
                password, mobile, StringUtils.textOf(stateInput), StringUtils.textOf(cityInput), StringUtils.textOf(referralInput)));
    }

    /** Sends signup once the block check has let the values through. */
    public void registerUser(String name, String lastName, String email, String password, String mobile,
                             String state, String city, String referral) {
        // ANDROID_ID fills two parameters of getSaveData.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The loader shown in signUp stays up through this second request and is dismissed in
        // handleSignUpResponse.
        api.getSaveData(name, lastName, email, password, mobile, "onlinesatta", "", SplashScreen.VERSION,
                state, city, referral, deviceId, deviceId).enqueue(new SignUpCallback2(this));
    }

    /** The signup reply: keeps the new user's details and goes on to the OTP; the id is stored once the OTP passes. */
    public static void handleSignUpResponse(Sign_Up act, String body) throws JSONException {
        act.loader.dismiss();
        JSONObject reply = new JSONObject(body);
        Toast.makeText(act, reply.optString("message"), Toast.LENGTH_LONG).show();
        // Any Code other than "200", including a missing one, stops after the toast with nothing
        // stored.
        if (!reply.optString("Code").equals("200")) {
            return;
        }
        // getJSONObject throws JSONException when data is absent, so a 200 reply without it ends
        // here before anything is saved.
        JSONObject user = reply.getJSONObject("data");
        // sp_emp_id is not written here, and SplashScreen opens this form while that key is empty.
        ConnectionErrorHandler.getPreferences(act).edit()
                .putString("sp_emp_name", user.optString("name"))
                .putString("sp_emp_contact", user.optString("mobile"))
                .putString("sp_email", user.optString("email"))
                .putString("sp_emp_state", user.optString("state"))
                .putString("sp_referral_code", user.optString("referral_code"))
                .putString("sp_wallet", user.optString("wallet"))
                .apply();
        act.openOtp(1, user.getString("dp_id"));
    }

    public void forgotPassword(View view) {
        String mobile = StringUtils.textOf(mobileInput);
        // Only the mobile is checked; the other inputs may be empty for this flow.
        if (!ConnectionErrorHandler.isValidPhone(mobile)) {
            Toast.makeText(this, "Please enter your registered mobile number", Toast.LENGTH_LONG).show();
            return;
        }
        loader.dialog.show();
        api.getForgetPassword(mobile, "onlinesatta").enqueue(new SignUpCallback(this));
    }

    /** The forget-password reply: on Code 200 an OTP was sent, and the OTP screen leads to ResetPassword. */
    public static void handleResponse(Sign_Up act, String body) throws JSONException {
        act.loader.dismiss();
        JSONObject reply = new JSONObject(body);
        Toast.makeText(act, reply.optString("message"), Toast.LENGTH_LONG).show();
        if (reply.optString("Code").equals("200")) {
            // getString throws JSONException if data or its dp_id is missing, after the toast has
            // already been shown.
            act.openOtp(2, reply.getJSONObject("data").getString("dp_id"));
        }
    }

    /** The OTP screen for the mobile entered; from 1 leads to the dashboard, 2 to ResetPassword. */
    public void openOtp(int from, String dpId) {
        // The phone extra is read from the input when the reply arrives, not taken from the value
        // sent with the request.
        startActivity(new Intent(this, OtpVerfications.class).putExtra("phone", StringUtils.textOf(mobileInput))
                .putExtra("from", from).putExtra("app", "onlinesatta").putExtra("id", dpId));
    }
}

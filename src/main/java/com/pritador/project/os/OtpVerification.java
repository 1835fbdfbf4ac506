/*
 * Receives a phone number, an expected code, an app name and a user name through intent extras.
 * When the phone number is non-empty, it schedules three runnables on the main thread at 2.0 s,
 * 3.5 s and 4.5 s after creation. The last runnable gets the phone number and app name.
 * navigateNext routes by the "from" extra: 1 opens the dashboard with the user details, 2 opens
 * password reset with the "id" extra, and anything else shows an error toast.
 */
package com.pritador.project.os;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import com.pritador.game.one.R;

import java.util.Objects;

import callbacks.NavigateNextRunnable;
import app.callbacks.OtpValidateRunnable;
import callbacks.SmsListenerRunnable;

import androidx.appcompat.app.AppCompatActivity;

import util.ConnectionErrorHandler;

/**
 * This activity is used to verify user phone number
 */
public class OtpVerification extends AppCompatActivity  {
    public EditText otpOne,otpTwo,otpThree,otpFour;
    public ProgressDialog progressDialog;
    public String phone;
    public int otpCode;
    public String appName;
    public int fromScreen = 0;
    public String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        // hide supported actionbar
        getSupportActionBar().hide();

        //get intent data
        fromScreen = getIntent().getIntExtra("from", 0);
        phone      = getIntent().getStringExtra("phone");
        // requireNonNull throws if the "otp" extra is missing, and parseInt throws on non-numeric
        // text, so either case ends onCreate. Leading zeros are lost, so "0123" becomes 123.
        otpCode    = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("otp")));
        appName    = getIntent().getStringExtra("app");
        userName    = getIntent().getStringExtra("name");

        //initialize 4 edittext for user to enter otp
        otpOne = findViewById(R.id.otp_one);
        otpTwo = findViewById(R.id.otp_two);
        otpThree = findViewById(R.id.otp_three);
        otpFour = findViewById(R.id.otp_four);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending Otp request...");

        //If phone number valid then we will proceed
        if(ConnectionErrorHandler.isNotEmpty(phone)) {


            // run the OTP steps one after another with delays
            new Handler().postDelayed(new SmsListenerRunnable(this), 2000L);
            new Handler().postDelayed(new OtpValidateRunnable(this), 3500L);
            new Handler().postDelayed(new NavigateNextRunnable(this, phone, appName), 4500L);

        }
    }

    /**
     * Here we are switching on the basis of source activity
     * after sucess we will be redirect to next activity
     */
    public final void navigateNext(String phone, String appName) {

        // fromScreen defaults to 0 when "from" is absent, which falls to the default branch and
        // leaves the user on this screen.
        switch (fromScreen) {

            case 1:
                Intent intent1 = new Intent(OtpVerification.this, ActivityDashboard.class);
                intent1.putExtra("app", appName);
                intent1.putExtra("email",  (String) null);
                intent1.putExtra("name", userName);
                intent1.putExtra("phone", phone);
                // CLEAR_TOP removes any activities above an existing dashboard in the task, and
                // NEW_TASK is added with it.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                // Finishing here means Back from the dashboard does not return to this screen.
                finish();
                break;

            case 2:
                // "id" is read only on this path; a missing or empty value stops with a toast and
                // no navigation.
                String userEmail  = getIntent().getStringExtra("id");
                if (!ConnectionErrorHandler.isNotEmpty(userEmail)) {
                    Toast.makeText(OtpVerification.this, "SomeThing Went Wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent2 = new Intent(OtpVerification.this, ResetPassword.class);
                intent2.putExtra("id", userEmail);
                startActivity(intent2);
                finish();
                break;

            default:
                Toast.makeText(OtpVerification.this, "Error!", Toast.LENGTH_SHORT).show();

        }
    }
}

/*
 * Collects a four-digit code typed into four one-character fields and sends it, along with the
 * phone number from the launching intent, to a verify endpoint. onCreate reads the intent extras
 * and starts a 60-second countdown. It then builds the Retrofit API and, when the "sendOtp" extra
 * is true, requests a fresh code through resendOtp at once. Both send and resend_coded take a View
 * and reuse the same api and loader fields. VerifyOtpCallback handles the verify reply, while
 * resendOtp handles its own reply inline with toasts.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.one.R;

import app.api.ApiService;
import callbacks.LoadingDialog;
import app.callbacks.OtpCountdownTimer;
import callbacks.VerifyOtpCallback;




import java.util.ArrayList;
import java.util.HashMap;



import helpers.StringUtils;

import androidx.appcompat.app.AppCompatActivity;

import util.ConnectionErrorHandler;
import app.api.BaseUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OtpVerfications extends AppCompatActivity {

    /**
     * send joins these four fields in this order, so one digit in each field yields the
     * four-character code.
     */
    public EditText otpOne,otpTwo,otpThree,otpFour;

    public String phone;
    public int fromScreen = 0;
    public ApiService api;
    public LoadingDialog loader;
    public TextView resendLabel,timerLabel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verfications);

        getSupportActionBar().hide();

        resendLabel = findViewById(R.id.lblResend);
        timerLabel = findViewById(R.id.lblTimer);
        // The resend label starts disabled before the countdown begins; nothing in this file
        // enables it.
        resendLabel.setEnabled(false);

        // 60000 ms total with a 1000 ms interval gives 60 ticks of one second each.
        new OtpCountdownTimer(this,60000, 1000).start();

        phone = getIntent().getStringExtra("phone");
        // Stays 0 when the launching intent carries no "from" extra.
        fromScreen = getIntent().getIntExtra("from", 0);
        getIntent().getStringExtra("app");
        getIntent().getStringExtra("id");
        boolean sendOtp  = getIntent().getBooleanExtra("sendOtp", false);

        loader = new LoadingDialog(this);

        otpOne = findViewById(R.id.otp_one);
        otpTwo = findViewById(R.id.otp_two);
        otpThree = findViewById(R.id.otp_three);
        otpFour = findViewById(R.id.otp_four);

        findViewById(R.id.text_phone);

        /*****************************[[[[[INITIALIZE API FOR RETROFIT]]]]**************************/
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs whole request and response bodies, which include the phone number and the
        // code.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // A lenient Gson accepts loosely formed JSON replies that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        // api must exist before the sendOtp branch below, because resendOtp calls it straight
        // away.
        api = retrofit.create(ApiService.class);
        /*************************************************************************************/

        if (sendOtp) {
            resendOtp(phone);
        }

        otpOne.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the field's full length rather than count, so typing "7" gives length 1
                // and moves focus on, while pasting "78" gives length 2 and leaves focus where it
                // is.
                if (otpOne.getText().toString().length() == 1) {
                    otpTwo.requestFocus();
                }
            }public void afterTextChanged(Editable s) {}
        });

        otpTwo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpTwo.getText().toString().length() == 1) {
                    otpThree.requestFocus();
                }
            }public void afterTextChanged(Editable s) {}
        });

        // Only the first three fields advance focus; the fourth has no watcher, so focus stays on
        // it once it is filled.
        otpThree.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpThree.getText().toString().length() == 1) {
                    otpFour.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {


            }
        });

    }
    public void send(View view) {

        // With "1", "2", "3" and "4" in the fields, this gives "1234".
        String otp = StringUtils.textOf(otpOne)+
                StringUtils.textOf(otpTwo)+
                StringUtils.textOf(otpThree)+
                StringUtils.textOf(otpFour);


        // Connectivity is checked first, so when offline only the snackbar appears and no dialog
        // is shown.
        if (ConnectionErrorHandler.isNetworkAvailable(getApplicationContext())) {

            // The check runs on the joined string, not on each field, so how many of the four
            // fields hold a digit is not checked here.
            if (ConnectionErrorHandler.isNotEmpty(otp, phone)) {

                try {
                    // The dialog is shown before the request; VerifyOtpCallback receives this
                    // activity and handles the reply.
                    loader.dialog.show();
                    if (ConnectionErrorHandler.isNotEmpty(otp, phone)) {
                        try{
                            // "onlinesatta" is the fixed app identifier, and resendOtp sends the
                            // same value.
                            api.getOtpVerify(phone, otp, "onlinesatta").enqueue(new VerifyOtpCallback(this));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                Snackbar.make(view, "Please enter otp", Snackbar.LENGTH_LONG).show();
            }


        } else {
            Snackbar.make(view, "Please Check internet connection!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Shows the loader and asks the server to send a new code for the given phone, which shadows
     * the field of the same name; the result is reported only through toasts.
     */
    public final void resendOtp(String phone) {

        loader.dialog.show();
        String app = "onlinesatta";

        if (ConnectionErrorHandler.isNotEmpty(app, phone)) {
            try{
                api.getResendCode(app, phone)
                        .enqueue(new Callback<ResendCode>() {
                            @Override
                            public void onResponse(Call<ResendCode> call, Response<ResendCode> resp) {
                                loader.dismiss();
                                // isSuccessful means an HTTP 2xx reply; the body's own "Code"
                                // string then decides whether the resend worked.
                                if (resp.isSuccessful()) {

                                    ResendCode resendCode = resp.body();
                                    Toast.makeText(OtpVerfications.this, resendCode.getMessage(), Toast.LENGTH_SHORT).show();

                                    // Compared as text: any value other than "200" shows the
                                    // message once and stops, while "200" shows the same message
                                    // again below.
                                    if (!resendCode.getCode().equals("200")) {
                                        return;
                                    }
                                    // Both values are read and not kept.
                                    resendCode.getRedata().getOtp();
                                    resendCode.getRedata().getDp_id();
                                    Toast.makeText(OtpVerfications.this, resendCode.getMessage(), Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getApplicationContext(), "Connection Error!", Toast.LENGTH_LONG).show();
                                }

                            }
                            @Override
                            public void onFailure(Call<ResendCode> call, Throwable t) {
                                loader.dismiss();
                                t.printStackTrace();
                                ConnectionErrorHandler.showConnectionError(OtpVerfications.this);
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Checks the phone number first and connectivity second; if either check fails, it returns
     * without any message.
     */
    public void resend_coded(View view) {

        if(ConnectionErrorHandler.isNotEmpty(phone)) {
            if (ConnectionErrorHandler.isNetworkAvailable(getApplicationContext())) {

                try {
                    resendOtp(phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}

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

import d8.c_2;
import d8.e_2;
import d8.x_2;

import f8.o_2;

import ja.d_2;
import ja.n_2;

import java.util.ArrayList;
import java.util.HashMap;

import la.k_2;

import o9.e0_2;

import helpers.StringUtils;

import u.f_2;

import utils.ConnectionErrorHandler;

public class OtpVerfications extends f_2 {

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

        t().f();

        resendLabel = findViewById(R.id.lblResend);
        timerLabel = findViewById(R.id.lblTimer);
        resendLabel.setEnabled(false);

        new OtpCountdownTimer(this,60000, 1000).start();

        phone = getIntent().getStringExtra("phone");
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
        ca.a_2 interceptor = new ca.a_2();
        e0_2.a_2 clientBuilder = StringUtils.clientBuilder(interceptor, ca.a_2.a_3.BODY, interceptor);
        e0_2 okClient2 = new e0_2(clientBuilder);

        o_2 excluder = o_2.l;
        x_2 longPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = StringUtils.adapterFactories(new ArrayList<>(), new ArrayList<>());
        e_2 gson2 = new e_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false, longPolicy, factories);
        ja.o_2.b newBuilder = StringUtils.retrofitBuilder("https://games.example/");
        k_2 scalars = new k_2();
        ka.a_2 converter = StringUtils.converterFactory(newBuilder.d, scalars, gson2);
        api = (ApiService) StringUtils.createService(newBuilder.d, converter, newBuilder, okClient2, ApiService.class);
        /*************************************************************************************/

        if (sendOtp) {
            resendOtp(phone);
        }

        otpOne.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

        String otp = StringUtils.textOf(otpOne)+
                StringUtils.textOf(otpTwo)+
                StringUtils.textOf(otpThree)+
                StringUtils.textOf(otpFour);


        if (ConnectionErrorHandler.isNetworkAvailable(getApplicationContext())) {

            if (ConnectionErrorHandler.isNotEmpty(otp, phone)) {

                try {
                    loader.dialog.show();
                    String userPhoneNum = phone;
                    if (ConnectionErrorHandler.isNotEmpty(otp, userPhoneNum)) {
                        try{
                            api.verifyOtp(userPhoneNum, otp, "onlinesatta").D(new VerifyOtpCallback(this));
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

    public final void resendOtp(String phone) {

        loader.dialog.show();
        String app = "onlinesatta";
        String number = phone;

        if (ConnectionErrorHandler.isNotEmpty(app, number)) {
            try{
                api.resendOtp(app, number)
                        .D(new d_2<ResendCode>() {
                            @Override
                            public void b(ja.b<ResendCode> call, n_2<ResendCode> resp) {
                                loader.dismiss();
                                if (resp.b()) {

                                    ResendCode resendCode = resp.b;
                                    Toast.makeText(OtpVerfications.this, resendCode.getMessage(), Toast.LENGTH_SHORT).show();

                                    if (!resendCode.getCode().equals("200")) {
                                        return;
                                    }
                                    resendCode.getRedata().getOtp();
                                    resendCode.getRedata().getDp_id();
                                    Toast.makeText(OtpVerfications.this, resendCode.getMessage(), Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getApplicationContext(), "Connection Error!", Toast.LENGTH_LONG).show();
                                }

                            }
                            @Override
                            public void a(ja.b<ResendCode> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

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

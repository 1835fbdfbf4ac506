/*
 * Deposit screen whose layout depends on the "paymentName" extra. "cashTocode" shows a
 * fixed-amount chooser starting at "0", and any other value uses the "payment_amount" extra. It
 * fetches the deposit account for the stored employee id through DepositAccountCallback, and gives
 * the back and deposit buttons listener objects that receive this activity.
 * onCashToCodeValueClicked updates amount and rebuilds the button label. The state is kept in
 * public fields.
 */
package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.one.R;

import app.api.ApiService;
import callbacks.DepositAccountCallback;
import app.callbacks.PaymentDepositClickListener;
import app.callbacks.PaymentDepositSubmitListener;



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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PaymentApcoDeposit extends AppCompatActivity
{
    public LinearLayout depositButton;
    public TextInputEditText apcoEmail;
    public ImageView backButton;

    public TextView headerText,buttonText;
    public String amount = "", paymentName, empId="";

    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        // api is built before any layout is set and is used further down, once the employee id has
        // been read.
        api = retrofit.create(ApiService.class);

        Intent intent = getIntent();
        intent.getStringExtra("paymentType");
        intent.getStringExtra("requestfor");
        intent.getStringExtra("type");
        paymentName = intent.getStringExtra("paymentName");

        // The match is case-sensitive, and a missing "paymentName" extra makes equals throw.
        if(paymentName.equals("cashTocode")){

            setContentView(R.layout.activity_cashtocode_pay);
            amount = "0";

        } else{

            setContentView(R.layout.activity_apcopay_cod);
            amount = intent.getStringExtra("payment_amount");
        }

        // Gives null when the preference is unset, and that value is passed as-is to the deposit
        // account request.
        empId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);

        System.out.println("123123123");

        backButton = findViewById(R.id.img_back);

        // These ids are looked up in whichever of the two layouts was set, so each layout must
        // contain all of them for the calls below to find them.
        headerText = findViewById(R.id.text_v);
        buttonText = findViewById(R.id.btn_txt);
        apcoEmail = findViewById(R.id.email_apco);
        depositButton = findViewById(R.id.deposit_money);

        getSupportActionBar().hide();

        headerText.setText("Deposit ApcoPay");
        // With amount "500" the label reads "Deposit Money 500 INR"; for cashTocode it starts as
        // "Deposit Money 0 INR".
        buttonText.setText("Deposit Money "+this.amount+" INR");

        api.getRuppepayDepositAccount(empId).enqueue(new DepositAccountCallback(this));

        backButton.setOnClickListener(new PaymentDepositClickListener(this));

        depositButton.setOnClickListener(new PaymentDepositSubmitListener(this));

    }

    /**
     * Radio button handler that maps each button id to a fixed amount, from "10" for radio_pirates
     * up to "500", and rebuilds the label. An unchecked button or an unknown id leaves amount as
     * it was.
     */
    public void onCashToCodeValueClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {

            case R.id.radio_ninjas:
                // Each break runs whether or not the button is checked; the if guards only the
                // assignment.
                if (checked)
                    amount = "25";
                    break;

            case R.id.radio_ninjas2:
                if (checked)
                    amount = "50";
                break;

            case R.id.radio_ninjas3:
                if (checked)
                    amount = "100";
                break;

            case R.id.radio_ninjas4:
                if (checked)
                    amount = "200";
                break;

            case R.id.radio_ninjas5:
                if (checked)
                    amount = "400";
                break;

            case R.id.radio_ninjas6:
                if (checked)
                    amount = "500";
                break;

            case R.id.radio_pirates:
                if (checked)
                    amount = "10";
                break;

        }

        buttonText.setText("Deposit Money "+this.amount+" INR");
    }

}

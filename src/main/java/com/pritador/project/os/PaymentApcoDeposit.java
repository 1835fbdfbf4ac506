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
import app.callbacks.PaymentDepositClickListener2;

import d8.c_2;
import d8.e_2;
import d8.x_2;

import f8.o_2;

import java.util.ArrayList;
import java.util.HashMap;

import la.k_2;

import o9.e0_2;

import helpers.StringUtils;

import u.f_2;

import utils.ConnectionErrorHandler;

public class PaymentApcoDeposit extends f_2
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

        Intent intent = getIntent();
        intent.getStringExtra("paymentType");
        intent.getStringExtra("requestfor");
        intent.getStringExtra("type");
        paymentName = intent.getStringExtra("paymentName");

        if(paymentName.equals("cashTocode")){

            setContentView(R.layout.activity_cashtocode_pay);
            amount = "0";

        } else{

            setContentView(R.layout.activity_apcopay_cod);
            amount = intent.getStringExtra("payment_amount");
        }

        empId = ((u1.a_2) ConnectionErrorHandler.getPreferences(this)).getString("sp_emp_id", null);

        System.out.println("123123123");

        backButton = findViewById(R.id.img_back);

        headerText = findViewById(R.id.text_v);
        buttonText = findViewById(R.id.btn_txt);
        apcoEmail = findViewById(R.id.email_apco);
        depositButton = findViewById(R.id.deposit_money);

        t().f();

        headerText.setText("Deposit ApcoPay");
        buttonText.setText("Deposit Money "+this.amount+" INR");

        api.getRuppepayDepositAccount(empId).D(new DepositAccountCallback(this));

        backButton.setOnClickListener(new PaymentDepositClickListener(this));

        depositButton.setOnClickListener(new PaymentDepositClickListener2(this));

    }

    public void onCashToCodeValueClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {

            case R.id.radio_ninjas:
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

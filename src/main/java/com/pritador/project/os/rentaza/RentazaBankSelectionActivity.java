package com.pritador.project.os.rentaza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import app.api.ApiService;
import app.api.BaseUrl;
import app.rentaza.ui.BankSelectionCallback;
import callbacks.LoadingDialog;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Rentaza's net banking: the banks (rentaza-banks) to pick from, then RentazaNetBankingActivity. */
public class RentazaBankSelectionActivity extends AppCompatActivity {
    public LoadingDialog loader;
    public RadioGroup radioGroup;
    public String amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentaza_selection);
        getSupportActionBar().hide();
        amount = getIntent().getStringExtra("amount");
        radioGroup = findViewById(R.id.radioGroup);
        loader = new LoadingDialog(this);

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
        ApiService apiService = retrofit.create(ApiService.class);

        loader.dialog.show();
        apiService.getRentaZaBanks().enqueue(new BankSelectionCallback(this));
    }

    /** Goes on to pay with the checked bank: its button's tag is its code, sent as subIssuingBank. */
    public void proceed(View view) {
        RadioButton chosen = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (chosen == null) {
            Toast.makeText(this, "Please select a bank", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, RentazaNetBankingActivity.class)
                .putExtra("amount", amount).putExtra("subIssuingBank", (String) chosen.getTag()));
    }
}

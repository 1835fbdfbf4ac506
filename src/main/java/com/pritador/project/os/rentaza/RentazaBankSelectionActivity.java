package com.pritador.project.os.rentaza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.rentaza.ui.BankSelectionCallback;
import callbacks.LoadingDialog;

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

        ApiService apiService = ApiClient.create("https://games.example/");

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

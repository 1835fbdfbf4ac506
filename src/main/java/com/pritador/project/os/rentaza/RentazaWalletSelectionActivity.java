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
import app.rentaza.ui.WalletSelectionCallback;
import callbacks.LoadingDialog;

/** Rentaza's wallets (rentaza-walletbanks) to pick from, then RentazaWalletActivity. */
public class RentazaWalletSelectionActivity extends AppCompatActivity {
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
        apiService.getRentaZaWalletBanks().enqueue(new WalletSelectionCallback(this));
    }

    /** Goes on to pay with the checked wallet: its button's tag is its code, sent as subIssuingBank. */
    public void proceed(View view) {
        RadioButton chosen = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (chosen == null) {
            Toast.makeText(this, "Please select a wallet", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, RentazaWalletActivity.class)
                .putExtra("amount", amount).putExtra("subIssuingBank", (String) chosen.getTag()));
    }
}

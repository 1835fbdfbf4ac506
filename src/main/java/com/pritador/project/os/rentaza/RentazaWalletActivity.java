package com.pritador.project.os.rentaza;

import app.api.ApiService;
import app.rentaza.ui.WalletPageCallback;
import retrofit2.Callback;

/** Rentaza's payment page for the chosen wallet (rentaza-wallet), through WalletPageCallback. */
public class RentazaWalletActivity extends RentazaPageActivity {

    public RentazaWalletActivity() {
        super(ApiService::getWalletDeposit);
    }

    @Override
    protected Callback<String> pageCallback() {
        return new WalletPageCallback(this);
    }
}

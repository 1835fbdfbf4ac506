package com.pritador.project.os.rentaza;

import app.api.ApiService;
import app.rentaza.ui.NetBankingPageCallback;
import retrofit2.Callback;

/** Rentaza's net banking page for the chosen bank (rentaza-deposit-netbanking), through NetBankingPageCallback. */
public class RentazaNetBankingActivity extends RentazaPageActivity {

    public RentazaNetBankingActivity() {
        super(ApiService::getRentaZaBank);
    }

    @Override
    protected Callback<String> pageCallback() {
        return new NetBankingPageCallback(this);
    }
}

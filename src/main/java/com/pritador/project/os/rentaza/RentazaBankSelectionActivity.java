package com.pritador.project.os.rentaza;

import app.api.ApiService;
import app.rentaza.ui.BankSelectionCallback;
import retrofit2.Callback;

/** Rentaza's net banking: the banks (rentaza-banks) to pick from, then RentazaNetBankingActivity. */
public class RentazaBankSelectionActivity extends RentazaChoiceActivity {

    public RentazaBankSelectionActivity() {
        super("bank", RentazaNetBankingActivity.class, ApiService::getRentaZaBanks);
    }

    @Override
    protected Callback<String> choicesCallback() {
        return new BankSelectionCallback(this);
    }
}

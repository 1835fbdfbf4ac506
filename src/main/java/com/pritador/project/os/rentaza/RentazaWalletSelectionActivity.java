/*
 * Builds a RentazaChoiceActivity from the "wallet" label, RentazaWalletActivity as the next screen
 * and ApiService's getRentaZaWalletBanks call. WalletSelectionCallback handles the reply that
 * lists the choices.
 */
package com.pritador.project.os.rentaza;

import app.api.ApiService;
import app.rentaza.ui.WalletSelectionCallback;
import retrofit2.Callback;

/** Rentaza's wallets (rentaza-walletbanks) to pick from, then RentazaWalletActivity. */
public class RentazaWalletSelectionActivity extends RentazaChoiceActivity {

    public RentazaWalletSelectionActivity() {
        super("wallet", RentazaWalletActivity.class, ApiService::getRentaZaWalletBanks);
    }

    @Override
    protected Callback<String> choicesCallback() {
        return new WalletSelectionCallback(this);
    }
}

package com.pritador.project.os.rentaza;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.rentaza.ui.NetBankingWalletCallback;
import callbacks.LoadingDialog;

/**
 * Rentaza's payment page for the chosen wallet (rentaza-wallet). The payer is the stored user
 * (RentazaGatewayActivity.storedPayer); the gateway's page loads in webView (NetBankingWalletCallback).
 */
public class RentazaWalletActivity extends AppCompatActivity {
    public LoadingDialog loader;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentaza_webview);
        getSupportActionBar().hide();
        webView = findViewById(R.id.webView);
        loader = new LoadingDialog(this);
        String[] payer = RentazaGatewayActivity.storedPayer(this);
        if (payer == null) {
            finish();
            return;
        }

        ApiService apiService = ApiClient.create("https://games.example/");

        loader.dialog.show();
        // The stored user has no city or postcode.
        apiService.getWalletDeposit(payer[0], getIntent().getStringExtra("amount"), payer[5], "", "", payer[1], payer[2], payer[3],
                payer[4], getIntent().getStringExtra("subIssuingBank")).enqueue(new NetBankingWalletCallback(this));
    }

    /** The page's "AndroidFunction" object; the gateway's page calls nothing the app knows of. */
    public class JsInterface {
        public final RentazaWalletActivity activity;

        public JsInterface(RentazaWalletActivity activity) {
            this.activity = activity;
        }
    }
}

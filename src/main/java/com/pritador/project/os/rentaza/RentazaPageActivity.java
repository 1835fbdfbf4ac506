package com.pritador.project.os.rentaza;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import callbacks.LoadingDialog;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * What Rentaza's net banking and wallet pages share: the payer is the stored user
 * (RentazaGatewayActivity.storedPayer), the chosen bank or wallet comes as subIssuingBank, and the page the
 * gateway answers loads in webView (through the screen's callback).
 */
public abstract class RentazaPageActivity extends AppCompatActivity {
    public LoadingDialog loader;
    public WebView webView;

    /** ApiService.getRentaZaBank or getWalletDeposit: the same fields to another endpoint. */
    protected interface PageRequest {
        Call<String> send(ApiService apiService, String dp_id, String amount, String address, String city, String postcode,
                          String firstname, String lastname, String email, String mobile, String subIssuingBank);
    }

    private final PageRequest pageRequest;

    protected RentazaPageActivity(PageRequest pageRequest) {
        this.pageRequest = pageRequest;
    }

    /** The callback that loads the gateway's page into webView. */
    protected abstract Callback<String> pageCallback();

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
        pageRequest.send(apiService, payer[0], getIntent().getStringExtra("amount"), payer[5], "", "", payer[1], payer[2],
                payer[3], payer[4], getIntent().getStringExtra("subIssuingBank")).enqueue(pageCallback());
    }

    /** The page's "AndroidFunction" object; the gateway's page calls nothing the app knows of. */
    public class JsInterface {
        public final RentazaPageActivity activity;

        public JsInterface(RentazaPageActivity activity) {
            this.activity = activity;
        }
    }
}

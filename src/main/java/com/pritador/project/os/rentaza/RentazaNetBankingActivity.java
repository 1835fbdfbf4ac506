package com.pritador.project.os.rentaza;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import app.api.ApiService;
import app.api.BaseUrl;
import app.rentaza.ui.NetBankingPageCallback;
import callbacks.LoadingDialog;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Rentaza's net banking page for the chosen bank (rentaza-deposit-netbanking). The payer is the stored user
 * (RentazaGatewayActivity.storedPayer); the gateway's page loads in webView (NetBankingPageCallback).
 */
public class RentazaNetBankingActivity extends AppCompatActivity {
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
        // The stored user has no city or postcode.
        apiService.getRentaZaBank(payer[0], getIntent().getStringExtra("amount"), payer[5], "", "", payer[1], payer[2], payer[3],
                payer[4], getIntent().getStringExtra("subIssuingBank")).enqueue(new NetBankingPageCallback(this));
    }

    /** The page's "AndroidFunction" object; the gateway's page calls nothing the app knows of. */
    public class JsInterface {
        public final RentazaNetBankingActivity activity;

        public JsInterface(RentazaNetBankingActivity activity) {
            this.activity = activity;
        }
    }
}

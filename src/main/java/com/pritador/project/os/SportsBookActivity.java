package com.pritador.project.os;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.SportsBookCallback;
import callbacks.LoadingDialog;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import util.ConnectionErrorHandler;

/** The sports book: jetfair answers the stored user's page URL, which SportsBookCallback opens in the WebView. */
public class SportsBookActivity extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_book);
        getSupportActionBar().hide();
        webView = findViewById(R.id.webView);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.dialog.show();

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
        String dpId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);
        apiService.getJetfair(dpId).enqueue(new SportsBookCallback(this));
    }
}

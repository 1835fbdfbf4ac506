package com.pritador.project.os;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.LicenseCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The licence page: license-link answers its URL, which LicenseCallback shows in the WebView. */
public class ActivityLicense extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        getSupportActionBar().hide();
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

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
        apiService = retrofit.create(ApiService.class);
        apiService.getLicenseLink().enqueue(new LicenseCallback(this));
    }
}

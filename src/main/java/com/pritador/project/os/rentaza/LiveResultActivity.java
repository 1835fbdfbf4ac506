package com.pritador.project.os.rentaza;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LiveResultAdapter;
import app.api.ApiService;
import app.api.BaseUrl;
import app.rentaza.ui.LiveResultCallback;
import callbacks.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;

import model.LiveResultItem;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The sites that show live results (app-result-sites); LiveResultCallback fills liveResults. */
public class LiveResultActivity extends AppCompatActivity {
    public LoadingDialog loader;
    public final List<LiveResultItem> liveResults = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_result);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.live_result_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveResultAdapter(liveResults);
        recyclerView.setAdapter(adapter);
        loader = new LoadingDialog(this);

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
        apiService.resultAppSites("onlinesatta").enqueue(new LiveResultCallback(this));
    }

    public void back(View view) {
        finish();
    }
}

package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.StarLineGamesResponseCallback;

import callbacks.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The games of one star line bazar (extras id, bazar) as a grid of tiles. A star line bazar is
 * named by its draw time, which is its open and close time; its result is declared the same day.
 * With the extra type "king" it is a King bazar, whose games (get-king-star-bazar) are the same for
 * every King bazar.
 */
public class ActivityStarLineGame extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public String bazarType, bazarName, bazarId, openTime, closeTime, resultDate;
    public RecyclerView gamesRecyclerView;
    public View noGamesView;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_game);
        getSupportActionBar().hide();
        gamesRecyclerView = findViewById(R.id.gamesRecyclerView);
        noGamesView = findViewById(R.id.noGamesView);
        loadingDialog = new LoadingDialog(this);
        bazarType = "king".equals(getIntent().getStringExtra("type")) ? "king" : "starline";
        bazarId = getIntent().getStringExtra("id");
        bazarName = openTime = closeTime = getIntent().getStringExtra("bazar");
        resultDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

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

        loadingDialog.dialog.show();
        (bazarType.equals("king") ? apiService.getKingbazarGamesList() : apiService.getStarBazarGames(bazarName))
                .enqueue(new StarLineGamesResponseCallback(this));
    }
}

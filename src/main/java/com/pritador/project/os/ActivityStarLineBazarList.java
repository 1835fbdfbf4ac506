package com.pritador.project.os;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.BazarListCallback;
import app.models.BazarModel;

import callbacks.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The star line bazars (starline-bazar-list), or with the extra type "king" the King bazars
 * (king-bazar-list); a row opens that bazar's games.
 */
public class ActivityStarLineBazarList extends AppCompatActivity {

    public LoadingDialog loader;
    public RecyclerView recyclerView;
    public ArrayList<BazarModel> bazarList = new ArrayList<>();
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_bazar_list);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.recyclerView);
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
        apiService = retrofit.create(ApiService.class);

        loader.dialog.show();
        ("king".equals(getIntent().getStringExtra("type")) ? apiService.getKingStarBazar() : apiService.getStarBazarlist())
                .enqueue(new BazarListCallback(this));
    }
}

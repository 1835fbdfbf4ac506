package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.BhavAdapter;
import app.callbacks.DailyBhavResponseCallback;
import callbacks.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BhavResponse;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The day's rates: what each game type pays (games-bhav). */
public class DailyBhav extends AppCompatActivity {
    public LoadingDialog progressDialog;
    public ApiService apiService;
    public RecyclerView bhavList;
    public BhavAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bhav);
        getSupportActionBar().hide();
        bhavList = findViewById(R.id.bhav_list);
        progressDialog = new LoadingDialog(this);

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

        progressDialog.dialog.show();
        apiService.getGamesBhav("onlinesatta").enqueue(new DailyBhavResponseCallback(this));
    }

    /** {"Code":"200","data":[{game,bhav}]}: a card per game type; otherwise the message. */
    public static void handleResponse(DailyBhav bhav, String response) throws JSONException {
        bhav.progressDialog.dismiss();
        JSONObject object = new JSONObject(response);
        if (!object.optString("Code").equals("200")) {
            Toast.makeText(bhav, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray data = object.getJSONArray("data");
        ArrayList<BhavResponse> rates = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            rates.add(new BhavResponse(data.getJSONObject(i).optString("game"), data.getJSONObject(i).optString("bhav")));
        }
        bhav.bhavList.setLayoutManager(new LinearLayoutManager(bhav));
        bhav.adapter = new BhavAdapter(bhav, rates);
        bhav.bhavList.setAdapter(bhav.adapter);
    }

    public void back(View view) {
        finish();
    }
}

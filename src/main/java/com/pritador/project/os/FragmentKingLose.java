package com.pritador.project.os;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.LoseRequestTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import util.ConnectionErrorHandler;

/** Lost King bets tab: FragmentKingWin's list and reply, loaded 300 ms after it is made with status "lose". */
public class FragmentKingLose extends FragmentKingWin {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.king_lose_fragment, container, false);
        String userId = ConnectionErrorHandler.getPreferences(getContext()).getString("sp_emp_id", null);
        recyclerView = view.findViewById(R.id.recycler_transaction_lose);
        infoText = view.findViewById(R.id.live_orders_info_tv_lose);

        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {
            new Handler().postDelayed(new LoseRequestTask(this, userId), 300);
        } else {
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);
        return view;
    }
}

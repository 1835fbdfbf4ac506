package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.WalletResponseCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import util.ConnectionErrorHandler;

/** The wallet balance, asked for once on opening (WalletResponseCallback on wallet-balance). */
public class ActivityWallet extends AppCompatActivity {

    public TextView walletText;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        getSupportActionBar().hide();
        walletText = findViewById(R.id.walletBalance);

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

        String empId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);
        if (ConnectionErrorHandler.isNotEmpty(empId)) {
            apiService.getWalletBalance(empId).enqueue(new WalletResponseCallback(this));
        } else {
            Toast.makeText(this, "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /** Code "200" shows the balance in data; any other reply toasts its message. */
    public static void handleResponse(ActivityWallet activity, String body) throws JSONException {
        JSONObject reply = new JSONObject(body);
        if (reply.optString("Code").equals("200")) {
            activity.walletText.setText(reply.optString("data"));
        } else {
            Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    public void back(View view) {
        finish();
    }
}

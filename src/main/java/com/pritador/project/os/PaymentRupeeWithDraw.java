package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.PaymentCloseListener;
import app.callbacks.WithdrawSubmitListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import util.ConnectionErrorHandler;

/** A withdrawal through a payout provider: WithdrawSubmitListener sends the form (request-withdrawal). */
public class PaymentRupeeWithDraw extends AppCompatActivity {

    public EditText providerIdInput, providerNameInput, nameInput, mobileInput, accountNoInput,
            confirmAccountNoInput, amountInput;
    /** The payout goes to a bank account: the form asks for its number twice. */
    public String accountType = "bank";
    public String userId;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_rupee_withdraw);
        getSupportActionBar().hide();
        providerIdInput = findViewById(R.id.providerId);
        providerNameInput = findViewById(R.id.providerName);
        nameInput = findViewById(R.id.name);
        mobileInput = findViewById(R.id.mobile);
        accountNoInput = findViewById(R.id.accountNo);
        confirmAccountNoInput = findViewById(R.id.confirmAccountNo);
        amountInput = findViewById(R.id.amount);
        userId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);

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

        findViewById(R.id.submitWithdraw).setOnClickListener(new WithdrawSubmitListener(this));
        findViewById(R.id.closeWithdraw).setOnClickListener(new PaymentCloseListener(this));
    }
}

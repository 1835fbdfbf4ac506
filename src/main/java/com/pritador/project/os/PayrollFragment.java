/*
 * Shows the stored employee's wallet balance and opens the deposit, withdraw and bank-detail
 * screens. onCreate binds the views, builds a Retrofit ApiService and calls fetchWallet with the
 * id saved under sp_emp_id. fetchWallet resets the balance text to "0.0", shows the loading dialog
 * and enqueues getWalletBalance with a WalletCallback that holds this activity. onWalletResponse
 * parses a JSON reply and passes its data to updateWallet, which saves the value under sp_wallet
 * and displays it. The image bound from dash_board_logout_payroll re-reads the stored id and runs
 * the same fetch again.
 */
package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;
import callbacks.LoadingDialog;
import common.WalletCallback;

import com.pritador.game.one.R;



import helpers.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;



import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import util.ConnectionErrorHandler;
import android.content.SharedPreferences;
import app.api.BaseUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PayrollFragment extends AppCompatActivity {
    public static final int ZERO_INDEX = 0;
    public ImageView depositImage, withdrawImage, logoutImage;
    public Button updateBankButton;
    public TextView walletText;
    /**
     * Assigned in onCreate. fetchWallet dereferences it, so fetchWallet must not run before that
     * assignment.
     */
    public ApiService apiService;
    public LoadingDialog loadingDialog;

    // Handles the wallet balance response: updates the balance on success, shows the server message otherwise.
    public static void onWalletResponse(PayrollFragment fragment, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString turns a numeric 200 into "200", so {"Code":200,"data":"150.5"} reaches
            // updateWallet("150.5"). A reply with no Code key yields "" and takes the toast
            // branch.
            if (object.optString("Code").equals("200")) {
                fragment.updateWallet(object.optString("data"));
            } else {
                // When the reply has no message key, the toast shows empty text.
                Toast.makeText(fragment, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll);
        // getSupportActionBar returns null under a theme without an action bar, so this line needs
        // a theme that supplies one.
        getSupportActionBar().hide();

        depositImage = findViewById(R.id.deposit_amount);
        updateBankButton = findViewById(R.id.update_button_bank);
        withdrawImage = findViewById(R.id.withdraw_amount);
        walletText = findViewById(R.id.wallet_text_v_payment);
        logoutImage = findViewById(R.id.dash_board_logout_payroll);

        loadingDialog = new LoadingDialog(this);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the full headers and bodies of every request and response sent through
        // this client.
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

        SharedPreferences sessionManager = ConnectionErrorHandler.getPreferences(this);
        // This is null when no id is stored. fetchWallet checks it with
        // ConnectionErrorHandler.isNotEmpty before any request is made.
        String empId = sessionManager.getString("sp_emp_id", null);
        sessionManager.getString("sp_emp_name", null);

        // Called only after loadingDialog and apiService exist, because fetchWallet uses both.
        fetchWallet(empId);

        depositImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayrollFragment.this, PaymentDepositOptions.class);
                startActivity(intent);
            }
        });
        withdrawImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayrollFragment.this, WithdrawMoney.class);
                startActivity(intent);
            }
        });
        updateBankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayrollFragment.this, MyProfile.class);
                // Adds an int extra of 0 under the key FragmentThree for the profile screen to
                // read.
                intent.putExtra("FragmentThree", 0);
                startActivity(intent);
            }
        });
        logoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read again at click time, so an id saved after onCreate is the one
                // used here.
                SharedPreferences sessionManager = ConnectionErrorHandler.getPreferences(PayrollFragment.this);
                String empIdBill = sessionManager.getString("sp_emp_id", null);
                fetchWallet(empIdBill);
            }
        });
    }

    /**
     * Finishes this activity and returns to the screen beneath it.
     */
    public void back(View view) {
        finish();
    }


    public final void fetchWallet(final String empId) {
        // The reset happens before the id check, so an empty id leaves "0.0" on screen and sends
        // no request.
        walletText.setText("0.0");
        if (ConnectionErrorHandler.isNotEmpty(empId)) {
            loadingDialog.dialog.show();
            try {
                // Only exceptions thrown while building or enqueuing the call are caught here. The
                // reply arrives later through WalletCallback.
                apiService.getWalletBalance(empId).enqueue(new WalletCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    /**
     * Only a value that passes isNotEmpty is saved under sp_wallet and shown. Otherwise the text
     * keeps the "0.0" set by fetchWallet.
     */
    public final void updateWallet(String wallet) {
        if (ConnectionErrorHandler.isNotEmpty(wallet)) {
            SharedPreferences sessionManager = ConnectionErrorHandler.getPreferences(PayrollFragment.this);
            StringUtils.putString(sessionManager.edit(), "sp_wallet", wallet);
            walletText.setText(wallet);
        } else {
            Toast.makeText(PayrollFragment.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

}

/*
 * Shows the user's wallet balance, asked for once when the screen opens. onCreate reads the stored
 * user id and enqueues wallet-balance only when that id is present. WalletResponseCallback passes
 * the reply to handleResponse, which writes the balance into walletText or toasts the server's
 * message.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.WalletResponseCallback;

import com.pritador.game.one.R;


import org.json.JSONException;
import org.json.JSONObject;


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

        apiService = ApiClient.create("https://games.example/");

        // The null default makes an absent key look the same as a stored empty id. The isNotEmpty
        // test then sends no request and toasts instead.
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
        // optString gives "" for a missing Code, so a reply without one takes the toast branch.
        if (reply.optString("Code").equals("200")) {
            activity.walletText.setText(reply.optString("data"));
        } else {
            Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes a View so it can serve as a layout click handler, and closes the screen.
     */
    public void back(View view) {
        finish();
    }
}

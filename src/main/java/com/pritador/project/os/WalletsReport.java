/*
 * Fetches the stored user's wallet history into a RecyclerView of text rows and places a
 * FundRequests fragment in its own container. handleResponse is static and takes the activity,
 * reaching movesList and infoText through its public fields.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextRowsAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.WalletsReportResponseCallback;
import callbacks.LoadingDialog;

import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import util.ConnectionErrorHandler;

/**
 * The user's wallet records: the wallet moves (wallet-history) and, below them, the FundRequests
 * fragment with the fund requests.
 */
public class WalletsReport extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public ApiService apiService;
    public RecyclerView movesList;
    public TextView infoText;
    public FundRequests fundRequests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallets_report);
        getSupportActionBar().hide();
        movesList = findViewById(R.id.wallet_history_list);
        infoText = findViewById(R.id.wallet_history_info);
        loadingDialog = new LoadingDialog(this);

        apiService = ApiClient.create("https://games.example/");

        loadingDialog.dialog.show();
        String empId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);
        apiService.getWalletHistory(empId).enqueue(new WalletsReportResponseCallback(this));

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // FundRequests, so adding again would stack a second copy, and fundRequests stays null
        // then.
        if (savedInstanceState == null) {
            fundRequests = new FundRequests();
            getSupportFragmentManager().beginTransaction().add(R.id.fund_requests_container, fundRequests).commit();
        }
    }

    /** {"Code":"200","data":[{amount,type,note,date}]}: a row per move; otherwise the message. */
    public static void handleResponse(WalletsReport report, String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        // optString gives "" for a missing Code, so any reply without "200" only toasts its
        // message and leaves the list as it was.
        if (!object.optString("Code").equals("200")) {
            Toast.makeText(report, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray data = object.getJSONArray("data");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject move = data.getJSONObject(i);
            // A move with type credit, amount 50 and note bonus becomes its date, "credit" and
            // "50" on the first line and "bonus" on the second; missing keys give empty text.
            rows.add(move.optString("date") + "   " + move.optString("type") + "   " + move.optString("amount")
                    + "\n" + move.optString("note"));
        }
        // The info text shows only when the data array is empty, for example a 200 reply with
        // "data":[].
        report.infoText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is replaced on each call, so a repeated reply replaces the rows rather than
        // appending to them.
        report.movesList.setLayoutManager(new LinearLayoutManager(report));
        report.movesList.setAdapter(new TextRowsAdapter(rows));
    }

    public void back(View view) {
        finish();
    }
}

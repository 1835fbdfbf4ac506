/*
 * Shows the day's rate for each game type. onCreate shows progressDialog and asks games-bhav with
 * a fixed argument. DailyBhavResponseCallback passes the reply to the static handleResponse, which
 * closes the dialog and then fills bhavList with a card per entry or toasts the server message.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.BhavAdapter;
import app.callbacks.DailyBhavResponseCallback;
import callbacks.LoadingDialog;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BhavResponse;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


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

        apiService = ApiClient.create("https://games.example/");

        progressDialog.dialog.show();
        apiService.getGamesBhav("onlinesatta").enqueue(new DailyBhavResponseCallback(this));
    }

    /** {"Code":"200","data":[{game,bhav}]}: a card per game type; otherwise the message. */
    public static void handleResponse(DailyBhav bhav, String response) throws JSONException {
        // Dismissed first so the dialog also closes on a non-200 reply or when parsing later
        // throws. Any JSONException goes up to the caller.
        bhav.progressDialog.dismiss();
        JSONObject object = new JSONObject(response);
        if (!object.optString("Code").equals("200")) {
            Toast.makeText(bhav, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray data = object.getJSONArray("data");
        ArrayList<BhavResponse> rates = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // Each entry's game and bhav keys, with "" for a missing one. For example, two objects
            // in data make two cards in the same order.
            rates.add(new BhavResponse(data.getJSONObject(i).optString("game"), data.getJSONObject(i).optString("bhav")));
        }
        // A new manager and adapter are set on every reply, replacing any earlier list.
        bhav.bhavList.setLayoutManager(new LinearLayoutManager(bhav));
        bhav.adapter = new BhavAdapter(bhav, rates);
        bhav.bhavList.setAdapter(bhav.adapter);
    }

    /**
     * Takes a View so a layout can name it as a click handler. It closes the screen.
     */
    public void back(View view) {
        finish();
    }
}

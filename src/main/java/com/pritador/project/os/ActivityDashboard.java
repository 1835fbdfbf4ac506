/*
 * The app's main menu. onCreate sets up the bazar list and requests the bazars for "onlinesatta".
 * Both successful and error replies go to showBazars as text, and showBazars turns a "Code" of
 * "200" into BazarAdapter rows or otherwise shows the reply's message. addEntry adds one menu
 * button per screen, each starting that activity with string extras. The three history entries
 * pass different "history" values, which pick ActivityBetHistory's tabs.
 */
package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.BazarAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hub the app returns to: the bazars to play, and an entry for each screen that nothing else
 * opens.
 */
public class ActivityDashboard extends AppCompatActivity {

    public LinearLayout menu;
    public RecyclerView bazarList;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();
        menu = findViewById(R.id.dashboardMenu);
        bazarList = findViewById(R.id.rvBazars);
        // A layout manager must be set before the RecyclerView can show any adapter rows.
        bazarList.setLayoutManager(new LinearLayoutManager(this));

        api = ApiClient.create("https://games.example/");
        // The request is asynchronous, so the reply may arrive after the menu buttons below have
        // been added.
        api.getBazarList("onlinesatta").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // The error body is passed on so a server message is still shown on a failed
                    // status. Parse errors are caught and logged, and the list stays empty.
                    showBazars(ActivityDashboard.this, response.isSuccessful() ? response.body() : response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failure is only logged; the bazar list stays empty.
                t.printStackTrace();
            }
        });

        // The screens that nothing else opens, one entry each.
        addEntry("Edit Profile", MyProfileActivity.class);
        addEntry("Licence", ActivityLicense.class);
        addEntry("Feedback", ActivityFeedback.class);
        addEntry("Wallet", PayrollFragment.class);
        addEntry("Wallet balance", ActivityWallet.class);
        addEntry("Withdraw through a provider", PaymentRupeeWithDraw.class);
        addEntry("Star Line", ActivityStarLineBazarList.class);
        // The pair "history" and "starline" selects ActivityBetHistory's Star Line tabs.
        addEntry("Star Line History", ActivityBetHistory.class, "history", "starline");
        // Opens the same activity as Star Line, told apart by the extra "type" set to "king".
        addEntry("King Bazar", ActivityStarLineBazarList.class, "type", "king");
        addEntry("King Bazar History", ActivityBetHistory.class, "history", "king");
        addEntry("Bet History", ActivityBetHistory.class, "history", "regular");
        addEntry("Bet Report", MyMonthlyReports.class);
        addEntry("Wallet Report", WalletsReport.class);
        addEntry("Daily Bhav", DailyBhav.class);
        addEntry("Live Results", com.pritador.project.os.rentaza.LiveResultActivity.class);
        addEntry("Panel Charts", PanelCharts.class);
        addEntry("SSG Games", ActivitySsg.class);
        addEntry("Sports Book", SportsBookActivity.class);
    }

    /** The bazar-list reply ({"Code": "200", "data": [bazars]}) into the rows; otherwise its message. */
    public static void showBazars(ActivityDashboard act, String body) throws JSONException {
        JSONObject reply = new JSONObject(body);
        // optString gives "" for a missing Code, so such a reply is treated as refused and shows
        // its message, or "" if it has none.
        if (!reply.optString("Code").equals("200")) {
            Toast.makeText(act, reply.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        // getJSONArray and getString throw JSONException on a missing field. This stops the method
        // before setAdapter, so no partial list is shown, and the exception reaches the caller's
        // catch.
        JSONArray data = reply.getJSONArray("data");
        List<BazarAdapter.Bazar> bazars = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject bazar = data.getJSONObject(i);
            bazars.add(new BazarAdapter.Bazar(bazar.getString("bazar_name"), bazar.getString("open_time"),
                    bazar.getString("close_time"), bazar.getString("result"), bazar.getString("holiday_status")));
        }
        // Each reply installs a new adapter, replacing any earlier list.
        act.bazarList.setAdapter(new BazarAdapter(act, bazars));
    }

    /** A menu button that opens screen, with extras given as name, value pairs. */
    public void addEntry(String label, final Class<?> screen, final String... extras) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityDashboard.this, screen);
                // Extras are read two at a time; for example ("history", "king") becomes one
                // extra, history=king.
                for (int i = 0; i < extras.length; i += 2) {
                    intent.putExtra(extras[i], extras[i + 1]);
                }
                // Each listener keeps its own screen and extras, so every button opens only its
                // own target.
                startActivity(intent);
            }
        });
        menu.addView(button);
    }
}

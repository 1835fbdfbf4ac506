/*
 * Shows the cancelled bets as a list. onCreateView inflates the layout and posts a
 * CancelIdRunnable with the stored user id to run 300 ms later. cancelById asks bet-history with
 * status "cancel" and routes the reply through CancelledBetsCallback to the static handleResponse,
 * which builds a BitTrasaction per entry and installs a fresh adapter. apiService is shared state:
 * it is assigned in onCreateView after the post, and cancelById depends on it.
 */
package com.pritador.project.os;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.BitTransactionAdapter;
import app.callbacks.CancelIdRunnable;
import callbacks.CancelledBetsCallback;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BitTrasaction;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import util.ConnectionErrorHandler;

/** The regular market's cancelled bets, a tab of the bet history: bet-history with status "cancel". */
public class CancelFragment extends Fragment {
    public RecyclerView transactionList;
    public TextView infoText;
    public ApiService apiService;
    public BitTransactionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cancel_fragment, container, false);
        SharedPreferences prefs = ConnectionErrorHandler.getPreferences(getContext());
        transactionList = view.findViewById(R.id.recycler_transaction_cancel);
        infoText = view.findViewById(R.id.live_orders_info_tv);
        // Posted like Pending's task, so it runs after apiService is set below.
        new Handler().postDelayed(new CancelIdRunnable(this, prefs.getString("sp_emp_id", null)), 300);

        // Points at a different base address from the one the game screens use.
        apiService = ApiClient.create("https://backend.example/");
        return view;
    }

    /**
     * Needs apiService already set, so it must not be called before onCreateView has finished.
     */
    public void cancelById(String userId) {
        apiService.getBetHistory(userId, "cancel").enqueue(new CancelledBetsCallback(this));
    }

    /** Reads the keys Pending reads; the rows show bazar, amount, time, status and date. */
    public static void handleResponse(CancelFragment fragment, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // On a non-200 Code the method returns before touching any view, so the old list and
            // infoText stay as they were.
            if (!object.optString("Code").equals("200")) {
                Toast.makeText(fragment.getContext(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray data = object.getJSONArray("data");
            ArrayList<BitTrasaction> bets = new ArrayList<>();
            // One row per entry, in reply order; a missing key becomes "" through optString. For
            // example, a data array of three objects gives three rows.
            for (int i = 0; i < data.length(); i++) {
                JSONObject each = data.getJSONObject(i);
                BitTrasaction bet = new BitTrasaction();
                bet.setBazarName(each.optString("bazar_name"));
                bet.setDate(each.optString("date"));
                bet.setTime(each.optString("time"));
                bet.setStatus(each.optString("status"));
                bet.setWiningAmount(each.optString("winningAmount"));
                bets.add(bet);
            }
            // The info text shows only for an empty list. For example, "data":[] shows the text
            // over an empty adapter.
            fragment.infoText.setVisibility(bets.isEmpty() ? View.VISIBLE : View.GONE);
            // The layout manager and adapter are replaced on every reply, so a later reply
            // replaces the rows rather than appending to them.
            fragment.transactionList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            fragment.adapter = new BitTransactionAdapter(fragment.getContext(), bets);
            fragment.transactionList.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

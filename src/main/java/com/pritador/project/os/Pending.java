/*
 * Fetches the employee's pending transactions and lists them in a RecyclerView. onCreateView
 * inflates the layout and reads sp_emp_id. It posts a FetchPendingTask holding this fragment and
 * that id to run 300 ms later, then clears the list and builds the Retrofit ApiService.
 * onPendingResponse turns each entry of the JSON data array into a BitTrasaction and appends it to
 * transactions. It then hands the list to showTransactions, which attaches a TransactionAdapter,
 * or shows the info text when the list is empty.
 */
package com.pritador.project.os;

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

import app.api.ApiService;
import common.FetchPendingTask;
import app.callbacks.TransactionAdapter;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BitTrasaction;



import helpers.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

public class Pending extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * onPendingResponse appends to this list and only onCreateView clears it, so entries from
     * every response received since the last onCreateView accumulate.
     */
    public ArrayList<BitTrasaction> transactions;
    public RecyclerView transactionList;
    public LinearLayoutManager layoutManager;
    public TransactionAdapter adapter;
    /**
     * Assigned at the end of onCreateView, after the fetch task has been posted.
     */
    public ApiService apiService;
    public TextView infoText;

    public Pending() {
        this.transactions = new ArrayList<>();
    }

    // Parses the pending transactions response and shows the list, or the server message on failure.
    public static void onPendingResponse(Pending pending, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // getJSONArray throws when data is missing or is not an array. The catch below
                // then drops the response without showing anything.
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    BitTrasaction transaction = new BitTrasaction();
                    // Each field is read with getString, so one missing key throws out of the
                    // loop. Entries added before it stay in transactions, but showTransactions is
                    // not reached.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    transaction.setBazarName(jsonObject.getString("bazar_name"));
                    transaction.setDate(jsonObject.getString("date"));
                    transaction.setGame(jsonObject.getString("game"));
                    transaction.setGameName(jsonObject.getString("game_name"));
                    transaction.setGameType(jsonObject.getString("game_type"));
                    transaction.setMoney(jsonObject.getString("money"));
                    transaction.setStatus(jsonObject.getString("status"));
                    transaction.setTime(jsonObject.getString("time"));
                    transaction.setWalletTransfer(jsonObject.getString("walletTransfer"));
                    transaction.setWiningAmount(jsonObject.getString("winningAmount"));
                    transaction.setCommission(jsonObject.getString("commission"));
                    pending.transactions.add(transaction);
                }
                // For example, a data array of two objects adds two items and shows two rows. An
                // empty array reaches showTransactions with nothing new, so the info text appears
                // if the list was empty.
                pending.showTransactions(pending.transactions);
            } else {
                Toast.makeText(pending.getContext(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pending_fragment, container, false);

        SharedPreferences sessionManager = ConnectionErrorHandler.getPreferences(getContext());
        String empId = sessionManager.getString("sp_emp_id", null);
        sessionManager.getString("sp_emp_name", null);

        transactionList = view.findViewById(R.id.recycler_transaction_pending);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {

            // new Handler() binds to this thread's looper, so the task runs after onCreateView
            // returns. By then the list has been cleared and apiService assigned.
            new Handler().postDelayed(new FetchPendingTask(this, empId), 300);
        } else {
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // Clearing here, before any response can arrive, drops rows left from an earlier view of
        // this fragment.
        transactions.clear();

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

    /**
     * Each call with content builds a new layout manager and adapter, replacing any previous ones.
     */
    public final void showTransactions(ArrayList<BitTrasaction> transactions) {
        if (transactions.size() > 0) {
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            transactionList.setLayoutManager(layoutManager);
            adapter = new TransactionAdapter(getContext(), transactions);
            adapter.notifyDataSetChanged();
            transactionList.setAdapter(adapter);
            // The placeholder is hidden once rows exist. An empty list shows it instead and leaves
            // any earlier adapter in place.
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
        }
    }


}

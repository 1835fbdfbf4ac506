/*
 * Loads and shows a vertical list of KingBetItem rows for the stored user. onCreateView keeps the
 * list and info views, builds a Retrofit ApiService with body logging, and posts a
 * WinIdCheckRunnable for this fragment and user id to run 300 ms later on the current thread's
 * looper. The static handleResponse turns a JSON reply string into a new list on each call. Each
 * call replaces what the list shows rather than adding to it, or reveals the info text when the
 * reply has no rows.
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

import com.pritador.game.one.R;



import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.WinIdCheckRunnable;

import l8.KingBetAdapter;


import m8.KingBetItem;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.api.ApiService;
import android.content.SharedPreferences;
import app.api.BaseUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import util.ConnectionErrorHandler;

public class FragmentKingWin extends Fragment {

    public ApiService apiService;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public KingBetAdapter adapter;
    public TextView infoText;

    public static final int DEFAULT_TAB = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.king_win_fragment, container, false);

        SharedPreferences sp = ConnectionErrorHandler.getPreferences(getContext());
        // The id is null when the preference key is absent; it is passed to the runnable
        // unchanged.
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        // Both views are read by handleResponse without null checks, so this must run before any
        // response arrives.
        recyclerView = view.findViewById(R.id.recycler_transaction_win);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {
            // Because the runnable is delayed on this thread's looper, it cannot run until after
            // apiService is assigned below and the view is returned.
            new Handler().postDelayed(new WinIdCheckRunnable(this, user_id), 300);

        } else {
            // If the check fails, nothing is scheduled and the list stays as laid out.
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // BODY logs the headers and complete body of every request and response on this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // RETROFIT REST API CLIENT
        Gson gson = new GsonBuilder().setLenient().create();

        // The scalars converter comes first, so String results get the raw body text. Gson, made
        // lenient to accept loosely formed JSON, handles every other type.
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
     * Must run on the main thread after onCreateView, because it replaces the adapter, changes
     * visibility and shows toasts.
     */
    public static void handleResponse(FragmentKingWin fragmentKingWin, String result) {

        try {
            // A result that is not a JSON object throws JSONException, which is printed and leaves
            // the views unchanged.
            JSONObject jsonObject = new JSONObject(result);

            // A missing Code reads as an empty string and falls to the toast branch.
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // A new list per call means replies of 3 rows and then 2 rows leave 2 rows shown.
                ArrayList<KingBetItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);

                    // getString throws on any missing key and abandons the whole reply. The fifth
                    // argument is always an empty string here.
                    KingBetItem beans = new KingBetItem(obj.getString("id"),obj.getString("bazar"),obj.getString("game"), obj.getString("game_type"),"",obj.getString("result_date"),obj.getString("money"),obj.getString("status"),obj.getString("winning_amount"),obj.getString("commission"));
                    items.add(beans);
                }

                if (items.size() > 0) {

                    fragmentKingWin.layoutManager = new LinearLayoutManager(fragmentKingWin.getContext());
                    fragmentKingWin.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragmentKingWin.recyclerView.setLayoutManager(fragmentKingWin.layoutManager);

                    fragmentKingWin.adapter = new KingBetAdapter(fragmentKingWin.getContext(), items);
                    fragmentKingWin.adapter.notifyDataSetChanged();
                    fragmentKingWin.recyclerView.setAdapter(fragmentKingWin.adapter);
                    fragmentKingWin.infoText.setVisibility(View.GONE);

                } else {

                    // With zero rows only the info text appears, and an adapter set by an earlier
                    // call stays attached.
                    fragmentKingWin.infoText.setVisibility(View.VISIBLE);
                }

            } else {

                // Shows the reply's message, or an empty toast if it has none.
                Toast.makeText(fragmentKingWin.getContext(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

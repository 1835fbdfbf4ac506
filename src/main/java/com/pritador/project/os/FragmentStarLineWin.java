/*
 * Loads and shows a vertical list of StarLineBetItem rows for the stored user. onCreateView
 * inflates the layout, keeps the list and info views, builds a Retrofit ApiService with body
 * logging, and posts a StarLineWinRunnable for this fragment and user id to run 300 ms later on
 * the current thread's looper. The static handleResponse parses a JSON reply string into a new
 * list on every call. It then attaches a fresh adapter over those rows, or shows the info text
 * when there are none.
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

import app.callbacks.StarLineWinRunnable;

import l8.StarLineBetAdapter;


import m8.StarLineBetItem;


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

public class FragmentStarLineWin extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StarLineBetAdapter adapter;
    public TextView infoText;
    public ApiService apiService;


    public static final int DEFAULT_TAB = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.win_fragment, container, false);

        SharedPreferences sp = ConnectionErrorHandler.getPreferences(getContext());
        // Null when the key is absent; the runnable receives it as is.
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        // Both lookups must succeed before handleResponse runs, since it uses the views without
        // checking them.
        recyclerView = view.findViewById(R.id.recycler_transaction_win);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {
            // Delayed by at least 300 ms on this thread's looper, so it cannot start until
            // onCreateView has finished and apiService is set.
            new Handler().postDelayed(new StarLineWinRunnable(this, user_id), 300);

        } else {
            // When the check fails, nothing is scheduled and the list stays empty.
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // BODY logs every request and response with headers and full body.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // RETROFIT REST API CLIENT
        Gson gson = new GsonBuilder().setLenient().create();

        // Scalars is consulted before Gson, so String results get the raw body text, and the
        // lenient Gson converts all other types.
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
     * Must run on the main thread after onCreateView has set recyclerView and infoText, because it
     * changes views and shows toasts.
     */
    public static void handleResponse(FragmentStarLineWin fragmentStarLineWin, String result) {

        try {
            // Non-JSON text throws JSONException, which is only printed, and the views stay as
            // they were.
            JSONObject jsonObject = new JSONObject(result);

            // optString returns an empty string for a missing Code, so such replies show the
            // message toast.
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // A list built per call means each reply replaces earlier rows, for example 5 rows
                // and then 2 rows leaves 2 shown.
                ArrayList<StarLineBetItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);

                    // getString throws on any missing key, which discards the whole reply rather
                    // than skipping one element.
                    StarLineBetItem beans = new StarLineBetItem(obj.getString("id"), obj.getString("bazar"), obj.getString("game"), obj.getString("game_name"), obj.getString("time"), obj.getString("result_date"), obj.getString("money"), obj.getString("status"), obj.getString("winning_amount"), obj.getString("commission"));
                    items.add(beans);
                }

                if (items.size() > 0) {

                    fragmentStarLineWin.layoutManager = new LinearLayoutManager(fragmentStarLineWin.getContext());
                    fragmentStarLineWin.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragmentStarLineWin.recyclerView.setLayoutManager(fragmentStarLineWin.layoutManager);

                    fragmentStarLineWin.adapter = new StarLineBetAdapter(fragmentStarLineWin.getContext(), items);
                    fragmentStarLineWin.adapter.notifyDataSetChanged();
                    fragmentStarLineWin.recyclerView.setAdapter(fragmentStarLineWin.adapter);
                    fragmentStarLineWin.infoText.setVisibility(View.GONE);

                } else {

                    // Zero rows only reveals the info text, and an adapter from an earlier call
                    // stays attached.
                    fragmentStarLineWin.infoText.setVisibility(View.VISIBLE);
                }

            } else {

                // Shows the reply's message, or an empty toast if it is absent.
                Toast.makeText(fragmentStarLineWin.getContext(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

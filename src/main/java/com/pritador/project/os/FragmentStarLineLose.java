/*
 * Shows a vertical list of StarLineBetItem rows for the stored user, or an info text when a reply
 * has none. onCreateView inflates the layout, looks up the list and its own info view, builds a
 * Retrofit ApiService, and posts a StarLineLoseLoader for this fragment and user id to run 300 ms
 * later on the current thread's looper. The static handleResponse parses a JSON reply string into
 * a new list each call and swaps in a fresh adapter. Nothing is kept between calls except the
 * views and the last adapter.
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

import app.callbacks.StarLineLoseLoader;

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

public class FragmentStarLineLose extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StarLineBetAdapter adapter;
    public TextView infoText;
    public ApiService apiService;

    public static final int DEFAULT_TAB = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lose_fragment, container, false);

        SharedPreferences sp = ConnectionErrorHandler.getPreferences(getContext());
        // getString returns null when the key is absent, and that null reaches the loader
        // unchanged.
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.recycler_transaction_lose);
        // This layout uses its own info-text id, and handleResponse needs both lookups to succeed
        // before it runs.
        infoText = view.findViewById(R.id.live_orders_info_tv_lose);

        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {
            // Posting rather than running inline delays the load by at least 300 ms, so it runs
            // after this method returns.
            new Handler().postDelayed(new StarLineLoseLoader(this, user_id), 300);
        } else {
            // When the check fails, no load is scheduled and only this toast appears.
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // BODY logs headers and full bodies of each request and response on this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // RETROFIT REST API CLIENT
        Gson gson = new GsonBuilder().setLenient().create();

        // Converter order matters. The scalars converter returns raw text for String and primitive
        // types, and lenient Gson takes the rest, so swapping them would let Gson claim String.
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
     * Must be called on the main thread once onCreateView has set recyclerView and infoText,
     * because it changes views and shows toasts.
     */
    public static void handleResponse(FragmentStarLineLose fragmentStarLineLose, String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);

            // optString gives an empty string when Code is missing, so such a reply shows the
            // message toast.
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // A local list per call makes each reply replace the rows shown before, for
                // example 4 rows and then 1 row leaves 1.
                ArrayList<StarLineBetItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);

                    // Unlike the king rows, these read game_name and time. getString throws on any
                    // missing key, so one incomplete element discards the whole reply.
                    StarLineBetItem beans = new StarLineBetItem(obj.getString("id"), obj.getString("bazar"), obj.getString("game"), obj.getString("game_name"), obj.getString("time"), obj.getString("result_date"), obj.getString("money"), obj.getString("status"), obj.getString("winning_amount"), obj.getString("commission"));
                    items.add(beans);
                }

                if (items.size() > 0) {

                    fragmentStarLineLose.layoutManager = new LinearLayoutManager(fragmentStarLineLose.getContext());
                    fragmentStarLineLose.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragmentStarLineLose.recyclerView.setLayoutManager(fragmentStarLineLose.layoutManager);
                    fragmentStarLineLose.adapter = new StarLineBetAdapter(fragmentStarLineLose.getContext(), items);
                    fragmentStarLineLose.adapter.notifyDataSetChanged();
                    fragmentStarLineLose.recyclerView.setAdapter(fragmentStarLineLose.adapter);
                    fragmentStarLineLose.infoText.setVisibility(View.GONE);

                } else {

                    fragmentStarLineLose.infoText.setVisibility(View.VISIBLE);
                }

            } else {

                Toast.makeText(fragmentStarLineLose.getContext(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

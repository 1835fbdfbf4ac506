/*
 * Shows a vertical list of StarLineBetItem rows parsed from JSON reply strings, with an info text
 * when the list is empty. onCreateView reads the stored user id, keeps the list and info views,
 * builds a Retrofit ApiService, and posts a StarLinePendingLoader for this fragment and id to run
 * 300 ms later on the current thread's looper. The static handleResponse appends rows to the items
 * field and rebuilds the adapter over that field. Because items is cleared only when the view is
 * created, successive calls within one view add up.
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

import app.callbacks.StarLinePendingLoader;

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

public class FragmentStarLinePending extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StarLineBetAdapter adapter;
    public TextView infoText;
    public ApiService apiService;

    public static final int DEFAULT_TAB = 0;
    /**
     * Holds every row parsed since the current view was created; handleResponse appends to it and
     * onCreateView empties it.
     */
    public ArrayList<StarLineBetItem> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pending_fragment, container, false);
        SharedPreferences sp = ConnectionErrorHandler.getPreferences(getContext());
        // user_id is null if the preference key is absent, and it is passed to the loader
        // unchanged.
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        // handleResponse uses both views without null checks, so they must be set here first.
        recyclerView = view.findViewById(R.id.recycler_transaction_pending);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {
            // The delay puts the load after this method returns, so the clear and the apiService
            // assignment below have already run when it starts.
            new Handler().postDelayed(new StarLinePendingLoader(this, user_id), 300);
        } else {
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // The fragment instance and this field can outlive a view, so rows from a previous view
        // are dropped here.
        items.clear();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // BODY logs the headers and full body of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // RETROFIT REST API CLIENT
        Gson gson = new GsonBuilder().setLenient().create();

        // The scalars converter is listed first so String results carry raw body text, and lenient
        // Gson converts all other types.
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
     * Must run on the main thread after onCreateView, because it edits views and shows toasts.
     */
    public static void handleResponse(FragmentStarLinePending fragmentStarLinePending, String result) {
        try {
            // Prints a fixed marker on each call before parsing begins.
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(result);
            // A missing Code gives an empty string from optString, so the reply shows the message
            // toast.
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // getString throws on any missing key and ends the loop. Rows added before
                    // that element stay in items, but the views are not refreshed.
                    StarLineBetItem item = new StarLineBetItem(obj.getString("id"), obj.getString("bazar"), obj.getString("game"), obj.getString("game_name"), obj.getString("time"), obj.getString("result_date"), obj.getString("money"), obj.getString("status"), obj.getString("winning_amount"), obj.getString("commission"));
                    fragmentStarLinePending.items.add(item);
                    // Prints "id" with the running count, so two rows print id1 then id2.
                    System.out.println( "id"+fragmentStarLinePending.items.size());

                }

                // This tests the accumulated list, so an empty data array still shows rows from
                // earlier calls; for example, 3 rows followed by an empty reply keeps 3 shown.
                if (fragmentStarLinePending.items.size() > 0) {
                    System.out.println(fragmentStarLinePending.items.size());
                    fragmentStarLinePending.layoutManager = new LinearLayoutManager(fragmentStarLinePending.getContext());
                    fragmentStarLinePending.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragmentStarLinePending.recyclerView.setLayoutManager(fragmentStarLinePending.layoutManager);
                    fragmentStarLinePending.adapter = new StarLineBetAdapter(fragmentStarLinePending.getContext(),  fragmentStarLinePending.items);
                    fragmentStarLinePending.adapter.notifyDataSetChanged();
                    fragmentStarLinePending.recyclerView.setAdapter(fragmentStarLinePending.adapter);
                    fragmentStarLinePending.infoText.setVisibility(View.GONE);
                } else {
                    fragmentStarLinePending.infoText.setVisibility(View.VISIBLE);
                }
            } else {
                // Shows the reply's message, or an empty toast when it has none.
                Toast.makeText(fragmentStarLinePending.getContext(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

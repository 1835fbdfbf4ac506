/*
 * Shows a vertical list of rows parsed from a JSON reply string, or an info text when there are
 * none. onCreateView reads the stored user id, keeps the list and info views, builds a Retrofit
 * ApiService, and posts a KingPendingLoader for this fragment and that id to run 300 ms later on
 * the current thread's looper. The static handleResponse appends the parsed KingBetItem rows to
 * the items field, then attaches a fresh adapter or reveals the info text. Within this class,
 * items is emptied only in onCreateView, so rows add up across handleResponse calls made between
 * view creations.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import app.callbacks.KingPendingLoader;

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

public class FragmentKingPending extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public KingBetAdapter adapter;
    public TextView infoText;
    public ApiService apiService;

    public static final int DEFAULT_TAB = 0;
    public ArrayList<KingBetItem> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.king_pending_fragment, container, false);
        // user_id is null when the preference key is absent, and that null is logged and passed to
        // the loader as is.
        SharedPreferences sp = ConnectionErrorHandler.getPreferences(getContext());
        String user_id = sp.getString("sp_emp_id", null);
        Log.e("USER_ID","user_id "+user_id);
        String user_name = sp.getString("sp_emp_name", null);

        // handleResponse dereferences both views without null checks, so they must be found here
        // before any response is handled.
        recyclerView = view.findViewById(R.id.recycler_transaction_pending);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        // The load is posted rather than run inline. It therefore starts at least 300 ms later,
        // after this method has returned, items has been cleared and apiService has been set.
        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {
            new Handler().postDelayed(new KingPendingLoader(this, user_id), 300);
        } else {
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // The field outlives the view, so this drops rows kept from an earlier view of the same
        // fragment instance.
        items.clear();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // RETROFIT REST API CLIENT
        Gson gson = new GsonBuilder().setLenient().create();

        // Converters are consulted in the order added. String and primitive types get the raw body
        // from the scalars converter, and everything else goes through the lenient Gson, which
        // would otherwise also claim String.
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
     * Touches views and shows toasts, so it must run on the main thread after onCreateView has set
     * recyclerView and infoText.
     */
    public static void handleResponse(FragmentKingPending fragmentKingPending, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns an empty string for a missing Code, which sends such replies to
            // the toast branch. A reply of {"Code":"200","data":[]} comes here with zero rows.
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // getString throws on any missing key, which ends the loop. Rows added before
                    // the failing element stay in items, but the views are not refreshed. The
                    // fifth argument is always an empty string here.
                    KingBetItem item = new KingBetItem(obj.getString("id"),obj.getString("bazar"),obj.getString("game"),obj.getString("game_type"),"",obj.getString("result_date"),obj.getString("money"),obj.getString("status"),obj.getString("winning_amount"),obj.getString("commission"));
                    fragmentKingPending.items.add(item);
                }
                // This checks the accumulated list, not this reply alone. An empty data array
                // therefore still shows the list when earlier calls added rows.
                if (fragmentKingPending.items.size() > 0) {
                    fragmentKingPending.layoutManager = new LinearLayoutManager(fragmentKingPending.getContext());
                    fragmentKingPending.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragmentKingPending.recyclerView.setLayoutManager(fragmentKingPending.layoutManager);
                    fragmentKingPending.adapter = new KingBetAdapter(fragmentKingPending.getContext(),  fragmentKingPending.items );
                    fragmentKingPending.adapter.notifyDataSetChanged();
                    fragmentKingPending.recyclerView.setAdapter(fragmentKingPending.adapter);
                    fragmentKingPending.infoText.setVisibility(View.GONE);
                } else {
                    fragmentKingPending.infoText.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other Code shows the reply's message, and a missing message gives an empty
                // toast.
                Toast.makeText(fragmentKingPending.getContext(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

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

import d8.c_2;
import d8.e_2;
import d8.x_2;

import f8.o_2;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.KingPendingLoader;

import l8.KingBetAdapter;

import la.k_2;

import m8.KingBetItem;

import o9.e0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p2.StringUtils;

import app.api.ApiService;

/**
 * Pending King bets tab. Entries collect in the items field and are not rebuilt per response as in
 * the win tabs.
 */
public class FragmentKingPending extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public KingBetAdapter adapter;
    public TextView infoText;
    public ApiService apiService;

    public static final int DEFAULT_TAB = 0;
    /**
     * Only handleResponse adds to this list and only onCreateView empties it. The adapter is
     * handed this same list object, so the field should not be replaced while it is bound.
     */
    public ArrayList<KingBetItem> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.king_pending_fragment, container, false);
        u1.a_2 sp = (u1.a_2) u8.ConnectionErrorHandler.getPreferences(i());
        String user_id = sp.getString("sp_emp_id", null);
        Log.e("USER_ID","user_id "+user_id);
        String user_name = sp.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.recycler_transaction_pending);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (u8.ConnectionErrorHandler.isNameFound("onlinesatta")) {
            // postDelayed defers the loader by at least 300 ms on this thread's looper. That
            // guarantees items.clear() and the client setup below finish first.
            new Handler().postDelayed(new KingPendingLoader(this, user_id), 300);
        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // This runs before the delayed loader can append, so a recreated view starts from an empty
        // list.
        items.clear();
        ca.a_2 httpLoggingInterceptor = new ca.a_2();

        e0_2.a_2 httpClient = StringUtils.loggingClientBuilder(httpLoggingInterceptor, ca.a_2.a_3.BODY, httpLoggingInterceptor);

        e0_2 logging = new e0_2(httpClient);
        // RETROFIT REST API CLIENT
        o_2 logLevel=o_2.l;
        x_2 errorHandler=x_2.DEFAULT;
        c_2 encoding=c_2.IDENTITY;
        HashMap headers=new HashMap<>();
        ArrayList metricRegistry=StringUtils.combineLists(new ArrayList<>(),new ArrayList<>());
        e_2 clientOptions = new e_2(logLevel, encoding, headers,
                false,false, false, true,
                false, true, false,
                errorHandler, metricRegistry);

        ja.o_2.b baseUrl = StringUtils.retrofitBuilder("https://backend.example/");
        k_2 syncRetrofitConverter =new k_2();
        ka.a_2 builder = StringUtils.converterFactory(baseUrl.d, syncRetrofitConverter, clientOptions);
        apiService = (ApiService) StringUtils.createService(baseUrl.d, builder,baseUrl,logging,ApiService.class);
        return view;
    }

    /**
     * Expects a reply like {"Code":"200","data":[...]}. A missing Code reads as "" and goes to the
     * message toast.
     */
    public static void handleResponse(FragmentKingPending fragmentKingPending, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("Code").equals("200")) {
                // A missing or non-array data, or any missing field below, throws JSONException.
                // The catch only prints it, so entries appended before the failure stay in items
                // but are never bound.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // King entries carry no time field, so the fifth argument is always an empty
                    // string here.
                    KingBetItem items = new KingBetItem(obj.getString("id"),obj.getString("bazar"),obj.getString("game"),obj.getString("game_type"),"",obj.getString("result_date"),obj.getString("money"),obj.getString("status"),obj.getString("winning_amount"),obj.getString("commission"));
                    fragmentKingPending.items.add(items);
                }
                // The size covers the whole field list. Entries left by an earlier call keep the
                // list visible even when this reply's data is empty.
                if (fragmentKingPending.items.size() > 0) {
                    fragmentKingPending.layoutManager = new LinearLayoutManager(fragmentKingPending.i());
                    fragmentKingPending.layoutManager.C1(LinearLayoutManager.VERTICAL);
                    fragmentKingPending.recyclerView.setLayoutManager(fragmentKingPending.layoutManager);
                    fragmentKingPending.adapter = new KingBetAdapter(fragmentKingPending.i(),  fragmentKingPending.items );
                    fragmentKingPending.adapter.a.b();
                    fragmentKingPending.recyclerView.setAdapter(fragmentKingPending.adapter);
                    fragmentKingPending.infoText.setVisibility(View.GONE);
                } else {
                    // Any adapter set earlier stays attached. Only the empty-state text changes.
                    fragmentKingPending.infoText.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(fragmentKingPending.i(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

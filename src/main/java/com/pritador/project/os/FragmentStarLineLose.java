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

import d8.c_2;
import d8.e_2;
import d8.x_2;

import f8.o_2;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.StarLineLoseLoader;

import l8.StarLineBetAdapter;

import la.k_2;

import m8.StarLineBetItem;

import o9.e0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p2.StringUtils;

import app.api.ApiService;

/**
 * Lost StarLine bets tab. It uses its own layout and the _lose view ids, unlike the pending and
 * win tabs.
 */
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

        u1.a_2 sp = (u1.a_2) u8.ConnectionErrorHandler.getPreferences(i());
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.recycler_transaction_lose);
        // This id differs from the one the other tabs use, so it must match lose_fragment and not
        // the shared info view.
        infoText = view.findViewById(R.id.live_orders_info_tv_lose);

        if (u8.ConnectionErrorHandler.isNameFound("onlinesatta")) {
            // The loader runs at least 300 ms later on this looper, after onCreateView has
            // returned and apiService is set. If the name check fails, only the toast appears and
            // the list never loads.
            new Handler().postDelayed(new StarLineLoseLoader(this, user_id), 300);
        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // The client is built whether or not the loader was posted.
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
     * Expects a reply like {"Code":"200","data":[...]}. A missing Code compares as "" and falls to
     * the message toast.
     */
    public static void handleResponse(FragmentStarLineLose fragmentStarLineLose, String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optString("Code").equals("200")) {

                // A missing or non-array data throws JSONException here. The catch only prints it,
                // and the screen keeps its previous state.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                ArrayList<StarLineBetItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);

                    // Every field is read with getString, so one entry lacking game_name, time or
                    // any other key discards the whole reply.
                    StarLineBetItem beans = new StarLineBetItem(obj.getString("id"), obj.getString("bazar"), obj.getString("game"), obj.getString("game_name"), obj.getString("time"), obj.getString("result_date"), obj.getString("money"), obj.getString("status"), obj.getString("winning_amount"), obj.getString("commission"));
                    items.add(beans);
                }

                // The list is local to this call, so each reply replaces the displayed entries
                // instead of adding to them.
                if (items.size() > 0) {

                    fragmentStarLineLose.layoutManager = new LinearLayoutManager(fragmentStarLineLose.i());
                    fragmentStarLineLose.layoutManager.C1(LinearLayoutManager.VERTICAL);
                    fragmentStarLineLose.recyclerView.setLayoutManager(fragmentStarLineLose.layoutManager);
                    fragmentStarLineLose.adapter = new StarLineBetAdapter(fragmentStarLineLose.i(), items);
                    fragmentStarLineLose.adapter.a.b();
                    fragmentStarLineLose.recyclerView.setAdapter(fragmentStarLineLose.adapter);
                    fragmentStarLineLose.infoText.setVisibility(View.GONE);

                } else {

                    // The recycler keeps whatever adapter it had before. Only the empty-state text
                    // becomes visible.
                    fragmentStarLineLose.infoText.setVisibility(View.VISIBLE);
                }

            } else {

                // With no message key the toast text is empty.
                Toast.makeText(fragmentStarLineLose.i(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

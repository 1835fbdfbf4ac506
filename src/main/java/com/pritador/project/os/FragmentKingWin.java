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

import app.callbacks.WinIdCheckRunnable;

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
 * Won King bets tab. Every response builds a fresh local list, so each reply fully replaces what
 * is shown.
 */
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

        u1.a_2 sp = (u1.a_2) u8.ConnectionErrorHandler.getPreferences(i());
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.recycler_transaction_win);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (u8.ConnectionErrorHandler.isNameFound("onlinesatta")) {
            // Posted with a 300 ms delay so the runnable starts only after onCreateView has
            // returned and apiService below is assigned. Without the name check nothing loads, but
            // the client is still built.
            new Handler().postDelayed(new WinIdCheckRunnable(this, user_id), 300);

        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // Each fragment instance builds its own HTTP client and service, and none is shared
        // between tabs.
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
     * Expects a reply like {"Code":"200","data":[...]}. A missing Code reads as "" and takes the
     * toast path.
     */
    public static void handleResponse(FragmentKingWin fragmentKingWin, String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optString("Code").equals("200")) {

                // A missing or non-array data, or a missing field in any entry, throws
                // JSONException. That abandons the whole batch and leaves the current list on
                // screen.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<KingBetItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);

                    // The fifth argument is always empty for King entries, which have no time
                    // field.
                    KingBetItem beans = new KingBetItem(obj.getString("id"),obj.getString("bazar"),obj.getString("game"), obj.getString("game_type"),"",obj.getString("result_date"),obj.getString("money"),obj.getString("status"),obj.getString("winning_amount"),obj.getString("commission"));
                    items.add(beans);
                }

                // With zero entries the old adapter, if any, is not removed. Only the empty-state
                // text is shown.
                if (items.size() > 0) {

                    fragmentKingWin.layoutManager = new LinearLayoutManager(fragmentKingWin.i());
                    fragmentKingWin.layoutManager.C1(LinearLayoutManager.VERTICAL);
                    fragmentKingWin.recyclerView.setLayoutManager(fragmentKingWin.layoutManager);

                    // A new adapter and layout manager are made for every non-empty reply rather
                    // than updating the old ones.
                    fragmentKingWin.adapter = new KingBetAdapter(fragmentKingWin.i(), items);
                    fragmentKingWin.adapter.a.b();
                    fragmentKingWin.recyclerView.setAdapter(fragmentKingWin.adapter);
                    fragmentKingWin.infoText.setVisibility(View.GONE);

                } else {

                    fragmentKingWin.infoText.setVisibility(View.VISIBLE);
                }

            } else {

                // A missing message gives an empty toast. The "" prefix turns the value into text.
                Toast.makeText(fragmentKingWin.i(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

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

import app.callbacks.StarLineWinRunnable;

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
 * Won StarLine bets tab. Each response builds its own list, so the display always reflects only
 * the latest reply.
 */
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

        u1.a_2 sp = (u1.a_2) u8.ConnectionErrorHandler.getPreferences(i());
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.recycler_transaction_win);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (u8.ConnectionErrorHandler.isNameFound("onlinesatta")) {
            // The runnable is posted 300 ms ahead, so it runs after onCreateView returns with
            // apiService set. A failed name check shows a toast and loads nothing.
            new Handler().postDelayed(new StarLineWinRunnable(this, user_id), 300);

        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // Each fragment builds a separate client and service instance.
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
     * Expects a reply like {"Code":"200","data":[...]}. A missing Code reads as "" and falls to
     * the toast.
     */
    public static void handleResponse(FragmentStarLineWin fragmentStarLineWin, String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optString("Code").equals("200")) {

                // A missing or non-array data, or any absent key per entry, throws JSONException.
                // The whole reply is dropped and the view keeps its prior state.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                ArrayList<StarLineBetItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);

                    // StarLine entries read game_name and time, where the King tabs use game_type
                    // and leave the time slot empty.
                    StarLineBetItem beans = new StarLineBetItem(obj.getString("id"), obj.getString("bazar"), obj.getString("game"), obj.getString("game_name"), obj.getString("time"), obj.getString("result_date"), obj.getString("money"), obj.getString("status"), obj.getString("winning_amount"), obj.getString("commission"));
                    items.add(beans);
                }

                // With zero entries the old adapter is not replaced and stays attached. Only the
                // empty-state text is shown.
                if (items.size() > 0) {

                    fragmentStarLineWin.layoutManager = new LinearLayoutManager(fragmentStarLineWin.i());
                    fragmentStarLineWin.layoutManager.C1(LinearLayoutManager.VERTICAL);
                    fragmentStarLineWin.recyclerView.setLayoutManager(fragmentStarLineWin.layoutManager);

                    fragmentStarLineWin.adapter = new StarLineBetAdapter(fragmentStarLineWin.i(), items);
                    fragmentStarLineWin.adapter.a.b();
                    fragmentStarLineWin.recyclerView.setAdapter(fragmentStarLineWin.adapter);
                    fragmentStarLineWin.infoText.setVisibility(View.GONE);

                } else {

                    fragmentStarLineWin.infoText.setVisibility(View.VISIBLE);
                }

            } else {

                // A missing message yields an empty toast.
                Toast.makeText(fragmentStarLineWin.i(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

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

import app.callbacks.StarLinePendingLoader;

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
 * Pending StarLine bets tab. Entries collect in the items field across responses and are only
 * reset when the view is created.
 */
public class FragmentStarLinePending extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StarLineBetAdapter adapter;
    public TextView infoText;
    public ApiService apiService;

    public static final int DEFAULT_TAB = 0;
    /**
     * This same list object is given to the adapter. Appending here and then building a new
     * adapter is what shows the new rows.
     */
    public ArrayList<StarLineBetItem> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pending_fragment, container, false);
        u1.a_2 sp = (u1.a_2) u8.ConnectionErrorHandler.getPreferences(i());
        String user_id = sp.getString("sp_emp_id", null);
        String user_name = sp.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.recycler_transaction_pending);
        infoText = view.findViewById(R.id.live_orders_info_tv);

        if (u8.ConnectionErrorHandler.isNameFound("onlinesatta")) {
            // The loader is deferred at least 300 ms on this thread's looper. That ensures
            // items.clear() below and the apiService assignment complete before it runs.
            new Handler().postDelayed(new StarLinePendingLoader(this, user_id), 300);
        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // The list is emptied before any delayed load can add to it, so a recreated view does not
        // show earlier entries twice.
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
     * Expects a reply like {"Code":"200","data":[...]}. A missing Code reads as "" and leads to
     * the message toast.
     */
    public static void handleResponse(FragmentStarLinePending fragmentStarLinePending, String result) {
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("Code").equals("200")) {
                // A missing or non-array data, or any missing key in an entry, throws
                // JSONException. Rows appended before that point remain in items without being
                // bound.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // StarLine entries supply game_name and time, where the King tabs pass
                    // game_type and an empty string.
                    StarLineBetItem items = new StarLineBetItem(obj.getString("id"), obj.getString("bazar"), obj.getString("game"), obj.getString("game_name"), obj.getString("time"), obj.getString("result_date"), obj.getString("money"), obj.getString("status"), obj.getString("winning_amount"), obj.getString("commission"));
                    fragmentStarLinePending.items.add(items);
                    System.out.println( "id"+fragmentStarLinePending.items.size());

                }

                // This counts the whole field list, not just this reply. Leftover entries from an
                // earlier call keep the list showing even if data is empty.
                if (fragmentStarLinePending.items.size() > 0) {
                    System.out.println(fragmentStarLinePending.items.size());
                    fragmentStarLinePending.layoutManager = new LinearLayoutManager(fragmentStarLinePending.i());
                    fragmentStarLinePending.layoutManager.C1(LinearLayoutManager.VERTICAL);
                    fragmentStarLinePending.recyclerView.setLayoutManager(fragmentStarLinePending.layoutManager);
                    fragmentStarLinePending.adapter = new StarLineBetAdapter(fragmentStarLinePending.i(),  fragmentStarLinePending.items);
                    fragmentStarLinePending.adapter.a.b();
                    fragmentStarLinePending.recyclerView.setAdapter(fragmentStarLinePending.adapter);
                    fragmentStarLinePending.infoText.setVisibility(View.GONE);
                } else {
                    // No adapter is cleared here. A previously bound list stays on screen behind
                    // the empty-state text.
                    fragmentStarLinePending.infoText.setVisibility(View.VISIBLE);
                }
            } else {
                // With no message key the toast shows empty text.
                Toast.makeText(fragmentStarLinePending.i(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

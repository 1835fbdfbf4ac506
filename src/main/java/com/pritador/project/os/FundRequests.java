/*
 * Fetches the user's fund-request history when the view is created. FundRequestsResponseCallback
 * passes the reply body to handleResponse. That method turns each request into one text row of the
 * list, or toasts the server's message. The views are public fields so the static handler can
 * reach them.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextRowsAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.FundRequestsResponseCallback;

import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import util.ConnectionErrorHandler;

/** The user's fund requests (fund-request-list), shown in WalletsReport under the wallet moves. */
public class FundRequests extends Fragment {
    public ApiService apiService;
    public RecyclerView requestsList;
    public TextView infoText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fund_requests_fragment, container, false);
        requestsList = view.findViewById(R.id.fund_requests_list);
        infoText = view.findViewById(R.id.fund_requests_info);

        apiService = ApiClient.create("https://backend.example/");

        // The same saved id the other screens use; if it is missing, null goes to the request.
        String empId = ConnectionErrorHandler.getPreferences(getContext()).getString("sp_emp_id", null);
        apiService.getFundReqHistory(empId).enqueue(new FundRequestsResponseCallback(this));
        return view;
    }

    /** {"Code":"200","data":[{amount,get_way,date,status}]}: a row per request; otherwise the message. */
    public static void handleResponse(FundRequests requests, String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        // optString gives "" when Code is absent, so a reply without it is treated as a failure
        // rather than throwing.
        if (!object.optString("Code").equals("200")) {
            Toast.makeText(requests.getContext(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        // getJSONArray throws when "data" is missing or is not an array, and that JSONException
        // goes up to the caller.
        JSONArray data = object.getJSONArray("data");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject request = data.getJSONObject(i);
            // For example, {date:"d", amount:"500", get_way:"UPI", status:"pending"} becomes "d
            // 500   UPI   pending", with three spaces between fields; missing keys give empty
            // text.
            rows.add(request.optString("date") + "   " + request.optString("amount") + "   "
                    + request.optString("get_way") + "   " + request.optString("status"));
        }
        // The info text appears only when the list came back empty, and is hidden otherwise.
        requests.infoText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // The layout manager and adapter are replaced on every reply, so a repeat call shows only
        // the latest list.
        requests.requestsList.setLayoutManager(new LinearLayoutManager(requests.getContext()));
        requests.requestsList.setAdapter(new TextRowsAdapter(rows));
    }
}

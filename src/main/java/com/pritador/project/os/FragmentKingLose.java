/*
 * Lost-bets tab: it inflates its own layout and fills the list and info views it inherits from
 * FragmentKingWin. If the name check passes, it schedules a LoseRequestTask with the saved user id
 * to run 300 ms later. Otherwise it only shows a toast.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.LoseRequestTask;

import com.pritador.game.one.R;



import util.ConnectionErrorHandler;

/** Lost King bets tab: FragmentKingWin's list and reply, loaded 300 ms after it is made with status "lose". */
public class FragmentKingLose extends FragmentKingWin {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.king_lose_fragment, container, false);
        // If no id was ever saved this is null, and it is passed to the task as it is.
        String userId = ConnectionErrorHandler.getPreferences(getContext()).getString("sp_emp_id", null);
        recyclerView = view.findViewById(R.id.recycler_transaction_lose);
        infoText = view.findViewById(R.id.live_orders_info_tv_lose);

        if (ConnectionErrorHandler.isNotEmpty("onlinesatta")) {
            new Handler().postDelayed(new LoseRequestTask(this, userId), 300);
        } else {
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // The delayed task cannot run until this method has returned, so apiService is already set
        // by the time it runs.
        apiService = ApiClient.create("https://backend.example/");
        return view;
    }
}

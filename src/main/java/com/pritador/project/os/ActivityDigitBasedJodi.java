/*
 * Builds a list of jodi bets from digits. onCreate binds the side choice, the digit and amount
 * fields, and a RecyclerView that shows jodiList through DigitBasedJodiAdapter. Add saves the
 * amount and asks digit-based-jodi for the jodis with the typed digits on the chosen side.
 * handleResponse appends each returned jodi with the saved amount and refreshes the list. Submit
 * turns every row into a bid.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DigitBasedJodiAdapter;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.DigitBasedJodi;
import com.pritador.project.os.pojo.UserBid;

import helpers.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Digit Based Jodi: the jodis whose left (open) or right (close) digit is one of the digits typed
 * (digit-based-jodi) are added to a list with the amount typed; rows can be deleted; the list is bet.
 */
public class ActivityDigitBasedJodi extends BetScreen {

    public RadioGroup sideGroup;
    public EditText akdaInput, amountInput;
    /**
     * The adapter is given this same list, so rows appended here show after notifyDataSetChanged.
     */
    public final ArrayList<DigitBasedJodi> jodiList = new ArrayList<>();
    public DigitBasedJodiAdapter adapter;
    /**
     * Captured when Add is pressed, so the amount is the one typed then, not when the reply
     * arrives. For example, typing 10, pressing Add, then typing 20 still adds the rows at 10.
     */
    public String pendingAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digit_based_jodi);
        bindHeader();
        sideGroup = findViewById(R.id.rgSide);
        akdaInput = findViewById(R.id.etAkda);
        amountInput = findViewById(R.id.etAmount);
        adapter = new DigitBasedJodiAdapter(this, jodiList);
        RecyclerView list = findViewById(R.id.rvJodis);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btnAdd).setOnClickListener(view -> addJodis());
        findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            List<UserBid.Bid> bids = new ArrayList<>();
            for (DigitBasedJodi row : jodiList) {
                // Bids follow the list order, with each row's amount as its own text.
                bids.add(new UserBid.Bid(row.getJodi(), row.getMoney()));
            }
            placeBids(bids, null);
        });
    }

    public void addJodis() {
        pendingAmount = StringUtils.textOf(amountInput);
        // Any checked button other than rbRight, including none at all, counts as "left".
        String side = sideGroup.getCheckedRadioButtonId() == R.id.rbRight ? "right" : "left";
        loader.dialog.show();
        apiService.getDigitsJodi(side, StringUtils.textOf(akdaInput)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed on both outcomes before parsing, so a parse error does not leave the
                // loader showing.
                loader.dismiss();
                try {
                    // On a failed status the error body is parsed instead, so the server's refusal
                    // message can still be shown.
                    handleResponse(ActivityDigitBasedJodi.this, response.isSuccessful() ? response.body() : response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismiss();
                t.printStackTrace();
            }
        });
    }

    /** The digit-based-jodi reply (or its error body): each jodi joins the list with the amount typed. */
    public static void handleResponse(ActivityDigitBasedJodi act, String body) throws JSONException {
        JSONObject object = accepted(act, body, Toast.LENGTH_SHORT);
        if (object == null) {
            return;
        }
        for (String jodi : dataOf(object)) {
            // Rows are appended without checking earlier ones, so pressing Add twice lists the
            // same jodi twice, and it is then bet twice.
            act.jodiList.add(new DigitBasedJodi(jodi, act.pendingAmount));
        }
        // A full refresh, since rows may have been added anywhere in the list.
        act.adapter.notifyDataSetChanged();
    }
}

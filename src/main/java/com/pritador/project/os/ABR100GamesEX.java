/*
 * Builds a bet sheet for one bazar. onCreate binds the header and views, shows the loader and asks
 * jodi-date for the jodis. GamesExResponseCallback passes the reply to handleResponse, which adds
 * a label and a number-only amount field for each jodi and records that field in amountInputs
 * under the jodi. Submit walks that map and bets only the jodis whose field is not empty.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.GamesExResponseCallback;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.UserBid;

import helpers.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ABR 100: all the jodis that jodi-date offers, each with an amount of its own; every jodi given an
 * amount is bet.
 */
public class ABR100GamesEX extends BetScreen {

    public TextView dateView;
    public LinearLayout rows;
    /**
     * Insertion order keeps the bids in on-screen order. A jodi repeated in the reply replaces its
     * earlier entry, so only the last of its fields is bet.
     */
    public final Map<String, EditText> amountInputs = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abr100_games);
        bindHeader();
        dateView = findViewById(R.id.tvDate);
        rows = findViewById(R.id.llRows);
        // Amounts are read at click time, so edits made after loading count. If no field is
        // filled, the list passed on is empty.
        findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            List<UserBid.Bid> bids = new ArrayList<>();
            for (Map.Entry<String, EditText> row : amountInputs.entrySet()) {
                if (!StringUtils.textOf(row.getValue()).isEmpty()) {
                    bids.add(new UserBid.Bid(row.getKey(), StringUtils.textOf(row.getValue())));
                }
            }
            placeBids(bids, null);
        });
        loader.dialog.show();
        apiService.getJodiDate(bazarName).enqueue(new GamesExResponseCallback(this));
    }

    /** The jodi-date reply: a row with an amount field for each jodi. */
    public static void handleResponse(ABR100GamesEX act, String body) throws JSONException {
        // A null result ends the method before any row is added.
        JSONObject object = accepted(act, body, Toast.LENGTH_SHORT);
        if (object == null) {
            return;
        }
        // optString gives "" when the reply has no date.
        act.dateView.setText(object.optString("date"));
        for (String number : dataOf(object)) {
            LinearLayout row = new LinearLayout(act);
            TextView jodi = new TextView(act);
            jodi.setText(number);
            EditText amount = new EditText(act);
            amount.setHint("Amount");
            amount.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Zero widths with weights 1 and 2 give the label one third of the row and the amount
            // field two thirds.
            row.addView(jodi, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.addView(amount, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            act.rows.addView(row);
            // The key is the shown jodi text, and it becomes the bid's number.
            act.amountInputs.put(number, amount);
        }
    }
}

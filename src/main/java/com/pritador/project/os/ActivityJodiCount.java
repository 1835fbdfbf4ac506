package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.JodiCountCallback;
import app.callbacks.JodiCountBidCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jodi Count: a bet on every jodi whose digits add up to a count ending in the digits typed
 * (get-jodi-count; 3: 03, 12, 21, ... 94). All the jodis shown are bet.
 */
public class ActivityJodiCount extends BetScreen {

    public EditText akdaInput, amountInput;
    public ChipGroup numbersGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_akda_pick);
        bindHeader();
        akdaInput = findViewById(R.id.etAkda);
        numbersGroup = findViewById(R.id.cgNumbers);
        amountInput = findViewById(R.id.etAmount);
        findViewById(R.id.btnShow).setOnClickListener(view -> {
            loader.dialog.show();
            apiService.getJodiCon(StringUtils.textOf(akdaInput)).enqueue(new JodiCountCallback(this));
        });
        findViewById(R.id.btnSubmit).setOnClickListener(view ->
                placeBid(numbersIn(numbersGroup), StringUtils.textOf(amountInput), new JodiCountBidCallback(this)));
    }

    /** The get-jodi-count reply: the jodis of the count. */
    public static void handleResponse(ActivityJodiCount act, String body) throws JSONException {
        act.loader.dismiss();
        JSONObject reply = accepted(act, body, Toast.LENGTH_SHORT);
        if (reply != null) {
            act.showChips(act.numbersGroup, dataOf(reply), false);
        }
    }

    /** The users-bet reply. */
    public static void processResponse(ActivityJodiCount act, String body) {
        showBidResult(act, body);
    }
}

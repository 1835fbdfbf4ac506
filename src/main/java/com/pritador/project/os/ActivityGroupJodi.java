/*
 * Show sends the typed digits to group-jodi with GroupJodiCallback. handleResponse closes the
 * loader and, when the reply is accepted, puts the returned jodis into numbersGroup through
 * showChips. Submit bets every jodi then in numbersGroup with the one amount typed.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.GroupJodiCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group Jodi: a bet on the family of the jodi typed (group-jodi): its digits or their cuts, in either
 * order (12: 12, 17, 21, 26, 62, 67, 71, 76). All the jodis shown are bet.
 */
public class ActivityGroupJodi extends BetScreen {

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
            // This loader is closed in handleResponse.
            loadingDialog.dialog.show();
            apiService.getJodiGroup(StringUtils.textOf(akdaInput)).enqueue(new GroupJodiCallback(this));
        });
        findViewById(R.id.btnSubmit).setOnClickListener(view ->
                placeBid(numbersIn(numbersGroup), StringUtils.textOf(amountInput), null));
    }

    /** The group-jodi reply: the family. */
    public static void handleResponse(ActivityGroupJodi act, String body) throws JSONException {
        // Dismissed before the reply is checked, so the loader also closes when the reply is
        // refused.
        act.loadingDialog.dismiss();
        JSONObject reply = accepted(act, body, Toast.LENGTH_SHORT);
        if (reply != null) {
            act.showChips(act.numbersGroup, dataOf(reply), false);
        }
    }
}

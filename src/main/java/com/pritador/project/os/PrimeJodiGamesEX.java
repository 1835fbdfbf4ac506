/*
 * Shows one checkable chip per prime jodi. On submit it bets the entered amount on the checked
 * ones through BetScreen's placeBid, and PrimeJodiGamesCallback hands the reply on.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;

import app.callbacks.PrimeJodiGamesCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import java.util.List;

import helpers.StringUtils;

/** Prime Jodi: the jodis that are prime numbers (02, 03, 05, 07, 11, ... 97); the checked ones are bet. */
public class PrimeJodiGamesEX extends BetScreen {

    public ChipGroup numbersGroup;
    public EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_pick);
        bindHeader();
        numbersGroup = findViewById(R.id.cgNumbers);
        amountInput = findViewById(R.id.etAmount);
        for (String jodi : primeJodis()) {
            newChip(numbersGroup, jodi);
        }
        findViewById(R.id.btnSubmit).setOnClickListener(view ->
                placeBid(checkedIn(numbersGroup), StringUtils.textOf(amountInput), new PrimeJodiGamesCallback(this)));
    }

    public static List<String> primeJodis() {
        return jodis(jodi -> {
            // Trial division up to the square root. For example, 91 fails at divisor 7, while 97
            // passes every divisor from 2 to 9 because 10*10 exceeds it.
            for (int divisor = 2; divisor * divisor <= jodi; divisor++) {
                if (jodi % divisor == 0) {
                    return false;
                }
            }
            // Reached when no divisor was found; 0 and 1 skip the loop entirely and are rejected
            // here, since neither is prime.
            return jodi > 1;
        });
    }

    /** The users-bet reply. */
    public static void processResponse(PrimeJodiGamesEX act, String body) {
        act.progressDialog.dismiss();
        showBidResult(act, body);
    }
}

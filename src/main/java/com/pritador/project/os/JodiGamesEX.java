package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.JodiCallback;
import app.callbacks.JodiGamesCallback;
import app.callbacks.JodiGamesChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jodi: a bet on the jodis picked. jodi-date gives the date the jodi plays for and the jodis; a
 * digit typed narrows them to the jodis opening with it (digit-based-jodi). A checked chip moves to
 * the selected group (selectedChips), which is bet.
 */
public class JodiGamesEX extends BetScreen {

    public TextView dateView;
    public EditText akdaInput, amountInput;
    public ChipGroup numbersGroup, selectedChips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_games);
        bindHeader();
        dateView = findViewById(R.id.tvDate);
        akdaInput = findViewById(R.id.etAkda);
        numbersGroup = findViewById(R.id.cgNumbers);
        selectedChips = findViewById(R.id.cgSelected);
        findViewById(R.id.llSelected).setVisibility(View.VISIBLE);
        amountInput = findViewById(R.id.etAmount);
        findViewById(R.id.btnShow).setOnClickListener(view -> {
            loader.dialog.show();
            if (StringUtils.textOf(akdaInput).isEmpty()) {
                apiService.getJodiDate(bazarName).enqueue(new JodiCallback(this));
            } else {
                apiService.getDigitsJodi("left", StringUtils.textOf(akdaInput)).enqueue(new JodiGamesCallback(this));
            }
        });
        findViewById(R.id.btnSubmit).setOnClickListener(view -> placeBid(numbersIn(selectedChips), StringUtils.textOf(amountInput), null));
        loader.dialog.show();
        apiService.getJodiDate(bazarName).enqueue(new JodiCallback(this));
    }

    /** The jodi-date or digit-based-jodi reply: the jodis to pick from, and the jodi-date's date. */
    public static void handleResponse(JodiGamesEX act, String body) throws JSONException {
        JSONObject object = accepted(act, body, Toast.LENGTH_SHORT);
        if (object == null) {
            return;
        }
        if (object.has("date")) {
            act.dateView.setText(object.optString("date"));
        }
        for (Chip chip : act.showChips(act.numbersGroup, dataOf(object), true)) {
            chip.setOnCheckedChangeListener(new JodiGamesChipListener(act, chip));
        }
    }
}

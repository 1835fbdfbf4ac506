package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.KingGameSecondDigitCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import java.util.Arrays;

/**
 * King bazar second digit: the digits 0 to 9 as checkable chips; the amount is bet on each checked
 * digit (king-bazar-betting), which wins when it is the second digit of the declared jodi.
 */
public class ActivityKingGameSecondDigit extends StarLineBetScreen {

    public ChipGroup digitGroup;
    public EditText amountInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_patti);
        bindStarLine();
        digitGroup = findViewById(R.id.pattiGroup);
        amountInput = findViewById(R.id.amountInput);
        showChips(digitGroup, Arrays.asList("0123456789".split("")), true);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeKingBid(checkedIn(digitGroup), StringUtils.textOf(amountInput),
                        new KingGameSecondDigitCallback(ActivityKingGameSecondDigit.this));
            }
        });
    }

    /** The king-bazar-betting reply (the loader is closed already). */
    public static void handleResponse(ActivityKingGameSecondDigit screen, String body) {
        showBidResult(screen, body);
    }
}

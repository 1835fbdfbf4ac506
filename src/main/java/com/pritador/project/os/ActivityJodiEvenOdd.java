package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;

import helpers.StringUtils;

/**
 * Jodi Even Odd: a bet on every jodi of a kind, named by the evenness of its open then its close
 * digit ("Even Odd": 01, 03, ... 89); the jodis of the checked kinds are bet.
 */
public class ActivityJodiEvenOdd extends BetScreen {

    public static final String[] KINDS = {"Even Even", "Odd Odd", "Even Odd", "Odd Even"};

    public ChipGroup numbersGroup;
    public EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_pick);
        bindHeader();
        numbersGroup = findViewById(R.id.cgNumbers);
        amountInput = findViewById(R.id.etAmount);
        for (String kind : KINDS) {
            newChip(numbersGroup, kind);
        }
        findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            List<String> numbers = new ArrayList<>();
            for (String kind : checkedIn(numbersGroup)) {
                numbers.addAll(jodisOf(kind));
            }
            placeBid(numbers, StringUtils.textOf(amountInput), null);
        });
    }

    public static List<String> jodisOf(String kind) {
        String[] digits = kind.split(" ");
        return jodis(jodi -> (jodi / 10 % 2 == 0) == digits[0].equals("Even") && (jodi % 2 == 0) == digits[1].equals("Even"));
    }
}

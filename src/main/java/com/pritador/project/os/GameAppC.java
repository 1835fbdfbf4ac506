package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

/** Single Digit: a bet on the digit of the open or the close result; the checked digits are bet. */
public class GameAppC extends BetScreen {

    public ChipGroup numbersGroup;
    public EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_pick);
        bindHeader();
        numbersGroup = findViewById(R.id.cgNumbers);
        amountInput = findViewById(R.id.etAmount);
        for (int digit = 0; digit <= 9; digit++) {
            newChip(numbersGroup, String.valueOf(digit));
        }
        findViewById(R.id.btnSubmit).setOnClickListener(view -> placeBid(checkedIn(numbersGroup), StringUtils.textOf(amountInput), null));
    }
}

package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.HalfRedChipListener;
import app.callbacks.HalfRedChipListener2;
import app.callbacks.HalfRedGamesChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import java.util.List;

import helpers.StringUtils;

/**
 * Half Red: the jodis of a digit and its cut (05, 16, 27, 38, 49, 50, 61, 72, 83, 94). A checked
 * chip moves to the selected group, which is bet. The three chip listeners do the same with other
 * names for that group (selectedChipsLayout, selectedChipGroup, chipContainer) and its panel
 * (selectedChipsSection, selectedLayout, chipPanel); the chips take them in turn.
 */
public class HalfRedGamesEX extends BetScreen {

    public ChipGroup numbersGroup, selectedChipsLayout, selectedChipGroup, chipContainer;
    public View selectedChipsSection, selectedLayout, chipPanel;
    public EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_pick);
        bindHeader();
        numbersGroup = findViewById(R.id.cgNumbers);
        selectedChipsLayout = selectedChipGroup = chipContainer = findViewById(R.id.cgSelected);
        selectedChipsSection = selectedLayout = chipPanel = findViewById(R.id.llSelected);
        amountInput = findViewById(R.id.etAmount);
        List<String> jodis = halfRedJodis();
        for (int i = 0; i < jodis.size(); i++) {
            Chip chip = newChip(numbersGroup, jodis.get(i));
            if (i % 3 == 0) {
                chip.setOnCheckedChangeListener(new HalfRedChipListener(this, chip));
            } else if (i % 3 == 1) {
                chip.setOnCheckedChangeListener(new HalfRedChipListener2(this, chip));
            } else {
                chip.setOnCheckedChangeListener(new HalfRedGamesChipListener(this, chip));
            }
        }
        findViewById(R.id.btnSubmit).setOnClickListener(view -> placeBid(numbersIn(chipContainer), StringUtils.textOf(amountInput), null));
    }

    public static List<String> halfRedJodis() {
        return jodis(jodi -> jodi / 10 == cut(jodi % 10));
    }
}

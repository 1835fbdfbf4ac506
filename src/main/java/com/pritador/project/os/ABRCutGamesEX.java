package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.ABRCutGamesChipListener;
import app.callbacks.ABRCutGamesChipListener2;
import app.callbacks.CutGamesChipListener;
import app.callbacks.ExChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import java.util.List;

import helpers.StringUtils;

/**
 * ABR Cut: the hundred jodis with the red bracket cut out (80 jodis, see ActivityRedBracket.isRed).
 * A checked chip moves to the selected group, which is bet. The four chip listeners do the same:
 * chipContainer, selectedChips and chipGroup name that group (ABRCutGamesChipListener2 shows
 * chipContainer as its panel: the group itself, so the panel is shown from the start), chipPanel,
 * selectedChipsLayout and chipLayout its panel; the chips take them in turn.
 */
public class ABRCutGamesEX extends BetScreen {

    public ChipGroup numbersGroup, chipContainer, selectedChips, chipGroup;
    public View chipPanel, selectedChipsLayout, chipLayout;
    public EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_pick);
        bindHeader();
        numbersGroup = findViewById(R.id.cgNumbers);
        chipContainer = selectedChips = chipGroup = findViewById(R.id.cgSelected);
        chipPanel = selectedChipsLayout = chipLayout = findViewById(R.id.llSelected);
        chipPanel.setVisibility(View.VISIBLE);
        amountInput = findViewById(R.id.etAmount);
        List<String> jodis = cutJodis();
        for (int i = 0; i < jodis.size(); i++) {
            Chip chip = newChip(numbersGroup, jodis.get(i));
            if (i % 4 == 0) {
                chip.setOnCheckedChangeListener(new ABRCutGamesChipListener(this, chip));
            } else if (i % 4 == 1) {
                chip.setOnCheckedChangeListener(new ABRCutGamesChipListener2(this, chip));
            } else if (i % 4 == 2) {
                chip.setOnCheckedChangeListener(new CutGamesChipListener(this, chip));
            } else {
                chip.setOnCheckedChangeListener(new ExChipListener(this, chip));
            }
        }
        findViewById(R.id.btnSubmit).setOnClickListener(view -> placeBid(numbersIn(chipGroup), StringUtils.textOf(amountInput), null));
    }

    public static List<String> cutJodis() {
        return jodis(jodi -> !ActivityRedBracket.isRed(jodi));
    }
}

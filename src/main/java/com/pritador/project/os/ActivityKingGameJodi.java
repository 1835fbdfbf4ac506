/*
 * Builds the king bazar jodi screen on top of StarLineBetScreen. onCreate fills jodiGroup with
 * chips, and each returned chip gets a KingGameJodiChipListener that holds this activity and that
 * chip. The submit button passes the numbers found in selectedChipGroup and the amount text to
 * placeKingBid, with a null callback.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.KingGameJodiChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

/**
 * King bazar jodi: the jodis 00 to 99 as chips; a tapped chip moves into the selected group
 * (KingGameJodiChipListener), and the amount is bet on each selected jodi (king-bazar-betting).
 */
public class ActivityKingGameJodi extends StarLineBetScreen {

    public ChipGroup jodiGroup, selectedChipGroup;
    public EditText amountInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_patti);
        bindStarLine();
        jodiGroup = findViewById(R.id.pattiGroup);
        selectedChipGroup = findViewById(R.id.selectedChipGroup);
        findViewById(R.id.selectedLayout).setVisibility(View.VISIBLE);
        amountInput = findViewById(R.id.amountInput);
        // The predicate accepts every value, so jodis returns its whole range. Listeners are
        // attached only to the chips that showChips returns.
        for (Chip chip : showChips(jodiGroup, jodis(jodi -> true), true)) {
            chip.setOnCheckedChangeListener(new KingGameJodiChipListener(this, chip));
        }
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bets are read from selectedChipGroup, not jodiGroup, so the jodis sent are
                // whatever chips sit in that group at the moment of the tap.
                placeKingBid(numbersIn(selectedChipGroup), StringUtils.textOf(amountInput), null);
            }
        });
    }
}

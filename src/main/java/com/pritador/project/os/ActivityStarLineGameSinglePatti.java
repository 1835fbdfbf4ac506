package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.StarLineSinglePattiCallback;
import app.callbacks.StarLineSinglePattiChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;

/**
 * Star line single (or double) patti: the game's pattis (games-patti) as chips; a tapped chip moves
 * into the selected group, and the amount is bet on each selected patti. chipGroup/chipLayout and
 * selectedChipGroup/selectedLayout are the same selected group and its wrapper, under the names
 * the two chip listeners use.
 */
public class ActivityStarLineGameSinglePatti extends StarLineBetScreen {

    public ChipGroup pattiGroup, chipGroup, selectedChipGroup;
    public View chipLayout, selectedLayout;
    public EditText amountInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_patti);
        bindStarLine();
        pattiGroup = findViewById(R.id.pattiGroup);
        chipGroup = selectedChipGroup = findViewById(R.id.selectedChipGroup);
        chipLayout = selectedLayout = findViewById(R.id.selectedLayout);
        amountInput = findViewById(R.id.amountInput);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeStarLineBid(numbersIn(selectedChipGroup), StringUtils.textOf(amountInput), null);
            }
        });
        loadPattis(new StarLineSinglePattiCallback(this));
    }

    /** The games-patti reply: a chip per patti. */
    public static void handleResponse(ActivityStarLineGameSinglePatti screen, String body) throws JSONException {
        for (Chip chip : screen.showChips(screen.pattiGroup, screen.pattisOf(body), true)) {
            chip.setOnCheckedChangeListener(new StarLineSinglePattiChipListener(screen, chip));
        }
    }
}

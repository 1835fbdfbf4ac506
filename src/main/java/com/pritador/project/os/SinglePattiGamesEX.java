package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.callbacks.SinglePattiChipCheckListener;
import app.callbacks.SinglePattiChipListener;
import app.callbacks.SinglePattiGamesChipListener;
import callbacks.NumbersCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import java.util.List;

/**
 * Single Patti and Double Patti (the name extra): the game's pattis (games-patti) as chips; a
 * tapped or typed patti moves into the selected group, which the submit bets on.
 */
public class SinglePattiGamesEX extends PattiBetScreen {

    /**
     * The one group of picked chips under the three names the chip listeners use;
     * selectedChipsLayout is this group (SinglePattiChipListener adds its chips to it), so
     * SinglePattiChipCheckListener shows the group where the others show its section.
     */
    public ChipGroup selectedChipGroup, selectedChipsLayout, selectedChips;
    /** The section around the picked chips, hidden until a first pick. */
    public View selectedChipsSection, chipContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_single_patti);
        selectedChipGroup = selectedChipsLayout = selectedChips = findViewById(R.id.cgSelected);
        selectedChipsSection = chipContainer = findViewById(R.id.llSelected);
        loader.dialog.show();
        apiService.getPatti(betType).enqueue(new NumbersCallback(this));
    }

    /** An offered patti: tapping it picks it, through the listener of the bet type. */
    @Override
    public Chip addNumber(String patti) {
        Chip chip = super.addNumber(patti);
        if (chip != null) {
            chip.setCheckable(true);
            chip.setOnCheckedChangeListener(betType.equals("Double Patti")
                    ? new SinglePattiChipListener(this, chip) : new SinglePattiGamesChipListener(this, chip));
        }
        return chip;
    }

    /** The Add button: picks the offered chip of the typed patti, through SinglePattiChipCheckListener. */
    public void addPatti(View view) {
        String patti = StringUtils.textOf(digitsInput);
        for (int i = 0; i < numbersGroup.getChildCount(); i++) {
            Chip chip = (Chip) numbersGroup.getChildAt(i);
            if (chip.getText().toString().equals(patti)) {
                chip.setOnCheckedChangeListener(new SinglePattiChipCheckListener(this, chip));
                chip.setChecked(true);
                selectedChipsSection.setVisibility(View.VISIBLE);
                digitsInput.setText("");
                return;
            }
        }
        Toast.makeText(this, "Invalid patti", Toast.LENGTH_SHORT).show();
    }

    @Override
    public List<String> picked() {
        return numbersIn(selectedChipGroup);
    }
}

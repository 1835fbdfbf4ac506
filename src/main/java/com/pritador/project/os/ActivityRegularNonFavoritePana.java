package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.NonFavoriteChipListener;
import app.callbacks.NonFavoritePanaChipListener;
import app.callbacks.NonFavoritePanaChipListener2;
import app.callbacks.NonFavoritePanaChipListener3;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** Non Favorite Pana: the panas holding none of the digits entered. */
public class ActivityRegularNonFavoritePana extends PanaChartScreen {

    public ChipGroup chipGroup, chipContainer, selectedChips;
    public View selectedChipsLayout, chipPanel, chipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        // chipContainer holds the chips for NonFavoritePanaChipListener, so it is the selected group;
        // NonFavoritePanaChipListener3 shows it as if it were the panel, so the panel shows from the start.
        chipGroup = chipContainer = selectedChips = selectedGroup;
        selectedChipsLayout = chipPanel = chipLayout = selectedPanel;
        selectedPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean inPool(String pana, String digits) {
        return !hasAny(pana, digits);
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        switch (i % 4) {
            case 0: return new NonFavoriteChipListener(this, chip);
            case 1: return new NonFavoritePanaChipListener(this, chip);
            case 2: return new NonFavoritePanaChipListener2(this, chip);
            default: return new NonFavoritePanaChipListener3(this, chip);
        }
    }
}

/*
 * Lists the panas that hold any of the entered digits. open sets up the layout, and the one
 * selected group and panel are exposed under three names each, for the listeners that read them.
 * listener spreads four listener types across the chips by index modulo 4.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.FavoriteChipListener;
import app.callbacks.FavoritePanaChipCheckListener;
import app.callbacks.FavoritePanaChipListener;
import app.callbacks.FavoritePanaChipListener2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** Favorite Pana: the panas holding one of the digits entered (the favourite digits). */
public class ActivityRegularFavoritePana extends PanaChartScreen {

    public ChipGroup chipGroup, selectedChipGroup, selectedChips;
    public View selectedChipsLayout, chipLayout, chipContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        // All three group names refer to the same selectedGroup object, so a listener writing
        // through any of them changes the one group.
        chipGroup = selectedChipGroup = selectedChips = selectedGroup;
        selectedChipsLayout = chipLayout = chipContainer = selectedPanel;
    }

    @Override
    public boolean inPool(String pana, String digits) {
        // Keeps a pana when hasAny finds one of the entered digits in it.
        return hasAny(pana, digits);
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        // Chips 0 and 4 get FavoriteChipListener, 1 and 5 get FavoritePanaChipCheckListener, 2 and
        // 6 get FavoritePanaChipListener, and 3 and 7 get FavoritePanaChipListener2.
        switch (i % 4) {
            case 0: return new FavoriteChipListener(this, chip);
            case 1: return new FavoritePanaChipCheckListener(this, chip);
            case 2: return new FavoritePanaChipListener(this, chip);
            default: return new FavoritePanaChipListener2(this, chip);
        }
    }
}

package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.TouchChipkeChipListener;
import app.callbacks.TouchChipkePanaChipListener;
import app.callbacks.TouchChipkePanaChipListener2;
import app.callbacks.TouchChipkePanaChipListener3;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** Touch Chipke Pana: the panas with a digit entered in which two digits touch (equal or neighbours). */
public class ActivityRegularTouchChipkePana extends PanaChartScreen {

    public ChipGroup chipGroup, chipContainer, selectedChips;
    public View selectedChipsLayout, chipPanel, chipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        // chipContainer holds the chips for TouchChipkePanaChipListener, so it is the selected group;
        // TouchChipkePanaChipListener3 shows it as if it were the panel, so the panel shows from the start.
        chipGroup = chipContainer = selectedChips = selectedGroup;
        selectedChipsLayout = chipPanel = chipLayout = selectedPanel;
        selectedPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean inPool(String pana, String digits) {
        return hasAny(pana, digits) && touches(pana);
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        switch (i % 4) {
            case 0: return new TouchChipkeChipListener(this, chip);
            case 1: return new TouchChipkePanaChipListener(this, chip);
            case 2: return new TouchChipkePanaChipListener2(this, chip);
            default: return new TouchChipkePanaChipListener3(this, chip);
        }
    }
}

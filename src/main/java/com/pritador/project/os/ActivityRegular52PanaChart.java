/*
 * Lists pana chips for the 52 pana chart on PanaChartScreen. open sets up the layout, and the
 * selected group and panel are exposed under the field names the listeners read. inPool keeps a
 * pana when its ank appears among the entered digits, and listener alternates two listener types
 * by chip index.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.ChartChipCheckListener;
import app.callbacks.Regular52PanaChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** 52 Pana Chart: the panas whose ank is one of the digits entered, 22 an ank. */
public class ActivityRegular52PanaChart extends PanaChartScreen {

    public ChipGroup selectedChipGroup;
    public View selectedChipsLayout, selectedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        // Both names point at the base screen's one group and panel, so whatever a listener adds
        // through them lands there.
        selectedChipGroup = selectedGroup;
        selectedChipsLayout = selectedLayout = selectedPanel;
    }

    @Override
    public boolean inPool(String pana, String digits) {
        // '0' + ank(pana) turns the ank into its digit character. For example, an ank of 5 gives
        // '5', so with the digits "35" the pana is kept and with "12" it is not.
        return digits.indexOf('0' + ank(pana)) >= 0;
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        // Even indices (0, 2, 4, ...) get ChartChipCheckListener and odd indices get
        // Regular52PanaChipListener.
        return i % 2 == 0 ? new ChartChipCheckListener(this, chip) : new Regular52PanaChipListener(this, chip);
    }
}

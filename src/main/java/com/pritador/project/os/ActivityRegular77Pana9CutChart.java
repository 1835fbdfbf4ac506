/*
 * Lists the 77 pana 9 cut chart on PanaChartScreen. open sets up the layout, and the selected
 * group and panel are exposed under the field names the listeners use. inPool filters panas by the
 * entered digits, and listener picks one of two listener types by the parity of the chip index.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.Pana9CutChipCheckListener;
import app.callbacks.Regular77Pana9CutChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** 77 Pana 9 Cut Chart: the single and double panas made only of the digits entered; seven digits make 77. */
public class ActivityRegular77Pana9CutChart extends PanaChartScreen {

    public ChipGroup selectedChipGroup;
    public View selectedChipsLayout, selectedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        selectedChipGroup = selectedGroup;
        selectedChipsLayout = selectedLayout = selectedPanel;
    }

    @Override
    public boolean inPool(String pana, String digits) {
        // A pana passing madeOf is still dropped when isTriple holds for it. So with the digits
        // "12" a pana like "112" can stay, while "111" never does.
        return madeOf(pana, digits) && !isTriple(pana);
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        // Even indices get Pana9CutChipCheckListener and odd indices get
        // Regular77Pana9CutChipListener.
        return i % 2 == 0 ? new Pana9CutChipCheckListener(this, chip) : new Regular77Pana9CutChipListener(this, chip);
    }
}

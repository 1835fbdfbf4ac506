/*
 * Lists the game's pattis that hold an entered digit and have no touching digits. onCreate opens
 * the layout, aliases the selected group and panel, and requests the pattis with
 * UntouchBikhrePanaCallback, whose reply reaches takePattis through handleResponse. inPool filters
 * the panas.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.UntouchBikhrePanaCallback;
import app.callbacks.UntouchBikhrePanaChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** Untouch Bikhre Pana: the game's pattis with a digit entered in which no two digits touch. */
public class ActivityRegularUntouchBikhrePana extends PanaChartScreen {

    public ChipGroup selectedChipGroup;
    public View selectedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        selectedChipGroup = selectedGroup;
        selectedLayout = selectedPanel;
        loadPattis(new UntouchBikhrePanaCallback(this));
    }

    public static void handleResponse(ActivityRegularUntouchBikhrePana activity, String body) {
        // The boolean that takePattis returns is not kept on this screen.
        takePattis(activity, body);
    }

    @Override
    public boolean inPool(String pana, String digits) {
        // Both tests must pass: hasAny must find an entered digit, and touches must be false for
        // the pana.
        return hasAny(pana, digits) && !touches(pana);
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        // Every chip gets the same listener type; the index is not used.
        return new UntouchBikhrePanaChipListener(this, chip);
    }
}

/*
 * Builds the 56 pana chart on PanaChartScreen. onCreate opens the layout, exposes the selected
 * group and panel under two names each, and requests the game's pattis with
 * Regular56PanaChartCallback and the chart link with ChartLinkCallback. handleResponse records
 * whether takePattis accepted the pattis reply. inPool keeps pattis for which madeOf holds with
 * the entered digits, and listener alternates two listener types by index.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.ChartChipListener;
import app.callbacks.ChartLinkCallback;
import app.callbacks.Regular56ChipListener;
import app.callbacks.Regular56PanaChartCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** 56 Pana Chart: the game's pattis made only of the digits entered; six digits make 56. */
public class ActivityRegular56PanaChart extends PanaChartScreen {

    public ChipGroup chipGroup, chipContainer;
    public View chipLayout, chipPanel;
    /** "yes" once the game's pattis have come, "no" when the reply had none. */
    public String dataAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        // chipGroup and chipContainer are the same object, as are chipLayout and chipPanel, so a
        // change made through either name shows in both.
        chipGroup = chipContainer = selectedGroup;
        chipLayout = chipPanel = selectedPanel;
        loadPattis(new Regular56PanaChartCallback(this));
        loadLink(new ChartLinkCallback(this));
    }

    public static void handleResponse(ActivityRegular56PanaChart activity, String body) {
        // dataAvailable stays null until this reply arrives; a false result from takePattis stores
        // "no".
        activity.dataAvailable = takePattis(activity, body) ? "yes" : "no";
    }

    @Override
    public boolean inPool(String pana, String digits) {
        return madeOf(pana, digits);
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        // Chips 0, 2, 4 ... get ChartChipListener, and chips 1, 3, 5 ... get
        // Regular56ChipListener.
        return i % 2 == 0 ? new ChartChipListener(this, chip) : new Regular56ChipListener(this, chip);
    }
}

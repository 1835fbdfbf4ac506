/*
 * Lists the game's pattis holding an entered figure together with its cut. onCreate opens the
 * layout, aliases the selected group and panel, and requests the pattis with
 * AllFigureHalfRedPanaCallback and the link with RegularAllFigureHalfRedPanaCallback.
 * processResponse hands the pattis reply to takePattis. inPool checks each entered figure, and
 * listener alternates two listener types by index.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.AllFigureHalfRedChipListener;
import app.callbacks.AllFigureHalfRedPanaCallback;
import app.callbacks.RedPanaChipListener;
import app.callbacks.RegularAllFigureHalfRedPanaCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

/** All Figure Half Red Pana: the game's pattis holding a figure entered together with its cut (1 and 6, ...). */
public class ActivityRegularAllFigureHalfRedPana extends PanaChartScreen {

    public ChipGroup chipContainer, chipGroup;
    public View chipPanel, chipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        chipContainer = chipGroup = selectedGroup;
        chipPanel = chipLayout = selectedPanel;
        loadPattis(new AllFigureHalfRedPanaCallback(this));
        loadLink(new RegularAllFigureHalfRedPanaCallback(this));
    }

    public static void processResponse(ActivityRegularAllFigureHalfRedPana activity, String body) {
        // The boolean that takePattis returns is not kept on this screen.
        takePattis(activity, body);
    }

    @Override
    public boolean inPool(String pana, String digits) {
        // Returns true at the first entered figure for which the pana holds both the figure and
        // cut(figure). With no digits entered, the loop never runs and the pana is left out.
        for (char figure : digits.toCharArray()) {
            if (pana.indexOf(figure) >= 0 && pana.indexOf(cut(figure)) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        // Even indices get AllFigureHalfRedChipListener and odd indices get RedPanaChipListener.
        return i % 2 == 0 ? new AllFigureHalfRedChipListener(this, chip) : new RedPanaChipListener(this, chip);
    }
}

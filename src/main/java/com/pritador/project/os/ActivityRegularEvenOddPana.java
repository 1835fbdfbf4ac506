package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.EvenOddPanaCallback;
import app.callbacks.RegularEvenOddChipListener;

import callbacks.OddEvenCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import java.util.ArrayList;

/**
 * Even Odd Pana: the Even or Odd button shows the panas the server gives for it (get-odd-even).
 * Closing a selected chip puts its pana back into the pool.
 */
public class ActivityRegularEvenOddPana extends PanaChartScreen {

    public ChipGroup selectedChipGroup;
    public View selectedLayout;
    /** The selected panas. */
    public ArrayList<String> selectedDigits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.activity_regular_even_odd_pana);
        selectedChipGroup = selectedGroup;
        selectedLayout = selectedPanel;
        loadLink(new EvenOddPanaCallback(this));
    }

    /** The Even and Odd buttons; their tag is the type. */
    public void showType(View view) {
        loader.dialog.show();
        apiService.getOddEven((String) view.getTag()).enqueue(new OddEvenCallback(this));
    }

    public static void handleResponse(ActivityRegularEvenOddPana activity, String body) {
        if (takePattis(activity, body)) {
            activity.panaGroup.removeAllViews();
            activity.showPanas(activity.pattis);
        }
    }

    public static void updateSelection(ActivityRegularEvenOddPana activity) {
        activity.selectedDigits.clear();
        activity.selectedDigits.addAll(numbersIn(activity.selectedChipGroup));
    }

    @Override
    public boolean inPool(String pana, String digits) {
        return true;
    }

    @Override
    public CompoundButton.OnCheckedChangeListener listener(int i, Chip chip) {
        return new RegularEvenOddChipListener(this, chip);
    }
}

package com.pritador.project.os;

import android.os.Bundle;

import app.callbacks.LinePanaChartCallback;

import com.pritador.game.one.R;

/** Line Pana Chart: the panas whose digits run in a line (123 ... 890) with a digit entered. */
public class ActivityRegularLinePanaChart extends PanaChartScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.pana_chart);
        loader.dialog.show();
        loadLink(new LinePanaChartCallback(this));
    }

    @Override
    public boolean inPool(String pana, String digits) {
        return inLine(pana) && hasAny(pana, digits);
    }
}

package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import callbacks.NumbersCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

/** Panna Family: the family of the panna typed (get-panna-family). */
public class ActivityRegularPannaFamily extends PattiBetScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_patti_bet);
    }

    /** The Show pattis button. */
    public void load(View view) {
        loader.dialog.show();
        apiService.getPannaFam(StringUtils.textOf(digitsInput)).enqueue(new NumbersCallback(this));
    }
}

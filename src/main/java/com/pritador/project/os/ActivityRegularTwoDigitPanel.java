/*
 * Shows the pattis for two typed digits. load opens the loader and sends the input text to
 * getTwoDigitPanna. TwoDigitPanelResponseCallback then passes the reply body to handleResponse,
 * which gives it to showNumbers.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import app.callbacks.TwoDigitPanelResponseCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;

/** Two Digit Panel: the pattis holding both digits typed (tow-digit-pannel). */
public class ActivityRegularTwoDigitPanel extends PattiBetScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_patti_bet);
    }

    /** The Show pattis button. */
    public void load(View view) {
        loader.dialog.show();
        // The whole input text is sent as one value; no split into two digits is done on this
        // screen.
        apiService.getTwoDigitPanna(StringUtils.textOf(digitsInput)).enqueue(new TwoDigitPanelResponseCallback(this));
    }

    public static void handleResponse(ActivityRegularTwoDigitPanel activity, String body) throws JSONException {
        showNumbers(activity, body);
    }
}

/*
 * Shows single pattis for the typed digits. load opens the loader and calls getMotaPatti with "SP"
 * and the input text. SPMotorResponseCallback then passes the reply body to handleResponse, which
 * hands it to showNumbers for display.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import app.callbacks.SPMotorResponseCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;

/** SP Motor: the single pattis made only of the digits typed (get-motar-patti). */
public class ActivityRegularSPMotor extends PattiBetScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_patti_bet);
    }

    /** The Show pattis button. */
    public void load(View view) {
        loader.dialog.show();
        // The literal "SP" is what separates this request from the double patti screen, which
        // sends "DP" to the same endpoint.
        apiService.getMotaPatti("SP", StringUtils.textOf(digitsInput)).enqueue(new SPMotorResponseCallback(this));
    }

    public static void handleResponse(ActivityRegularSPMotor activity, String body) throws JSONException {
        showNumbers(activity, body);
    }
}

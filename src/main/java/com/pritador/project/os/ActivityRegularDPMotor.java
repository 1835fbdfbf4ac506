/*
 * Shows double pattis for the typed digits. load opens the loader and calls getMotaPatti with "DP"
 * and the input text. DpMotorResponseCallback then passes the reply body to handleResponse, which
 * hands it to showNumbers for display.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import app.callbacks.DpMotorResponseCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;

/** DP Motor: the double pattis made only of the digits typed (get-motar-patti). */
public class ActivityRegularDPMotor extends PattiBetScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_patti_bet);
    }

    /** The Show pattis button. */
    public void load(View view) {
        loader.dialog.show();
        // The literal "DP" is what separates this request from the single patti screen, which
        // sends "SP" to the same endpoint.
        apiService.getMotaPatti("DP", StringUtils.textOf(digitsInput)).enqueue(new DpMotorResponseCallback(this));
    }

    public static void handleResponse(ActivityRegularDPMotor activity, String body) throws JSONException {
        showNumbers(activity, body);
    }
}

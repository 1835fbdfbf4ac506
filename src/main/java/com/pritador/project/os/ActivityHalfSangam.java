/*
 * onCreate sets up the patti layout and requests the pattis through HalfSangamCallback, and
 * handleResponse keeps them via keepPattis. Add accepts one digit plus a panna found in pattis and
 * adds them as one number.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.HalfSangamCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;

/** Half Sangam: a digit and a panna (one of the pattis of games-patti); bet as "digit-panna". */
public class ActivityHalfSangam extends PattiBetScreen {

    public EditText secondInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_sangam_bet);
        secondInput = findViewById(R.id.etSecond);
        digitsInput.setHint("Digit");
        secondInput.setHint("Panna");
        loadPattis(new HalfSangamCallback(this));
    }

    public static void handleResponse(ActivityHalfSangam activity, String body) throws JSONException {
        keepPattis(activity, body);
    }

    /** The Add button. */
    public void add(View view) {
        String digit = StringUtils.textOf(digitsInput), panna = StringUtils.textOf(secondInput);
        // matches needs the whole text to fit, so exactly one digit passes. For example, "5" and
        // "123" add "5-123", while "12" is refused. The panna must be in the loaded pattis.
        if (digit.matches("\\d") && pattis.contains(panna)) {
            addNumber(digit + "-" + panna);
        } else {
            Toast.makeText(this, "Enter a digit and a panna", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Loads the game's pattis through PattiBetScreen and lets the user add an open and a close panna
 * as one "open-close" number, accepted only when both are among the loaded pattis.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.SangamGameCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;

/** Sangam: open panna and close panna, each one of the pattis (games-patti); bet as "open-close". */
public class SangamGame extends PattiBetScreen {

    public EditText secondInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_sangam_bet);
        secondInput = findViewById(R.id.etSecond);
        digitsInput.setHint("Open panna");
        secondInput.setHint("Close panna");
        loadPattis(new SangamGameCallback(this));
    }

    public static void parseGameResponse(SangamGame game, String body) throws JSONException {
        // Fills the pattis that add checks both entries against.
        keepPattis(game, body);
    }

    /** The Add button. */
    public void add(View view) {
        String open = StringUtils.textOf(digitsInput), close = StringUtils.textOf(secondInput);
        // For example, open 123 and close 456, both in pattis, add "123-456"; one unknown entry
        // rejects the whole pair.
        if (pattis.contains(open) && pattis.contains(close)) {
            addNumber(open + "-" + close);
        } else {
            Toast.makeText(this, "Invalid panna", Toast.LENGTH_SHORT).show();
        }
    }
}

package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.StarLineTwoDigitPanelCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Star line two digit panel: the pannas (games-patti) that hold both digits typed (a doubled digit
 * twice); the amount is bet on each panna shown.
 */
public class ActivityStarLineTwoDigitPanel extends StarLineBetScreen {

    public EditText digitsInput, amountInput;
    public ChipGroup pannaGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_two_digit);
        bindStarLine();
        digitsInput = findViewById(R.id.digitsInput);
        amountInput = findViewById(R.id.amountInput);
        pannaGroup = findViewById(R.id.pannaGroup);
        findViewById(R.id.btnShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.textOf(digitsInput).matches("[0-9]{2}")) {
                    Toast.makeText(ActivityStarLineTwoDigitPanel.this, "Please enter two digits", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadPattis(new StarLineTwoDigitPanelCallback(ActivityStarLineTwoDigitPanel.this));
            }
        });
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeStarLineBid(numbersIn(pannaGroup), StringUtils.textOf(amountInput), null);
            }
        });
    }

    /** The games-patti reply: a chip per panna that holds both digits. */
    public static void handleResponse(ActivityStarLineTwoDigitPanel screen, String body) throws JSONException {
        List<String> found = new ArrayList<>();
        for (String panna : screen.pattisOf(body)) {
            if (holds(panna, StringUtils.textOf(screen.digitsInput))) {
                found.add(panna);
            }
        }
        screen.showChips(screen.pannaGroup, found, false);
    }

    /** True when panna holds each digit of digits, a repeated digit as often as it repeats. */
    public static boolean holds(String panna, String digits) {
        StringBuilder rest = new StringBuilder(panna);
        for (char digit : digits.toCharArray()) {
            int at = rest.indexOf(String.valueOf(digit));
            if (at < 0) {
                return false;
            }
            rest.deleteCharAt(at);
        }
        return true;
    }
}

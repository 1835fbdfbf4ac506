package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.callbacks.StarLineChoicePannaCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Star line choice panna: the pannas of the picked kind (single, double or triple patti, from
 * games-patti) that have the digits typed at the left, middle and right places (a blank place takes
 * any digit); the amount is bet on each panna shown.
 */
public class ActivityStarLineChoicePanna extends StarLineBetScreen {

    public RadioGroup kindGroup;
    public EditText leftInput, middleInput, rightInput, amountInput;
    public ChipGroup pannaGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_choice_panna);
        bindStarLine();
        kindGroup = findViewById(R.id.rgKind);
        leftInput = findViewById(R.id.leftInput);
        middleInput = findViewById(R.id.middleInput);
        rightInput = findViewById(R.id.rightInput);
        amountInput = findViewById(R.id.amountInput);
        pannaGroup = findViewById(R.id.pannaGroup);
        findViewById(R.id.btnShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String kind = kindGroup.getCheckedRadioButtonId() == R.id.rbTriple ? "Triple Patti"
                        : kindGroup.getCheckedRadioButtonId() == R.id.rbDouble ? "Double Patti" : "Single Patti";
                progressDialog.dialog.show();
                apiService.getPatti(kind).enqueue(new StarLineChoicePannaCallback(ActivityStarLineChoicePanna.this));
            }
        });
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeStarLineBid(numbersIn(pannaGroup), StringUtils.textOf(amountInput), null);
            }
        });
    }

    /** The games-patti reply: a chip per panna that has the chosen digits. */
    public static void processResponse(ActivityStarLineChoicePanna screen, String body) throws JSONException {
        List<String> chosen = new ArrayList<>();
        for (String panna : screen.pattisOf(body)) {
            if (hasDigits(panna, StringUtils.textOf(screen.leftInput), StringUtils.textOf(screen.middleInput),
                    StringUtils.textOf(screen.rightInput))) {
                chosen.add(panna);
            }
        }
        screen.showChips(screen.pannaGroup, chosen, false);
    }

    /** True when each non-blank place holds its digit in panna. */
    public static boolean hasDigits(String panna, String... places) {
        for (int i = 0; i < places.length; i++) {
            if (!places[i].isEmpty() && !places[i].equals(panna.substring(i, i + 1))) {
                return false;
            }
        }
        return true;
    }
}

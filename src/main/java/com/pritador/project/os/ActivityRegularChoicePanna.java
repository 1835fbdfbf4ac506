package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import callbacks.NumbersCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

/**
 * Choice Panna: the pattis of the kind picked (SP, DP, TP) with the digits typed at the left,
 * middle and right places (get-choice-panna-patti). digitsInput is the left digit.
 */
public class ActivityRegularChoicePanna extends PattiBetScreen {

    public EditText middleInput, rightInput;
    public RadioGroup kindGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_choice_panna);
        middleInput = findViewById(R.id.etMiddle);
        rightInput = findViewById(R.id.etRight);
        kindGroup = findViewById(R.id.rgKind);
    }

    /** The Show pattis button. */
    public void load(View view) {
        String kind = ((RadioButton) findViewById(kindGroup.getCheckedRadioButtonId())).getText().toString();
        loader.dialog.show();
        apiService.getChoicePannaWithPatti(kind, StringUtils.textOf(digitsInput), StringUtils.textOf(middleInput),
                StringUtils.textOf(rightInput)).enqueue(new NumbersCallback(this));
    }
}

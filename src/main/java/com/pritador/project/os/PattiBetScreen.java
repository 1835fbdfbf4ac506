package com.pritador.project.os;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

/**
 * What the patti, sangam and motor bet screens share on top of BetScreen: the digits typed
 * (digitsInput), the numbers to bet on as chips (numbersGroup, from layout patti_numbers), the
 * amount for each, and the submit button's bid.
 */
public abstract class PattiBetScreen extends BetScreen {

    public EditText digitsInput, amountInput;
    public ChipGroup numbersGroup;
    /** The pattis a screen checks typed pannas against, once loaded (see keepPattis). */
    public final List<String> pattis = new ArrayList<>();

    /** setContentView(layout) and bindHeader, then the shared views. */
    public void bindPatti(int layout) {
        setContentView(layout);
        bindHeader();
        digitsInput = findViewById(R.id.etDigits);
        amountInput = findViewById(R.id.etAmount);
        numbersGroup = findViewById(R.id.cgNumbers);
    }

    /**
     * Dismisses the loader and reads a reply {"Code":"200","data":[numbers]}: its numbers, or null
     * after toasting the "message" of any other reply.
     */
    public static List<String> numbersOf(BetScreen screen, String body) throws JSONException {
        screen.loader.dismiss();
        JSONObject reply = accepted(screen, body, Toast.LENGTH_LONG);
        return reply == null ? null : dataOf(reply);
    }

    /** Shows the numbers of a reply in place of those shown; another reply leaves them as they are. */
    public static void showNumbers(PattiBetScreen screen, String body) throws JSONException {
        List<String> numbers = numbersOf(screen, body);
        if (numbers != null) {
            screen.numbersGroup.removeAllViews();
            for (String number : numbers) {
                screen.addNumber(number);
            }
        }
    }

    /** Keeps the pattis of a reply to check typed pannas against. */
    public static void keepPattis(PattiBetScreen screen, String body) throws JSONException {
        List<String> numbers = numbersOf(screen, body);
        if (numbers != null) {
            screen.pattis.clear();
            screen.pattis.addAll(numbers);
        }
    }

    /** Adds a chip for number to numbersGroup unless it is there already (then null). */
    public Chip addNumber(String number) {
        if (numbersIn(numbersGroup).contains(number)) {
            return null;
        }
        Chip chip = new Chip(this);
        chip.setText(number);
        numbersGroup.addView(chip);
        return chip;
    }

    /** The numbers the submit bets on: all those shown, unless the screen picks some. */
    public List<String> picked() {
        return numbersIn(numbersGroup);
    }

    /** The screen's own users-bet callback; null for BetScreen's default. */
    public Callback<String> submitCallback() {
        return null;
    }

    /** The submit button: the amount on each picked number, through BetScreen.placeBid. */
    public void submit(View view) {
        placeBid(picked(), StringUtils.textOf(amountInput), submitCallback());
    }
}

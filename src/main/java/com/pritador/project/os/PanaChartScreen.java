package com.pritador.project.os;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

/**
 * What the pana chart screens share: the user enters digits, the screen shows as chips the pattis
 * its rule picks for them (the pool), a tapped chip moves into the one selected group, and the
 * submit bets the amount on every chip of that group (BetScreen.placeBid). The pool is picked from
 * every pana, or from the pattis of the game when the screen loads them from the server.
 * A pana is written 1 to 9 then 0, and 0 counts as 10 when digits are compared.
 */
public abstract class PanaChartScreen extends BetScreen {

    public ChipGroup panaGroup, selectedGroup;
    public View selectedPanel;
    public EditText digitsInput, amountInput;
    public Button howToPlayButton;
    /** The how-to-play link, under the names the screens' link callbacks use. */
    public String link, chartLink;
    public List<String> pattis = allPanas();

    /** Whether pana is in the pool for the digits entered. */
    public abstract boolean inPool(String pana, String digits);

    /** Shows layout (which includes bet_header and pana_picker) and binds them. */
    public void open(int layout) {
        setContentView(layout);
        bindHeader();
        panaGroup = findViewById(R.id.panaGroup);
        selectedGroup = findViewById(R.id.selectedGroup);
        selectedPanel = findViewById(R.id.selectedPanel);
        digitsInput = findViewById(R.id.etDigits);
        amountInput = findViewById(R.id.etAmount);
        howToPlayButton = findViewById(R.id.btnHowToPlay);
    }

    /** The game's pattis from games-patti, in place of the pool's source; the reply goes to callback. */
    @Override
    public void loadPattis(Callback<String> callback) {
        pattis = new ArrayList<>();
        super.loadPattis(callback);
    }

    /** The game's how-to-play link from get-youtube-links. */
    public void loadLink(Callback<String> callback) {
        howToPlayButton.setVisibility(View.VISIBLE);
        apiService.getYoutubeUrl(betType).enqueue(callback);
    }

    /** Reads a reply's pattis ("data"); toasts its message when it has none. */
    public static boolean takePattis(PanaChartScreen screen, String body) {
        screen.loader.dismiss();
        try {
            JSONObject object = new JSONObject(body);
            JSONArray data = object.optJSONArray("data");
            if (object.optString("Code").equals("200") && data != null) {
                screen.pattis = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    screen.pattis.add(data.getString(i));
                }
                return true;
            }
            Toast.makeText(screen, object.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** The Show button: the pool for the digits entered. */
    public void show(View view) {
        String digits = StringUtils.textOf(digitsInput);
        List<String> pool = new ArrayList<>();
        for (String pana : pattis) {
            if (inPool(pana, digits)) {
                pool.add(pana);
            }
        }
        panaGroup.removeAllViews();
        showPanas(pool);
        if (pool.isEmpty()) {
            Toast.makeText(this, "No pana for these digits", Toast.LENGTH_SHORT).show();
        }
    }

    /** Adds a chip per pana to the pool. */
    public void showPanas(List<String> panas) {
        for (int i = 0; i < panas.size(); i++) {
            Chip chip = new Chip(this);
            chip.setText(panas.get(i));
            chip.setCheckable(true);
            chip.setOnCheckedChangeListener(listener(i, chip));
            panaGroup.addView(chip);
        }
    }

    /** The listener of the i-th chip of the pool: moves it into the selected group; closing removes it. */
    public CompoundButton.OnCheckedChangeListener listener(int i, final Chip chip) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                ((ViewGroup) chip.getParent()).removeView(chip);
                selectedGroup.addView(chip);
                selectedPanel.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(v -> selectedGroup.removeView(chip));
            }
        };
    }

    public void submit(View view) {
        placeBid(numbersIn(selectedGroup), StringUtils.textOf(amountInput), null);
    }

    public void howToPlay(View view) {
        String url = link != null ? link : chartLink;
        if (url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Every pana, 220: three digits 1 to 9 then 0, in that order. */
    public static List<String> allPanas() {
        List<String> panas = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    panas.add("" + a % 10 + b % 10 + c % 10);
                }
            }
        }
        return panas;
    }

    /** A digit's value, 0 counting as 10. */
    static int value(char digit) {
        return digit == '0' ? 10 : digit - '0';
    }

    /** The ank: the last digit of the sum of the digits. */
    public static int ank(String pana) {
        return (value(pana.charAt(0)) + value(pana.charAt(1)) + value(pana.charAt(2))) % 10;
    }

    public static boolean isTriple(String pana) {
        return pana.charAt(0) == pana.charAt(2);
    }

    /** Some digit of pana is among digits. */
    public static boolean hasAny(String pana, String digits) {
        for (char c : pana.toCharArray()) {
            if (digits.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** Every digit of pana is among digits. */
    public static boolean madeOf(String pana, String digits) {
        for (char c : pana.toCharArray()) {
            if (digits.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Two of the digits touch: they are equal or neighbours (9 and 0 are neighbours, 0 and 1 are not). */
    public static boolean touches(String pana) {
        return value(pana.charAt(1)) - value(pana.charAt(0)) <= 1 || value(pana.charAt(2)) - value(pana.charAt(1)) <= 1;
    }

    /** The three digits run in a line: 123, 234, ... 890. */
    public static boolean inLine(String pana) {
        return value(pana.charAt(1)) - value(pana.charAt(0)) == 1 && value(pana.charAt(2)) - value(pana.charAt(1)) == 1;
    }

    /** The cut of a digit: the digit five apart (0-5, 1-6, 2-7, 3-8, 4-9). */
    public static char cut(char digit) {
        return (char) ('0' + (digit - '0' + 5) % 10);
    }
}

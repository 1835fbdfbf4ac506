package com.pritador.project.os;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.RedBracketCallback;
import app.callbacks.RedBracketWalletCallback;
import app.callbacks.RedBracketPanaCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Red Bracket: the jodis of two like digits or of a digit and its cut (00, 05, 11, 16, ... 94, 99),
 * out of the jodis that jodi-date offers for the bazar; the checked ones are bet. Shows the date
 * the jodi plays for and the wallet balance.
 */
public class ActivityRedBracket extends BetScreen {

    public TextView dateView, walletView;
    public ChipGroup numbersGroup;
    public EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bracket);
        bindHeader();
        dateView = findViewById(R.id.tvDate);
        walletView = findViewById(R.id.tvWallet);
        numbersGroup = findViewById(R.id.cgNumbers);
        amountInput = findViewById(R.id.etAmount);
        findViewById(R.id.btnSubmit).setOnClickListener(view ->
                placeBid(checkedIn(numbersGroup), StringUtils.textOf(amountInput), new RedBracketPanaCallback(this)));
        loader.dialog.show();
        apiService.getJodiDate(bazarName).enqueue(new RedBracketCallback(this));
        apiService.getWalletBalance(empId).enqueue(new RedBracketWalletCallback(this));
    }

    public static boolean isRed(int jodi) {
        return jodi / 10 == jodi % 10 || jodi / 10 == cut(jodi % 10);
    }

    /** The jodi-date reply: the date and the jodis on offer. */
    public static void handleResponse(ActivityRedBracket act, String body) throws JSONException {
        JSONObject object = accepted(act, body, Toast.LENGTH_SHORT);
        if (object == null) {
            return;
        }
        act.dateView.setText(object.optString("date"));
        for (String jodi : dataOf(object)) {
            if (isRed(Integer.parseInt(jodi))) {
                act.newChip(act.numbersGroup, jodi);
            }
        }
    }

    /** The wallet-balance reply. */
    public static void processResponse(ActivityRedBracket act, String body) throws JSONException {
        JSONObject object = new JSONObject(body);
        if (object.optString("Code").equals("200")) {
            act.walletView.setText("Wallet: " + object.optString("data"));
        }
    }

    /** The users-bet reply. */
    public static void showResult(ActivityRedBracket act, String body) {
        showBidResult(act, body);
    }
}

package com.pritador.project.os;

import android.os.Bundle;

import app.callbacks.TriplePattiGameCallback;
import app.callbacks.TriplePattiBidCallback;

import com.google.android.material.chip.Chip;
import com.pritador.game.one.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

/** Triple Patti: the ten triple pattis (games-patti) as chips; the checked ones are bet on. */
public class TriplePattiGame extends PattiBetScreen {

    /** "yes" once a bid was placed, "no" when the last one was refused. */
    public String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_triple_patti);
        loadPattis(new TriplePattiGameCallback(this));
    }

    public static void handleResponse(TriplePattiGame game, String body) throws JSONException {
        showNumbers(game, body);
    }

    @Override
    public Chip addNumber(String patti) {
        Chip chip = super.addNumber(patti);
        if (chip != null) {
            chip.setCheckable(true);
        }
        return chip;
    }

    @Override
    public List<String> picked() {
        return checkedIn(numbersGroup);
    }

    @Override
    public Callback<String> submitCallback() {
        return new TriplePattiBidCallback(this);
    }

    /** The users-bet reply. */
    public static void processResponse(TriplePattiGame game, String body) throws JSONException {
        game.progressDialog.dismiss();
        game.flag = new JSONObject(body).optString("Code").equals("200") ? "yes" : "no";
        showBidResult(game, body);
    }
}

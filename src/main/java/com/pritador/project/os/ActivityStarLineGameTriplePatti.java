package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.StarLineGameTriplePattiCallback;
import app.callbacks.StarLineTriplePattiCallback;

import com.google.android.material.chip.ChipGroup;
import com.pritador.game.one.R;

import helpers.StringUtils;

import org.json.JSONException;

/**
 * Star line triple patti: the ten triple pattis (games-patti) as checkable chips; the amount is bet
 * on each checked one. flag is "yes" while a bid is on its way, so a second tap sends nothing.
 */
public class ActivityStarLineGameTriplePatti extends StarLineBetScreen {

    public ChipGroup pattiGroup;
    public EditText amountInput;
    public String flag = "no";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_patti);
        bindStarLine();
        pattiGroup = findViewById(R.id.pattiGroup);
        amountInput = findViewById(R.id.amountInput);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!flag.equals("yes") && placeStarLineBid(checkedIn(pattiGroup), StringUtils.textOf(amountInput),
                        new StarLineGameTriplePattiCallback(ActivityStarLineGameTriplePatti.this))) {
                    flag = "yes";
                }
            }
        });
        loadPattis(new StarLineTriplePattiCallback(this));
    }

    /** The games-patti reply: a checkable chip per patti. */
    public static void handleResponse(ActivityStarLineGameTriplePatti screen, String body) throws JSONException {
        screen.showChips(screen.pattiGroup, screen.pattisOf(body), true);
    }

    /** The starline-betting reply. */
    public static void processResponse(ActivityStarLineGameTriplePatti screen, String body) {
        screen.progressDialog.dismiss();
        screen.flag = "no";
        showBidResult(screen, body);
    }
}

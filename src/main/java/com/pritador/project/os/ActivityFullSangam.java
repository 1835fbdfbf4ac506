package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.FullSangamAltCallback;
import app.callbacks.SangamResponseCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

/** Full Sangam: open and close panna; the server (full-sangam) gives the full number to bet on. */
public class ActivityFullSangam extends PattiBetScreen {

    public EditText secondInput;
    /** "yes" once a bid was placed, "no" when the last one was refused. */
    public String statusFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_sangam_bet);
        secondInput = findViewById(R.id.etSecond);
        digitsInput.setHint("Open panna");
        secondInput.setHint("Close panna");
    }

    /** The Add button. */
    public void add(View view) {
        loader.dialog.show();
        apiService.getSangam(StringUtils.textOf(digitsInput) + "-" + StringUtils.textOf(secondInput))
                .enqueue(new FullSangamAltCallback(this));
    }

    /** The full-sangam reply: its number joins those to bet on. */
    public static void handleResponse(ActivityFullSangam activity, String body) throws JSONException {
        List<String> numbers = numbersOf(activity, body);
        for (int i = 0; numbers != null && i < numbers.size(); i++) {
            activity.addNumber(numbers.get(i));
        }
    }

    @Override
    public Callback<String> submitCallback() {
        return new SangamResponseCallback(this);
    }

    /** The users-bet reply. */
    public static void handleSubmitResponse(ActivityFullSangam activity, String body) throws JSONException {
        activity.loader.hide();
        activity.statusFlag = new JSONObject(body).optString("Code").equals("200") ? "yes" : "no";
        showBidResult(activity, body);
    }
}

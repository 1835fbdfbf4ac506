package com.pritador.project.os;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import callbacks.BidCallback;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.pojo.UserBid;
import com.pritador.project.os.pojo.UserBidKing;
import com.pritador.project.os.pojo.UserBidStarLine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import util.ConnectionErrorHandler;

/**
 * What the star line and King bet screens share: the extras GameListAdapter opens them with (a
 * star line or King bazar has one draw, so the header's session picker is hidden), chips for the
 * numbers, and placing the picked numbers as one bid on starline-betting or king-bazar-betting.
 */
public abstract class StarLineBetScreen extends BetScreen {

    public String resultDate;

    /** Call after setContentView of a layout that includes bet_header. */
    public void bindStarLine() {
        bindHeader();
        sessionGroup.setVisibility(View.GONE);
        resultDate = getIntent().getStringExtra("result_date");
    }

    /** The pattis of a games-patti reply; any other Code toasts the reply's message and gives none. */
    public List<String> pattisOf(String body) throws JSONException {
        JSONObject object = new JSONObject(body);
        List<String> pattis = new ArrayList<>();
        if (!object.optString("Code").equals("200")) {
            Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
            return pattis;
        }
        JSONArray data = object.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            pattis.add(data.getString(i));
        }
        return pattis;
    }

    /** Puts a chip per number in group, in place of what it held. */
    public List<Chip> showChips(ViewGroup group, List<String> numbers, boolean checkable) {
        group.removeAllViews();
        List<Chip> chips = new ArrayList<>();
        for (String number : numbers) {
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setCheckable(checkable);
            group.addView(chip);
            chips.add(chip);
        }
        return chips;
    }

    /** The numbers of the checked chips of group. */
    public static List<String> checkedIn(ViewGroup group) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            if (chip.isChecked()) {
                numbers.add(chip.getText().toString());
            }
        }
        return numbers;
    }

    /**
     * Bets amount on each number for this bazar, game and result date. Refuses an empty pick or an
     * empty or zero amount with a toast and sends nothing. The reply goes to callback, or to
     * BidCallback when the screen has none.
     */
    public boolean placeStarLineBid(List<String> numbers, String amount, Callback<String> callback) {
        return place(new UserBidStarLine(), numbers, amount, callback, bid -> apiService.bidFunction(bid));
    }

    /** The same for a King bazar (king-bazar-betting): see placeStarLineBid. */
    public boolean placeKingBid(List<String> numbers, String amount, Callback<String> callback) {
        return place(new UserBidKing(), numbers, amount, callback, bid -> apiService.bidKingFunction(bid));
    }

    private <T extends UserBidStarLine> boolean place(T bid, List<String> numbers, String amount, Callback<String> callback,
                                                      Function<T, Call<String>> send) {
        if (numbers.isEmpty()) {
            Toast.makeText(this, "Please select a number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ConnectionErrorHandler.isNotEmpty(amount) || amount.matches("0*")) {
            Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        bid.dpId = empId;
        bid.bazar = bazarName;
        bid.gameName = betType;
        bid.resultDate = resultDate;
        for (String number : numbers) {
            bid.bids.add(new UserBid.Bid(number, amount));
        }
        loader.dialog.show();
        send.apply(bid).enqueue(callback != null ? callback : new BidCallback(this));
        return true;
    }
}

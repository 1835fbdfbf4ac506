package com.pritador.project.os;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import callbacks.BidCallback;
import callbacks.LoadingDialog;

import com.google.android.material.chip.Chip;
import com.pritador.game.one.R;
import com.pritador.project.os.pojo.UserBid;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import util.ConnectionErrorHandler;

/**
 * What every regular market bet screen shares: the extras PlayGames opens it with (bid = the
 * bazar, open, close, name = the bet type), the header that shows them with the session picker,
 * the game server, and placing the picked numbers as one bid on users-bet. loader, loadingDialog
 * and progressDialog are the one dialog under the names the screens' callbacks use.
 */
public abstract class BetScreen extends AppCompatActivity {

    public String bazarName, openTime, closeTime, betType, empId;
    public ApiService apiService;
    public LoadingDialog loader, loadingDialog, progressDialog;
    public RadioGroup sessionGroup;

    /** Call after setContentView of a layout that includes bet_header. */
    public void bindHeader() {
        getSupportActionBar().hide();
        loader = loadingDialog = progressDialog = new LoadingDialog(this);
        bazarName = getIntent().getStringExtra("bid");
        openTime = getIntent().getStringExtra("open");
        closeTime = getIntent().getStringExtra("close");
        betType = getIntent().getStringExtra("name");
        empId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);

        ((TextView) findViewById(R.id.tvBazarName)).setText(bazarName);
        ((TextView) findViewById(R.id.tvBetType)).setText(betType);
        sessionGroup = findViewById(R.id.rgSession);

        apiService = ApiClient.create("https://games.example/");
    }

    /** "open" or "close", as picked in the header. */
    public String session() {
        return sessionGroup.getCheckedRadioButtonId() == R.id.rbClose ? "close" : "open";
    }

    /** The numbers shown by the views (chips) of a selected group. */
    public static List<String> numbersIn(ViewGroup group) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                numbers.add(((TextView) child).getText().toString());
            }
        }
        return numbers;
    }

    /** Bets amount on each number. See placeBids. */
    public boolean placeBid(List<String> numbers, String amount, Callback<String> callback) {
        return placeBids(bidsOf(numbers, amount), callback);
    }

    /** A bid of amount on each number. */
    public static List<UserBid.Bid> bidsOf(List<String> numbers, String amount) {
        List<UserBid.Bid> bids = new ArrayList<>();
        for (String number : numbers) {
            bids.add(new UserBid.Bid(number, amount));
        }
        return bids;
    }

    /**
     * Refuses an empty pick or an empty or zero amount with a toast and sends nothing. Otherwise
     * sends the bids for this bazar, bet type and session; the reply goes to callback, or to
     * BidCallback when the screen has none.
     */
    public boolean placeBids(List<UserBid.Bid> bids, Callback<String> callback) {
        if (!canPlace(bids)) {
            return false;
        }
        UserBid userBid = new UserBid();
        userBid.dpId = empId;
        userBid.bazarName = bazarName;
        userBid.gameName = betType;
        userBid.gameType = session();
        userBid.bids = bids;
        sendBid(apiService.ssgBid(userBid), callback);
        return true;
    }

    /** Whether bids may be sent: some, each with an amount above zero; otherwise toasts what is missing. */
    public boolean canPlace(List<UserBid.Bid> bids) {
        if (bids.isEmpty()) {
            Toast.makeText(this, "Please select a number", Toast.LENGTH_SHORT).show();
            return false;
        }
        for (UserBid.Bid bid : bids) {
            if (!ConnectionErrorHandler.isNotEmpty(bid.money) || bid.money.matches("0*")) {
                Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** Shows the loader and sends a bid; the reply goes to callback, or to BidCallback when the screen has none. */
    public void sendBid(Call<String> bid, Callback<String> callback) {
        loader.dialog.show();
        bid.enqueue(callback != null ? callback : new BidCallback(this));
    }

    /** Shows the loader and asks games-patti for the pattis of this game; the reply goes to callback. */
    public void loadPattis(Callback<String> callback) {
        loader.dialog.show();
        apiService.getPatti(betType).enqueue(callback);
    }

    /** The reply, when its Code is 200; otherwise null, after toasting its "message" for duration (a Toast length). */
    public static JSONObject accepted(BetScreen screen, String body, int duration) throws JSONException {
        JSONObject reply = new JSONObject(body);
        if (reply.optString("Code").equals("200")) {
            return reply;
        }
        Toast.makeText(screen, reply.optString("message"), duration).show();
        return null;
    }

    /** The numbers (texts) of a reply's "data". */
    public static List<String> dataOf(JSONObject reply) throws JSONException {
        JSONArray data = reply.getJSONArray("data");
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            numbers.add(data.getString(i));
        }
        return numbers;
    }

    /** The users-bet reply: Code 200 toasts the message and closes the screen; others toast the message. */
    public static void showBidResult(BetScreen screen, String body) {
        try {
            JSONObject object = new JSONObject(body);
            Toast.makeText(screen, object.optString("message"), Toast.LENGTH_SHORT).show();
            if (object.optString("Code").equals("200")) {
                screen.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** A checkable chip showing text, added to group. */
    public Chip newChip(ViewGroup group, String text) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setCheckable(true);
        group.addView(chip);
        return chip;
    }

    /** Puts a chip per number in group, checkable or not, in place of what it held. */
    public List<Chip> showChips(ViewGroup group, List<String> numbers, boolean checkable) {
        group.removeAllViews();
        List<Chip> chips = new ArrayList<>();
        for (String number : numbers) {
            Chip chip = newChip(group, number);
            chip.setCheckable(checkable);
            chips.add(chip);
        }
        return chips;
    }

    /** The numbers of the checked chips of a group. */
    public static List<String> checkedIn(ViewGroup group) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) {
                numbers.add(((Chip) child).getText().toString());
            }
        }
        return numbers;
    }

    /** The jodis, 00 to 99 in order, that pass test. A jodi is the open digit then the close digit. */
    public static List<String> jodis(IntPredicate test) {
        List<String> found = new ArrayList<>();
        for (int jodi = 0; jodi < 100; jodi++) {
            if (test.test(jodi)) {
                found.add(String.format("%02d", jodi));
            }
        }
        return found;
    }

    /** The cut of a digit: the digit five away from it (0-5, 1-6, ...). */
    public static int cut(int digit) {
        return (digit + 5) % 10;
    }
}

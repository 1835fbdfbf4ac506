package com.pritador.project.os;

import android.view.View;
import android.widget.Toast;

import com.pritador.project.os.pojo.UserBid;
import com.pritador.project.os.pojo.UserBidKing;
import com.pritador.project.os.pojo.UserBidStarLine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * What the star line and King bet screens share: the extras GameListAdapter opens them with (a
 * star line or King bazar has one draw, so the header's session picker is hidden), the pattis of a
 * games-patti reply, and placing the picked numbers as one bid on starline-betting or king-bazar-betting.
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
        JSONObject reply = accepted(this, body, Toast.LENGTH_SHORT);
        return reply == null ? new ArrayList<>() : dataOf(reply);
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
        List<UserBid.Bid> bids = bidsOf(numbers, amount);
        if (!canPlace(bids)) {
            return false;
        }
        bid.dpId = empId;
        bid.bazar = bazarName;
        bid.gameName = betType;
        bid.resultDate = resultDate;
        bid.bids.addAll(bids);
        sendBid(send.apply(bid), callback);
        return true;
    }
}

package com.pritador.project.os.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A star line bid, the body of starline-betting: who bets, on which star line bazar (named by its
 * draw time) and result date, the game, and each number picked with its amount. The server keeps
 * each number as one bet of the user's star line history (bazar, game, game_name, time,
 * result_date, money, status, winning_amount, commission) until the result is declared.
 */
public class UserBidStarLine {

    @SerializedName("dp_id")
    public String dpId;

    @SerializedName("bazar")
    public String bazar;

    /** The game, e.g. "Single Patti". */
    @SerializedName("game_name")
    public String gameName;

    /** The day of the draw, dd-MM-yyyy. */
    @SerializedName("result_date")
    public String resultDate;

    @SerializedName("bids")
    public List<UserBid.Bid> bids = new ArrayList<>();
}

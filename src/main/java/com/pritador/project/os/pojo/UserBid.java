package com.pritador.project.os.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A regular market bid, the body of users-bet: who bets, on which bazar, bet type and session, and
 * each number picked with its amount. The server keeps each number as one bet of the user's
 * history (bazar_name, game, game_name, game_type, money).
 */
public class UserBid {

    @SerializedName("dp_id")
    public String dpId;

    @SerializedName("bazar_name")
    public String bazarName;

    /** The bet type, e.g. "Jodi". */
    @SerializedName("game_name")
    public String gameName;

    /** The session: "open" or "close". */
    @SerializedName("game_type")
    public String gameType;

    @SerializedName("bids")
    public List<Bid> bids = new ArrayList<>();

    public static class Bid {

        /** The number bet on. */
        @SerializedName("game")
        public String game;

        @SerializedName("money")
        public String money;

        public Bid(String game, String money) {
            this.game = game;
            this.money = money;
        }
    }
}

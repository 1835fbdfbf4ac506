package com.pritador.project.os.pojo;

/**
 * A King bazar bid, the body of king-bazar-betting: the star line bid's fields, its game_name being
 * the King game ("Jodi" or "Second Digit"). The server keeps each number as one bet of the user's
 * King history (bazar, game, game_type, result_date, money, status, winning_amount, commission).
 */
public class UserBidKing extends UserBidStarLine {
}

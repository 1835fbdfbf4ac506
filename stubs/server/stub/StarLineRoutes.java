package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The star line market: its bazars (each named by its draw time), a bazar's games, placing a bid
 * (starline-betting) and the star line history by status. A bid stays pending until its result is
 * declared (Store.declareResult with RATES).
 */
public class StarLineRoutes {

    public static final List<String> BAZARS = List.of("10:00 AM", "11:00 AM", "12:00 PM", "01:00 PM", "02:00 PM", "03:00 PM");

    public static final List<String> GAMES = List.of("Single Patti", "Double Patti", "Triple Patti", "Choice Panna", "Two Digit Panel");

    /** What a won bet pays per point, by game. */
    public static final Map<String, Double> RATES = Map.of("Single Patti", 140.0, "Double Patti", 280.0,
            "Triple Patti", 700.0, "Choice Panna", 140.0, "Two Digit Panel", 140.0);

    public static void register(GameServer server) {
        Store store = server.store;
        server.route("starline-bazar-list", request -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (int i = 0; i < BAZARS.size(); i++) {
                data.add(Map.of("id", String.valueOf(i + 1), "bazar", BAZARS.get(i)));
            }
            return Reply.json("Code", "200", "data", data);
        });
        server.route("get-starline-bazar-games", request -> {
            List<Map<String, Object>> games = new ArrayList<>();
            for (String game : BAZARS.contains(request.param("bazar_name")) ? GAMES : List.<String>of()) {
                games.add(Map.of("bazar_name", request.param("bazar_name"), "game_name", game, "optional", "", "status", 1));
            }
            return Reply.json("gamelist", games);
        });
        server.route("starline-betting", request -> {
            JsonObject bid = request.json();
            Store.User user = store.user(PlayRoutes.text(bid, "dp_id"));
            if (user == null) {
                return Reply.json("Code", "204", "message", "User not found");
            }
            if (!BAZARS.contains(PlayRoutes.text(bid, "bazar"))) {
                return Reply.json("Code", "204", "message", "Bazar not found");
            }
            double total = 0;
            for (JsonElement each : bid.getAsJsonArray("bids")) {
                total += Double.parseDouble(PlayRoutes.text(each.getAsJsonObject(), "money"));
            }
            if (total <= 0) {
                return Reply.json("Code", "204", "message", "No bid");
            }
            if (total > user.wallet) {
                return Reply.json("Code", "204", "message", "Insufficient balance");
            }
            for (JsonElement each : bid.getAsJsonArray("bids")) {
                Store.Bet bet = store.addBet(user, "starline", PlayRoutes.text(bid, "bazar"), PlayRoutes.text(each.getAsJsonObject(), "game"),
                        PlayRoutes.text(bid, "game_name"), "", PlayRoutes.text(each.getAsJsonObject(), "money"));
                bet.resultDate = PlayRoutes.text(bid, "result_date");
            }
            return Reply.json("Code", "200", "message", "Bid placed successfully", "wallet", Store.money(user.wallet));
        });
        server.route("starline-game-list", request -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (Store.Bet bet : store.bets(request.param("dp_id"), "starline", request.param("status"))) {
                data.add(Map.ofEntries(Map.entry("id", bet.id), Map.entry("bazar", bet.bazar), Map.entry("game", bet.game),
                        Map.entry("game_name", bet.gameName), Map.entry("time", bet.time), Map.entry("result_date", bet.resultDate),
                        Map.entry("money", bet.money), Map.entry("status", bet.status),
                        Map.entry("winning_amount", bet.winningAmount), Map.entry("commission", bet.commission)));
            }
            return Reply.json("Code", "200", "data", data);
        });
    }
}

package stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The star line market: its bazars (each named by its draw time), a bazar's games, placing a bid
 * (starline-betting) and the star line history by status. A bid stays pending until its result is
 * declared (Store.declareResult with RATES). The King market (KingRoutes) answers the same way.
 */
public class StarLineRoutes {

    public static final List<String> BAZARS = List.of("10:00 AM", "11:00 AM", "12:00 PM", "01:00 PM", "02:00 PM", "03:00 PM");

    public static final List<String> GAMES = List.of("Single Patti", "Double Patti", "Triple Patti", "Choice Panna", "Two Digit Panel");

    /** What a won bet pays per point, by game. */
    public static final Map<String, Double> RATES = Map.of("Single Patti", 140.0, "Double Patti", 280.0,
            "Triple Patti", 700.0, "Choice Panna", 140.0, "Two Digit Panel", 140.0);

    public static void register(GameServer server) {
        server.route("starline-bazar-list", request -> bazarList(BAZARS));
        server.route("get-starline-bazar-games", request ->
                gameList(request.param("bazar_name"), BAZARS.contains(request.param("bazar_name")) ? GAMES : List.of()));
        server.route("starline-betting", betting(server.store, "starline", BAZARS));
        server.route("starline-game-list", history(server.store, "starline"));
    }

    /** A market's bazars, each with its id. */
    static Reply bazarList(List<String> bazars) {
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < bazars.size(); i++) {
            data.add(Map.of("id", String.valueOf(i + 1), "bazar", bazars.get(i)));
        }
        return Reply.json("Code", "200", "data", data);
    }

    /** The games of a bazar, all open. */
    static Reply gameList(String bazar, List<String> games) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String game : games) {
            list.add(Map.of("bazar_name", bazar, "game_name", game, "optional", "", "status", 1));
        }
        return Reply.json("gamelist", list);
    }

    /** Placing a bid of market on one of its bazars, for its result_date (PlayRoutes.placeBid). */
    static GameServer.Route betting(Store store, String market, List<String> bazars) {
        return request -> {
            JsonObject bid = request.json();
            String bazar = PlayRoutes.text(bid, "bazar");
            return PlayRoutes.placeBid(store, bid, market, bazar, bazars.contains(bazar), "", PlayRoutes.text(bid, "result_date"));
        };
    }

    /** The bets of market by status. The game is sent as game_name and, for the King tabs, as game_type. */
    static GameServer.Route history(Store store, String market) {
        return request -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (Store.Bet bet : store.bets(request.param("dp_id"), market, request.param("status"))) {
                data.add(Map.ofEntries(Map.entry("id", bet.id), Map.entry("bazar", bet.bazar), Map.entry("game", bet.game),
                        Map.entry("game_name", bet.gameName), Map.entry("game_type", bet.gameName), Map.entry("time", bet.time),
                        Map.entry("result_date", bet.resultDate), Map.entry("money", bet.money), Map.entry("status", bet.status),
                        Map.entry("winning_amount", bet.winningAmount), Map.entry("commission", bet.commission)));
            }
            return Reply.json("Code", "200", "data", data);
        };
    }
}

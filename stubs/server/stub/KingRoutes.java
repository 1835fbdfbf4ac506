package stub;

import java.util.List;
import java.util.Map;

/**
 * The King market, answered as the star line one is (StarLineRoutes): its bazars, its games (the
 * same for every King bazar), placing a bid (king-bazar-betting) and the King history by status. A
 * King result is a jodi: a Jodi bet wins on the jodi, a Second Digit bet on its second digit
 * (Store.declareResult with RATES).
 */
public class KingRoutes {

    public static final List<String> BAZARS = List.of("DESAWAR", "FARIDABAD", "GHAZIABAD", "GALI");

    public static final List<String> GAMES = List.of("Jodi", "Second Digit");

    /** What a won bet pays per point, by game. */
    public static final Map<String, Double> RATES = Map.of("Jodi", 90.0, "Second Digit", 9.0);

    public static void register(GameServer server) {
        server.route("king-bazar-list", request -> StarLineRoutes.bazarList(BAZARS));
        server.route("get-king-star-bazar", request -> StarLineRoutes.gameList("", GAMES));
        server.route("king-bazar-betting", StarLineRoutes.betting(server.store, "king", BAZARS));
        server.route("king-bazar-game-list", StarLineRoutes.history(server.store, "king"));
    }
}

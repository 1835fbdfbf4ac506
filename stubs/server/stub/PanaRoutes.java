package stub;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers the bet screens offer: the pattis of a game (games-patti) and a game's how-to-play
 * link (get-youtube-links). A patti is three digits in the order the game writes them, 1 to 9 then
 * 0: single patti has three different digits, double patti two alike, triple patti all three alike.
 */
public class PanaRoutes {

    public static void register(GameServer server) {
        server.route("games-patti", request -> Reply.json("Code", "200", "data", pattis(request.param("game"))));
        server.route("get-youtube-links", request -> Reply.json("Code", "200",
                "link", server.url() + "how-to-play/" + request.param("game_name").replace(' ', '-')));
        server.route("/how-to-play", request -> Reply.html("<html><body>How to play</body></html>"));
    }

    /** The pattis of "Single Patti", "Double Patti" or "Triple Patti"; all of them for any other game. */
    public static List<String> pattis(String game) {
        List<String> found = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    int alike = (a == b ? 1 : 0) + (b == c ? 1 : 0);
                    String kind = alike == 0 ? "Single Patti" : alike == 1 ? "Double Patti" : "Triple Patti";
                    if (kind.equals(game) || !game.endsWith("Patti")) {
                        found.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
        return found;
    }
}

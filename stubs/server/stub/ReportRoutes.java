package stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The reports: a user's bets between two dates, wallet moves and fund requests; the day's rates
 * (bhav) per game type; the live-result sites; and the panel chart page (a web page, /web/...).
 */
public class ReportRoutes {

    /** What each game type pays on a stake of 10. */
    public static final Map<String, String> BHAV = new LinkedHashMap<>();

    static {
        BHAV.put("Single Digit", "10 ka 95");
        BHAV.put("Jodi", "10 ka 950");
        BHAV.put("Single Patti", "10 ka 1400");
        BHAV.put("Double Patti", "10 ka 2800");
        BHAV.put("Triple Patti", "10 ka 7000");
        BHAV.put("Half Sangam", "10 ka 10000");
        BHAV.put("Full Sangam", "10 ka 100000");
    }

    /** The sites that show live results: app name, site name, address. */
    public static final List<List<String>> RESULT_SITES = List.of(
            List.of("Kalyan Live", "Kalyan Result", "https://kalyan.example/live"),
            List.of("Main Bazar Live", "Main Bazar Result", "https://mainbazar.example/live"));

    public static void register(GameServer server) {
        Store store = server.store;
        server.route("monthly-bet-report", request -> {
            Date from = day(request.param("start_date"), "yyyy-MM-dd");
            Date to = day(request.param("end_date"), "yyyy-MM-dd");
            if (from == null || to == null) {
                return Reply.json("Code", "204", "message", "Start and end dates are required");
            }
            List<Map<String, String>> data = new ArrayList<>();
            for (Store.Bet bet : store.bets(request.param("dp_id"), "regular", null)) {
                Date placed = day(bet.date, "dd-MM-yyyy");
                if (!placed.before(from) && !placed.after(to)) {
                    data.add(Map.of("bazar_name", bet.bazar, "date", bet.date, "money", bet.money, "game_type", bet.gameType,
                            "game", bet.game, "status", bet.status, "winning_amount", bet.winningAmount));
                }
            }
            return Reply.json("Code", "200", "data", data);
        });
        server.route("wallet-history", request -> userRows(store, request.param("dp_id"), store.walletMoves, move -> move.dpId,
                move -> Map.of("amount", move.amount, "type", move.type, "note", move.note, "date", move.date)));
        server.route("fund-request-list", request -> userRows(store, request.param("dp_id"), store.fundRequests, fund -> fund.dpId,
                fund -> Map.of("amount", fund.amount, "get_way", fund.getWay, "date", fund.date, "status", fund.status)));
        server.route("games-bhav", request -> {
            if (request.param("app").isEmpty()) {
                return Reply.json("Code", "204", "message", "App not found");
            }
            List<Map<String, String>> data = new ArrayList<>();
            BHAV.forEach((game, bhav) -> data.add(Map.of("game", game, "bhav", bhav)));
            return Reply.json("Code", "200", "data", data);
        });
        server.route("app-result-sites", request -> {
            if (request.param("appname").isEmpty()) {
                return Reply.json("Code", "204", "message", "App not found");
            }
            List<Map<String, String>> data = new ArrayList<>();
            for (List<String> site : RESULT_SITES) {
                data.add(Map.of("appname", site.get(0), "sitename", site.get(1), "siteurl", site.get(2)));
            }
            return Reply.json("Code", "200", "data", data);
        });
        // The panel chart page: each bazar with its latest result.
        server.route("/web", request -> {
            StringBuilder page = new StringBuilder("<html><body><h1>Panel Chart</h1><table>");
            synchronized (store) {
                for (Store.Bazar bazar : store.bazars) {
                    page.append("<tr><td>").append(bazar.name).append("</td><td>").append(bazar.result).append("</td></tr>");
                }
            }
            return Reply.html(page.append("</table></body></html>").toString());
        });
    }

    /** A row per record of the user's among records (owner tells whose a record is); User not found without the user. */
    static <T> Reply userRows(Store store, String dpId, List<T> records, Function<T, String> owner,
                              Function<T, Map<String, String>> row) {
        if (store.user(dpId) == null) {
            return ProfileRoutes.notFound();
        }
        List<Map<String, String>> data = new ArrayList<>();
        synchronized (store) {
            for (T record : records) {
                if (owner.apply(record).equals(dpId)) {
                    data.add(row.apply(record));
                }
            }
        }
        return Reply.json("Code", "200", "data", data);
    }

    /** The day a date text names, or null when it is missing or not in pattern. */
    static Date day(String text, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

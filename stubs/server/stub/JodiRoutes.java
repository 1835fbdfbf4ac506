package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.IntPredicate;

/**
 * The jodis the jodi bet screens offer. A jodi is two digits, the open result's last digit then
 * the close result's (00 to 99); the cut of a digit is the digit five away from it (0-5, 1-6, ...).
 * jodi-date: the date a jodi bet on a bazar plays for (today until the bazar opens, then the next
 * day) and the jodis. get-jodi-count: the jodis whose digit sum ends in one of the digits sent.
 * digit-based-jodi: the jodis whose left (open) or right (close) digit is one of the digits sent.
 * group-jodi: a jodi's family, its digits or their cuts in either order (12: 12 17 21 26 62 67 71 76).
 */
public class JodiRoutes {

    public static void register(GameServer server) {
        Store store = server.store;
        server.route("jodi-date", request -> {
            Store.Bazar bazar = store.bazar(request.param("bazar_name"));
            if (bazar == null) {
                return Reply.json("Code", "204", "message", "Bazar not found");
            }
            if (!bazar.holidayStatus.equals("Open")) {
                return Reply.json("Code", "204", "message", "Bazar is closed today");
            }
            return Reply.json("Code", "200", "date", jodiDate(bazar.openTime, Calendar.getInstance()), "data", jodis(j -> true));
        });
        server.route("get-jodi-count", request -> {
            String akda = digits(request.param("akda"));
            return akda == null ? Reply.error(400, "Enter the digits of the count")
                    : Reply.json("Code", "200", "data", jodis(j -> akda.indexOf('0' + (j / 10 + j % 10) % 10) >= 0));
        });
        server.route("digit-based-jodi", request -> {
            String akda = digits(request.param("akda"));
            String type = request.param("type");
            if (akda == null || !type.equals("left") && !type.equals("right")) {
                return Reply.error(400, "Enter the digits and left or right");
            }
            return Reply.json("Code", "200", "data", jodis(j -> akda.indexOf('0' + (type.equals("left") ? j / 10 : j % 10)) >= 0));
        });
        server.route("group-jodi", request -> {
            String akda = request.param("akda");
            if (!akda.matches("[0-9]{2}")) {
                return Reply.error(400, "Enter a jodi of two digits");
            }
            int a = akda.charAt(0) - '0', b = akda.charAt(1) - '0';
            return Reply.json("Code", "200", "data", jodis(j -> inFamily(j / 10, j % 10, a, b) || inFamily(j % 10, j / 10, a, b)));
        });
    }

    /** The jodis, in order, that pass the test. */
    public static List<String> jodis(IntPredicate test) {
        List<String> found = new ArrayList<>();
        for (int j = 0; j < 100; j++) {
            if (test.test(j)) {
                found.add(String.format("%02d", j));
            }
        }
        return found;
    }

    /** A jodi bet plays on today's results until the bazar opens (e.g. "03:45 PM"), afterwards on the next day's. */
    public static String jodiDate(String openTime, Calendar now) throws Exception {
        Calendar open = Calendar.getInstance();
        open.setTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(openTime));
        Calendar day = (Calendar) now.clone();
        if (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) >= open.get(Calendar.HOUR_OF_DAY) * 60 + open.get(Calendar.MINUTE)) {
            day.add(Calendar.DATE, 1);
        }
        return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
    }

    private static boolean inFamily(int x, int y, int a, int b) {
        return (x == a || x == (a + 5) % 10) && (y == b || y == (b + 5) % 10);
    }

    /** The digits sent, or null when there are none or anything else was sent. */
    private static String digits(String akda) {
        return akda.matches("[0-9]+") ? akda : null;
    }
}

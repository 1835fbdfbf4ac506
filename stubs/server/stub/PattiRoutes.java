package stub;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The numbers of the patti bet types, each computed from what the screen sends by the rule of its
 * bet type. Pattis are written in game order (1 to 9, then 0; see PanaRoutes). Each answers
 * {"Code":"200","data":[numbers]}, or {"Code":"400","message":...} when nothing matches.
 */
public class PattiRoutes {

    static final Map<String, String> KINDS = Map.of("SP", "Single Patti", "DP", "Double Patti", "TP", "Triple Patti");

    public static void register(GameServer server) {
        // SP / DP motor: the single or double pattis made only of the given digits.
        server.route("get-motar-patti", request -> answer(pattis(KINDS.getOrDefault(request.param("type"), "No Patti"),
                patti -> patti.chars().allMatch(digit -> request.param("akda").indexOf(digit) >= 0))));
        // Two digit panel: the pattis holding both digits (the one digit twice when they are alike).
        server.route("tow-digit-pannel", request -> {
            String akda = request.param("akda");
            return !akda.matches("\\d\\d") ? no("Enter two digits") : answer(pattis("", patti -> {
                int at = patti.indexOf(akda.charAt(0));
                return at >= 0 && (patti.substring(0, at) + patti.substring(at + 1)).indexOf(akda.charAt(1)) >= 0;
            }));
        });
        // Panna family: the pattis reached by swapping any of the panna's digits for its cut (the digit 5 apart).
        server.route("get-panna-family", request -> {
            String panna = request.param("akda");
            if (!PanaRoutes.pattis("").contains(panna)) {
                return no("Invalid panna");
            }
            Set<String> family = new HashSet<>();
            for (int swap = 0; swap < 8; swap++) {
                char[] digits = panna.toCharArray();
                for (int i = 0; i < 3; i++) {
                    if ((swap >> i & 1) == 1) {
                        digits[i] = (char) ('0' + (digits[i] - '0' + 5) % 10);
                    }
                }
                family.add(inGameOrder(new String(digits)));
            }
            return answer(pattis("", family::contains));
        });
        // Panna difference: the pattis whose highest and lowest digit differ by the given digit (0 counts as 10).
        server.route("get-panna-diffrance", request -> !request.param("akda").matches("\\d") ? no("Enter one digit")
                : answer(pattis("", patti -> value(patti.charAt(2)) - value(patti.charAt(0)) == Integer.parseInt(request.param("akda")))));
        // Choice panna: the pattis of the kind (SP, DP, TP) with the given digit at each given place.
        server.route("get-choice-panna-patti", request -> answer(pattis(KINDS.getOrDefault(request.param("game_type"), "No Patti"),
                patti -> at(patti, 0, request.param("left")) && at(patti, 1, request.param("middle")) && at(patti, 2, request.param("right")))));
        // Full sangam of "open-close" pannas: open panna, the jodi of the two pannas' anks, close panna.
        server.route("full-sangam", request -> {
            String[] pannas = request.param("akda").split("-");
            if (pannas.length != 2 || !PanaRoutes.pattis("").containsAll(List.of(pannas))) {
                return no("Invalid panna");
            }
            return answer(List.of(pannas[0] + "-" + ank(pannas[0]) + ank(pannas[1]) + "-" + pannas[1]));
        });
    }

    static List<String> pattis(String game, Predicate<String> rule) {
        return PanaRoutes.pattis(game).stream().filter(rule).collect(Collectors.toList());
    }

    static Reply answer(List<String> numbers) {
        return numbers.isEmpty() ? no("No patti found") : Reply.json("Code", "200", "data", numbers);
    }

    static Reply no(String message) {
        return Reply.json("Code", "400", "message", message);
    }

    static int value(char digit) {
        return digit == '0' ? 10 : digit - '0';
    }

    static String inGameOrder(String digits) {
        return digits.chars().boxed().sorted((a, b) -> value((char) (int) a) - value((char) (int) b))
                .map(digit -> String.valueOf((char) (int) digit)).collect(Collectors.joining());
    }

    static boolean at(String patti, int place, String digit) {
        return digit.isEmpty() || patti.charAt(place) == digit.charAt(0);
    }

    /** The single digit of a panna: the last digit of its digits' sum. */
    static int ank(String panna) {
        return panna.chars().map(digit -> digit - '0').sum() % 10;
    }
}

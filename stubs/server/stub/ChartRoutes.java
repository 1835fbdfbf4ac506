package stub;

import java.util.ArrayList;
import java.util.List;

/** The pana chart screens' data: the even or the odd panas (get-odd-even), every digit even or every digit odd. */
public class ChartRoutes {

    public static void register(GameServer server) {
        server.route("get-odd-even", request -> {
            String type = request.param("type");
            if (!type.equals("even") && !type.equals("odd")) {
                return Reply.json("Code", "204", "message", "Choose even or odd");
            }
            int rest = type.equals("even") ? 0 : 1;
            List<String> found = new ArrayList<>();
            for (String patti : PanaRoutes.pattis("")) {
                if (patti.chars().allMatch(digit -> (digit - '0') % 2 == rest)) {
                    found.add(patti);
                }
            }
            return Reply.json("Code", "200", "data", found);
        });
    }
}

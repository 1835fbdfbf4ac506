package stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The deposit gateways the stand-in offers (payment-gateways): per gateway, the apps it serves and
 * which of its payment options are on. Payments themselves are never made here: every gateway's
 * payment endpoint answers unpaid or declined.
 */
public class GatewayRoutes {

    /** gatewayname, app, status, netbanking, upi, wallets, cards, best_choice. */
    public static final List<String[]> GATEWAYS = List.of(
            new String[]{"Rentaza", "onlinesatta,kalyanmatka", "1", "1", "1", "1", "0", "1"},
            new String[]{"Payg", "onlinesatta", "1", "0", "1", "0", "0", "0"},
            new String[]{"Zenpay", "onlinesatta", "1", "1", "1", "0", "0", "0"},
            new String[]{"Sabpaisa", "onlinesatta", "1", "1", "0", "0", "0", "0"},
            new String[]{"OurUPI", "onlinesatta", "1", "0", "0", "0", "0", "1"},
            new String[]{"Apcopay", "onlinesatta", "1", "0", "0", "0", "1", "1"},
            new String[]{"Rupeepay", "onlinesatta", "1", "1", "0", "0", "0", "0"},
            new String[]{"Cashfree", "kalyanmatka", "1", "1", "1", "1", "1", "1"});

    public static void register(GameServer server) {
        server.route("payment-gateways", request -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (String[] g : GATEWAYS) {
                data.add(Map.of("gatewayname", g[0], "app", g[1], "status", g[2], "netbanking", g[3], "upi", g[4],
                        "wallets", g[5], "cards", g[6], "best_choice", g[7]));
            }
            return Reply.json("Code", "200", "data", data);
        });
    }
}

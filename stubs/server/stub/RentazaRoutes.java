package stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The deposit gateways that RentazaGatewayActivity leads to: Rentaza's banks and wallets, and the
 * payments of Rentaza, Payg, Zenpay and Sabpaisa. No payment is ever made: a page answers
 * "declined", a upi:// link is payable to no one (declined@stub, the UPI app answers failure), and
 * a pay URL leads to the declined page (/declined). No wallet is touched.
 */
public class RentazaRoutes {

    /** name, code: the banks of Rentaza's net banking and its wallets. */
    public static final String[][] BANKS = {{"State Bank of India", "SBIN"}, {"HDFC Bank", "HDFC"}, {"ICICI Bank", "ICIC"}};
    public static final String[][] WALLETS = {{"Paytm Wallet", "PAYTM"}, {"Mobikwik", "MOBIKWIK"}, {"Freecharge", "FREECHARGE"}};

    public static void register(GameServer server) {
        server.route("rentaza-banks", request -> list(BANKS));
        server.route("rentaza-walletbanks", request -> list(WALLETS));
        server.route("rentaza-deposit-netbanking", request -> page(server, request, "net banking", BANKS));
        server.route("rentaza-wallet", request -> page(server, request, "wallet", WALLETS));
        server.route("/declined", request -> Reply.html(declined(request.param("gateway") + " payment"
                + (request.param("reason").isEmpty() ? "" : " (" + request.param("reason") + ")"), request.param("amount"))));
        server.route("rentaza-upi", request -> upiJson(server, request, "Rentaza"));
        server.route("sabpaisa-upi-payment", request -> upiJson(server, request, "Sabpaisa"));
        server.route("zenpay-upi-payment", request -> refusal(server, request) == null
                ? Reply.text(upiLink("Zenpay", request)) : Reply.error(400, "Payment declined: " + refusal(server, request)));
        server.route("zenpay-payment", request -> Reply.text(payUrl(server, request, "Zenpay")));
        server.route("sabpaisa-payment", request -> Reply.text(payUrl(server, request, "Sabpaisa")));
        server.route("payg-payment", request -> Reply.json("status", "pending", "data", payUrl(server, request, "Payg")));
    }

    private static Reply list(String[][] entries) {
        List<Map<String, String>> banks = new ArrayList<>();
        for (String[] entry : entries) {
            banks.add(Map.of("name", entry[0], "code", entry[1]));
        }
        return Reply.json("status", "success", "data", Map.of("banks", banks));
    }

    /** Why a payment cannot even start: an unknown user or an amount that is not above 0. */
    private static String refusal(GameServer server, Request request) {
        if (server.store.user(request.param("dp_id")) == null) {
            return "unknown user";
        }
        try {
            return Double.parseDouble(request.param("amount")) > 0 ? null : "invalid amount";
        } catch (NumberFormatException e) {
            return "invalid amount";
        }
    }

    /** The page of a net banking or wallet payment: declined, naming the bank or wallet chosen. */
    private static Reply page(GameServer server, Request request, String kind, String[][] choices) {
        String reason = refusal(server, request);
        String chosen = null;
        for (String[] choice : choices) {
            if (choice[1].equals(request.param("subIssuingBank"))) {
                chosen = choice[0];
            }
        }
        if (reason == null && chosen == null) {
            reason = "unknown " + (kind.equals("wallet") ? "wallet" : "bank");
        }
        return Reply.html(reason != null ? declined(kind + " payment (" + reason + ")", request.param("amount"))
                : declined(chosen + " " + kind + " payment", request.param("amount")));
    }

    private static String declined(String what, String amount) {
        return "<html><body><h2>Payment declined</h2><p>Your " + what + " of Rs " + amount
                + " was declined. No money was taken.</p></body></html>";
    }

    /** A UPI request of a gateway that answers JSON: the link to pay, or failed with the reason. */
    private static Reply upiJson(GameServer server, Request request, String gateway) {
        String reason = refusal(server, request);
        return reason != null ? Reply.json("status", "failed", "message", "Payment declined: " + reason)
                : Reply.json("status", "pending", "message", "Pay Rs " + request.param("amount") + " with a UPI app",
                "data", upiLink(gateway, request));
    }

    private static String upiLink(String gateway, Request request) {
        return "upi://pay?pa=declined@stub&pn=" + gateway + "&am=" + request.param("amount") + "&cu=INR&tr="
                + gateway.toUpperCase() + request.param("dp_id") + "-" + System.nanoTime();
    }

    private static String payUrl(GameServer server, Request request, String gateway) {
        String reason = refusal(server, request);
        return server.url() + "declined?gateway=" + gateway + "&amount=" + URLEncoder.encode(request.param("amount"), StandardCharsets.UTF_8)
                + (reason == null ? "" : "&reason=" + URLEncoder.encode(reason, StandardCharsets.UTF_8));
    }
}

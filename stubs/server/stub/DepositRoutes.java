package stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Deposits. The payment services are outside this project, so nothing here takes money: each
 * deposit request is kept in Store.fundRequests as unpaid (fund-request-list and the wallet report
 * show it) and the wallet stays as it is.
 * - ruppepaydeposit-account-get: the payer's saved details for the deposit forms ("message").
 * - apcopaydeposit (ApcoPay, CashToCode) and ruppe-deposit-netbanking (Rupeepay): a request, and as
 *   "data" the URL of the gateway's payment page, which here (/deposit) says that no payment was made.
 * - our-upi: a request and the transaction_id the UPI app payment carries. our-upi-callback takes
 *   the payment's outcome as the UPI app reported it (fields as callbacks.EncryptionUtils encrypts
 *   and encodes them: Base64, then URL encoding) and our-upi-cancel-callback its cancelling; both
 *   answer what became of the deposit: nothing was received.
 */
public class DepositRoutes {

    public static final String UNPAID = "unpaid";

    public static void register(GameServer server) {
        Store store = server.store;
        Map<String, Store.FundRequest> upiPayments = new HashMap<>();
        server.route("ruppepaydeposit-account-get", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null) {
                return ProfileRoutes.notFound();
            }
            // The store keeps no address or postcode: the app fills in its own.
            return Reply.json("Code", "200", "message", Map.of("firstname", ProfileRoutes.or(user.name),
                    "lastname", ProfileRoutes.or(user.lastName), "email", ProfileRoutes.or(user.email),
                    "mobile", ProfileRoutes.or(user.mobile), "city", ProfileRoutes.or(user.city), "address", "", "postcode", ""));
        });
        server.route("apcopaydeposit", request -> {
            String refused = refusal(store, request.param("dp_id"), request.param("value"));
            if (refused != null) {
                return Reply.json("Code", 204, "message", refused);
            }
            int id = add(store, request.param("dp_id"), request.param("value"), request.param("paymentName"));
            return Reply.json("Code", 200, "data", server.url() + "deposit?id=" + id);
        });
        server.route("ruppe-deposit-netbanking", request -> {
            String refused = refusal(store, request.param("dp_id"), request.param("amount"));
            if (refused == null && (request.param("firstname").isEmpty() || request.param("email").isEmpty() || request.param("mobile").isEmpty())) {
                refused = "Give the payer's name, email and mobile";
            }
            if (refused != null) {
                return Reply.json("Code", "204", "message", refused);
            }
            int id = add(store, request.param("dp_id"), request.param("amount"), "Rupeepay " + request.param("requestfor"));
            return Reply.json("Code", "200", "data", server.url() + "deposit?id=" + id);
        });
        server.route("/deposit", request -> {
            Store.FundRequest fund;
            try {
                synchronized (store) {
                    fund = store.fundRequests.get(Integer.parseInt(request.param("id")) - 1);
                }
            } catch (RuntimeException e) {
                return Reply.error(404, "No such deposit request");
            }
            return Reply.html("<html><body><h1>Payment not made</h1><p>" + fund.getWay + " deposit of " + fund.amount
                    + " INR: no payment was taken, and the request stays " + fund.status + ".</p></body></html>");
        });
        server.route("our-upi", request -> {
            String refused = refusal(store, request.param("dp_id"), request.param("amount"));
            if (refused != null) {
                return Reply.json("Code", "204", "message", refused);
            }
            int id = add(store, request.param("dp_id"), request.param("amount"), "OurUPI");
            synchronized (store) {
                upiPayments.put("UPI" + id, store.fundRequests.get(id - 1));
            }
            return Reply.json("Code", "200", "transaction_id", "UPI" + id);
        });
        server.route("our-upi-callback", request -> {
            String status = decrypt(request.param("transactionStatus"));
            String orderId = decrypt(request.param("orderId"));
            Store.FundRequest fund;
            synchronized (store) {
                fund = upiPayments.get(orderId);
            }
            if (fund == null || !fund.dpId.equals(decrypt(request.param("dp_id")))) {
                return Reply.json("Code", "204", "message", "Transaction not found");
            }
            // What the UPI app reports is no proof of payment: the request stays unpaid.
            return Reply.json("Code", "200", "message", status + " reported for " + orderId + "; no payment of "
                    + fund.amount + " INR was received and the request stays " + fund.status);
        });
        server.route("our-upi-cancel-callback", request -> request.param("msg").isEmpty()
                ? Reply.json("Code", "204", "message", "Nothing to cancel")
                : Reply.json("Code", "200", "message", "No payment was made; your deposit request stays " + UNPAID));
    }

    /** Why a deposit request is refused, or null. */
    static String refusal(Store store, String dpId, String amount) {
        if (store.user(dpId) == null) {
            return "User not found";
        }
        try {
            return Double.parseDouble(amount) > 0 ? null : "Enter an amount above 0";
        } catch (NumberFormatException e) {
            return "Enter an amount above 0";
        }
    }

    /** Keeps an unpaid deposit request and returns its number (its place in fundRequests, from 1). */
    static int add(Store store, String dpId, String amount, String way) {
        Store.FundRequest fund = new Store.FundRequest();
        fund.dpId = dpId;
        fund.amount = amount;
        fund.getWay = way;
        fund.date = Store.now("dd-MM-yyyy");
        fund.status = UNPAID;
        synchronized (store) {
            store.fundRequests.add(fund);
            return store.fundRequests.size();
        }
    }

    /** Undoes EncryptionUtils: URL encoding, then Base64. */
    static String decrypt(String value) {
        return new String(Base64.getDecoder().decode(URLDecoder.decode(value, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }
}

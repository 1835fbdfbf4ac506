package stub;

import java.util.Map;

/**
 * Withdrawals: the saved bank account (cust-acc-details), whether a withdrawal is pending
 * (wallet-withdraw: code 200 none, 203 one) and a provider withdrawal request (request-withdrawal),
 * which is kept pending and takes its amount from the wallet at once.
 */
public class WalletRoutes {

    /** The wallet move type of a withdrawal that has not been paid out yet. */
    public static final String PENDING = "withdraw-pending";

    public static void register(GameServer server) {
        Store store = server.store;
        server.route("cust-acc-details", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null || user.accountNumber.isEmpty()) {
                return Reply.json("Code", 204, "message", user == null ? "User not found" : "No bank account saved");
            }
            return Reply.json("Code", 200, "data", Map.of("account_holder_name", user.accountHolderName,
                    "account_number", user.accountNumber, "ifsc_code", user.ifscCode, "bank_name", user.bankName));
        });
        server.route("wallet-withdraw", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null) {
                return Reply.json("code", 204, "message", "User not found");
            }
            return pending(store, user) ? Reply.json("code", 203, "message", "A withdrawal request is pending")
                    : Reply.json("code", 200, "message", "No withdrawal request is pending");
        });
        server.route("request-withdrawal", request -> {
            Store.User user = store.user(request.param("dp_id"));
            double amount;
            try {
                amount = Double.parseDouble(request.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            String refused = user == null ? "User not found"
                    : amount <= 0 ? "Invalid amount"
                    : amount > user.wallet ? "Insufficient balance"
                    : !request.param("account_no").equals(request.param("confirm_account_no")) ? "Account numbers do not match"
                    : pending(store, user) ? "A withdrawal request is already pending" : null;
            if (refused != null) {
                return Reply.json("Code", 204, "message", refused);
            }
            store.moveWallet(user, -amount, PENDING, request.param("provider_name") + " (" + request.param("provider_id")
                    + ") " + request.param("account_type") + " " + request.param("account_no") + " " + request.param("name")
                    + " " + request.param("mobile"));
            return Reply.json("Code", 200, "message", "Withdrawal request submitted");
        });
    }

    static boolean pending(Store store, Store.User user) {
        synchronized (store) {
            return store.walletMoves.stream().anyMatch(move -> move.dpId.equals(user.dpId) && move.type.equals(PENDING));
        }
    }
}

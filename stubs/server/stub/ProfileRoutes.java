package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The profile: states and their cities, viewing and updating the user's details and email, the
 * bank account (saved once, then locked), the licence page and feedback.
 */
public class ProfileRoutes {

    /** The states in state-list order (a state's id is its place, from 1), each with its cities. */
    public static final Map<String, List<String>> STATES = new LinkedHashMap<>();

    static {
        STATES.put("Maharashtra", List.of("Mumbai", "Pune", "Nagpur"));
        STATES.put("Gujarat", List.of("Ahmedabad", "Surat"));
        STATES.put("Karnataka", List.of("Bengaluru", "Mysuru"));
    }

    public static void register(GameServer server) {
        Store store = server.store;
        List<String> states = new ArrayList<>(STATES.keySet());
        server.route("state-list", request -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (int i = 0; i < states.size(); i++) {
                data.add(Map.of("id", String.valueOf(i + 1), "state", states.get(i)));
            }
            return Reply.json("Code", "200", "data", data);
        });
        server.route("city-list", request -> {
            String state = stateOf(states, request.param("state_id"));
            if (state == null) {
                return Reply.json("Code", "204", "message", "State not found");
            }
            List<Map<String, String>> data = new ArrayList<>();
            for (String city : STATES.get(state)) {
                data.add(Map.of("city", city));
            }
            return Reply.json("Code", "200", "data", data);
        });
        GameServer.Route view = request -> {
            Store.User user = store.user(request.param("dp_id"));
            return user == null ? notFound() : Reply.json("Code", "200", "data", details(user));
        };
        server.route("test-view-profile", view);
        server.route("profile-view", view);
        server.route("test-update-profile", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null) {
                return notFound();
            }
            // The app sends the state's id; the profile keeps its name, as test-view-profile answers it.
            String state = stateOf(states, request.param("state"));
            if (state == null || !STATES.get(state).contains(request.param("city"))) {
                return Reply.json("Code", "204", "message", "Select a state and one of its cities");
            }
            synchronized (store) {
                user.name = request.param("name");
                user.mobile = request.param("mobile");
                user.referral = request.param("referral_code");
                user.state = state;
                user.city = request.param("city");
            }
            return Reply.json("Code", "200", "message", "Profile updated", "data", details(user));
        });
        server.route("update-profileps", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null) {
                return notFound();
            }
            if (!request.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.json("Code", "204", "message", "Enter a valid email");
            }
            user.email = request.param("email");
            return Reply.json("Code", "200", "message", "Email updated");
        });
        server.route("bank-detail", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null) {
                return notFound();
            }
            List<Map<String, String>> data = new ArrayList<>();
            if (!user.accountNumber.isEmpty()) {
                data.add(Map.of("account_holder_name", user.accountHolderName, "account_number", user.accountNumber,
                        "ifsc_code", user.ifscCode, "bank_name", user.bankName));
            }
            return Reply.json("Code", "200", "data", data);
        });
        server.route("update-bank-details", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null) {
                return notFound();
            }
            if (!user.accountNumber.isEmpty()) {
                return Reply.json("Code", "204", "message", "Bank details are already saved");
            }
            String holder = request.param("account_holder_name");
            String number = request.param("account_number");
            String ifsc = request.param("ifsc_code");
            String bank = request.param("bank_name");
            if (holder.isEmpty() || number.isEmpty() || ifsc.isEmpty() || bank.isEmpty()) {
                return Reply.json("Code", "204", "message", "Fill in all bank details");
            }
            synchronized (store) {
                user.accountHolderName = holder;
                user.ifscCode = ifsc;
                user.bankName = bank;
                user.accountNumber = number;
            }
            return Reply.json("Code", "200", "message", "Bank details saved");
        });
        server.route("license-link", request -> Reply.text(server.url() + "license"));
        server.route("/license", request -> Reply.html("<html><body><h1>Licence</h1>"
                + "<p>Online Satta is licensed to its user for personal use only.</p></body></html>"));
        server.route("feedback", request -> {
            if (store.user(request.param("dp_id")) == null) {
                return notFound();
            }
            return request.param("massage").trim().isEmpty()
                    ? Reply.json("Code", "204", "message", "Feedback is empty")
                    : Reply.json("Code", "200", "message", "Thank you for your feedback");
        });
    }

    /** The name of the state with this id, or null. */
    static String stateOf(List<String> states, String id) {
        try {
            return states.get(Integer.parseInt(id) - 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, String> details(Store.User user) {
        return Map.of("name", or(user.name), "mobile", or(user.mobile), "email", or(user.email),
                "state", or(user.state), "city", or(user.city), "referral_code", or(user.referral));
    }

    static String or(String value) {
        return value == null ? "" : value;
    }

    static Reply notFound() {
        return Reply.json("Code", "204", "message", "User not found");
    }
}

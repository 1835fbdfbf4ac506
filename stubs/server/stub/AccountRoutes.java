package stub;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

/**
 * Accounts: the app's version check, sign-up and its block checks, the OTPs and the forgotten
 * password. A real server sends each OTP by SMS; here it is kept on the user (Store.User.otp),
 * where a test reads it, and never put in a reply.
 */
public class AccountRoutes {

    /** The app version this server accepts (the app sends SplashScreen.VERSION). */
    public static final String CURRENT_VERSION = "1.0";

    private static final Random RANDOM = new SecureRandom();

    public static void register(GameServer server) {
        Store store = server.store;
        server.route("check-version", request -> CURRENT_VERSION.equals(request.param("version"))
                ? Reply.json("Code", "200", "message", "Up to date")
                : Reply.json("Code", "400", "message", "A new version is available. Please update the app."));
        server.route("block-mobile", request -> blocked(store.userByMobile(request.param("mobile")) != null, "mobile number"));
        server.route("block-deviceid", request -> {
            String device = request.param("deviceid");
            synchronized (store) {
                return blocked(!device.isEmpty() && store.users.values().stream().anyMatch(u -> device.equals(u.deviceId)), "device");
            }
        });
        server.route("signup", request -> {
            if (request.param("name").isEmpty() || request.param("password").isEmpty()
                    || !request.param("mobile").matches("[6-9][0-9]{9}")) {
                return Reply.json("Code", "400", "message", "Please enter your name, password and a valid mobile number");
            }
            if (store.userByMobile(request.param("mobile")) != null) {
                return blocked(true, "mobile number");
            }
            Store.User user = new Store.User();
            user.name = request.param("name");
            user.lastName = request.param("last_name");
            user.email = request.param("email");
            user.password = request.param("password");
            user.mobile = request.param("mobile");
            user.deviceId = request.param("deviceid");
            user.state = request.param("state");
            user.city = request.param("city");
            user.referral = request.param("referral_code");
            store.addUser(user);
            user.otp = newOtp();
            return Reply.json("Code", "200", "message", "Registered. Enter the OTP sent to " + user.mobile,
                    "data", Map.of("dp_id", user.dpId, "name", user.name, "email", user.email, "mobile", user.mobile,
                            "state", user.state, "referral_code", user.referral, "wallet", Store.money(user.wallet)));
        });
        server.route("otp-verification", request -> {
            Store.User user = store.userByMobile(request.param("mobile"));
            if (user == null) {
                return Reply.json("Code", "204", "message", "Mobile number not registered");
            }
            if (user.otp == null || !user.otp.equals(request.param("otp"))) {
                return Reply.json("Code", "400", "message", "Invalid OTP");
            }
            user.otp = null;
            return Reply.json("Code", "200", "message", "OTP verified", "dp_id", user.dpId);
        });
        server.route("resend-otp", request -> sendOtp(store, request.param("mobile"), "redata"));
        server.route("forget-password", request -> sendOtp(store, request.param("mobile"), "data"));
        server.route("resate-password", request -> {
            Store.User user = store.user(request.param("dp_id"));
            if (user == null || request.param("new_password").isEmpty()) {
                return Reply.json("Code", "400", "message", user == null ? "User not found" : "Please enter a password");
            }
            user.password = request.param("new_password");
            return Reply.json("Code", "200", "message", "Password changed successfully");
        });
    }

    /** The block checks' answer: status 0 lets the sign-up go on. */
    static Reply blocked(boolean registered, String what) {
        return registered ? Reply.json("status", 1, "message", "This " + what + " is already registered")
                : Reply.json("status", 0, "message", "OK");
    }

    /** A new OTP for the user of mobile; the reply names the user's dp_id under key. */
    static Reply sendOtp(Store store, String mobile, String key) {
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.json("Code", "204", "message", "Mobile number not registered");
        }
        user.otp = newOtp();
        return Reply.json("Code", "200", "message", "OTP sent to " + mobile, key, Map.of("dp_id", user.dpId));
    }

    static String newOtp() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }
}

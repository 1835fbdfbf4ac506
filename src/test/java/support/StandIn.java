package support;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stub.GameServer;
import stub.Reply;
import stub.Store;
import util.ConnectionErrorHandler;

/**
 * The game server's stand-in for each test: `@Rule public final StandIn standIn = new StandIn();`
 * starts it and points the app at it (server.url), with `.signedIn()` also signs a new user in;
 * after the test it clears the setting and stops.
 */
public final class StandIn extends ExternalResource {

    public GameServer server;
    public Store store;
    /** With signedIn(): the new user signed in before each test. */
    public Store.User user;
    private boolean signsIn;

    /** Signs a new user in before each test: user. */
    public StandIn signedIn() {
        signsIn = true;
        return this;
    }

    @Override
    protected void before() throws Exception {
        server = GameServer.start(0);
        store = server.store;
        System.setProperty("server.url", server.url());
        if (signsIn) {
            user = signIn();
        }
    }

    @Override
    protected void after() {
        System.clearProperty("server.url");
        server.stop();
    }

    /** endpoints answer a success with no body (204). */
    public void empty(String... endpoints) {
        for (String endpoint : endpoints) {
            server.route(endpoint, request -> new Reply(204, "application/json", ""));
        }
    }

    /** endpoints answer an error status (500) with message. */
    public void refuse(String message, String... endpoints) {
        for (String endpoint : endpoints) {
            server.route(endpoint, request -> Reply.error(500, message));
        }
    }

    /** Adds a new user to the Store and signs it in. */
    public Store.User signIn() {
        return signIn(null, null, null);
    }

    /** Adds a user to the Store and stores what sign-up stores of it (Sign_Up): its id, name, mobile, email. */
    public Store.User signIn(String name, String mobile, String email) {
        Store.User user = new Store.User();
        user.name = name;
        user.mobile = mobile;
        user.email = email;
        store.addUser(user);
        ConnectionErrorHandler.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.dpId)
                .putString("sp_emp_name", name).putString("sp_emp_contact", mobile).putString("sp_email", email).apply();
        return user;
    }

    /** Stores dpId as the signed-in user's id; null signs out. */
    public static void signInAs(String dpId) {
        ConnectionErrorHandler.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", dpId).apply();
    }
}

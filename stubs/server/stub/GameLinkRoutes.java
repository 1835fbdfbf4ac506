package stub;

/**
 * The web games: get-ssg-game-list (JSON body {"dp_id"}) and jetfair (form dp_id) answer the link of
 * a page for that user, which the pages /ssg and /sportsbook serve. An unknown user gets SSG status
 * "1" with no link, and a 404 from jetfair.
 */
public class GameLinkRoutes {

    public static void register(GameServer server) {
        Store store = server.store;
        server.route("get-ssg-game-list", request -> {
            String dpId = request.json().has("dp_id") ? request.json().get("dp_id").getAsString() : "";
            Store.User user = store.user(dpId);
            boolean known = user != null;
            return Reply.json("response", Reply.object("status", known ? "0" : "1",
                    "link", known ? server.url() + "ssg?user=" + dpId : "",
                    "username", known ? user.mobile : "", "token", known ? "ssg-" + dpId : ""));
        });
        server.route("jetfair", request -> store.user(request.param("dp_id")) == null
                ? Reply.error(404, "User not found")
                : Reply.text(server.url() + "sportsbook?user=" + request.param("dp_id")));
        server.route("/ssg", request -> page(store, request, "SSG Games"));
        server.route("/sportsbook", request -> page(store, request, "Sports Book"));
    }

    private static Reply page(Store store, Request request, String title) {
        Store.User user = store.user(request.param("user"));
        return user == null ? Reply.error(404, "User not found")
                : Reply.html("<html><body><h1>" + title + "</h1><p>Player " + user.name + "</p></body></html>");
    }
}

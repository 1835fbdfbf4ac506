package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for the game server, which is outside this project: a small HTTP server on this
 * machine that answers the app's endpoints (index.php/api/NAME). It keeps its data in memory (see
 * Store) and computes each answer from what it is sent. Payments always answer unpaid or declined.
 *
 * Run it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.GameServer
 * and point the app at it with -Dserver.url=http://127.0.0.1:8080/. Tests start it in-process.
 */
public class GameServer {

    /** One endpoint. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> answered = new HashMap<>();
    private HttpServer http;

    /** Starts a server with every endpoint on port (0 picks a free one). */
    public static GameServer start(int port) throws IOException {
        GameServer server = new GameServer();
        PlayRoutes.register(server);
        PanaRoutes.register(server);
        AccountRoutes.register(server);
        ProfileRoutes.register(server);
        WalletRoutes.register(server);
        JodiRoutes.register(server);
        PattiRoutes.register(server);
        ChartRoutes.register(server);
        StarLineRoutes.register(server);
        KingRoutes.register(server);
        ReportRoutes.register(server);
        GatewayRoutes.register(server);
        DepositRoutes.register(server);
        GameLinkRoutes.register(server);
        RentazaRoutes.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The base URL the app's server.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many requests to endpoint name have been answered, so a test can wait for a reply in flight. */
    public synchronized int answered(String name) {
        return answered.getOrDefault(name, 0);
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Route route = path.contains("/api/") ? routes.get(name) : routes.get("/" + path.split("/", 3)[1]);
        Reply reply;
        try {
            reply = route == null ? Reply.error(404, "Not found") : route.handle(new Request(exchange));
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        synchronized (this) {
            answered.merge(name, 1, Integer::sum);
        }
    }

    public static void main(String[] args) throws IOException {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Game server stand-in at " + server.url());
    }
}

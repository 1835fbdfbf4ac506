package app.api;

/**
 * The one setting that points the app at a game server: the system property "server.url" (for
 * example http://127.0.0.1:8080/) replaces the scheme and host of every written base URL. Without
 * it the written URLs stand.
 */
public class BaseUrl {

    public static String of(String url) {
        String server = System.getProperty("server.url");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return (server.endsWith("/") ? server : server + "/") + url.substring(path + 1);
    }
}

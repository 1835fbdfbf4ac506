package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** An answer: a status, a content type and a body. */
public class Reply {

    private static final Gson GSON = new Gson();

    public final int status;
    public final String contentType;
    public final String body;

    public Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A JSON object built from key, value pairs; values become JSON through Gson. */
    public static Reply json(Object... keysAndValues) {
        return new Reply(200, "application/json", object(keysAndValues).toString());
    }

    public static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    public static Reply text(String body) {
        return new Reply(200, "text/plain", body);
    }

    public static Reply html(String body) {
        return new Reply(200, "text/html", body);
    }

    /** An error the app reads from errorBody(): {"message": ...}. */
    public static Reply error(int status, String message) {
        return new Reply(status, "application/json", object("message", message).toString());
    }
}

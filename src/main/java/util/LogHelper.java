/*
 * Starts a log message in a StringBuilder from a prefix, then appends text or a throwable's
 * message and logs the whole builder at debug level.
 */
package util;

import android.util.Log;

/** Debug logging with a message prefix. */
public class LogHelper {

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * The builder keeps what was appended, so a second call on the same builder logs both texts.
     */
    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.d(tag, builder.toString());
    }

    public static void appendThrowableAndLog(Throwable t, StringBuilder builder, String tag) {
        builder.append(t.getMessage());
        Log.d(tag, builder.toString());
    }
}

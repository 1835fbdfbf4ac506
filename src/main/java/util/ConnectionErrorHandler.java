package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * The app's shared checks and its stored session: one preferences store for every screen, the
 * non-empty check used on ids, names and form fields, and the connection-error message.
 */
public class ConnectionErrorHandler {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("onlinesatta", Context.MODE_PRIVATE);
    }

    /** True when every value is non-null and non-empty. */
    public static boolean isNotEmpty(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** A ten-digit Indian mobile number, the rule the UPI form uses. */
    public static boolean isValidPhone(String mobile) {
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Rounds to two decimals. */
    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static void showConnectionError(Activity activity) {
        Toast.makeText(activity, "Connection error. Please check your internet and try again.", Toast.LENGTH_LONG).show();
    }
}

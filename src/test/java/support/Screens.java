package support;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.pritador.game.one.R;
import com.pritador.project.os.ActivityBetHistory;
import com.pritador.project.os.OtpVerfications;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Follows the app from screen to screen, as a user would see it. */
public final class Screens {

    /** Starts screen with the string extras given as name, value, name, value, ... */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that from opens next (waiting for replies and timers) and prints its name. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Wait.until(() -> {
            Wait.idle(100);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the child of group on from that reads text, and starts the screen it opens. */
    public static <T extends Activity> T tap(Activity from, ViewGroup group, String text) throws ClassNotFoundException {
        Rows.child(group, text).performClick();
        return next(from);
    }

    /** A bet history (extra "history": regular, starline, king) once its tabs have asked for their rows. */
    public static ActivityBetHistory history(String market) {
        return loaded(open(ActivityBetHistory.class, "history", market));
    }

    /** The history's tabs ask for their rows 300 ms after their views are made. */
    public static ActivityBetHistory loaded(ActivityBetHistory history) {
        Wait.idle(300);
        return history;
    }

    /** The URL web was given to load, once it has been given one. */
    public static String loadedUrl(WebView web) {
        Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page at url, as a browser fetches it. */
    public static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Types the four digits of code into the OTP screen and sends them. */
    public static void enterOtp(OtpVerfications screen, String code) {
        screen.otpOne.setText(code.substring(0, 1));
        screen.otpTwo.setText(code.substring(1, 2));
        screen.otpThree.setText(code.substring(2, 3));
        screen.otpFour.setText(code.substring(3));
        screen.findViewById(R.id.btnVerify).performClick();
    }
}

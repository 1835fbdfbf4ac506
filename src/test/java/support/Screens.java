package support;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.pritador.game.one.R;
import com.pritador.project.os.OtpVerfications;

import org.robolectric.Robolectric;

/** Follows the app from screen to screen, as a user would see it. */
public final class Screens {

    /** Starts the screen that from opens next (waiting for replies and timers) and prints its name. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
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

/*
 * Runs the first launch under Robolectric against the StandIn rule's local server. SplashScreen
 * leads to Sign_Up, the form is filled and sent, and the OTP that the server stored for that
 * mobile is entered. The dashboard must then list every stored bazar. Opening the first bazar
 * reaches PlayGames, where the game name, the wallet text and the employee id and name saved to
 * preferences are checked.
 */
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
import com.pritador.project.os.ActivityDashboard;
import com.pritador.project.os.OtpVerfications;
import com.pritador.project.os.PlayGames;
import com.pritador.project.os.Sign_Up;
import com.pritador.project.os.SplashScreen;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;
import util.ConnectionErrorHandler;

/**
 * The app's start: the stand-in server, then SplashScreen under Robolectric. A new user signs up,
 * passes the OTP, sees the bazars on the dashboard and opens one. Prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** OkHttp's request log, kept quiet so that the screens stand out. */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        HTTP_LOG.setLevel(Level.WARNING);
        // Prints the server's base URL so the requests that follow can be matched to it.
        System.out.println("Stand-in server at " + standIn.server.url() + "\nScreen: SplashScreen");
    }

    @Test
    public void aNewUserSignsUpPassesTheOtpAndOpensABazar() throws Exception {
        SplashScreen splash = Screens.open(SplashScreen.class);
        Sign_Up signUp = Screens.next(splash);
        signUp.nameInput.setText("Asha");
        signUp.emailInput.setText("asha@example.com");
        signUp.passwordInput.setText("secret");
        signUp.mobileInput.setText("9876543210");
        // Sends the form; the mobile typed above is the key used to find the user in the server's
        // store.
        signUp.findViewById(R.id.btnSignUp).performClick();

        OtpVerfications otp = Screens.next(signUp);
        // The OTP comes from the store's user with the same mobile, so both numbers must stay
        // equal.
        Screens.enterOtp(otp, standIn.store.userByMobile("9876543210").otp);

        // Takes two hops: the OTP screen starts one screen, and that screen starts the dashboard.
        ActivityDashboard dashboard = Screens.next(Screens.next(otp));
        // Waits until an adapter is attached, so the row count below is checked on loaded data.
        Wait.until(() -> dashboard.bazarList.getAdapter() != null);
        RecyclerView list = Rows.laidOut(dashboard.bazarList);
        // One row per bazar in the store; a missing or extra row fails here.
        assertEquals(standIn.store.bazars.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  bazar: " + ((TextView) list.getChildAt(i).findViewById(R.id.tvBazarItemName)).getText());
        }
        // Taps row 0, which is asserted below to open the KALYAN game.
        list.getChildAt(0).performClick();

        PlayGames play = Screens.next(dashboard);
        Wait.until(() -> play.walletView.getText().length() > 0);
        System.out.println("  " + play.gameName + ", wallet " + play.walletView.getText());
        assertEquals("KALYAN", play.gameName);
        // The wallet view must show exactly "1000", with no currency or decimals.
        assertEquals("1000", play.walletView.getText().toString());
        // Sign-up must have saved the server's dpId under sp_emp_id and the typed name under
        // sp_emp_name in the shared preferences.
        assertEquals(standIn.store.userByMobile("9876543210").dpId,
                ConnectionErrorHandler.getPreferences(play).getString("sp_emp_id", null));
        assertEquals("Asha", ConnectionErrorHandler.getPreferences(play).getString("sp_emp_name", null));
    }
}

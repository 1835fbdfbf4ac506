/*
 * Robolectric tests for sign-up, forgot-password, the OTP check and the password reset. setUp
 * stores one user, ravi, so a sign-up with his mobile hits the block check and forgot-password has
 * someone to find. Each test drives the screens by clicking buttons and gets its answers from the
 * StandIn server, overriding routes with error or empty replies where needed. The last test walks
 * from Sign_Up through OtpVerfications to ResetPassword and the dashboard, then checks the stored
 * password and the saved id.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pritador.game.one.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.Reply;
import stub.Store;
import support.Screens;
import support.StandIn;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * No user is signed in here; the OTP and reset tests check that the id is saved under
     * sp_emp_id only after a successful step.
     */
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Only mobile, password and, in one test, otp are set in this class; the dpId and otp the
     * tests compare against are whatever the user holds after addUser.
     */
    private final Store.User ravi = new Store.User();

    @Before
    public void setUp() {
        ravi.mobile = "9123456780";
        ravi.password = "old";
        standIn.store.addUser(ravi);
    }

    /**
     * All four fields are filled so that the form's own checks pass and the click reaches the
     * server; only the mobile changes between tests.
     */
    private Sign_Up form(String mobile) {
        Sign_Up act = Screens.open(Sign_Up.class);
        act.nameInput.setText("Ravi");
        act.emailInput.setText("ravi@example.com");
        act.passwordInput.setText("pw");
        act.mobileInput.setText(mobile);
        return act;
    }

    @Test
    public void aSecondSignUpWithTheSameMobileIsRefusedByTheBlockCheck() {
        // Using ravi's mobile makes the block-mobile check refuse, so no user is added, the loader
        // closes and no next screen starts.
        Sign_Up act = form(ravi.mobile);
        act.findViewById(R.id.btnSignUp).performClick();
        Wait.toast("This mobile number is already registered");
        assertFalse(act.loader.dialog.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals(1, standIn.store.users.size());
    }

    @Test
    public void errorRepliesShowTheServersMessageAndTheFormStays() {
        Sign_Up act = form("9000000001");
        // The mobile "9000000001" is not stored, so the block check passes and the signup error is
        // reached. The block-mobile error set later stops the flow one call earlier.
        standIn.server.route("signup", request -> Reply.error(500, "Sign-up is closed"));
        act.findViewById(R.id.btnSignUp).performClick();
        Wait.toast("Sign-up is closed");
        standIn.server.route("forget-password", request -> Reply.error(500, "SMS is down"));
        act.findViewById(R.id.btnForgotPassword).performClick();
        Wait.toast("SMS is down");
        standIn.server.route("block-mobile", request -> Reply.error(503, "Try again later"));
        act.findViewById(R.id.btnSignUp).performClick();
        Wait.toast("Try again later");
        assertFalse(act.loader.dialog.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void emptyOrFailedRepliesCloseTheLoader() {
        Sign_Up act = form("9000000001");
        // Empty replies for the block check and forgot-password must each close the loader.
        standIn.empty("block-mobile", "forget-password");
        act.findViewById(R.id.btnSignUp).performClick();
        Wait.closed();
        act.findViewById(R.id.btnForgotPassword).performClick();
        Wait.closed();
        // A block-mobile status of 0 lets sign-up go on to the signup call, which then gets an
        // empty reply; waiting for signup's answer makes the loader check cover that second call.
        standIn.server.route("block-mobile", request -> Reply.json("status", 0));
        standIn.empty("signup");
        act.findViewById(R.id.btnSignUp).performClick();
        Wait.until(() -> standIn.server.answered("signup") == 1);
        Wait.closed();
        // Once the server is stopped, both buttons must reach the connection-error path, and no
        // screen may open.
        standIn.server.stop();
        act.findViewById(R.id.btnSignUp).performClick();
        Wait.connectionError();
        act.findViewById(R.id.btnForgotPassword).performClick();
        Wait.connectionError();
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void theOtpMustMatchTheOneSent() throws Exception {
        // The OTP is set before the screen opens; the extras give the phone and from=1.
        ravi.otp = "1234";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerfications.class)
                .putExtra("phone", ravi.mobile).putExtra("from", 1);
        OtpVerfications otp = Robolectric.buildActivity(OtpVerfications.class, intent).setup().get();
        // A wrong code shows a toast, opens nothing and leaves no id under sp_emp_id.
        Screens.enterOtp(otp, "4321");
        Wait.toast("Invalid OTP");
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertNull(ConnectionErrorHandler.getPreferences(otp).getString("sp_emp_id", null));

        // The right code leads to the next screen, and by then the user's dpId is saved.
        Screens.enterOtp(otp, "1234");
        Screens.next(otp);
        assertEquals(ravi.dpId, ConnectionErrorHandler.getPreferences(otp).getString("sp_emp_id", null));
    }

    @Test
    public void aFailedResendClosesTheLoader() {
        OtpVerfications otp = Screens.open(OtpVerfications.class, "phone", ravi.mobile);
        standIn.server.stop();
        // resendOtp is called directly after the server stops, so its failure must close the
        // loader.
        otp.resendOtp(ravi.mobile);
        Wait.connectionError();
    }

    @Test
    public void anEmptyOrFailedResetReplyClosesTheLoader() {
        ResetPassword reset = Screens.open(ResetPassword.class, "id", ravi.dpId);
        reset.passwordInput.setText("new-secret");
        // The route name "resate-password" is used as the screen calls it.
        standIn.empty("resate-password");
        reset.findViewById(R.id.btnReset).performClick();
        Wait.closed();
        standIn.server.stop();
        reset.findViewById(R.id.btnReset).performClick();
        Wait.connectionError();
    }

    @Test
    public void aUserResetsThePasswordAfterTheOtp() throws Exception {
        Sign_Up act = Screens.open(Sign_Up.class);
        // Only the mobile is filled; forgot-password needs nothing else.
        act.mobileInput.setText(ravi.mobile);
        act.findViewById(R.id.btnForgotPassword).performClick();
        OtpVerfications otp = Screens.next(act);
        Screens.enterOtp(otp, ravi.otp);
        // ResetPassword is two screens after the OTP screen and receives ravi's dpId as its id.
        ResetPassword reset = Screens.next(Screens.next(otp));
        assertEquals(ravi.dpId, reset.id);
        reset.passwordInput.setText("new-secret");
        reset.findViewById(R.id.btnReset).performClick();
        ActivityDashboard dashboard = Screens.next(reset);
        // ravi is the same object the store holds, so the reset shows up in his password field.
        assertEquals("new-secret", ravi.password);
        assertEquals(ravi.dpId, ConnectionErrorHandler.getPreferences(dashboard).getString("sp_emp_id", null));
    }
}

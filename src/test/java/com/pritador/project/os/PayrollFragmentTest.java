/*
 * Checks that PayrollFragment shows the user's wallet balance, stores it under sp_wallet, reloads
 * it when logoutImage is clicked, and opens WithdrawMoney from withdrawImage. setUp sets the
 * balance to 640 before each test. payrollReplyRules calls onWalletResponse directly to show that
 * error and empty replies raise a toast without overwriting the stored balance.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Screens;
import support.StandIn;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class PayrollFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    @Before
    public void setUp() {
        standIn.user.wallet = 640;
    }

    @Test
    public void payrollShowsTheBalanceAndRefreshReloadsIt() {
        PayrollFragment act = Screens.open(PayrollFragment.class);
        Wait.until(() -> act.walletText.getText().toString().equals("640"));
        assertEquals("640", ConnectionErrorHandler.getPreferences(act).getString("sp_wallet", null));

        // Changing the store's balance before the click shows that the click fetches the balance
        // again rather than reusing the stored value.
        standIn.user.wallet = 515;
        act.logoutImage.performClick();
        Wait.until(() -> act.walletText.getText().toString().equals("515"));
        act.withdrawImage.performClick();
        assertEquals(WithdrawMoney.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payrollReplyRules() {
        PayrollFragment act = Screens.open(PayrollFragment.class);
        Wait.until(() -> act.walletText.getText().toString().equals("640"));
        PayrollFragment.onWalletResponse(act, "{\"Code\":\"204\",\"message\":\"User not found\"}");
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        // An empty data string counts as no balance: it raises a toast and leaves sp_wallet at
        // 640.
        PayrollFragment.onWalletResponse(act, "{\"Code\":\"200\",\"data\":\"\"}");
        assertEquals("Wallet Balance not Found!", ShadowToast.getTextOfLatestToast());
        assertEquals("640", ConnectionErrorHandler.getPreferences(act).getString("sp_wallet", null));

        // Without a stored id nothing is asked for and the balance reads 0.0.
        StandIn.signInAs(null);
        act.logoutImage.performClick();
        assertEquals("0.0", act.walletText.getText().toString());
        assertEquals(false, act.loadingDialog.dialog.isShowing());
    }
}

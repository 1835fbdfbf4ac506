package com.pritador.project.os;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn();
        user.wallet = 640;
    }

    @Test
    public void walletScreenShowsTheBalance() throws Exception {
        ActivityWallet act = Robolectric.buildActivity(ActivityWallet.class).setup().get();
        Wait.until(() -> act.walletText.length() > 0);
        assertEquals("640", act.walletText.getText().toString());

        ActivityWallet.handleResponse(act, "{\"Code\":\"204\",\"message\":\"User not found\"}");
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals("640", act.walletText.getText().toString());
    }
}

/*
 * Robolectric tests for ActivityWallet: the balance shown for the signed-in user, a refused reply
 * passed straight to handleResponse, and an empty or failed balance call.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void walletScreenShowsTheBalance() throws Exception {
        // signIn returns the stored user, whose wallet is set to 640 before the screen asks for
        // it.
        standIn.signIn().wallet = 640;
        ActivityWallet act = Screens.open(ActivityWallet.class);
        Wait.until(() -> act.walletText.length() > 0);
        assertEquals("640", act.walletText.getText().toString());

        // A Code of "204" shows the message and leaves the shown balance at 640.
        ActivityWallet.handleResponse(act, "{\"Code\":\"204\",\"message\":\"User not found\"}");
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals("640", act.walletText.getText().toString());
    }

    @Test
    public void walletScreenTakesAnEmptyReplyAndReportsAFailedCall() {
        standIn.signIn();
        // An empty balance reply only has to leave the looper settled.
        standIn.empty("wallet-balance");
        Screens.open(ActivityWallet.class);
        Wait.settled();
        standIn.server.stop();
        Screens.open(ActivityWallet.class);
        Wait.connectionError();
    }
}

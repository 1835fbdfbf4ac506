package com.pritador.project.os;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.GameServer;
import stub.Store;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private GameServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start(0);
        System.setProperty("server.url", server.url());
        user = server.store.addUser(new Store.User());
        user.wallet = 640;
        ConnectionErrorHandler.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.dpId).apply();
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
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

/*
 * Exercises PlayGames against a local MockWebServer rather than the StandIn rule. setUp routes
 * requests by path suffix: wallet-balance answers 750, bazar-days answers Mon-Sat, get-bazar-games
 * lists three KALYAN games with Sangam at status 0, and any other path gets a 404. The server URL
 * goes into the server.url system property and sp_emp_id 7 into preferences before any screen
 * opens; tearDown clears the property and shuts the server down. Tests check the rendered wallet,
 * days and enabled games and a tile's launch intent, and they call the reply handlers directly.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Rows;
import support.Screens;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger walletRequests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("wallet-balance")) {
                    walletRequests.incrementAndGet();
                    return new MockResponse().setBody("{\"Code\":\"200\",\"data\":\"750\"}");
                } else if (path.endsWith("bazar-days")) {
                    return new MockResponse().setBody("{\"Code\":\"200\",\"data\":{\"bazar\":\"Mon-Sat\"}}");
                } else if (path.endsWith("get-bazar-games")) {
                    return new MockResponse().setBody("{\"gamelist\":["
                            + "{\"bazar_name\":\"KALYAN\",\"game_name\":\"Jodi\",\"optional\":\"\",\"status\":1},"
                            + "{\"bazar_name\":\"KALYAN\",\"game_name\":\"Sangam\",\"optional\":\"\",\"status\":0},"
                            + "{\"bazar_name\":\"KALYAN\",\"game_name\":\"Single Digit\",\"optional\":\"\",\"status\":1}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // url("/") ends in a slash, and that base goes into server.url for the screen's requests.
        System.setProperty("server.url", server.url("/").toString());
        ConnectionErrorHandler.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", "7").apply();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
    }

    private PlayGames open() {
        // The extras BazarClickListener sends.
        PlayGames act = Screens.open(PlayGames.class, "name", "KALYAN", "open", "10:00", "close", "12:00", "result", "123-6");
        // Waits for all three replies, because they arrive independently: the games adapter, a
        // non-empty days label and the wallet text.
        Wait.until(() -> act.bazarGamesList.getAdapter() != null && act.daysLabel.getText().length() > 0
                && act.walletView.getText().length() > 0);
        return act;
    }

    @Test
    public void showsWalletDaysAndTheEnabledGamesAndATileOpensItsBetScreen() {
        PlayGames act = open();
        assertEquals("750", act.walletView.getText().toString());
        assertEquals("Mon-Sat", act.daysLabel.getText().toString());
        // Of the three games, only Jodi and Single Digit have status 1, so the grid holds two and
        // the no-bazar view is gone.
        assertEquals(2, act.bazarGamesList.getAdapter().getItemCount());
        assertEquals(View.GONE, act.noBazarView.getVisibility());

        // The second laid-out tile is Single Digit; its intent carries the bazar name as bid,
        // together with the open and close times from the extras.
        Rows.laidOut(act.bazarGamesList).getChildAt(1).performClick();
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(GameAppC.class.getName(), started.getComponent().getClassName());
        assertEquals("KALYAN", started.getStringExtra("bid"));
        assertEquals("10:00", started.getStringExtra("open"));
        assertEquals("12:00", started.getStringExtra("close"));
        assertEquals("Single Digit", started.getStringExtra("name"));
    }

    @Test
    public void anEmptyDaysReplyLeavesTheDaysBlank() {
        // Wraps the setUp dispatcher so that only bazar-days changes to an empty 204 and every
        // other path is still answered as before.
        Dispatcher games = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().endsWith("bazar-days") ? new MockResponse().setResponseCode(204) : games.dispatch(request);
            }
        });
        PlayGames act = Screens.open(PlayGames.class, "name", "KALYAN", "open", "10:00", "close", "12:00", "result", "123-6");
        // The days label stays blank and cannot be waited on, so the test waits for the other two
        // replies and then lets pending work settle before checking.
        Wait.until(() -> act.bazarGamesList.getAdapter() != null && act.walletView.getText().length() > 0);
        Wait.settled();
        assertEquals("", act.daysLabel.getText().toString());
    }

    @Test
    public void walletReplyRules() {
        PlayGames act = open();
        // A non-200 code shows its message and leaves the 750 already on screen.
        PlayGames.handleBalanceResponse(act, "{\"Code\":\"400\",\"message\":\"blocked\"}");
        assertEquals("blocked", ShadowToast.getTextOfLatestToast());
        assertEquals("750", act.walletView.getText().toString());

        // A 200 reply without data empties the view but keeps the stored balance.
        PlayGames.handleBalanceResponse(act, "{\"Code\":200}");
        assertEquals("Wallet Balance not Found!", ShadowToast.getTextOfLatestToast());
        assertEquals("750", ConnectionErrorHandler.getPreferences(act).getString("sp_wallet", null));
    }

    @Test
    public void gamesListRules() {
        PlayGames act = open();
        // A single status-0 game leaves nothing to show, so the adapter is empty and noBazarView
        // appears.
        PlayGames.showBazarGames(act, "{\"gamelist\":[{\"bazar_name\":\"K\",\"game_name\":\"Jodi\",\"optional\":\"\",\"status\":0}]}");
        assertEquals(0, act.bazarGamesList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, act.noBazarView.getVisibility());

        // One malformed entry drops the whole reply and leaves the grid as it was.
        RecyclerView.Adapter<?> before = act.bazarGamesList.getAdapter();
        // This entry lacks bazar_name and optional; the adapter instance itself is compared, so
        // the grid must not be rebuilt.
        PlayGames.showBazarGames(act, "{\"gamelist\":[{\"game_name\":\"Jodi\",\"status\":1}]}");
        assertEquals(before, act.bazarGamesList.getAdapter());
    }
}

/*
 * Robolectric tests for the SSG and sports book screens. Each screen asks the server for a page
 * for the signed-in user, loads it into a WebView, and hides its loader once onPageFinished runs.
 * The before method signs Ravi in, so loadedPage can check that the URL carries his dpId and that
 * the page names him. Other tests give a nonzero SSG status, an empty reply, or a stopped server.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.Store;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class WebGamesTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        // Signs in Ravi with this mobile and null as the third argument; the returned user gives
        // the dpId expected in URLs.
        user = standIn.signIn("Ravi", "9876543210", null);
    }

    /** The screen the dashboard entry labelled label opens. */
    private static <T extends Activity> T fromDashboard(String label) throws Exception {
        ActivityDashboard dashboard = Screens.open(ActivityDashboard.class);
        return Screens.tap(dashboard, dashboard.menu, label);
    }

    /** The page the web view was given, once it has been given one, after checking it is the user's. */
    private String loadedPage(WebView webView, String path) throws Exception {
        String url = Screens.loadedUrl(webView);
        // The URL is the server base plus the path, with the user's dpId as the user query.
        assertEquals(standIn.server.url() + path + "?user=" + user.dpId, url);
        assertTrue(Screens.page(url).contains("Player Ravi"));
        return url;
    }

    @Test
    public void ssgOpensTheUsersGamePage() throws Exception {
        ActivitySsg act = fromDashboard("SSG Games");
        // The loader shows from opening until the page has finished.
        assertEquals(View.VISIBLE, act.loader.getVisibility());
        String url = loadedPage(act.webView, "ssg");
        // The screen keeps the loaded URL in link.
        assertEquals(url, act.link);

        // The WebViewClient callback is run by hand; afterwards the loader must be gone and the
        // web view visible.
        shadowOf(act.webView).getWebViewClient().onPageFinished(act.webView, url);
        assertEquals(View.GONE, act.loader.getVisibility());
        assertEquals(View.VISIBLE, act.webView.getVisibility());
    }

    @Test
    public void sportsBookOpensTheUsersPageAndClosesTheDialog() throws Exception {
        SportsBookActivity act = fromDashboard("Sports Book");
        String url = loadedPage(act.webView, "sportsbook");
        assertTrue(act.loadingDialog.dialog.isShowing());

        shadowOf(act.webView).getWebViewClient().onPageFinished(act.webView, url);
        assertFalse(act.loadingDialog.dialog.isShowing());
    }

    @Test
    public void anSsgStatusOtherThanZeroLoadsNothingAndKeepsTheLoader() throws Exception {
        StandIn.signInAs("99"); // the stand-in answers status "1" for a user it does not know
        ActivitySsg act = Screens.open(ActivitySsg.class);
        // Nothing on screen changes, so wait for OkHttp's log of the reply; Retrofit then hands it
        // to the main looper, which sleeping and idling run.
        Wait.until(() -> ShadowLog.getLogsForTag("okhttp.OkHttpClient").stream().anyMatch(l -> l.msg.startsWith("<-- END HTTP")));
        Thread.sleep(200);
        Wait.idle(0);

        // Nothing is loaded, link stays null, the loader stays visible and the web view stays
        // invisible.
        assertNull(shadowOf(act.webView).getLastLoadedUrl());
        assertNull(act.link);
        assertEquals(View.VISIBLE, act.loader.getVisibility());
        assertEquals(View.INVISIBLE, act.webView.getVisibility());
    }

    @Test
    public void ssgHidesItsLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("get-ssg-game-list");
        ActivitySsg act = Screens.open(ActivitySsg.class);
        // An empty reply must hide the loader.
        Wait.until(() -> act.loader.getVisibility() == View.GONE);
        standIn.server.stop();
        ActivitySsg failed = Screens.open(ActivitySsg.class);
        Wait.connectionError();
        // A failed call also leaves the loader hidden.
        assertEquals(View.GONE, failed.loader.getVisibility());
    }

    @Test
    public void sportsBookClosesItsLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("jetfair");
        Screens.open(SportsBookActivity.class);
        Wait.closed();
        standIn.server.stop();
        Screens.open(SportsBookActivity.class);
        Wait.connectionError();
    }
}

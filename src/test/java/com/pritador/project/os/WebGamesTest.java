package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.net.URL;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        user = standIn.signIn("Ravi", "9876543210", null);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen the dashboard entry labelled label opens. */
    private static <T extends Activity> T fromDashboard(String label) throws Exception {
        ActivityDashboard dashboard = open(ActivityDashboard.class);
        for (int i = 0; i < dashboard.menu.getChildCount(); i++) {
            Button entry = (Button) dashboard.menu.getChildAt(i);
            if (entry.getText().toString().equals(label)) {
                entry.performClick();
            }
        }
        return Screens.next(dashboard);
    }

    /** The page the web view was given, once it has been given one, after checking it is the user's. */
    private String loadedPage(WebView webView, String path) throws Exception {
        Wait.until(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(standIn.server.url() + path + "?user=" + user.dpId, url);
        assertTrue(new String(new URL(url).openStream().readAllBytes()).contains("Player Ravi"));
        return url;
    }

    @Test
    public void ssgOpensTheUsersGamePage() throws Exception {
        ActivitySsg act = fromDashboard("SSG Games");
        assertEquals(View.VISIBLE, act.loader.getVisibility());
        String url = loadedPage(act.webView, "ssg");
        assertEquals(url, act.link);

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
        ActivitySsg act = open(ActivitySsg.class);
        // Nothing on screen changes, so wait for OkHttp's log of the reply; Retrofit then hands it
        // to the main looper, which sleeping and idling run.
        Wait.until(() -> ShadowLog.getLogsForTag("okhttp.OkHttpClient").stream().anyMatch(l -> l.msg.startsWith("<-- END HTTP")));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(act.webView).getLastLoadedUrl());
        assertNull(act.link);
        assertEquals(View.VISIBLE, act.loader.getVisibility());
        assertEquals(View.INVISIBLE, act.webView.getVisibility());
    }
}

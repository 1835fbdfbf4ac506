package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.project.os.rentaza.LiveResultActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.ReportRoutes;
import stub.Store;
import support.Rows;
import support.StandIn;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn();
    }

    private static void filled(RecyclerView list) {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void walletReportShowsTheMovesAndTheFundRequests() {
        standIn.store.addBet(user, "regular", "KALYAN", "5", "Single Digit", "open", "10");
        Store.FundRequest fund = new Store.FundRequest();
        fund.dpId = user.dpId;
        fund.amount = "500";
        fund.getWay = "UPI";
        fund.date = "02-03-2025";
        standIn.store.fundRequests.add(fund);

        WalletsReport act = Robolectric.buildActivity(WalletsReport.class).setup().get();
        filled(act.movesList);
        filled(act.fundRequests.requestsList);
        assertEquals(1, act.movesList.getAdapter().getItemCount());
        String move = Rows.text(act.movesList, 0);
        assertTrue(move, move.endsWith("   bet   -10\nSingle Digit 5|"));
        assertEquals("02-03-2025   500   UPI   pending|", Rows.text(act.fundRequests.requestsList, 0));
        assertEquals(View.GONE, act.infoText.getVisibility());
    }

    @Test
    public void dailyBhavShowsTheRateOfEachGameType() {
        DailyBhav act = Robolectric.buildActivity(DailyBhav.class).setup().get();
        filled(act.bhavList);
        assertEquals(ReportRoutes.BHAV.size(), act.adapter.getItemCount());
        assertEquals("Jodi|10 ka 950|", Rows.text(act.bhavList, 1));
        assertFalse(act.progressDialog.dialog.isShowing());
    }

    @Test
    public void liveResultsListTheSites() {
        LiveResultActivity act = Robolectric.buildActivity(LiveResultActivity.class).setup().get();
        filled(act.recyclerView);
        assertEquals(ReportRoutes.RESULT_SITES.size(), act.liveResults.size());
        assertEquals("Kalyan Live\nKalyan Result\nhttps://kalyan.example/live|", Rows.text(act.recyclerView, 0));
    }

    @Test
    public void panelChartsLoadTheChartPage() throws Exception {
        PanelCharts act = Robolectric.buildActivity(PanelCharts.class).setup().get();
        String url = shadowOf(act.webView).getLastLoadedUrl();
        assertEquals(standIn.server.url() + "web/site/chartp", url);
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<td>KALYAN</td><td>123-68-459</td>"));
        }
        // The loader closes five seconds after the page starts.
        Wait.until(() -> act.loader.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(act.loader.dialog.isShowing());
    }

    @Test
    public void anUnknownUserGetsTheServersMessage() {
        ConnectionErrorHandler.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", "99").apply();
        WalletsReport act = Robolectric.buildActivity(WalletsReport.class).setup().get();
        Wait.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertNull(act.movesList.getAdapter());
        assertFalse(act.loadingDialog.dialog.isShowing());
    }
}

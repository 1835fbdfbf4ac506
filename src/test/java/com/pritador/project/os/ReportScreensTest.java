/*
 * Robolectric tests for the report screens: the wallet report, daily bhav rates, live result sites
 * and panel charts. Each test seeds the StandIn rule's store or routes, opens a screen with
 * Screens.open, and checks the rows once the list is filled. Most screens also get a test that
 * returns an empty or refused reply and checks that the loader closes. That test then stops the
 * server and reopens the screen to check the connection-error path. The rule signs a user in
 * before each test, so every screen here asks about that user.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.project.os.rentaza.LiveResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.ReportRoutes;
import stub.Store;
import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    /**
     * Because the rule is signedIn, standIn.user exists before each test body runs;
     * anUnknownUserGetsTheServersMessage switches to an unknown id afterwards.
     */
    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    /**
     * Adapters are set from network replies, so this blocks until the list has an adapter with at
     * least one row; asserting on rows earlier would race the reply.
     */
    private static void filled(RecyclerView list) {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void walletReportShowsTheMovesAndTheFundRequests() {
        // One regular bet of 10 on KALYAN gives the single wallet move checked below, shown as a
        // debit of -10 followed by the game name and digit.
        standIn.store.addBet(standIn.user, "regular", "KALYAN", "5", "Single Digit", "open", "10");
        Store.FundRequest fund = new Store.FundRequest();
        fund.dpId = standIn.user.dpId;
        fund.amount = "500";
        fund.getWay = "UPI";
        fund.date = "02-03-2025";
        standIn.store.fundRequests.add(fund);

        WalletsReport act = Screens.open(WalletsReport.class);
        filled(act.movesList);
        filled(act.fundRequests.requestsList);
        assertEquals(1, act.movesList.getAdapter().getItemCount());
        String move = Rows.text(act.movesList, 0);
        // The seeded bet sets no date, so only the row's tail is checked: the kind, the signed
        // amount and the game line.
        assertTrue(move, move.endsWith("   bet   -10\nSingle Digit 5|"));
        assertEquals("02-03-2025   500   UPI   pending|", Rows.text(act.fundRequests.requestsList, 0));
        // The info text stays hidden once the lists have rows.
        assertEquals(View.GONE, act.infoText.getVisibility());
    }

    @Test
    public void dailyBhavShowsTheRateOfEachGameType() {
        DailyBhav act = Screens.open(DailyBhav.class);
        filled(act.bhavList);
        // One row per entry in the BHAV route table; row 1 is the Jodi rate.
        assertEquals(ReportRoutes.BHAV.size(), act.adapter.getItemCount());
        assertEquals("Jodi|10 ka 950|", Rows.text(act.bhavList, 1));
        assertFalse(act.progressDialog.dialog.isShowing());
    }

    @Test
    public void walletReportClosesItsLoaderOnAnEmptyOrFailedReply() {
        // Both calls the screen makes get an empty reply.
        standIn.empty("wallet-history", "fund-request-list");
        Screens.open(WalletsReport.class);
        Wait.closed();
        // The loader can close after the first empty reply, so the test also waits until the fund
        // request list has been answered once before letting the looper settle.
        Wait.until(() -> standIn.server.answered("fund-request-list") == 1);
        Wait.settled();
        // With the server stopped, the next screen's call fails and takes the connection-error
        // path.
        standIn.server.stop();
        Screens.open(WalletsReport.class);
        Wait.connectionError();
    }

    @Test
    public void dailyBhavClosesItsLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("games-bhav");
        Screens.open(DailyBhav.class);
        Wait.closed();
        standIn.server.stop();
        Screens.open(DailyBhav.class);
        Wait.connectionError();
    }

    @Test
    public void liveResultsListTheSites() {
        LiveResultActivity act = Screens.open(LiveResultActivity.class);
        filled(act.recyclerView);
        // One entry per site in the RESULT_SITES route table.
        assertEquals(ReportRoutes.RESULT_SITES.size(), act.liveResults.size());
        assertEquals("Kalyan Live\nKalyan Result\nhttps://kalyan.example/live|", Rows.text(act.recyclerView, 0));

        // Tapping a row by its text should open an ACTION_VIEW intent for that site's URL.
        Rows.tap(act.recyclerView, "Main Bazar Live\nMain Bazar Result\nhttps://mainbazar.example/live");
        Intent opened = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://mainbazar.example/live", opened.getDataString());
    }

    @Test
    public void liveResultsCloseTheLoaderOnARefusedOrFailedReply() {
        // The route answers with a refusal carrying the message "Try later".
        standIn.refuse("Try later", "app-result-sites");
        Screens.open(LiveResultActivity.class);
        Wait.closed();
        standIn.server.stop();
        Screens.open(LiveResultActivity.class);
        Wait.connectionError();
    }

    @Test
    public void panelChartsLoadTheChartPage() throws Exception {
        PanelCharts act = Screens.open(PanelCharts.class);
        String url = shadowOf(act.webView).getLastLoadedUrl();
        // The chart is a page on the server, loaded into the web view from the path
        // web/site/chartp.
        assertEquals(standIn.server.url() + "web/site/chartp", url);
        String html = Screens.page(url);
        assertTrue(html, html.contains("<td>KALYAN</td><td>123-68-459</td>"));
        // The loader closes five seconds after the page starts.
        Wait.until(() -> act.loader.dialog.isShowing());
        // Idling the main looper by 5000 ms runs the delayed close; the loader has to be showing
        // first, or this check proves nothing.
        Wait.idle(5000);
        assertFalse(act.loader.dialog.isShowing());
    }

    @Test
    public void anUnknownUserGetsTheServersMessage() {
        // The store has no user with id "99", so the server answers with its "User not found"
        // message.
        StandIn.signInAs("99");
        WalletsReport act = Screens.open(WalletsReport.class);
        Wait.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        // On that reply no adapter is set and the loading dialog is closed.
        assertNull(act.movesList.getAdapter());
        assertFalse(act.loadingDialog.dialog.isShowing());
    }
}

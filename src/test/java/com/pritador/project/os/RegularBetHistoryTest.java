/*
 * Checks the regular bet history screen's Pending and Cancelled tabs against bets placed directly
 * in the StandIn rule's store. The first test seeds three bets, one cancelled, and matches each
 * row's text as Rows.text joins it. The others cover an empty stored user id, where neither
 * fragment builds an adapter, and an empty bet-history reply.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class RegularBetHistoryTest {

    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    @Test
    public void pendingListsBothBidsAndCancelledListsTheCancelledOne() {
        standIn.store.addBet(standIn.user, "regular", "KALYAN", "5", "Single Digit", "open", "10");
        // Only the Jodi bet gets an explicit time, and its row must read Yesterday's Bid and show
        // 10:30, while the untimed bet reads Today's Bid.
        standIn.store.addBet(standIn.user, "regular", "KALYAN", "47", "Jodi", "open", "20").time = "01-01-2024 10:30";
        // The cancelled bet appears only in the Cancelled tab, so Pending holds two rows.
        standIn.store.addBet(standIn.user, "regular", "MILAN DAY", "128", "Single Patti", "close", "30").status = "cancel";

        ActivityBetHistory act = Screens.history("regular");
        Pending pending = (Pending) act.pagerAdapter.fragments.get(0);
        CancelFragment cancelled = (CancelFragment) act.pagerAdapter.fragments.get(1);
        Wait.until(() -> pending.adapter != null && cancelled.adapter != null);

        assertEquals("Pending", act.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Cancelled", act.tabLayout.getTabAt(1).getText().toString());
        assertEquals(2, pending.transactionList.getAdapter().getItemCount());
        String first = Rows.text(pending.transactionList, 0);
        String second = Rows.text(pending.transactionList, 1);
        // Amounts are shown with one decimal place, so 10 reads 10.0.
        assertTrue(first, first.startsWith("Today's Bid|KALYAN|Single Digit|open|5|10.0|"));
        assertTrue(second, second.startsWith("Yesterday's Bid|KALYAN|Jodi|open|47|20.0|") && second.contains("|10:30|"));

        assertEquals(1, cancelled.transactionList.getAdapter().getItemCount());
        String row = Rows.text(cancelled.transactionList, 0);
        // Cancelled rows start with the bazar name followed by a 0 field and include the cancel
        // status.
        assertTrue(row, row.startsWith("MILAN DAY|0|") && row.contains("|cancel|"));
    }

    @Test
    public void withNoStoredUserNothingIsAsked() {
        // An empty id must produce two toasts, ending with ID Not Found!, and no adapter in either
        // fragment.
        StandIn.signInAs("");
        ActivityBetHistory act = Screens.history("regular");
        Wait.idle(0);
        assertEquals("ID Not Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(((Pending) act.pagerAdapter.fragments.get(0)).adapter);
        assertNull(((CancelFragment) act.pagerAdapter.fragments.get(1)).adapter);
    }

    @Test
    public void pendingTakesAnEmptyReply() {
        standIn.empty("bet-history");
        Screens.history("regular");
        Wait.until(() -> standIn.server.answered("bet-history") > 0);
        // The test passes if the empty reply is taken without an exception once the screen
        // settles.
        Wait.settled();
    }
}

/*
 * Robolectric tests of the monthly bid report screen. Two date-picker dialogs choose a range, the
 * chosen days are kept in the screen's static from and to dates, and Show lists the user's bets in
 * that range or shows the no-data text. setUp fixes the zone, seeds three bets and clears the
 * static dates before opening the screen. tearDown restores the zone, because both the default
 * zone and the static dates outlive a single test.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.pritador.game.one.R;

import stub.Reply;
import stub.Store;
import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class MyMonthlyReportsTest {

    /**
     * Saved before the test so tearDown can restore the JVM-wide default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    @Rule
    public final StandIn standIn = new StandIn();
    private MyMonthlyReports act;

    @Before
    public void setUp() {
        // A phone in India: the pickers work and format in Asia/Calcutta.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"));
        Store.User user = standIn.signIn();
        standIn.store.addBet(user, "regular", "KALYAN", "5", "Single Digit", "open", "10");
        standIn.store.addBet(user, "regular", "MILAN DAY", "47", "Jodi", "close", "20");
        // Dated 40 days back, so none of the ranges picked below covers it.
        standIn.store.addBet(user, "regular", "KALYAN", "9", "Single Digit", "open", "30").date = daysAgo(40, "dd-MM-yyyy");
        // The dates are static and would otherwise carry a range over from an earlier test.
        MyMonthlyReports.fromDate = MyMonthlyReports.toDate = null;
        act = Screens.open(MyMonthlyReports.class);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Formats the day that many days before now in the current default zone, e.g. daysAgo(7,
     * "yyyy-MM-dd") gives the date a week back; it is called after each zone change so it agrees
     * with the pickers.
     */
    private static String daysAgo(int days, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(pattern).format(day.getTime());
    }

    /**
     * Sets the latest date picker to that day, presses its positive button, then idles the main
     * looper so the pick is applied.
     */
    private void pick(int daysAgo) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.idle(0);
    }

    @Test
    public void listsTheBidsBetweenThePickedDates() {
        act.findViewById(R.id.guest_details_date_tv).performClick();
        pick(7);
        act.findViewById(R.id.guest_details_time_tv).performClick();
        pick(0);
        // The pickers show yyyy-MM-dd, unlike the dd-MM-yyyy dates the bets are stored with.
        assertTrue(act.fromDateView.getText().toString().contains(daysAgo(7, "yyyy-MM-dd")));
        assertTrue(act.toDateView.getText().toString().contains(daysAgo(0, "yyyy-MM-dd")));

        act.findViewById(R.id.show_result).performClick();
        Wait.until(() -> act.reportsRecyclerView.getAdapter() != null);
        // Of the three bets, only the two placed today fall in the last seven days.
        assertEquals(2, act.reportsRecyclerView.getAdapter().getItemCount());
        String row = Rows.text(act.reportsRecyclerView, 1);
        // Row 1 is the MILAN DAY jodi: bazar, date, session and number, amount, status and
        // winnings, joined by bars.
        assertTrue(row, row.startsWith("MILAN DAY|" + daysAgo(0, "dd-MM-yyyy") + "|close  47|20|pending|0|"));

        // A range with no bets shows the no-data text and none of the earlier rows.
        act.findViewById(R.id.guest_details_date_tv).performClick();
        // Thirty to twenty days ago holds neither today's bets nor the one from 40 days back.
        pick(30);
        act.findViewById(R.id.guest_details_time_tv).performClick();
        pick(20);
        act.findViewById(R.id.show_result).performClick();
        Wait.until(() -> act.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(0, Rows.laidOut(act.reportsRecyclerView).getChildCount());
    }

    @Test
    public void aPhoneInAnotherZoneSendsTheDaysPicked() {
        // Twelve or more hours behind or ahead of India: one of the two crosses midnight whatever the time.
        for (String phone : new String[] {"Pacific/Pago_Pago", "Pacific/Kiritimati"}) {
            // Switched after the screen opened, so the pickers and daysAgo both work in the
            // phone's zone.
            TimeZone.setDefault(TimeZone.getTimeZone(phone));
            act.findViewById(R.id.guest_details_date_tv).performClick();
            pick(7);
            act.findViewById(R.id.guest_details_time_tv).performClick();
            pick(1);
            // The static dates must be the calendar days picked in the phone's zone, not moved
            // toward India; the zone name labels any failure.
            assertEquals(phone, daysAgo(7, "yyyy-MM-dd") + " " + daysAgo(1, "yyyy-MM-dd"),
                    MyMonthlyReports.fromDate + " " + MyMonthlyReports.toDate);
        }
    }

    @Test
    public void withADateMissingItSaysSoAndSendsNothing() {
        // Counts requests to the report endpoint; any that arrive get a 200 reply with no rows.
        AtomicInteger sent = new AtomicInteger();
        standIn.server.route("monthly-bet-report", request -> {
            sent.incrementAndGet();
            return Reply.json("Code", "200", "data", java.util.List.of());
        });
        act.findViewById(R.id.guest_details_date_tv).performClick();
        pick(7);
        // Only the from date is set, so Show runs while the to date is still null.
        act.findViewById(R.id.show_result).performClick();
        Wait.idle(0);

        assertTrue(Rows.texts(act.getWindow().getDecorView()).contains("DATA NOT FOUND!"));
        // The not-found text shows, the endpoint is never called and no adapter is set.
        assertEquals(0, sent.get());
        assertNull(act.reportsRecyclerView.getAdapter());
    }
}

/*
 * Checks the app's entry and bazar list against the StandIn server. A stored user goes from the
 * splash straight to the dashboard. A check-version reply with Code "400" keeps the splash up and
 * toasts the server's message. A bazar whose holidayStatus is "Close" is labelled as a holiday,
 * toasts when tapped and opens nothing.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Reply;
import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theSplashSendsAStoredUserStraightToTheDashboard() throws Exception {
        // Signs in as user "7" before the splash starts, so the splash finds a stored user and
        // skips sign-up.
        StandIn.signInAs("7");
        ActivityDashboard dashboard = Screens.next(Screens.open(SplashScreen.class));
        Wait.until(() -> dashboard.bazarList.getAdapter() != null);
        // The literal 3 must equal the number of bazars the store holds when no test changes it.
        assertEquals(3, dashboard.bazarList.getAdapter().getItemCount());
    }

    @Test
    public void anOutdatedVersionStaysOnTheSplash() {
        // Only check-version is rerouted; every other endpoint still answers normally.
        standIn.server.route("check-version", request -> Reply.json("Code", "400", "message", "Please update the app"));
        SplashScreen splash = Screens.open(SplashScreen.class);
        Wait.toast("Please update the app");
        // No started activity means the splash did not move on after the refusal.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aHolidayBazarShowsItsToastAndOpensNothing() {
        // Store index 1 appears as row 1 on screen, so that row is checked and tapped below.
        standIn.store.bazars.get(1).holidayStatus = "Close";
        ActivityDashboard dashboard = Screens.open(ActivityDashboard.class);
        Wait.until(() -> dashboard.bazarList.getAdapter() != null);
        RecyclerView list = Rows.laidOut(dashboard.bazarList);
        TextView name = list.getChildAt(1).findViewById(R.id.tvBazarItemName);
        // A closed bazar gets " (holiday)" after its name.
        assertEquals("MILAN DAY (holiday)", name.getText().toString());
        list.getChildAt(1).performClick();
        // The expected toast keeps its trailing space, so it must match exactly.
        assertEquals("TODAY IS HOLIDAY ! ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}

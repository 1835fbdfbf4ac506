package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.Reply;
import stub.StarLineRoutes;
import stub.Store;
import support.StandIn;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class StarLineTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn();
    }

    /** Clicks view on from and starts the screen it opens, which must be a type. */
    static <T extends Activity> T click(Activity from, View view, Class<T> type) {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The child of group (a list once loaded, laid out) whose text is text. */
    static View child(ViewGroup group, String text) {
        Wait.until(() -> group instanceof RecyclerView ? ((RecyclerView) group).getAdapter() != null : group.getChildCount() > 0);
        group.measure(1080, 1920);
        group.layout(0, 0, 1080, 1920);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text);
    }

    static String today() {
        return Store.now("dd-MM-yyyy");
    }

    /** The history tabs: each loads 300 ms after it is made. */
    static ActivityBetHistory loaded(ActivityBetHistory screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return screen;
    }

    @Test
    public void fromTheDashboardTheUserBidsOnSingleAndTriplePattiAndSeesBothPending() {
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        ActivityStarLineBazarList bazars = click(dashboard, child(dashboard.menu, "Star Line"), ActivityStarLineBazarList.class);
        ActivityStarLineGame games = click(bazars, child(bazars.recyclerView, "10:00 AM"), ActivityStarLineGame.class);

        ActivityStarLineGameSinglePatti single = click(games, child(games.gamesRecyclerView, "Single Patti"), ActivityStarLineGameSinglePatti.class);
        child(single.pattiGroup, "123").performClick();
        assertEquals(1, single.selectedChipGroup.getChildCount());
        single.amountInput.setText("10");
        single.findViewById(R.id.btnSubmit).performClick();
        Wait.until(single::isFinishing);

        ActivityStarLineGameTriplePatti triple = click(games, child(games.gamesRecyclerView, "Triple Patti"), ActivityStarLineGameTriplePatti.class);
        assertEquals(10, triple.pattiGroup.getChildCount());
        child(triple.pattiGroup, "777").performClick();
        triple.amountInput.setText("20");
        triple.findViewById(R.id.btnSubmit).performClick();
        Wait.until(triple::isFinishing);

        assertEquals(970, user.wallet, 0);
        List<Store.Bet> bets = standIn.store.bets(user.dpId, "starline", "pending");
        assertEquals("10:00 AM Single Patti 123 10 " + today(), bets.get(0).bazar + " " + bets.get(0).gameName + " "
                + bets.get(0).game + " " + bets.get(0).money + " " + bets.get(0).resultDate);
        assertEquals("Triple Patti 777 20", bets.get(1).gameName + " " + bets.get(1).game + " " + bets.get(1).money);

        ActivityBetHistory history = loaded(click(dashboard, child(dashboard.menu, "Star Line History"), ActivityBetHistory.class));
        FragmentStarLinePending pending = (FragmentStarLinePending) history.pagerAdapter.fragments.get(0);
        Wait.until(() -> pending.adapter != null);
        assertEquals(2, pending.items.size());
        assertEquals("777", pending.items.get(1).game);
        assertEquals(View.GONE, pending.infoText.getVisibility());
    }

    private ActivityBetHistory openHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBetHistory.class).putExtra("history", "starline");
        return loaded(Robolectric.buildActivity(ActivityBetHistory.class, intent).setup().get());
    }

    @Test
    public void aDeclaredResultMovesTheWonAndTheLostBidsToTheirTabs() {
        standIn.store.addBet(user, "starline", "10:00 AM", "123", "Single Patti", "", "10");
        standIn.store.addBet(user, "starline", "10:00 AM", "777", "Triple Patti", "", "20");
        standIn.store.addBet(user, "starline", "11:00 AM", "123", "Single Patti", "", "5");
        assertEquals(2, standIn.store.declareResult("starline", "10:00 AM", today(), "123", StarLineRoutes.RATES).size());
        assertEquals(1000 - 35 + 1400, user.wallet, 0);

        ActivityBetHistory history = openHistory();
        FragmentStarLineWin win = (FragmentStarLineWin) history.pagerAdapter.fragments.get(1);
        FragmentStarLineLose lose = (FragmentStarLineLose) history.pagerAdapter.fragments.get(2);
        FragmentStarLinePending pending = (FragmentStarLinePending) history.pagerAdapter.fragments.get(0);
        Wait.until(() -> win.adapter != null && lose.adapter != null && pending.adapter != null);
        assertEquals("123 win 1400", win.adapter.items.get(0).game + " " + win.adapter.items.get(0).status + " " + win.adapter.items.get(0).winningAmount);
        assertEquals(1, win.adapter.getItemCount());
        assertEquals("777 lose 0", lose.adapter.items.get(0).game + " " + lose.adapter.items.get(0).status + " " + lose.adapter.items.get(0).winningAmount);
        assertEquals(1, lose.adapter.getItemCount());
        assertEquals("11:00 AM", pending.items.get(0).bazar);
        assertEquals(1, pending.items.size());
    }

    @Test
    public void withNoStoredUserTheHistorySaysIdNotFoundAndAsksNothing() {
        AtomicInteger asked = new AtomicInteger();
        standIn.server.route("starline-game-list", request -> {
            asked.incrementAndGet();
            return Reply.json("Code", "200", "data", List.of());
        });
        ConnectionErrorHandler.getPreferences(RuntimeEnvironment.getApplication()).edit().remove("sp_emp_id").apply();
        openHistory();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("ID Not Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, asked.get());
    }

    @Test
    public void aBidNeedsAPickAndAnAmountTheWalletCovers() {
        ActivityStarLineGameSinglePatti screen = screen(ActivityStarLineGameSinglePatti.class, "Single Patti");
        View submit = screen.findViewById(R.id.btnSubmit);
        submit.performClick();
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
        child(screen.pattiGroup, "123").performClick();
        screen.amountInput.setText("0");
        submit.performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        screen.amountInput.setText("1001");
        submit.performClick();
        Wait.until(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing() && standIn.store.bets.isEmpty());
    }

    private static <T extends StarLineBetScreen> T screen(Class<T> type, String game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bid", "10:00 AM").putExtra("name", game);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void choicePannaAndTwoDigitPanelOfferThePannasWithTheDigitsAsked() {
        ActivityStarLineChoicePanna choice = screen(ActivityStarLineChoicePanna.class, "Choice Panna");
        choice.leftInput.setText("1");
        choice.rightInput.setText("9");
        choice.findViewById(R.id.btnShow).performClick();
        // The single pattis 1x9: x from 2 to 8.
        Wait.until(() -> choice.pannaGroup.getChildCount() > 0);
        assertEquals(List.of("129", "139", "149", "159", "169", "179", "189"), BetScreen.numbersIn(choice.pannaGroup));

        ActivityStarLineTwoDigitPanel panel = screen(ActivityStarLineTwoDigitPanel.class, "Two Digit Panel");
        panel.digitsInput.setText("11");
        panel.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> panel.pannaGroup.getChildCount() > 0);
        assertEquals(List.of("111", "112", "113", "114", "115", "116", "117", "118", "119", "110"), BetScreen.numbersIn(panel.pannaGroup));
    }
}

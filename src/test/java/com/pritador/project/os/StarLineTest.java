/*
 * Robolectric tests for the star line flow: picking a bazar and game from the dashboard, and
 * placing single, triple, choice panna and two-digit panel bids. They also cover declaring a
 * result and reading the pending, win and lose tabs of the bet history. Bids go through the
 * StandIn server into its store, so the tests check both the store (bets, wallet) and what the
 * screens show. The remaining tests feed empty, refused or failed replies to each call and check
 * that the loader closes and the screen stays usable.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pritador.game.one.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Reply;
import stub.StarLineRoutes;
import stub.Store;
import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class StarLineTest {

    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    @Test
    public void fromTheDashboardTheUserBidsOnSingleAndTriplePattiAndSeesBothPending() throws Exception {
        ActivityDashboard dashboard = Screens.open(ActivityDashboard.class);
        // Each step opens the next screen by tapping the row or menu entry with that label.
        ActivityStarLineBazarList bazars = Screens.tap(dashboard, dashboard.menu, "Star Line");
        ActivityStarLineGame games = Screens.tap(bazars, bazars.recyclerView, "10:00 AM");

        ActivityStarLineGameSinglePatti single = Screens.tap(games, games.gamesRecyclerView, "Single Patti");
        Rows.tap(single.pattiGroup, "123");
        // Tapping a patti chip copies it into the selected group.
        assertEquals(1, single.selectedChipGroup.getChildCount());
        single.amountInput.setText("10");
        single.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes only once the bid is accepted, so this waits for the server's
        // answer.
        Wait.until(single::isFinishing);

        ActivityStarLineGameTriplePatti triple = Screens.tap(games, games.gamesRecyclerView, "Triple Patti");
        // The triple patti group offers 10 chips.
        assertEquals(10, triple.pattiGroup.getChildCount());
        Rows.tap(triple.pattiGroup, "777");
        triple.amountInput.setText("20");
        triple.findViewById(R.id.btnSubmit).performClick();
        Wait.until(triple::isFinishing);

        // The wallet starts at 1000 (as the next test's 1000 - 35 shows), and the bids of 10 and
        // 20 leave 970.
        assertEquals(970, standIn.user.wallet, 0);
        List<Store.Bet> bets = standIn.store.bets(standIn.user.dpId, "starline", "pending");
        // The time slot is stored as the bazar, and the result date is today.
        assertEquals("10:00 AM Single Patti 123 10 " + Store.now("dd-MM-yyyy"), bets.get(0).bazar + " " + bets.get(0).gameName + " "
                + bets.get(0).game + " " + bets.get(0).money + " " + bets.get(0).resultDate);
        assertEquals("Triple Patti 777 20", bets.get(1).gameName + " " + bets.get(1).game + " " + bets.get(1).money);

        ActivityBetHistory history = Screens.loaded(Screens.tap(dashboard, dashboard.menu, "Star Line History"));
        // Fragment 0 of the history pager is the pending tab; 1 is win and 2 is lose.
        FragmentStarLinePending pending = (FragmentStarLinePending) history.pagerAdapter.fragments.get(0);
        Wait.until(() -> pending.adapter != null);
        assertEquals(2, pending.items.size());
        assertEquals("777", pending.items.get(1).game);
        assertEquals(View.GONE, pending.infoText.getVisibility());
    }

    @Test
    public void aDeclaredResultMovesTheWonAndTheLostBidsToTheirTabs() {
        // Three bets totalling 35: two in the 10:00 AM slot and one at 11:00 AM.
        standIn.store.addBet(standIn.user, "starline", "10:00 AM", "123", "Single Patti", "", "10");
        standIn.store.addBet(standIn.user, "starline", "10:00 AM", "777", "Triple Patti", "", "20");
        standIn.store.addBet(standIn.user, "starline", "11:00 AM", "123", "Single Patti", "", "5");
        // Declaring 123 for today's 10:00 AM slot settles only the two bets in that slot, and
        // returns them.
        assertEquals(2, standIn.store.declareResult("starline", "10:00 AM", Store.now("dd-MM-yyyy"), "123", StarLineRoutes.RATES).size());
        // The single patti bet of 10 on 123 pays 1400, which is added back after the 35 staked;
        // the triple patti 777 loses with 0.
        assertEquals(1000 - 35 + 1400, standIn.user.wallet, 0);

        ActivityBetHistory history = Screens.history("starline");
        FragmentStarLineWin win = (FragmentStarLineWin) history.pagerAdapter.fragments.get(1);
        FragmentStarLineLose lose = (FragmentStarLineLose) history.pagerAdapter.fragments.get(2);
        FragmentStarLinePending pending = (FragmentStarLinePending) history.pagerAdapter.fragments.get(0);
        Wait.until(() -> win.adapter != null && lose.adapter != null && pending.adapter != null);
        assertEquals("123 win 1400", win.adapter.items.get(0).game + " " + win.adapter.items.get(0).status + " " + win.adapter.items.get(0).winningAmount);
        assertEquals(1, win.adapter.getItemCount());
        assertEquals("777 lose 0", lose.adapter.items.get(0).game + " " + lose.adapter.items.get(0).status + " " + lose.adapter.items.get(0).winningAmount);
        assertEquals(1, lose.adapter.getItemCount());
        // The 11:00 AM bet is still the only pending one.
        assertEquals("11:00 AM", pending.items.get(0).bazar);
        assertEquals(1, pending.items.size());
    }

    @Test
    public void withNoStoredUserTheHistorySaysIdNotFoundAndAsksNothing() {
        // Counts every request to the history list route.
        AtomicInteger asked = new AtomicInteger();
        standIn.server.route("starline-game-list", request -> {
            asked.incrementAndGet();
            return Reply.json("Code", "200", "data", List.of());
        });
        // Without a stored id, the history must not ask the server.
        StandIn.signInAs(null);
        Screens.history("starline");
        // Three toasts are shown, the latest saying the id is missing, and the route is never
        // reached.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("ID Not Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, asked.get());
    }

    @Test
    public void aBidNeedsAPickAndAnAmountTheWalletCovers() {
        // Opened directly with the slot and game extras the screen needs.
        ActivityStarLineGameSinglePatti screen = Screens.open(ActivityStarLineGameSinglePatti.class, "bid", "10:00 AM", "name", "Single Patti");
        View submit = screen.findViewById(R.id.btnSubmit);
        // The checks run in order: a pick, then an amount above 0, then the balance. The first two
        // toast at once; the balance check of 1001 against 1000 needs a wait.
        submit.performClick();
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
        Rows.tap(screen.pattiGroup, "123");
        screen.amountInput.setText("0");
        submit.performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        screen.amountInput.setText("1001");
        submit.performClick();
        Wait.toast("Insufficient balance");
        // The screen stays open and no bet is stored.
        assertTrue(!screen.isFinishing() && standIn.store.bets.isEmpty());
    }

    @Test
    public void choicePannaAndTwoDigitPanelOfferThePannasWithTheDigitsAsked() {
        ActivityStarLineChoicePanna choice = Screens.open(ActivityStarLineChoicePanna.class, "bid", "10:00 AM", "name", "Choice Panna");
        choice.leftInput.setText("1");
        choice.rightInput.setText("9");
        choice.findViewById(R.id.btnShow).performClick();
        // The single pattis 1x9: x from 2 to 8.
        Wait.until(() -> choice.pannaGroup.getChildCount() > 0);
        // Seven pannas, 129 through 189.
        assertEquals(List.of("129", "139", "149", "159", "169", "179", "189"), BetScreen.numbersIn(choice.pannaGroup));

        ActivityStarLineTwoDigitPanel panel = Screens.open(ActivityStarLineTwoDigitPanel.class, "bid", "10:00 AM", "name", "Two Digit Panel");
        // The digits "11" give ten pannas, with the third digit 1 to 9 and then 0.
        panel.digitsInput.setText("11");
        panel.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> panel.pannaGroup.getChildCount() > 0);
        assertEquals(List.of("111", "112", "113", "114", "115", "116", "117", "118", "119", "110"), BetScreen.numbersIn(panel.pannaGroup));
    }

    /**
     * Opens a bet screen in the 10:00 AM slot with the given game name.
     */
    private static <T extends StarLineBetScreen> T open(Class<T> screen, String game) {
        return Screens.open(screen, "bid", "10:00 AM", "name", game);
    }

    @Test
    public void theBazarsAndTheGamesCloseTheirLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("starline-bazar-list");
        Screens.open(ActivityStarLineBazarList.class);
        Wait.closed();
        standIn.server.stop();
        Screens.open(ActivityStarLineBazarList.class);
        Wait.connectionError();
        // Clearing toasts keeps the bazar list's error toast from counting for the game screen.
        ShadowToast.reset();
        Screens.open(ActivityStarLineGame.class, "bazar", "10:00 AM");
        Wait.connectionError();
    }

    @Test
    public void singlePattiClosesItsLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("games-patti");
        open(ActivityStarLineGameSinglePatti.class, "Single Patti");
        Wait.closed();
        standIn.server.stop();
        open(ActivityStarLineGameSinglePatti.class, "Single Patti");
        Wait.connectionError();
    }

    @Test
    public void choicePannaAndTwoDigitPanelCloseTheirLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("games-patti");
        // Both screens open while the patti route answers empty, and each Show click must close
        // its loader.
        View choice = open(ActivityStarLineChoicePanna.class, "Choice Panna").findViewById(R.id.btnShow);
        ActivityStarLineTwoDigitPanel panel = open(ActivityStarLineTwoDigitPanel.class, "Two Digit Panel");
        panel.digitsInput.setText("11");
        choice.performClick();
        Wait.closed();
        panel.findViewById(R.id.btnShow).performClick();
        Wait.closed();
        standIn.server.stop();
        choice.performClick();
        Wait.connectionError();
        ShadowToast.reset();
        panel.findViewById(R.id.btnShow).performClick();
        Wait.connectionError();
    }

    @Test
    public void triplePattiClosesItsLoaderOnAnEmptyRefusedOrFailedReplyAndBidsAgainAfterOne() {
        // This screen opens with live routes so its chips load; the empty replies apply only to a
        // second screen and to the bet call.
        ActivityStarLineGameTriplePatti triple = open(ActivityStarLineGameTriplePatti.class, "Triple Patti");
        Rows.tap(triple.pattiGroup, "777");
        triple.amountInput.setText("20");
        View submit = triple.findViewById(R.id.btnSubmit);
        standIn.empty("games-patti", "starline-betting");
        open(ActivityStarLineGameTriplePatti.class, "Triple Patti");
        Wait.closed();
        submit.performClick();
        Wait.closed();
        // A refused bid can be sent again, so the refusal toast is checked twice.
        standIn.refuse("Bids are closed", "starline-betting");
        for (int i = 0; i < 2; i++) {
            submit.performClick();
            Wait.toast("Bids are closed");
            ShadowToast.reset();
        }
        standIn.server.stop();
        open(ActivityStarLineGameTriplePatti.class, "Triple Patti");
        Wait.connectionError();
        // A failed bid can also be repeated, each time reaching the connection-error path.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            submit.performClick();
            Wait.connectionError();
        }
    }

    @Test
    public void theHistoryTakesAnEmptyReply() {
        standIn.empty("starline-game-list");
        Screens.history("starline");
        // The history asks this route more than once, so the test waits for a second answer before
        // settling.
        Wait.until(() -> standIn.server.answered("starline-game-list") > 1);
        Wait.settled();
    }
}

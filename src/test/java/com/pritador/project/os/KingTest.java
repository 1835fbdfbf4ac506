package com.pritador.project.os;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.pritador.game.one.R;

import java.util.List;

import m8.StarLineBetItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.KingRoutes;
import stub.Store;
import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class KingTest {

    /**
     * Starts each test with a signed-in user whose wallet the assertions take as 1000.
     */
    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    /**
     * Joins bazar, game name, number, money, status and winnings with single spaces, so one string
     * comparison checks a whole row, e.g. "DESAWAR Jodi 47 10 pending 0".
     */
    private static String row(StarLineBetItem bet) {
        return bet.bazar + " " + bet.gameName + " " + bet.game + " " + bet.money + " " + bet.status + " " + bet.winningAmount;
    }

    @Test
    public void fromTheDashboardTheUserBidsOnAJodiAndASecondDigitAndSeesBothPending() throws Exception {
        ActivityDashboard dashboard = Screens.open(ActivityDashboard.class);
        ActivityStarLineBazarList bazars = Screens.tap(dashboard, dashboard.menu, "King Bazar");
        // Each tap opens the next screen from the row with that label: dashboard menu, then bazar
        // list, then the DESAWAR game list, which both bids reuse.
        ActivityStarLineGame games = Screens.tap(bazars, bazars.recyclerView, "DESAWAR");

        ActivityKingGameJodi jodi = Screens.tap(games, games.gamesRecyclerView, "Jodi");
        // One chip per two-digit number; the later "05" chip shows the leading zero is kept.
        assertEquals(100, jodi.jodiGroup.getChildCount());
        Rows.tap(jodi.jodiGroup, "47");
        assertEquals(List.of("47"), BetScreen.numbersIn(jodi.selectedChipGroup));
        jodi.amountInput.setText("10");
        jodi.findViewById(R.id.btnSubmit).performClick();
        // Submit closes the bid screen; waiting for it keeps the second bid from starting before
        // the first is stored.
        Wait.until(jodi::isFinishing);

        ActivityKingGameSecondDigit digit = Screens.tap(games, games.gamesRecyclerView, "Second Digit");
        Rows.tap(digit.digitGroup, "7");
        digit.amountInput.setText("20");
        digit.findViewById(R.id.btnSubmit).performClick();
        Wait.until(digit::isFinishing);

        // Both bids came off the wallet: 1000 - 10 - 20 = 970.
        assertEquals(970, standIn.user.wallet, 0);
        // The second stored bet, the second-digit bid, carries today's date as its result date.
        assertEquals(Store.now("dd-MM-yyyy"), standIn.store.bets.get(1).resultDate);
        ActivityBetHistory history = Screens.loaded(Screens.tap(dashboard, dashboard.menu, "King Bazar History"));
        // Fragment 0 of the pager is the pending tab; its adapter exists only once its data has
        // loaded.
        FragmentKingPending pending = (FragmentKingPending) history.pagerAdapter.fragments.get(0);
        Wait.until(() -> pending.adapter != null);
        assertEquals("DESAWAR Jodi 47 10 pending 0", row(pending.items.get(0)));
        assertEquals("DESAWAR Second Digit 7 20 pending 0", row(pending.items.get(1)));
        assertEquals(2, pending.adapter.getItemCount());
    }

    @Test
    public void aDeclaredJodiPaysItsJodiAndSecondDigitBetsAndTheOthersLose() {
        // Four king bets on DESAWAR and one starline bet on the same number, each for 10.
        standIn.store.addBet(standIn.user, "king", "DESAWAR", "47", "Jodi", "", "10");
        standIn.store.addBet(standIn.user, "king", "DESAWAR", "7", "Second Digit", "", "10");
        standIn.store.addBet(standIn.user, "king", "DESAWAR", "74", "Jodi", "", "10");
        standIn.store.addBet(standIn.user, "king", "DESAWAR", "4", "Second Digit", "", "10");
        standIn.store.addBet(standIn.user, "starline", "DESAWAR", "47", "Jodi", "", "10");
        // Declaring 47 settles only the four king bets; the starline jodi is not counted.
        assertEquals(4, standIn.store.declareResult("king", "DESAWAR", Store.now("dd-MM-yyyy"), "47", KingRoutes.RATES).size());
        // Five bets cost 50; jodi 47 pays 10 x 90 = 900 and second digit 7, the second digit of
        // 47, pays 10 x 9 = 90, while jodi 74 and digit 4 pay nothing.
        assertEquals(1000 - 50 + 900 + 90, standIn.user.wallet, 0);

        ActivityBetHistory history = Screens.history("king");
        FragmentKingPending pending = (FragmentKingPending) history.pagerAdapter.fragments.get(0);
        FragmentKingWin win = (FragmentKingWin) history.pagerAdapter.fragments.get(1);
        FragmentKingLose lose = (FragmentKingLose) history.pagerAdapter.fragments.get(2);
        // Waits until both settled tabs have adapters and the pending tab's info text is visible.
        Wait.until(() -> win.adapter != null && lose.adapter != null && pending.infoText.getVisibility() == View.VISIBLE);
        assertEquals("DESAWAR Jodi 47 10 win 900", row(win.adapter.items.get(0)));
        assertEquals("DESAWAR Second Digit 7 10 win 90", row(win.adapter.items.get(1)));
        assertEquals("DESAWAR Jodi 74 10 lose 0", row(lose.adapter.items.get(0)));
        assertEquals("DESAWAR Second Digit 4 10 lose 0", row(lose.adapter.items.get(1)));
        // Every declared bet is in win or lose, and none stays pending.
        assertEquals(4, win.adapter.getItemCount() + lose.adapter.getItemCount());
        assertEquals(0, pending.items.size());
    }

    @Test
    public void aJodiLeavesThePickByItsCloseIcon() {
        ActivityKingGameJodi jodi = Screens.open(ActivityKingGameJodi.class, "bid", "GALI", "name", "Jodi");
        Chip chip = (Chip) Rows.child(jodi.jodiGroup, "05");
        chip.performClick();
        assertEquals(1, jodi.selectedChipGroup.getChildCount());
        // Closing the chip's icon takes it back out of the selection.
        chip.performCloseIconClick();
        assertEquals(0, jodi.selectedChipGroup.getChildCount());
    }

    @Test
    public void withNoStoredUserTheKingHistorySaysIdNotFound() {
        // Clears the stored user, so the king history finds no ID.
        StandIn.signInAs(null);
        Screens.history("king");
        // Exactly three toasts are shown; the latest is the not-found message.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("ID Not Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondDigitBidClosesItsLoaderOnAnEmptyOrFailedReply() {
        ActivityKingGameSecondDigit digit = Screens.open(ActivityKingGameSecondDigit.class, "bid", "DESAWAR", "name", "Second Digit");
        Rows.tap(digit.digitGroup, "7");
        digit.amountInput.setText("20");
        // The betting endpoint now answers empty, and the submit must still close its loader.
        standIn.empty("king-bazar-betting");
        digit.findViewById(R.id.btnSubmit).performClick();
        Wait.closed();
        standIn.server.stop();
        digit.findViewById(R.id.btnSubmit).performClick();
        Wait.connectionError();
    }
}

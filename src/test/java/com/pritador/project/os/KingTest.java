package com.pritador.project.os;

import static com.pritador.project.os.StarLineTest.child;
import static com.pritador.project.os.StarLineTest.click;
import static com.pritador.project.os.StarLineTest.loaded;
import static com.pritador.project.os.StarLineTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.pritador.game.one.R;

import java.util.List;

import m8.StarLineBetItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.KingRoutes;
import stub.Store;
import support.StandIn;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class KingTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn();
    }

    private static String row(StarLineBetItem bet) {
        return bet.bazar + " " + bet.gameName + " " + bet.game + " " + bet.money + " " + bet.status + " " + bet.winningAmount;
    }

    @Test
    public void fromTheDashboardTheUserBidsOnAJodiAndASecondDigitAndSeesBothPending() {
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        ActivityStarLineBazarList bazars = click(dashboard, child(dashboard.menu, "King Bazar"), ActivityStarLineBazarList.class);
        ActivityStarLineGame games = click(bazars, child(bazars.recyclerView, "DESAWAR"), ActivityStarLineGame.class);

        ActivityKingGameJodi jodi = click(games, child(games.gamesRecyclerView, "Jodi"), ActivityKingGameJodi.class);
        assertEquals(100, jodi.jodiGroup.getChildCount());
        child(jodi.jodiGroup, "47").performClick();
        assertEquals(List.of("47"), BetScreen.numbersIn(jodi.selectedChipGroup));
        jodi.amountInput.setText("10");
        jodi.findViewById(R.id.btnSubmit).performClick();
        Wait.until(jodi::isFinishing);

        ActivityKingGameSecondDigit digit = click(games, child(games.gamesRecyclerView, "Second Digit"), ActivityKingGameSecondDigit.class);
        child(digit.digitGroup, "7").performClick();
        digit.amountInput.setText("20");
        digit.findViewById(R.id.btnSubmit).performClick();
        Wait.until(digit::isFinishing);

        assertEquals(970, user.wallet, 0);
        assertEquals(today(), standIn.store.bets.get(1).resultDate);
        ActivityBetHistory history = loaded(click(dashboard, child(dashboard.menu, "King Bazar History"), ActivityBetHistory.class));
        FragmentKingPending pending = (FragmentKingPending) history.pagerAdapter.fragments.get(0);
        Wait.until(() -> pending.adapter != null);
        assertEquals("DESAWAR Jodi 47 10 pending 0", row(pending.items.get(0)));
        assertEquals("DESAWAR Second Digit 7 20 pending 0", row(pending.items.get(1)));
        assertEquals(2, pending.adapter.getItemCount());
    }

    private ActivityBetHistory openHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBetHistory.class).putExtra("history", "king");
        return loaded(Robolectric.buildActivity(ActivityBetHistory.class, intent).setup().get());
    }

    @Test
    public void aDeclaredJodiPaysItsJodiAndSecondDigitBetsAndTheOthersLose() {
        standIn.store.addBet(user, "king", "DESAWAR", "47", "Jodi", "", "10");
        standIn.store.addBet(user, "king", "DESAWAR", "7", "Second Digit", "", "10");
        standIn.store.addBet(user, "king", "DESAWAR", "74", "Jodi", "", "10");
        standIn.store.addBet(user, "king", "DESAWAR", "4", "Second Digit", "", "10");
        standIn.store.addBet(user, "starline", "DESAWAR", "47", "Jodi", "", "10");
        assertEquals(4, standIn.store.declareResult("king", "DESAWAR", today(), "47", KingRoutes.RATES).size());
        assertEquals(1000 - 50 + 900 + 90, user.wallet, 0);

        ActivityBetHistory history = openHistory();
        FragmentKingPending pending = (FragmentKingPending) history.pagerAdapter.fragments.get(0);
        FragmentKingWin win = (FragmentKingWin) history.pagerAdapter.fragments.get(1);
        FragmentKingLose lose = (FragmentKingLose) history.pagerAdapter.fragments.get(2);
        Wait.until(() -> win.adapter != null && lose.adapter != null && pending.infoText.getVisibility() == View.VISIBLE);
        assertEquals("DESAWAR Jodi 47 10 win 900", row(win.adapter.items.get(0)));
        assertEquals("DESAWAR Second Digit 7 10 win 90", row(win.adapter.items.get(1)));
        assertEquals("DESAWAR Jodi 74 10 lose 0", row(lose.adapter.items.get(0)));
        assertEquals("DESAWAR Second Digit 4 10 lose 0", row(lose.adapter.items.get(1)));
        assertEquals(4, win.adapter.getItemCount() + lose.adapter.getItemCount());
        assertEquals(0, pending.items.size());
    }

    @Test
    public void aJodiLeavesThePickByItsCloseIconAndABidTheWalletCannotCoverIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityKingGameJodi.class).putExtra("bid", "GALI").putExtra("name", "Jodi");
        ActivityKingGameJodi jodi = Robolectric.buildActivity(ActivityKingGameJodi.class, intent).setup().get();
        Chip chip = (Chip) child(jodi.jodiGroup, "05");
        chip.performClick();
        chip.performCloseIconClick();
        assertEquals(0, jodi.selectedChipGroup.getChildCount());
        jodi.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());

        intent.setClass(RuntimeEnvironment.getApplication(), ActivityKingGameSecondDigit.class).putExtra("name", "Second Digit");
        ActivityKingGameSecondDigit digit = Robolectric.buildActivity(ActivityKingGameSecondDigit.class, intent).setup().get();
        child(digit.digitGroup, "3").performClick();
        digit.amountInput.setText("1001");
        digit.findViewById(R.id.btnSubmit).performClick();
        Wait.until(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!digit.isFinishing() && standIn.store.bets.isEmpty());
    }

    @Test
    public void withNoStoredUserTheKingHistorySaysIdNotFound() {
        ConnectionErrorHandler.getPreferences(RuntimeEnvironment.getApplication()).edit().remove("sp_emp_id").apply();
        openHistory();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("ID Not Found!", ShadowToast.getTextOfLatestToast());
    }
}

package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import adapters.BazarGamesAdapter;

import app.callbacks.AllFigureHalfRedPanaCallback;
import app.callbacks.ChartLinkCallback;
import app.callbacks.EvenOddPanaCallback;
import app.callbacks.Regular56PanaChartCallback;
import app.callbacks.RegularAllFigureHalfRedPanaCallback;

import com.google.android.material.chip.Chip;
import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PanaChartScreensTest {

    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    /** Opens the game's screen from its tile on PlayGames' games grid. */
    private static <T extends PanaChartScreen> T open(String game) throws Exception {
        // KALYAN with its open and close times and result is passed as extras for the games grid.
        PlayGames play = Screens.open(PlayGames.class, "name", "KALYAN", "open", "03:45 PM", "close", "05:45 PM", "result", "123-68-459");
        Wait.until(() -> play.bazarGamesList.getAdapter() != null);
        BazarGamesAdapter grid = (BazarGamesAdapter) play.bazarGamesList.getAdapter();
        int at = 0;
        // Linear search by game name; a name not in the grid runs past the list's end and throws.
        while (!grid.games.get(at).getGameName().equals(game)) {
            at++;
        }
        // Creates a holder and binds it to that position directly, so the click works without the
        // grid laying the tile out; Screens.next then returns the screen it started, cast to T.
        BazarGamesAdapter.GameHolder tile = grid.createViewHolder(play.bazarGamesList, 0);
        grid.bindViewHolder(tile, at);
        tile.itemView.performClick();
        return Screens.next(play);
    }

    /** Enters digits, taps Show, and gives the pool's panas. */
    private static List<String> show(PanaChartScreen screen, String digits) {
        screen.digitsInput.setText(digits);
        screen.findViewById(R.id.btnShow).performClick();
        return BetScreen.numbersIn(screen.panaGroup);
    }

    /**
     * Picks the first picks chips of the pool (one for each of the screen's listeners), closes the
     * last, bets 10 on the rest and checks they are the user's pending bets on the stand-in.
     */
    private void pickAndBet(PanaChartScreen screen, int picks) throws Exception {
        List<String> picked = new ArrayList<>();
        Chip chip = null;
        for (int i = 0; i < picks; i++) {
            // Child 0 is read again on every pass; the even-odd test's 35 - 3 + 1 = 33 shows that
            // a picked chip leaves the pool.
            chip = (Chip) screen.panaGroup.getChildAt(0);
            picked.add(chip.getText().toString());
            chip.performClick();
        }
        assertEquals(picked, BetScreen.numbersIn(screen.selectedGroup));
        assertEquals(View.VISIBLE, screen.selectedPanel.getVisibility());
        // chip still holds the last pick, so picks must be at least 1; closing it must drop only
        // that number from the selection.
        chip.performCloseIconClick();
        // Removes by index through the int overload, not by value.
        picked.remove(picks - 1);
        assertEquals(picked, BetScreen.numbersIn(screen.selectedGroup));

        screen.amountInput.setText("10");
        screen.findViewById(R.id.btnSubmit).performClick();
        Wait.until(screen::isFinishing);
        assertEquals("Bid placed successfully", ShadowToast.getTextOfLatestToast());
        // Reads the pending bets synchronously with execute(); the list comparison below also
        // rules out extra bets and checks that the bets keep the picked order.
        String history = screen.apiService.getBetHistory(standIn.user.dpId, "pending").execute().body();
        JSONArray bets = new JSONObject(history).getJSONArray("data");
        List<String> placed = new ArrayList<>();
        for (int i = 0; i < bets.length(); i++) {
            // Each bet carries the screen's bet type as its game name and the 10 entered.
            assertEquals(screen.betType, bets.getJSONObject(i).getString("game_name"));
            assertEquals("10", bets.getJSONObject(i).getString("money"));
            placed.add(bets.getJSONObject(i).getString("game"));
        }
        assertEquals(picked, placed);
    }

    /** Until each endpoint has answered and its reply has been handled. */
    private void answered(String... endpoints) {
        for (String endpoint : endpoints) {
            // Waits for at least one answer per endpoint, then for the replies to be handled.
            Wait.until(() -> standIn.server.answered(endpoint) > 0);
        }
        Wait.settled();
    }

    /** Sends one request (the stand-in stopped): its loader closes and the connection error shows. */
    private static void failsWithConnectionError(Runnable request) {
        // Clears recorded toasts so only this request's toast is left for the check.
        ShadowToast.reset();
        request.run();
        Wait.connectionError();
    }

    @Test
    public void chart52BetsPanasOfTheAnksEntered() throws Exception {
        ActivityRegular52PanaChart screen = open("52 Pana Chart");
        List<String> pool = show(screen, "1");
        // The pool for ank 1 holds 22 panas, and each has that ank.
        assertEquals(22, pool.size());
        assertTrue(pool.stream().allMatch(pana -> PanaChartScreen.ank(pana) == 1));
        pickAndBet(screen, 3);
    }

    @Test
    public void chart56BetsTheGamesPattisOfSixDigits() throws Exception {
        ActivityRegular56PanaChart screen = open("56 Pana Chart");
        // Waits until the pattis reply marks data as available and the chart link has arrived.
        Wait.until(() -> "yes".equals(screen.dataAvailable) && screen.chartLink != null);
        assertEquals(56, show(screen, "123456").size());
        pickAndBet(screen, 3);

        // Feeds a 204 reply straight to the handler, which must mark no data and toast the
        // server's message.
        ActivityRegular56PanaChart.handleResponse(screen, "{\"Code\":\"204\",\"message\":\"No pattis\"}");
        assertEquals("no", screen.dataAvailable);
        assertEquals("No pattis", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chart77BetsSingleAndDoublePanasOfSevenDigits() throws Exception {
        ActivityRegular77Pana9CutChart screen = open("77 Pana 9 Cut Chart");
        List<String> pool = show(screen, "1234567");
        // Seven digits give 77 panas, and triples such as 111 are left out.
        assertEquals(77, pool.size());
        assertFalse(pool.contains("111"));
        pickAndBet(screen, 3);
    }

    @Test
    public void lineChartBetsPanasInALine() throws Exception {
        ActivityRegularLinePanaChart screen = open("Line Pana Chart");
        Wait.until(() -> screen.chartLink != null);
        // Only panas of three consecutive digits that contain 4 are in the pool.
        assertEquals(List.of("234", "345", "456"), show(screen, "4"));
        pickAndBet(screen, 3);
    }

    @Test
    public void allFigureHalfRedBetsPanasWithAFigureAndItsCut() throws Exception {
        ActivityRegularAllFigureHalfRedPana screen = open("All Figure Half Red Pana");
        // Waits for all 220 pattis and the link before Show.
        Wait.until(() -> screen.pattis.size() == 220 && screen.link != null);
        List<String> pool = show(screen, "1");
        assertEquals(10, pool.size());
        // Each pana holds the figure 1 and its cut 6; the cut rule is checked in panaRules.
        assertTrue(pool.stream().allMatch(pana -> pana.contains("1") && pana.contains("6")));
        pickAndBet(screen, 3);
    }

    @Test
    public void evenOddBetsTheServersEvenPanasAndClosingPutsAPanaBack() throws Exception {
        ActivityRegularEvenOddPana screen = open("Even Odd Pana");
        Wait.until(() -> screen.link != null);
        // The even panas come from the server, so the pool is awaited after tapping Even.
        screen.findViewById(R.id.btnEven).performClick();
        Wait.until(() -> screen.panaGroup.getChildCount() > 0);
        List<String> pool = BetScreen.numbersIn(screen.panaGroup);
        assertEquals(35, pool.size());
        assertTrue(pool.stream().allMatch(pana -> pana.matches("[02468]+")));
        pickAndBet(screen, 3);
        // The screen's own list of selected digits matches the selected chips.
        assertEquals(BetScreen.numbersIn(screen.selectedGroup), screen.selectedDigits);
        // 35 in the pool, minus 3 picked, plus 1 put back by its close icon, gives 33.
        assertEquals(33, screen.panaGroup.getChildCount());
    }

    @Test
    public void favoriteBetsPanasWithAFavouriteDigit() throws Exception {
        ActivityRegularFavoritePana screen = open("Favorite Pana");
        assertEquals(55, show(screen, "1").size());
        pickAndBet(screen, 5);
    }

    @Test
    public void nonFavoriteBetsPanasWithoutTheDigits() throws Exception {
        ActivityRegularNonFavoritePana screen = open("Non Favorite Pana");
        List<String> pool = show(screen, "1");
        assertEquals(165, pool.size());
        // 165 panas leave out the digit 1 entirely.
        assertTrue(pool.stream().noneMatch(pana -> pana.contains("1")));
        pickAndBet(screen, 5);
    }

    @Test
    public void touchChipkeBetsPanasWhoseDigitsTouch() throws Exception {
        ActivityRegularTouchChipkePana screen = open("Touch Chipke Pana");
        assertEquals(39, show(screen, "5").size());
        pickAndBet(screen, 5);
    }

    @Test
    public void untouchBikhreBetsTheGamesPattisWhoseDigitsDoNotTouch() throws Exception {
        ActivityRegularUntouchBikhrePana screen = open("Untouch Bikhre Pana");
        Wait.until(() -> screen.pattis.size() == 220);
        // Waits for the pattis first; the sixteen listed for 5 all contain 5 and have no two
        // touching digits.
        assertEquals(List.of("135", "157", "158", "159", "150", "257", "258", "259", "250", "357", "358", "359", "350", "579", "570", "580"),
                show(screen, "5"));
        pickAndBet(screen, 2);
    }

    @Test
    public void chart56ClosesItsLoaderOnAnEmptyRefusedOrFailedReply() {
        // The pattis endpoint answers empty and the link endpoint refuses with a message.
        standIn.empty("games-patti");
        standIn.refuse("No link", "get-youtube-links");
        ActivityRegular56PanaChart screen = Screens.open(ActivityRegular56PanaChart.class, "name", "56 Pana Chart");
        // Both replies must be handled before the loader and the data flag are checked.
        answered("games-patti", "get-youtube-links");
        Wait.closed();
        assertEquals("no", screen.dataAvailable);
        standIn.server.stop();
        // With the server stopped, each loader is called directly so its request fails at the
        // connection.
        failsWithConnectionError(() -> screen.loadPattis(new Regular56PanaChartCallback(screen)));
        failsWithConnectionError(() -> screen.loadLink(new ChartLinkCallback(screen)));
    }

    @Test
    public void allFigureHalfRedClosesItsLoaderOnAnEmptyRefusedOrFailedReply() {
        standIn.empty("games-patti");
        standIn.refuse("No link", "get-youtube-links");
        ActivityRegularAllFigureHalfRedPana screen = Screens.open(ActivityRegularAllFigureHalfRedPana.class, "name", "All Figure Half Red Pana");
        answered("games-patti", "get-youtube-links");
        Wait.closed();
        standIn.server.stop();
        failsWithConnectionError(() -> screen.loadPattis(new AllFigureHalfRedPanaCallback(screen)));
        failsWithConnectionError(() -> screen.loadLink(new RegularAllFigureHalfRedPanaCallback(screen)));
    }

    @Test
    public void evenOddLinkSurvivesARefusedOrFailedReply() {
        // Only the link is refused; the screen must handle that reply and, with the server
        // stopped, show the connection error.
        standIn.refuse("No link", "get-youtube-links");
        ActivityRegularEvenOddPana screen = Screens.open(ActivityRegularEvenOddPana.class, "name", "Even Odd Pana");
        answered("get-youtube-links");
        standIn.server.stop();
        failsWithConnectionError(() -> screen.loadLink(new EvenOddPanaCallback(screen)));
    }

    @Test
    public void lineChartClosesItsLoaderOnARefusedOrFailedReply() {
        standIn.refuse("No link", "get-youtube-links");
        Screens.open(ActivityRegularLinePanaChart.class, "name", "Line Pana Chart");
        Wait.closed();
        standIn.server.stop();
        // Reopening with the server stopped makes the screen's own start-up request fail.
        Screens.open(ActivityRegularLinePanaChart.class, "name", "Line Pana Chart");
        Wait.connectionError();
    }

    @Test
    public void untouchBikhreClosesItsLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("games-patti");
        Screens.open(ActivityRegularUntouchBikhrePana.class, "name", "Untouch Bikhre Pana");
        Wait.closed();
        standIn.server.stop();
        Screens.open(ActivityRegularUntouchBikhrePana.class, "name", "Untouch Bikhre Pana");
        Wait.connectionError();
    }

    @Test
    public void panaRules() {
        // 0 counts as 10: 9 and 0 touch and run in a line, 0 and 1 do not.
        assertTrue(PanaChartScreen.touches("790") && PanaChartScreen.inLine("890"));
        assertFalse(PanaChartScreen.touches("130") || PanaChartScreen.inLine("120"));
        assertTrue(PanaChartScreen.touches("355"));
        // 5 + 5 + 0 = 10, which wraps to an ank of 0.
        assertEquals(0, PanaChartScreen.ank("550"));
        // The cut is the digit five on: 4 gives 9, and 5 wraps past 9 to 0.
        assertEquals('9', PanaChartScreen.cut('4'));
        assertEquals('0', PanaChartScreen.cut('5'));
        // The full set holds 220 panas, the same count the pattis screens wait for.
        assertEquals(220, PanaChartScreen.allPanas().size());
    }
}

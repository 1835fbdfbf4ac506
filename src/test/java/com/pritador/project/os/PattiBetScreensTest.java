/*
 * Drives each patti, sangam and motor bet screen through Robolectric against the StandIn rule's
 * server while signed in. Tests open a screen with the bazar extras through open and enter digits
 * through type. They then pass the picked numbers to bets, which submits 10 on each and checks the
 * wallet, the pending history and the store's regular pending bets. loadsAndBets chains these
 * steps for screens whose numbers come from a Show pattis load. The last group uses
 * closesOnEmptyOrFailed to run each trigger first against the empty replies the test set up, and
 * again after the server stops, expecting the loader to close both times.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import support.Screens;
import support.StandIn;
import support.Wait;

/** The patti, sangam and motor bet screens against the game server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PattiBetScreensTest {

    /**
     * The user is signed in for every test, and bets looks up the wallet, history and stored bets
     * by standIn.user.dpId; the wallet check expects a starting balance of 1000.
     */
    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    /**
     * Every screen gets the same bid, open and close extras for the KALYAN bazar; only name
     * changes from screen to screen.
     */
    private static <T extends PattiBetScreen> T open(Class<T> screen, String name) {
        return Screens.open(screen, "bid", "KALYAN", "open", "03:45 PM", "close", "05:45 PM", "name", name);
    }

    /**
     * Types first into digitsInput and, only when second is not null, into etSecond, then clicks
     * button; single-field screens pass null, so etSecond is never looked up for them.
     */
    private static void type(PattiBetScreen act, String first, String second, int button) {
        act.digitsInput.setText(first);
        if (second != null) {
            act.<android.widget.EditText>findViewById(R.id.etSecond).setText(second);
        }
        act.findViewById(button).performClick();
    }

    /** Submits 10 on each pick; the bids reach the wallet and the pending history. */
    private void bets(PattiBetScreen act, List<String> numbers) throws Exception {
        // Callers must pass two or more numbers.
        assertTrue(numbers.size() >= 2);
        act.amountInput.setText("10");
        act.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes itself once the bid is accepted, and waiting for that makes the
        // toast and the server state final before they are read.
        Wait.until(act::isFinishing);
        assertEquals("Bid placed successfully", ShadowToast.getTextOfLatestToast());
        String wallet = act.apiService.getWalletBalance(standIn.user.dpId).execute().body();
        // Each pick costs 10 from 1000, so two picks expect the quoted "980" somewhere in the
        // wallet reply.
        assertTrue(wallet, wallet.contains("\"" + (1000 - 10 * numbers.size()) + "\""));
        // The history is fetched through the screen's own apiService, so it comes from the same
        // server the bid went to.
        String history = act.apiService.getBetHistory(standIn.user.dpId, "pending").execute().body();
        List<String> games = new ArrayList<>();
        // Each stored bet must show up in the pending history reply and carry the screen's betType
        // as gameName; the list comparison after the loop also requires the store order to match
        // the order of numbers.
        for (Store.Bet bet : standIn.store.bets(standIn.user.dpId, "regular", "pending")) {
            games.add(bet.game);
            assertTrue(history.contains("\"game\":\"" + bet.game + "\""));
            assertEquals(act.betType, bet.gameName);
        }
        assertEquals(numbers, games);
    }

    /** Loads the pattis of the digits typed and bets on them all. */
    private <T extends PattiBetScreen> T loadsAndBets(Class<T> screen, String name, String digits) throws Exception {
        T act = open(screen, name);
        type(act, digits, null, R.id.btnLoad);
        // Waits until the load's reply fills numbersGroup, and by then the loader dialog must
        // already be closed.
        Wait.until(() -> act.numbersGroup.getChildCount() > 0);
        assertFalse(act.loader.dialog.isShowing());
        // Bets on whatever numbers the server returned, read back from the group, so the expected
        // list is never hard-coded here.
        bets(act, BetScreen.numbersIn(act.numbersGroup));
        return act;
    }

    @Test
    public void singlePattiPicksTappedAndTypedPattis() throws Exception {
        SinglePattiGamesEX act = open(SinglePattiGamesEX.class, "Single Patti");
        // Single Patti lists 120 entries once loaded, and tapping the first one picks 123, which
        // shows the chip container.
        Wait.until(() -> act.numbersGroup.getChildCount() == 120);
        act.numbersGroup.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, act.chipContainer.getVisibility());
        // 111 draws the Invalid patti toast and is not added, while 890 is, so bets sees exactly
        // 123 then 890.
        type(act, "111", null, R.id.btnAdd);
        assertEquals("Invalid patti", ShadowToast.getTextOfLatestToast());
        type(act, "890", null, R.id.btnAdd);
        bets(act, List.of("123", "890"));
    }

    @Test
    public void doublePattiPicksTappedPattis() throws Exception {
        SinglePattiGamesEX act = open(SinglePattiGamesEX.class, "Double Patti");
        // Double Patti uses the same class with 90 entries; tapping child 0 twice yields 112 then
        // 113, so after the first tap the first child holds a different patti.
        Wait.until(() -> act.numbersGroup.getChildCount() == 90);
        act.numbersGroup.getChildAt(0).performClick();
        act.numbersGroup.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, act.selectedChipsSection.getVisibility());
        bets(act, List.of("112", "113"));
    }

    @Test
    public void triplePattiBetsTheCheckedOnes() throws Exception {
        TriplePattiGame act = open(TriplePattiGame.class, "Triple Patti");
        // Triple Patti has ten entries: child 0 is 111 and child 9 is 000, and bets expects them
        // in tap order.
        Wait.until(() -> act.numbersGroup.getChildCount() == 10);
        act.numbersGroup.getChildAt(0).performClick();
        act.numbersGroup.getChildAt(9).performClick();
        bets(act, List.of("111", "000"));
        // flag reads yes after the bid has been placed.
        assertEquals("yes", act.flag);
    }

    @Test
    public void sangamTakesTwoPannas() throws Exception {
        SangamGame act = open(SangamGame.class, "Sangam");
        // Waits for all 220 pattis to be loaded before any panna is typed.
        Wait.until(() -> act.pattis.size() == 220);
        // 132 is refused with Invalid panna; accepted pairs are bet as first and second joined by
        // a dash, for example 123-459.
        type(act, "132", "459", R.id.btnAdd);
        assertEquals("Invalid panna", ShadowToast.getTextOfLatestToast());
        type(act, "123", "459", R.id.btnAdd);
        type(act, "100", "678", R.id.btnAdd);
        bets(act, List.of("123-459", "100-678"));
    }

    @Test
    public void halfSangamTakesADigitAndAPanna() throws Exception {
        ActivityHalfSangam act = open(ActivityHalfSangam.class, "Half Sangam");
        Wait.until(() -> act.pattis.size() == 220);
        // Two digits in the first field refuse the pair; a single digit with a panna, such as 4
        // and 123, becomes 4-123.
        type(act, "45", "123", R.id.btnAdd);
        assertEquals("Enter a digit and a panna", ShadowToast.getTextOfLatestToast());
        type(act, "4", "123", R.id.btnAdd);
        type(act, "0", "678", R.id.btnAdd);
        bets(act, List.of("4-123", "0-678"));
    }

    @Test
    public void fullSangamAddsTheServersNumbers() throws Exception {
        ActivityFullSangam act = open(ActivityFullSangam.class, "Full Sangam");
        // Each pair goes to the server, which adds the entry to numbersGroup, so every add is
        // waited on before the next one is typed.
        type(act, "123", "459", R.id.btnAdd);
        Wait.until(() -> act.numbersGroup.getChildCount() == 1);
        type(act, "100", "678", R.id.btnAdd);
        Wait.until(() -> act.numbersGroup.getChildCount() == 2);
        bets(act, BetScreen.numbersIn(act.numbersGroup));
        // statusFlag reads yes after the bid has been placed.
        assertEquals("yes", act.statusFlag);
    }

    @Test
    public void spMotorKeepsItsPattisWhenTheServerFindsNone() throws Exception {
        ActivityRegularSPMotor act = open(ActivityRegularSPMotor.class, "SP Motor");
        type(act, "1234", null, R.id.btnLoad);
        Wait.until(() -> act.numbersGroup.getChildCount() > 0);
        List<String> shown = BetScreen.numbersIn(act.numbersGroup);
        // A 400 reply fed straight to handleResponse shows its message but leaves the pattis
        // already listed, so the same numbers can still be bet.
        ActivityRegularSPMotor.handleResponse(act, "{\"Code\":\"400\",\"message\":\"No patti found\"}");
        assertEquals("No patti found", ShadowToast.getTextOfLatestToast());
        bets(act, shown);
    }

    @Test
    public void dpMotor() throws Exception {
        loadsAndBets(ActivityRegularDPMotor.class, "DP Motor", "12");
    }

    @Test
    public void twoDigitPanel() throws Exception {
        loadsAndBets(ActivityRegularTwoDigitPanel.class, "Two Digit Panel", "12");
    }

    @Test
    public void pannaFamily() throws Exception {
        loadsAndBets(ActivityRegularPannaFamily.class, "PANNA FAMILY", "123");
    }

    @Test
    public void pannaDifferenceAndItsHowToPlayLink() throws Exception {
        ActivityRegularPannaDifference act = open(ActivityRegularPannaDifference.class, "PANNA DIFFERENCE");
        // The screen fetches its how-to-play link on open, and clicking btnHowToPlay must start an
        // activity whose data is exactly that link.
        Wait.until(() -> act.link != null);
        act.findViewById(R.id.btnHowToPlay).performClick();
        assertEquals(act.link, shadowOf(act).getNextStartedActivity().getDataString());
        type(act, "2", null, R.id.btnLoad);
        Wait.until(() -> act.numbersGroup.getChildCount() > 0);
        bets(act, BetScreen.numbersIn(act.numbersGroup));
    }

    @Test
    public void choicePanna() throws Exception {
        ActivityRegularChoicePanna act = open(ActivityRegularChoicePanna.class, "Choice Panna");
        // Choice Panna takes its middle digit before the load: 2 goes in middleInput and 1 in
        // digitsInput.
        act.middleInput.setText("2");
        type(act, "1", null, R.id.btnLoad);
        Wait.until(() -> act.numbersGroup.getChildCount() > 0);
        bets(act, BetScreen.numbersIn(act.numbersGroup));
    }

    /** Each trigger's loader closes on the empty replies the test set, then, with the server down, with the connection error. */
    private void closesOnEmptyOrFailed(Runnable... triggers) {
        // First pass: each trigger runs against the empty replies, and Wait.closed waits for its
        // loader to close.
        for (Runnable trigger : triggers) {
            trigger.run();
            Wait.closed();
        }
        // Once the server stops, every trigger runs again; earlier toasts are cleared before each
        // one, so the wait judges only that trigger's outcome.
        standIn.server.stop();
        for (Runnable trigger : triggers) {
            ShadowToast.reset();
            trigger.run();
            Wait.connectionError();
        }
    }

    /** Opens screen, types digits and taps Show pattis. */
    private static void load(Class<? extends PattiBetScreen> screen, String name, String digits) {
        type(open(screen, name), digits, null, R.id.btnLoad);
    }

    /** Opens screen and, once its load is answered, bets 10 on number. */
    private static void submit(Class<? extends PattiBetScreen> screen, String name, String number) {
        // Waits for the opening load to close and clears its toast, then adds number directly as a
        // checked pick and submits 10, so only the bid call is left outstanding.
        PattiBetScreen act = open(screen, name);
        Wait.closed();
        ShadowToast.reset();
        act.addNumber(number).setChecked(true);
        act.amountInput.setText("10");
        act.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void triplePattiClosesItsLoaderOnAnEmptyOrFailedReply() {
        // Both the patti list and the bid reply empty, covering the load on open and the submit.
        standIn.empty("games-patti", "users-bet");
        closesOnEmptyOrFailed(() -> open(TriplePattiGame.class, "Triple Patti"), () -> submit(TriplePattiGame.class, "Triple Patti", "111"));
    }

    @Test
    public void sangamClosesItsLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("games-patti");
        closesOnEmptyOrFailed(() -> open(SangamGame.class, "Sangam"), () -> open(ActivityHalfSangam.class, "Half Sangam"));
    }

    @Test
    public void fullSangamClosesItsLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("full-sangam", "users-bet");
        // Full Sangam only calls the server on btnAdd, so its trigger has to type a pair.
        closesOnEmptyOrFailed(() -> type(open(ActivityFullSangam.class, "Full Sangam"), "123", "459", R.id.btnAdd),
                () -> submit(ActivityFullSangam.class, "Full Sangam", "123-459"));
    }

    @Test
    public void motorsAndPanelCloseTheirLoaderOnAnEmptyOrFailedReply() {
        standIn.empty("get-motar-patti", "tow-digit-pannel");
        closesOnEmptyOrFailed(() -> load(ActivityRegularDPMotor.class, "DP Motor", "12"),
                () -> load(ActivityRegularSPMotor.class, "SP Motor", "1234"),
                () -> load(ActivityRegularTwoDigitPanel.class, "Two Digit Panel", "12"));
    }

    @Test
    public void pannaDifferenceClosesItsLoaderOnARefusedEmptyOrFailedLink() {
        // A refused link reply must close the loader too, before the empty and failed passes run.
        standIn.refuse("No link", "get-youtube-links");
        open(ActivityRegularPannaDifference.class, "PANNA DIFFERENCE");
        Wait.closed();
        standIn.empty("get-youtube-links");
        closesOnEmptyOrFailed(() -> open(ActivityRegularPannaDifference.class, "PANNA DIFFERENCE"));
    }
}

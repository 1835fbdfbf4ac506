/*
 * Drives each jodi and digit bet screen from PlayGames on KALYAN against the StandIn server, with
 * a user already signed in. open() builds PlayGames with the bazar extras, presses what starts the
 * bet screen and returns that screen. submit() types an amount and taps submit. assertPlaced()
 * waits for the screen to finish, then compares the user's pending regular bets with the expected
 * numbers and the wallet with 1000 minus the stake. Later tests empty endpoints or stop the server
 * and expect the loader to close or the connection error to show. jodiRules checks the static jodi
 * lists.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

/** Each jodi and digit bet type, opened from PlayGames and placed on the game server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JodiBetScreensTest {

    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    /** Opens PlayGames on KALYAN, presses what opens the bet screen, and starts it with the extras sent. */
    private static <T extends BetScreen> T open(Consumer<PlayGames> press) throws Exception {
        // Each screen opens with the name KALYAN and open and close times as extras.
        PlayGames play = Screens.open(PlayGames.class, "name", "KALYAN", "open", "03:45 PM", "close", "05:45 PM");
        press.accept(play);
        return Screens.next(play);
    }

    private void submit(BetScreen screen, String amount) {
        // A null amount skips typing and keeps whatever the field holds, while "" clears it.
        if (amount != null) {
            ((EditText) screen.findViewById(R.id.etAmount)).setText(amount);
        }
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    /** The screen closed and each number is a pending bet of the bet type, paid from the wallet. */
    private void assertPlaced(BetScreen screen, String betType, int paid, String... numbers) {
        // The checks run only once the screen is finishing, so the store is read after the bet
        // reply has been handled.
        Wait.until(screen::isFinishing);
        List<String> placed = new ArrayList<>();
        // Reads only this user's pending regular bets in the store's order, which must match the
        // order of numbers.
        for (Store.Bet bet : standIn.store.bets(standIn.user.dpId, "regular", "pending")) {
            placed.add(bet.game);
            // Every bet must carry the bet type, the bazar KALYAN and the game type "open".
            assertEquals(betType + " KALYAN open", bet.gameName + " " + bet.bazar + " " + bet.gameType);
        }
        assertEquals(Arrays.asList(numbers), placed);
        // The wallet starts at 1000. For example, two numbers at 10 each are paid as 20 and leave
        // 980.
        assertEquals(1000 - paid, standIn.user.wallet, 0);
    }

    /** Until the stand-in has answered endpoint and the app has handled the reply. */
    private void answered(String endpoint) {
        // Waits until the server has answered the endpoint at least once; settled() then lets the
        // app finish handling the reply.
        Wait.until(() -> standIn.server.answered(endpoint) > 0);
        Wait.settled();
    }

    @Test
    public void singleDigit() throws Exception {
        GameAppC screen = open(play -> play.singledigit(null));
        Rows.tap(screen.numbersGroup, "3", "7");
        submit(screen, "10");
        // Two numbers at 10 each make 20 paid.
        assertPlaced(screen, "Single Digit", 20, "3", "7");
    }

    @Test
    public void aBidWithNoNumberOrNoAmountIsRefusedAndNothingSent() throws Exception {
        GameAppC screen = open(play -> play.singledigit(null));
        // The first refusal comes because no number is picked; the second because a number is
        // picked but the amount is empty.
        submit(screen, "10");
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
        Rows.tap(screen.numbersGroup, "3");
        submit(screen, "");
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loader.dialog.isShowing());
        // No bet reached the store, and the loader stayed closed after both refusals.
        assertTrue(standIn.store.bets.isEmpty());
    }

    @Test
    public void jodi() throws Exception {
        JodiGamesEX screen = open(play -> play.jodi(null));
        // The full grid holds 100 jodis before any digit narrows it.
        Wait.until(() -> screen.numbersGroup.getChildCount() == 100);
        // Only the date's shape is checked: two digits, two digits and four digits separated by
        // dashes.
        assertTrue(screen.dateView.getText().toString().matches("\\d\\d-\\d\\d-\\d{4}"));
        Rows.tap(screen.numbersGroup, "12", "34");
        // selectedChips follows the taps in order.
        assertEquals(Arrays.asList("12", "34"), BetScreen.numbersIn(screen.selectedChips));
        // A digit narrows the jodis to those it opens.
        screen.akdaInput.setText("4");
        screen.findViewById(R.id.btnShow).performClick();
        // Digit 4 shrinks the grid to 10 jodis, 49 among them. Earlier picks are kept, so 12, 34
        // and 49 at 10 each make 30 paid.
        Wait.until(() -> screen.numbersGroup.getChildCount() == 10);
        Rows.tap(screen.numbersGroup, "49");
        submit(screen, "10");
        assertPlaced(screen, "Jodi", 30, "12", "34", "49");
    }

    @Test
    public void jodiCountAndItsErrorReply() throws Exception {
        ActivityJodiCount screen = open(play -> play.jodiCount(null));
        screen.findViewById(R.id.btnShow).performClick();
        // Show with no digits only toasts, and the loader stays closed.
        Wait.toast("Enter the digits of the count");
        assertFalse(screen.loader.dialog.isShowing());
        screen.akdaInput.setText("3");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> screen.numbersGroup.getChildCount() > 0);
        submit(screen, "5");
        // Digit 3 yields these ten jodis at 5 each, so 50 is paid.
        assertPlaced(screen, "JODI COUNT", 50, "03", "12", "21", "30", "49", "58", "67", "76", "85", "94");
    }

    @Test
    public void abr100() throws Exception {
        ABR100GamesEX screen = open(play -> play.abr100(null));
        // One amount field per jodi, 100 in all. Only 00 and 99 get amounts, so 10 + 25 makes 35
        // paid.
        Wait.until(() -> screen.amountInputs.size() == 100);
        screen.amountInputs.get("00").setText("10");
        screen.amountInputs.get("99").setText("25");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertPlaced(screen, "ABR 100", 35, "00", "99");
    }

    @Test
    public void abrCutChipsOfEveryListenerLandInTheSelectedGroup() throws Exception {
        ABRCutGamesEX screen = open(play -> play.abrCut(null));
        // Four taps go through each of the four chip listeners; every chip must still end up in
        // the selected group.
        Rows.tap(screen.numbersGroup, "01", "02", "03", "04");
        submit(screen, "10");
        assertPlaced(screen, "ABR CUT", 40, "01", "02", "03", "04");
    }

    @Test
    public void halfRedChipsOfEveryListenerLandInTheSelectedGroup() throws Exception {
        HalfRedGamesEX screen = open(play -> play.halfRed(null));
        Rows.tap(screen.numbersGroup, "05", "16", "27");
        submit(screen, "10");
        // Three numbers at 10 each make 30 paid.
        assertPlaced(screen, "HALF RED", 30, "05", "16", "27");
    }

    @Test
    public void primeJodi() throws Exception {
        PrimeJodiGamesEX screen = open(play -> play.primeJodi(null));
        Rows.tap(screen.numbersGroup, "02", "97");
        submit(screen, "10");
        // Two numbers at 10 each make 20 paid.
        assertPlaced(screen, "PRIME JODI", 20, "02", "97");
    }

    @Test
    public void redBracket() throws Exception {
        ActivityRedBracket screen = open(play -> play.redBracketLayout.performClick());
        // Waits for all 20 red jodis and the wallet text, so the wallet check below reads the
        // loaded balance.
        Wait.until(() -> screen.numbersGroup.getChildCount() == 20 && screen.walletView.length() > 0);
        assertEquals("Wallet: 1000", screen.walletView.getText().toString());
        Rows.tap(screen.numbersGroup, "00", "94");
        submit(screen, "10");
        assertPlaced(screen, "Red Bracket", 20, "00", "94");
    }

    @Test
    public void digitBasedJodiWithARowDeleted() throws Exception {
        ActivityDigitBasedJodi screen = open(play -> play.digitBasedJodiLayout.performClick());
        // The right side with digit 7 builds ten jodis ending in 7, from 07 to 97.
        screen.sideGroup.check(R.id.rbRight);
        screen.akdaInput.setText("7");
        screen.amountInput.setText("10");
        screen.findViewById(R.id.btnAdd).performClick();
        Wait.until(() -> screen.jodiList.size() == 10);
        // Deleting the first row removes 07 and leaves nine bets of 10, so 90 is paid.
        Rows.laidOut((RecyclerView) screen.findViewById(R.id.rvJodis)).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        screen.findViewById(R.id.btnSubmit).performClick();
        assertPlaced(screen, "Digit Based Jodi", 90, "17", "27", "37", "47", "57", "67", "77", "87", "97");
    }

    @Test
    public void groupJodi() throws Exception {
        ActivityGroupJodi screen = open(play -> play.groupJodiLayout.performClick());
        // Input 12 expands to these eight jodis at 10 each, so 80 is paid.
        screen.akdaInput.setText("12");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> screen.numbersGroup.getChildCount() > 0);
        submit(screen, "10");
        assertPlaced(screen, "GROUP JODI", 80, "12", "17", "21", "26", "62", "67", "71", "76");
    }

    @Test
    public void jodiEvenOdd() throws Exception {
        ActivityJodiEvenOdd screen = open(play -> play.jodiEvenOddLayout.performClick());
        // The Odd Even chip stands for all of jodisOf("Odd Even"): 25 jodis at 2 each, so 50 is
        // paid.
        Rows.tap(screen.numbersGroup, "Odd Even");
        submit(screen, "2");
        assertPlaced(screen, "JODI EVEN ODD", 50, ActivityJodiEvenOdd.jodisOf("Odd Even").toArray(new String[0]));
    }

    @Test
    public void jodiClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        // jodi-date and digit-based-jodi answer empty, so the loader must close both when the
        // screen opens and on Show.
        standIn.empty("jodi-date", "digit-based-jodi");
        JodiGamesEX screen = open(play -> play.jodi(null));
        Wait.closed();
        screen.akdaInput.setText("4");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.closed();
        // With the server stopped, Show with digits and Show without digits must each bring the
        // connection error. The toast is reset in between so the second check can't pass on the
        // first toast.
        standIn.server.stop();
        screen.findViewById(R.id.btnShow).performClick();
        Wait.connectionError();
        ShadowToast.reset();
        screen.akdaInput.setText("");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.connectionError();
    }

    @Test
    public void jodiCountClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        ActivityJodiCount screen = open(play -> play.jodiCount(null));
        screen.akdaInput.setText("3");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> screen.numbersGroup.getChildCount() > 0);
        // Emptying both endpoints only after a good load tests the Show reply and the submit reply
        // separately.
        standIn.empty("get-jodi-count", "users-bet");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.closed();
        submit(screen, "5");
        Wait.closed();
        standIn.server.stop();
        submit(screen, "5");
        Wait.connectionError();
        ShadowToast.reset();
        screen.findViewById(R.id.btnShow).performClick();
        Wait.connectionError();
    }

    @Test
    public void abr100HidesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        // The first screen gets an empty jodi-date reply, and answered() waits until it has been
        // handled before the server is stopped.
        standIn.empty("jodi-date");
        open(play -> play.abr100(null));
        answered("jodi-date");
        standIn.server.stop();
        ABR100GamesEX screen = open(play -> play.abr100(null));
        Wait.toast("Connection error. Please check your internet and try again.");
        // The loader counts as hidden when its dialog's decor view is GONE, not when the dialog is
        // dismissed.
        assertEquals(View.GONE, screen.loader.dialog.getWindow().getDecorView().getVisibility());
    }

    @Test
    public void abrCutAnUncheckedChipLeavesTheSelectedGroup() throws Exception {
        ABRCutGamesEX screen = open(play -> play.abrCut(null));
        // 01 to 04 take the four chip listeners in turn, and 06 the first again.
        Rows.tap(screen.numbersGroup, "01", "02", "03", "04", "06");
        // Tapping the same four chips in the selected group unchecks them, leaving only 06 at 10
        // paid.
        Rows.tap(screen.chipGroup, "01", "02", "03", "04");
        submit(screen, "10");
        assertPlaced(screen, "ABR CUT", 10, "06");
    }

    @Test
    public void primeJodiClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        PrimeJodiGamesEX screen = open(play -> play.primeJodi(null));
        // Only users-bet is emptied, after the screen opens, so only the bet reply comes back
        // empty.
        standIn.empty("users-bet");
        Rows.tap(screen.numbersGroup, "02");
        submit(screen, "10");
        Wait.closed();
        standIn.server.stop();
        submit(screen, "10");
        Wait.connectionError();
    }

    @Test
    public void redBracketClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        // wallet-balance and users-bet answer empty. The grid still fills, and submit must close
        // the loader.
        standIn.empty("wallet-balance", "users-bet");
        ActivityRedBracket screen = open(play -> play.redBracketLayout.performClick());
        Wait.until(() -> screen.numbersGroup.getChildCount() == 20);
        answered("wallet-balance");
        Rows.tap(screen.numbersGroup, "00");
        submit(screen, "10");
        Wait.closed();
        // jodi-date then answers empty for a second screen opened from a new PlayGames.
        standIn.empty("jodi-date");
        open(play -> play.redBracketLayout.performClick());
        Wait.closed();
        standIn.server.stop();
        // The first screen submits again after the server has stopped.
        submit(screen, "10");
        Wait.connectionError();
        ShadowToast.reset();
        open(play -> play.redBracketLayout.performClick());
        Wait.connectionError();
    }

    @Test
    public void groupJodiClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        ActivityGroupJodi screen = open(play -> play.groupJodiLayout.performClick());
        standIn.empty("group-jodi");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.closed();
        standIn.server.stop();
        screen.findViewById(R.id.btnShow).performClick();
        Wait.connectionError();
    }

    @Test
    public void jodiRules() {
        // The 25 two-digit primes below 100, written with two digits, start 02, 03, 05, 07 and 11.
        List<String> primes = PrimeJodiGamesEX.primeJodis();
        assertEquals(25, primes.size());
        assertEquals(Arrays.asList("02", "03", "05", "07", "11"), primes.subList(0, 5));
        // In every half red jodi the two digits differ by 5 mod 10: 0 and 5, 1 and 6, up to 9 and
        // 4.
        assertEquals(Arrays.asList("05", "16", "27", "38", "49", "50", "61", "72", "83", "94"), HalfRedGamesEX.halfRedJodis());
        assertTrue(ActivityRedBracket.isRed(11) && ActivityRedBracket.isRed(61) && !ActivityRedBracket.isRed(12));
        // 80 of the 100 jodis stay after the cut, and 50 is not one of them.
        assertEquals(80, ABRCutGamesEX.cutJodis().size());
        assertFalse(ABRCutGamesEX.cutJodis().contains("50"));
        List<String> oddEven = ActivityJodiEvenOdd.jodisOf("Odd Even");
        assertEquals(25, oddEven.size());
        // Odd Even pairs an odd first digit with an even second digit, so 5 × 5 = 25 jodis,
        // starting 10, 12, 14, 16, 18 and then 30.
        assertEquals(Arrays.asList("10", "12", "14", "16", "18", "30"), oddEven.subList(0, 6));
    }
}

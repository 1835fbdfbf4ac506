package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import support.StandIn;
import support.Wait;

/** Each jodi and digit bet type, opened from PlayGames and placed on the game server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JodiBetScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn();
    }

    /** Opens PlayGames on KALYAN, presses what opens the bet screen, and starts it with the extras sent. */
    private <T extends BetScreen> T open(Class<T> type, Consumer<PlayGames> press) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayGames.class)
                .putExtra("name", "KALYAN").putExtra("open", "03:45 PM").putExtra("close", "05:45 PM");
        PlayGames play = Robolectric.buildActivity(PlayGames.class, intent).setup().get();
        press.accept(play);
        return Robolectric.buildActivity(type, shadowOf(play).getNextStartedActivity()).setup().get();
    }

    private static void click(ViewGroup group, String... texts) {
        for (String text : texts) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (BetScreen.numbersIn(group).get(i).equals(text)) {
                    group.getChildAt(i).performClick();
                    break;
                }
            }
        }
    }

    private void submit(BetScreen screen, String amount) {
        if (amount != null) {
            ((EditText) screen.findViewById(R.id.etAmount)).setText(amount);
        }
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    /** The screen closed and each number is a pending bet of the bet type, paid from the wallet. */
    private void assertPlaced(BetScreen screen, String betType, int paid, String... numbers) {
        Wait.until(screen::isFinishing);
        List<String> placed = new ArrayList<>();
        for (Store.Bet bet : standIn.store.bets(user.dpId, "regular", "pending")) {
            placed.add(bet.game);
            assertEquals(betType + " KALYAN open", bet.gameName + " " + bet.bazar + " " + bet.gameType);
        }
        assertEquals(Arrays.asList(numbers), placed);
        assertEquals(1000 - paid, user.wallet, 0);
    }

    @Test
    public void singleDigit() {
        GameAppC screen = open(GameAppC.class, play -> play.singledigit(null));
        click(screen.numbersGroup, "3", "7");
        submit(screen, "10");
        assertPlaced(screen, "Single Digit", 20, "3", "7");
    }

    @Test
    public void aBidWithNoNumberOrNoAmountIsRefusedAndNothingSent() {
        GameAppC screen = open(GameAppC.class, play -> play.singledigit(null));
        submit(screen, "10");
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
        click(screen.numbersGroup, "3");
        submit(screen, "");
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loader.dialog.isShowing());
        assertTrue(standIn.store.bets.isEmpty());
    }

    @Test
    public void jodi() {
        JodiGamesEX screen = open(JodiGamesEX.class, play -> play.jodi(null));
        Wait.until(() -> screen.numbersGroup.getChildCount() == 100);
        assertTrue(screen.dateView.getText().toString().matches("\\d\\d-\\d\\d-\\d{4}"));
        click(screen.numbersGroup, "12", "34");
        assertEquals(Arrays.asList("12", "34"), BetScreen.numbersIn(screen.selectedChips));
        // A digit narrows the jodis to those it opens.
        screen.akdaInput.setText("4");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> screen.numbersGroup.getChildCount() == 10);
        click(screen.numbersGroup, "49");
        submit(screen, "10");
        assertPlaced(screen, "Jodi", 30, "12", "34", "49");
    }

    @Test
    public void jodiCountAndItsErrorReply() {
        ActivityJodiCount screen = open(ActivityJodiCount.class, play -> play.jodiCount(null));
        screen.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> "Enter the digits of the count".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.loader.dialog.isShowing());
        screen.akdaInput.setText("3");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> screen.numbersGroup.getChildCount() > 0);
        submit(screen, "5");
        assertPlaced(screen, "JODI COUNT", 50, "03", "12", "21", "30", "49", "58", "67", "76", "85", "94");
    }

    @Test
    public void abr100() {
        ABR100GamesEX screen = open(ABR100GamesEX.class, play -> play.abr100(null));
        Wait.until(() -> screen.amountInputs.size() == 100);
        screen.amountInputs.get("00").setText("10");
        screen.amountInputs.get("99").setText("25");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertPlaced(screen, "ABR 100", 35, "00", "99");
    }

    @Test
    public void abrCutChipsOfEveryListenerLandInTheSelectedGroup() {
        ABRCutGamesEX screen = open(ABRCutGamesEX.class, play -> play.abrCut(null));
        click(screen.numbersGroup, "01", "02", "03", "04");
        submit(screen, "10");
        assertPlaced(screen, "ABR CUT", 40, "01", "02", "03", "04");
    }

    @Test
    public void halfRedChipsOfEveryListenerLandInTheSelectedGroup() {
        HalfRedGamesEX screen = open(HalfRedGamesEX.class, play -> play.halfRed(null));
        click(screen.numbersGroup, "05", "16", "27");
        submit(screen, "10");
        assertPlaced(screen, "HALF RED", 30, "05", "16", "27");
    }

    @Test
    public void primeJodi() {
        PrimeJodiGamesEX screen = open(PrimeJodiGamesEX.class, play -> play.primeJodi(null));
        click(screen.numbersGroup, "02", "97");
        submit(screen, "10");
        assertPlaced(screen, "PRIME JODI", 20, "02", "97");
    }

    @Test
    public void redBracket() {
        ActivityRedBracket screen = open(ActivityRedBracket.class, play -> play.redBracketLayout.performClick());
        Wait.until(() -> screen.numbersGroup.getChildCount() == 20 && screen.walletView.length() > 0);
        assertEquals("Wallet: 1000", screen.walletView.getText().toString());
        click(screen.numbersGroup, "00", "94");
        submit(screen, "10");
        assertPlaced(screen, "Red Bracket", 20, "00", "94");
    }

    @Test
    public void digitBasedJodiWithARowDeleted() {
        ActivityDigitBasedJodi screen = open(ActivityDigitBasedJodi.class, play -> play.digitBasedJodiLayout.performClick());
        screen.sideGroup.check(R.id.rbRight);
        screen.akdaInput.setText("7");
        screen.amountInput.setText("10");
        screen.findViewById(R.id.btnAdd).performClick();
        Wait.until(() -> screen.jodiList.size() == 10);
        RecyclerView list = screen.findViewById(R.id.rvJodis);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        screen.findViewById(R.id.btnSubmit).performClick();
        assertPlaced(screen, "Digit Based Jodi", 90, "17", "27", "37", "47", "57", "67", "77", "87", "97");
    }

    @Test
    public void groupJodi() {
        ActivityGroupJodi screen = open(ActivityGroupJodi.class, play -> play.groupJodiLayout.performClick());
        screen.akdaInput.setText("12");
        screen.findViewById(R.id.btnShow).performClick();
        Wait.until(() -> screen.numbersGroup.getChildCount() > 0);
        submit(screen, "10");
        assertPlaced(screen, "GROUP JODI", 80, "12", "17", "21", "26", "62", "67", "71", "76");
    }

    @Test
    public void jodiEvenOdd() {
        ActivityJodiEvenOdd screen = open(ActivityJodiEvenOdd.class, play -> play.jodiEvenOddLayout.performClick());
        click(screen.numbersGroup, "Odd Even");
        submit(screen, "2");
        assertPlaced(screen, "JODI EVEN ODD", 50, ActivityJodiEvenOdd.jodisOf("Odd Even").toArray(new String[0]));
    }

    @Test
    public void jodiRules() {
        List<String> primes = PrimeJodiGamesEX.primeJodis();
        assertEquals(25, primes.size());
        assertEquals(Arrays.asList("02", "03", "05", "07", "11"), primes.subList(0, 5));
        assertEquals(Arrays.asList("05", "16", "27", "38", "49", "50", "61", "72", "83", "94"), HalfRedGamesEX.halfRedJodis());
        assertTrue(ActivityRedBracket.isRed(11) && ActivityRedBracket.isRed(61) && !ActivityRedBracket.isRed(12));
        assertEquals(80, ABRCutGamesEX.cutJodis().size());
        assertFalse(ABRCutGamesEX.cutJodis().contains("50"));
        List<String> oddEven = ActivityJodiEvenOdd.jodisOf("Odd Even");
        assertEquals(25, oddEven.size());
        assertEquals(Arrays.asList("10", "12", "14", "16", "18", "30"), oddEven.subList(0, 6));
    }
}

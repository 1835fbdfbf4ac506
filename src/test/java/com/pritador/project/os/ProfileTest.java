/*
 * Covers the profile screens against the StandIn rule's server, with a user Ravi saved in Gujarat
 * and Surat before each test. details opens MyProfile, takes its first pager fragment, and waits
 * until the saved city is selected, a state id is set and city-list has been answered twice more
 * than before; that lets it be called again after edits to see reloaded data. Tests check editing
 * details and the state-to-city cascade, that a rebuilt view keeps one copy of each state, and the
 * local checks that run before an update is sent. They also cover email change, bank details that
 * lock once saved, the licence page, feedback, and loaders closing on failure.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Reply;
import stub.Store;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * This rule is not signed in up front; signIn below creates the user so its state and city can
     * be set.
     */
    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn("Ravi", "9876543210", "ravi@mail.com");
        user.state = "Gujarat";
        user.city = "Surat";
    }

    /** MyProfile's details tab, once its saved state and city are selected. */
    private MyDetailsFragment details(String city) {
        // Counts the city-list answers so far, so a second call waits for fresh ones rather than
        // counting the first screen's.
        int asked = standIn.server.answered("city-list");
        MyDetailsFragment details = (MyDetailsFragment) Screens.open(MyProfile.class).pagerAdapter.fragments.get(0);
        // The saved state's cities are asked twice (the reply's state, then its spinner selection).
        Wait.until(() -> city.equals(details.citySpinner.getSelectedItem()) && !details.state_id.isEmpty()
                && standIn.server.answered("city-list") >= asked + 2);
        Wait.idle(100);
        return details;
    }

    @Test
    public void editsDetailsStateAndCityAndSeesThemAfterAReload() {
        MyDetailsFragment details = details("Surat");
        assertEquals("Gujarat", details.stateSpinner.getSelectedItem());

        // Position 1 is Maharashtra, as the later store check shows; its three cities follow the
        // Select City prompt, giving four names.
        details.stateSpinner.setSelection(1);
        Wait.until(() -> details.cityNames.contains("Pune"));
        assertEquals("[Select City, Mumbai, Pune, Nagpur]", details.cityNames.toString());
        assertEquals(3, details.cities.size());
        // Position 2 skips the prompt and Mumbai, which selects Pune.
        details.citySpinner.setSelection(2);
        Wait.until(() -> "Pune".equals(details.city_name));
        // toggleView enables editing; a successful update locks the fields and hides the button,
        // and a second toggle enables them again.
        details.toggleView.performClick();
        details.nameEditText.setText("Ravi Kumar");
        details.mobileEditText.setText("9123456789");
        details.updateButton.performClick();
        Wait.until(() -> !details.nameEditText.isEnabled());
        assertEquals("Maharashtra Pune 9123456789", user.state + " " + user.city + " " + user.mobile);
        assertEquals(View.GONE, details.updateButton.getVisibility());
        details.toggleView.performClick();
        assertTrue(details.nameEditText.isEnabled());

        // A freshly opened MyProfile must come back with the saved Maharashtra, Pune, name and
        // mobile.
        MyDetailsFragment reloaded = details("Pune");
        assertEquals("Maharashtra", reloaded.stateSpinner.getSelectedItem());
        assertEquals("Ravi Kumar", reloaded.nameEditText.getText().toString());
        assertEquals("9123456789", reloaded.mobileEditText.getText().toString());
    }

    @Test
    public void aRebuiltDetailsViewListsEachStateOnce() {
        MyDetailsFragment details = details("Surat");
        // Detaching and reattaching rebuilds the view, which asks for state-list a second time;
        // the names must still hold three states after the prompt, not six.
        details.getFragmentManager().beginTransaction().detach(details).commitNow();
        details.getFragmentManager().beginTransaction().attach(details).commitNow();
        Wait.until(() -> standIn.server.answered("state-list") == 2);
        Wait.settled();
        assertEquals("[Select State, Maharashtra, Gujarat, Karnataka]", details.states_str.toString());
        assertEquals(3, details.states.size());
    }

    @Test
    public void aRefusedProfileShowsTheServersMessage() {
        standIn.refuse("Profile is down", "test-view-profile");
        Screens.open(MyProfile.class);
        Wait.toast("Profile is down");
    }

    @Test
    public void aUserWithNoStateSeesThePromptAndNoCities() {
        user.state = user.city = null;
        MyDetailsFragment details = (MyDetailsFragment) Screens.open(MyProfile.class).pagerAdapter.fragments.get(0);
        Wait.until(() -> standIn.server.answered("test-view-profile") == 1);
        // A wall-clock wait of 500 gives any late city request time to arrive before the zero
        // count is checked.
        long end = System.currentTimeMillis() + 500;
        Wait.until(() -> System.currentTimeMillis() > end);
        assertEquals("Select State", details.stateSpinner.getSelectedItem());
        assertEquals(0, standIn.server.answered("city-list"));
    }

    @Test
    public void anEmptyNameOrABadMobileIsNotSent() {
        AtomicInteger sent = new AtomicInteger();
        // Counts update requests and echoes the sent name as the message, so seeing the toast Ravi
        // shows that the final attempt went out.
        standIn.server.route("test-update-profile", request -> {
            sent.incrementAndGet();
            return Reply.json("Code", "204", "message", request.param("name"));
        });
        MyDetailsFragment details = details("Surat");
        details.toggleView.performClick();
        details.nameEditText.setText("");
        details.updateButton.performClick();
        details.nameEditText.setText("Ravi");
        // 12345, 5876543210 and 98765432101 must each be refused without a request, as must the
        // empty name before them, leaving sent at 1.
        for (String mobile : new String[] {"12345", "5876543210", "98765432101"}) {
            details.mobileEditText.setText(mobile);
            details.updateButton.performClick();
        }
        details.mobileEditText.setText("9876543210");
        details.updateButton.performClick();
        Wait.toast("Ravi");
        assertEquals(1, sent.get());
    }

    @Test
    public void changesTheEmailAndRefusesAnInvalidOne() {
        MyProfileActivity act = Screens.open(MyProfileActivity.class);
        Wait.until(() -> act.emailEditText.getText().length() > 0);
        assertEquals("Ravi", act.nameEditText.getText().toString());

        for (String email : new String[] {"ravi@mail", "ravi.mail.com"}) {
            act.emailEditText.setText(email);
            act.updateButton.performClick();
            assertEquals("Please enter valid email id", ShadowToast.getTextOfLatestToast());
        }
        act.emailEditText.setText("ravi.k@mail.in");
        act.updateButton.performClick();
        // Success closes the screen, and the store then holds the new email.
        Wait.until(act::isFinishing);
        assertEquals("ravi.k@mail.in", user.email);
    }

    @Test
    public void aFailedEmailChangeClosesTheLoader() {
        MyProfileActivity act = Screens.open(MyProfileActivity.class);
        Wait.until(() -> act.emailEditText.getText().length() > 0);
        // The server stops only after the profile has loaded, so just the update call fails.
        standIn.server.stop();
        act.emailEditText.setText("ravi.k@mail.in");
        act.updateButton.performClick();
        Wait.connectionError();
    }

    @Test
    public void bankDetailsAreSavedOnceThenLocked() throws Exception {
        MyProfile profile = Screens.open(MyProfile.class);
        ((BanksDetails) profile.pagerAdapter.fragments.get(1)).openButton.performClick();
        // Screens.next takes the activity started by the bank tab's open button.
        ActivityBankDetails bank = Screens.next(profile);
        Wait.until(() -> !bank.loadingDialog.dialog.isShowing());
        assertEquals(View.VISIBLE, bank.saveButton.getVisibility());

        bank.accountHolderNameInput.setText("Ravi Kumar");
        bank.saveButton.performClick();
        // With only the holder name filled, the save is refused locally.
        assertEquals("Please fill in all bank details", ShadowToast.getTextOfLatestToast());
        bank.accountNumberInput.setText("12345678901");
        bank.ifscCodeInput.setText("SBIN0000001");
        bank.bankNameInput.setText("SBI");
        bank.saveButton.performClick();
        // Saving hides the button and disables the inputs, and a newly opened screen loads the
        // saved details already locked.
        Wait.until(() -> bank.saveButton.getVisibility() == View.GONE);
        assertFalse(bank.accountNumberInput.isEnabled());
        assertEquals("12345678901 SBIN0000001", user.accountNumber + " " + user.ifscCode);

        ActivityBankDetails again = Screens.open(ActivityBankDetails.class);
        Wait.until(() -> again.saveButton.getVisibility() == View.GONE);
        assertEquals("Ravi Kumar", again.accountHolderNameInput.getText().toString());
        assertFalse(again.bankNameInput.isEnabled());
    }

    @Test
    public void aFailedBankDetailsCallClosesTheLoader() {
        // The server is stopped before opening, so the initial details load itself fails.
        standIn.server.stop();
        Screens.open(ActivityBankDetails.class);
        Wait.connectionError();
    }

    @Test
    public void showsTheLicencePage() throws Exception {
        ActivityLicense act = Screens.open(ActivityLicense.class);
        // The webview loads license under the server URL, and the page served there has a Licence
        // heading.
        String url = Screens.loadedUrl(act.webView);
        assertEquals(standIn.server.url() + "license", url);
        assertTrue(Screens.page(url).contains("<h1>Licence</h1>"));

        // Firing onPageFinished by hand swaps the progress bar for the webview.
        shadowOf(act.webView).getWebViewClient().onPageFinished(act.webView, url);
        assertEquals(View.GONE, act.progressBar.getVisibility());
        assertEquals(View.VISIBLE, act.webView.getVisibility());
    }

    @Test
    public void sendsFeedbackButNotAnEmptyOne() {
        ActivityFeedback act = Screens.open(ActivityFeedback.class);
        act.sendButton.performClick();
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        act.feedbackInput.setText("Please add more bazars");
        act.sendButton.performClick();
        Wait.until(act::isFinishing);
        assertEquals("Sent Successfully ...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedOrFailedFeedbackClosesTheLoader() {
        ActivityFeedback act = Screens.open(ActivityFeedback.class);
        act.feedbackInput.setText("Please add more bazars");
        // Switching the stored id to 99 makes the server answer User not found while the loader
        // still closes; stopping the server then covers the failed path.
        StandIn.signInAs("99");
        act.sendButton.performClick();
        Wait.toast("User not found");
        Wait.closed();
        standIn.server.stop();
        act.sendButton.performClick();
        Wait.closed();
    }
}

package com.pritador.project.os.rentaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pritador.game.one.R;
import com.pritador.project.os.ActivityDashboard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import support.Screens;
import support.StandIn;
import support.Wait;
import util.ConnectionErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class RentazaDepositTest {

    @Rule
    public final StandIn standIn = new StandIn();
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn("Ravi Kumar", "9876543210", "ravi@example.com");
    }

    private RentazaGatewayActivity gateway(String name) {
        RentazaGatewayActivity act = Screens.open(RentazaGatewayActivity.class, "gatewayName", name, "amount", "500");
        Wait.until(() -> !act.loader.dialog.isShowing());
        return act;
    }

    private static String shown(View... views) {
        StringBuilder s = new StringBuilder();
        for (View v : views) {
            s.append(v.getVisibility() == View.VISIBLE ? 'V' : '-');
        }
        return s.toString();
    }

    /** A form opened from the gateway's option, filled with a valid payer. */
    private RentazaUserDetailsActivity payerForm(String gateway) throws Exception {
        RentazaGatewayActivity gw = gateway(gateway);
        gw.upiLayout.performClick();
        RentazaUserDetailsActivity form = Screens.next(gw);
        form.firstName.setText("Ravi");
        form.lastName.setText("Kumar");
        form.email.setText("ravi@example.com");
        form.mobile.setText("9876543210");
        form.city.setText("Pune");
        form.postcode.setText("411001");
        return form;
    }

    /** An app on the phone that opens links of this scheme (a UPI app, a browser). */
    private static void installApp(String scheme) {
        ComponentName app = new ComponentName("other." + scheme, "other." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(app);
        shadowOf(pm).addIntentFilterForActivity(app, filter);
    }

    /** Presses the latest dialog's button and returns the screens (classes or actions) it starts. */
    private static List<String> press(Activity act, int button) {
        while (shadowOf(act).getNextStartedActivity() != null) {
            // What started before the press.
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void eachGatewayShowsTheOptionsItsFlagsAllow() {
        // net banking, UPI, wallets: the stand-in's flags.
        String[][] cases = {{"Rentaza", "VVV"}, {"JT", "-V-"}, {"Zenpay", "VV-"}, {"Sabpaisa", "V--"}};
        for (String[] c : cases) {
            RentazaGatewayActivity act = gateway(c[0]);
            assertEquals(c[0], c[1], shown(act.netBankingLayout, act.upiLayout, act.walletsLayout));
        }
    }

    private String pickAndPay(View option, String choice) throws Exception {
        option.performClick();
        Activity selection = Screens.next((Activity) option.getContext());
        RadioGroup group = selection.findViewById(R.id.radioGroup);
        Wait.until(() -> group.getChildCount() > 0);
        selection.findViewById(R.id.proceed).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please select a"));
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(choice)) {
                button.performClick();
            }
        }
        selection.findViewById(R.id.proceed).performClick();
        Activity page = Screens.next(selection);
        WebView web = page.findViewById(R.id.webView);
        Wait.until(() -> shadowOf(web).getLastLoadData() != null);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        assertEquals(Store.STARTING_WALLET, user.wallet, 0);
        return shadowOf(web).getLastLoadData().data;
    }

    @Test
    public void netBankingLoadsTheChosenBanksDeclinedPage() throws Exception {
        String page = pickAndPay(gateway("Rentaza").netBankingLayout, "HDFC Bank");
        assertTrue(page, page.contains("Payment declined") && page.contains("HDFC Bank net banking payment of Rs 500"));
    }

    @Test
    public void walletLoadsTheChosenWalletsDeclinedPage() throws Exception {
        String page = pickAndPay(gateway("Rentaza").walletsLayout, "Mobikwik");
        assertTrue(page, page.contains("Payment declined") && page.contains("Mobikwik wallet payment of Rs 500"));
    }

    @Test
    public void upiFromThePayerFormEndsDeclinedAndGoesToTheDashboard() throws Exception {
        RentazaUserDetailsActivity form = payerForm("Rentaza");
        form.depositButton.performClick();
        Wait.until(() -> form.paymentOptionsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.userDetailsLayout.getVisibility());
        assertTrue(form.upiLink, form.upiLink.startsWith("upi://pay?pa=declined@stub&pn=Rentaza&am=500"));

        installApp("upi");
        form.upiPayButton.performClick();
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        // The UPI app pays no one at declined@stub: it answers failure.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=1&responseCode=ZM&Status=FAILURE&txnRef=x"));
        assertEquals("Payment declined", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(List.of(ActivityDashboard.class.getName()), press(form, DialogInterface.BUTTON_POSITIVE));
        assertEquals(Store.STARTING_WALLET, user.wallet, 0);
    }

    @Test
    public void browserPaymentOpensTheDeclinedPageAndGoesToTheDashboard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        installApp("http");
        RentazaUserDetailsActivity form = payerForm("JT");
        form.depositButton.performClick();
        Wait.until(() -> !form.loader.dialog.isShowing());
        assertEquals(View.VISIBLE, form.browserPaymentLayout.getVisibility());
        Intent browser = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String page = Screens.page(browser.getDataString());
        assertTrue(page, page.contains("Payment declined") && page.contains("Payg payment of Rs 500"));

        form.findViewById(R.id.browserPaymentDone).performClick();
        assertEquals(List.of(ActivityDashboard.class.getName()), press(form, DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void zenpayUpiOpensItsLinkAndAnUnansweredPaymentIsCancelled() throws Exception {
        installApp("upi");
        RentazaUserDetailsActivity form = payerForm("Zenpay");
        form.depositButton.performClick();
        Wait.until(() -> !form.loader.dialog.isShowing());
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(upi.getDataString().startsWith("upi://pay?pa=declined@stub&pn=Zenpay&am=500"));
        shadowOf(form).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void theFormRefusesMissingOrInvalidPayerData() throws Exception {
        RentazaUserDetailsActivity form = payerForm("Zenpay");
        String[][] cases = {{"firstname", "", "Please input all data correctly!"}, {"lastname", "", "Please input all data correctly!"},
                {"city", "", "Please input all data correctly!"}, {"postcode", "", "Please input all data correctly!"},
                {"email", "ravi@", "Please enter valid email"}, {"mobile", "12345", "Please enter valid mobile no."},
                {"postcode", "4110", "Please enter valid postcode"}};
        for (String[] c : cases) {
            EditText field = form.findViewById(form.getResources().getIdentifier(c[0], "id", form.getPackageName()));
            String kept = field.getText().toString();
            field.setText(c[1]);
            form.depositButton.performClick();
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(!form.loader.dialog.isShowing());
            field.setText(kept);
        }
        // The stored payer of net banking and wallets: no name, no payment.
        ConnectionErrorHandler.getPreferences(form).edit().remove("sp_emp_name").apply();
        RentazaGatewayActivity gw = gateway("Rentaza");
        gw.walletsLayout.performClick();
        assertNull(shadowOf(gw).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please complete your profile"));
    }

    @Test
    public void paygAsksForTheLocationAndSendsToSettingsWhenRefusedForGood() throws Exception {
        RentazaUserDetailsActivity form = payerForm("JT");
        form.depositButton.performClick();
        assertEquals(1221, shadowOf(form).getLastRequestedPermission().requestCode);
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        form.onRequestPermissionsResult(1221, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(press(form, DialogInterface.BUTTON_POSITIVE).contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
        assertEquals(View.VISIBLE, form.userDetailsLayout.getVisibility());
    }

    @Test
    public void aReplyWithoutALinkIsDeclinedAndRetrySendsAgain() throws Exception {
        RentazaUserDetailsActivity form = payerForm("Rentaza");
        RentazaUserDetailsActivity.handleResponse(form, "{\"status\":\"failed\",\"message\":\"Payment declined: bank down\"}");
        assertEquals(View.GONE, form.upiPayButton.getVisibility());
        assertEquals("Payment declined: bank down", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(form, DialogInterface.BUTTON_NEGATIVE);
        // Retry asks the gateway again: the stand-in's answer carries a new link.
        Wait.until(() -> form.upiPayButton.getVisibility() == View.VISIBLE);
        assertTrue(form.paymentMessage.getText().toString().startsWith("Pay Rs 500"));
    }

    /** screen's loader closes on an error reply from endpoint and, with a connection error, on a failed call. */
    private void closesOnAnErrorOrFailedReply(Class<? extends Activity> screen, String endpoint) {
        standIn.refuse("Server error", endpoint);
        Screens.open(screen, "amount", "500", "subIssuingBank", "HDFC");
        Wait.closed();
        standIn.server.stop();
        Screens.open(screen, "amount", "500", "subIssuingBank", "HDFC");
        Wait.connectionError();
    }

    @Test
    public void bankListClosesItsLoaderOnAnErrorOrFailedReply() {
        closesOnAnErrorOrFailedReply(RentazaBankSelectionActivity.class, "rentaza-banks");
    }

    @Test
    public void walletListClosesItsLoaderOnAnErrorOrFailedReply() {
        closesOnAnErrorOrFailedReply(RentazaWalletSelectionActivity.class, "rentaza-walletbanks");
    }

    @Test
    public void netBankingPageClosesItsLoaderOnAnErrorOrFailedReply() {
        closesOnAnErrorOrFailedReply(RentazaNetBankingActivity.class, "rentaza-deposit-netbanking");
    }

    @Test
    public void walletPageClosesItsLoaderOnAnErrorOrFailedReply() {
        closesOnAnErrorOrFailedReply(RentazaWalletActivity.class, "rentaza-wallet");
    }

    /** The payer form's deposit closes its loader on an empty reply from endpoint and on a failed call. */
    private void depositClosesOnAnEmptyOrFailedReply(String gateway, String endpoint) throws Exception {
        standIn.empty(endpoint);
        RentazaUserDetailsActivity form = payerForm(gateway);
        form.depositButton.performClick();
        Wait.closed();
        standIn.server.stop();
        form.depositButton.performClick();
        Wait.connectionError();
    }

    @Test
    public void rentazaUpiClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        depositClosesOnAnEmptyOrFailedReply("Rentaza", "rentaza-upi");
    }

    @Test
    public void zenpayUpiClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        depositClosesOnAnEmptyOrFailedReply("Zenpay", "zenpay-upi-payment");
    }
}

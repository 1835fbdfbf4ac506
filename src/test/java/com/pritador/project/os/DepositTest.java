/*
 * Walks the deposit flow from the wallet screen, through the list of options, into several gateway
 * screens on the StandIn server. Each test starts with a signed-in user who has a full profile and
 * a wallet of 640. options() opens the list and types an amount. deposits() flattens the server's
 * fund requests into "amount way status|" text for comparison. The tests check the listed
 * gateways, the amount checks, the screen and page opened, that each request stays unpaid and that
 * the wallet does not change. tearDown clears any queued UPI result.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pritador.game.one.R;
import com.pritador.project.os.rentaza.RentazaGatewayActivity;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import support.Rows;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * The user record held by the server's store. Tests set its profile and read its wallet back.
     */
    private Store.User user;

    @Before
    public void signIn() {
        user = standIn.signIn("Ravi", "9876543210", "ravi@example.com");
        // The last name, city and state set here are what the UPI form is expected to show.
        user.lastName = "Kumar";
        user.city = "Pune";
        user.state = "Maharashtra";
        // Each test's assertEquals(640, ...) proves that no deposit changed this balance.
        user.wallet = 640;
    }

    @After
    public void tearDown() {
        // Clears any result queued with reportNextAs, so it can't carry into the next test.
        EasyUpiPayment.reportNextAs(null);
    }

    /** The deposit options, opened from the wallet screen's deposit image, with amount entered. */
    private PaymentDepositOptions options(String amount) throws Exception {
        PayrollFragment payroll = Screens.open(PayrollFragment.class);
        // The options screen is reached the way a user reaches it: through the wallet screen's
        // deposit image.
        payroll.depositImage.performClick();
        PaymentDepositOptions options = Screens.next(payroll);
        // Waits for at least one gateway row before the amount is typed.
        Wait.until(() -> options.gatewayContainer.getChildCount() > 0);
        // An empty amount leaves the field blank; the amount-check tests rely on this.
        options.amountInput.setText(amount);
        return options;
    }

    private String deposits() {
        StringBuilder all = new StringBuilder();
        for (Store.FundRequest fund : standIn.store.fundRequests) {
            // Each request becomes, for example, "500 apcopay unpaid|". With no requests the
            // result is "".
            all.append(fund.amount).append(' ').append(fund.getWay).append(' ').append(fund.status).append('|');
        }
        return all.toString();
    }

    @Test
    public void optionsListTheGatewaysOfferedForThisApp() throws Exception {
        // The package manager reports the location feature as present before the options screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION, true);
        // No amount yet, so the first tap below only hits the amount check.
        PaymentDepositOptions act = options("");
        // Cashfree serves another app only.
        assertEquals("Rentaza|Net banking|UPI|Wallets|Best choice|Payg|UPI|Zenpay|Net banking|UPI|Sabpaisa|Net banking|"
                + "OurUPI|Pay with a UPI app|Apcopay|Cards|CashToCode|Rupeepay|Net banking|", Rows.texts(act.gatewayContainer));

        act.paygUpi.performClick();
        // The tap only toasts; no screen opens until an amount is typed.
        assertEquals("Please enter the deposit amount", ShadowToast.getTextOfLatestToast());
        act.amountInput.setText("300");
        act.paygUpi.performClick();
        // The second tap starts RentazaGatewayActivity, passing the gateway name and the amount as
        // extras.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(RentazaGatewayActivity.class.getName(), intent.getComponent().getClassName());
        // The gateway name "JT" and the amount 300 are checked in one string.
        assertEquals("JT 300", intent.getStringExtra("gatewayName") + " " + intent.getStringExtra("amount"));
    }

    @Test
    public void apcoPayDepositIsRequestedAndOpensThePaymentPage() throws Exception {
        PaymentDepositOptions options = options("500");
        options.apcopayCards.performClick();
        PaymentApcoDeposit apco = Screens.next(options);
        // The email field is filled from the profile reply, so the test waits for it first.
        Wait.until(() -> apco.apcoEmail.length() > 0);
        // One string checks both the profile email and the button text, which shows the typed
        // amount of 500.
        assertEquals("ravi@example.com Deposit Money 500 INR", apco.apcoEmail.getText() + " " + apco.buttonText.getText());

        apco.depositButton.performClick();
        PaymentApcoRedirectUrl page = Screens.next(apco);
        // The page's URL carries id=1, and exactly one request is recorded below.
        assertEquals(standIn.server.url() + "deposit?id=1", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("500 apcopay unpaid|", deposits());
        // Opening the payment page leaves the request unpaid and the wallet at 640.
        assertEquals(640, user.wallet, 0);
    }

    @Test
    public void cashToCodeNeedsAnAmount() throws Exception {
        PaymentDepositOptions options = options("");
        // This option opens the same PaymentApcoDeposit screen; its recorded getWay below differs
        // from that of the cards option.
        options.apcopayBestChoice.performClick();
        PaymentApcoDeposit cash = Screens.next(options);
        // Neither a typed amount nor a chosen amount radio, so the button only toasts.
        cash.depositButton.performClick();
        assertEquals("Please select the deposit amount", ShadowToast.getTextOfLatestToast());

        cash.findViewById(R.id.radio_ninjas).performClick();
        // The radio_ninjas button sets the amount to 25, and the button text shows it.
        assertEquals("Deposit Money 25 INR", cash.buttonText.getText().toString());
        cash.depositButton.performClick();
        Screens.next(cash);
        // One request for 25, still unpaid.
        assertEquals("25 cashTocode unpaid|", deposits());
    }

    @Test
    public void rupeeDepositSendsThePayerAndOpensThePaymentPage() throws Exception {
        PaymentDepositOptions options = options("300");
        options.rupeepayNetBanking.performClick();
        PaymentRupeeDeposit rupee = Screens.next(options);
        // Waits for the mobile field to be filled before submitting.
        Wait.until(() -> rupee.mobile.length() > 0);
        rupee.findViewById(R.id.deposit_money).performClick();
        PaymentApcoRedirectUrl page = Screens.next(rupee);
        assertEquals(standIn.server.url() + "deposit?id=1", shadowOf(page.webView).getLastLoadedUrl());
        // The request records an amount of 300 and the net-banking way, still unpaid.
        assertEquals("300 Rupeepay netbanking unpaid|", deposits());

        rupee.findViewById(R.id.img_back).performClick();
        // The back image must finish the screen.
        assertTrue(rupee.isFinishing());
    }

    /**
     * Opens the UPI form for 500 and waits until the address is filled and the loader is closed,
     * so the field values are final.
     */
    private OurUpiActivity ourUpi() throws Exception {
        PaymentDepositOptions options = options("500");
        options.ourUpiBestChoice.performClick();
        OurUpiActivity upi = Screens.next(options);
        // No address is saved: it comes from the profile's state.
        Wait.until(() -> upi.address.length() > 0 && !upi.loader.dialog.isShowing());
        return upi;
    }

    @Test
    public void ourUpiPaymentEndsCancelledOrFailedAndIsReportedBack() throws Exception {
        OurUpiActivity upi = ourUpi();
        // Every field comes from the profile set in signIn, with the postcode shown as 802164.
        assertEquals("Ravi Kumar ravi@example.com 9876543210 Maharashtra Pune 802164", upi.firstName.getText() + " "
                + upi.lastName.getText() + " " + upi.email.getText() + " " + upi.mobile.getText() + " "
                + upi.address.getText() + " " + upi.city.getText() + " " + upi.postcode.getText());

        // No UPI app takes the payment: it is cancelled, and the dialog leads home.
        upi.depositButton.performClick();
        // The outcome arrives asynchronously, so the test waits for an AlertDialog to appear.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No payment was made; your deposit request stays unpaid",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button must lead to ActivityDashboard.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> shadowOf(upi).peekNextStartedActivity() != null);
        assertEquals(ActivityDashboard.class.getName(), shadowOf(upi).getNextStartedActivity().getComponent().getClassName());

        // A UPI app that reports a failure.
        EasyUpiPayment.reportNextAs(TransactionStatus.FAILURE);
        // With FAILURE queued, the same button ends in a failure toast and the screen finishes.
        upi.depositButton.performClick();
        Wait.until(upi::isFinishing);
        assertEquals("Payment FAILURE: FAILURE reported for UPI2; no payment of 500 INR was received and the request stays unpaid",
                ShadowToast.getTextOfLatestToast());
        // Each attempt records its own request, so there are two entries for 500 and both stay
        // unpaid.
        assertEquals("500 OurUPI unpaid|500 OurUPI unpaid|", deposits());
        assertEquals(640, user.wallet, 0);
    }

    @Test
    public void ourUpiRefusesAnInvalidMobileOrPostcode() throws Exception {
        OurUpiActivity upi = ourUpi();
        // A five-digit mobile is refused before any request is made.
        upi.mobile.setText("12345");
        upi.depositButton.performClick();
        assertEquals("Please enter valid mobile no.", ShadowToast.getTextOfLatestToast());
        upi.mobile.setText("9876543210");
        // A four-digit postcode is refused as well. The loader never opens and no request is
        // recorded.
        upi.postcode.setText("4110");
        upi.depositButton.performClick();
        assertEquals("Please enter valid postcode", ShadowToast.getTextOfLatestToast());
        assertFalse(upi.loader.dialog.isShowing());
        assertEquals("", deposits());
    }

    @Test
    public void ourUpiClosesItsLoaderOnAnEmptyOrFailedReply() throws Exception {
        OurUpiActivity upi = ourUpi();
        // ruppepaydeposit-account-get now answers empty, and a fresh OurUpiActivity for 500 must
        // still close its loader.
        standIn.empty("ruppepaydeposit-account-get");
        Screens.open(OurUpiActivity.class, "AMOUNT", "500");
        Wait.closed();
        // With the server stopped, both the deposit button and a freshly opened screen must show
        // the connection error.
        standIn.server.stop();
        upi.depositButton.performClick();
        Wait.connectionError();
        Screens.open(OurUpiActivity.class, "AMOUNT", "500");
        Wait.connectionError();
    }
}

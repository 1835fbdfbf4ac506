/*
 * Robolectric tests for withdrawals. WithdrawMoney shows the user's saved bank account and whether
 * a withdrawal is pending, and PaymentRupeeWithDraw sends a provider withdrawal. setUp saves bank
 * details on the signed-in user, and openWithdrawMoney waits for them to appear.
 * WithdrawMoneyCallback and WithdrawDetailsCallback are also fed replies directly, to pin down the
 * pending codes and the rule for when the account fields can be edited.
 */
package com.pritador.project.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.callbacks.WithdrawDetailsCallback;
import app.callbacks.WithdrawMoneyCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import stub.Store;
import stub.WalletRoutes;
import support.Screens;
import support.StandIn;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @Rule
    public final StandIn standIn = new StandIn().signedIn();

    @Before
    public void setUp() {
        // These details fill the account fields on WithdrawMoney.
        standIn.user.accountHolderName = "Ravi Kumar";
        standIn.user.accountNumber = "123456789";
        standIn.user.ifscCode = "SBIN0001234";
        standIn.user.bankName = "SBI";
    }

    private WithdrawMoney openWithdrawMoney() {
        WithdrawMoney act = Screens.open(WithdrawMoney.class);
        // The status and the bank details come from separate replies, so this waits until both
        // have reached the screen.
        Wait.until(() -> act.statusText.length() > 0 && act.bankNameInput.length() > 0);
        return act;
    }

    /**
     * Fills the seven fields in order, pairing each with the value at the same index; the account
     * and confirm-account values match.
     */
    private PaymentRupeeWithDraw fillWithdrawal(String amount) {
        PaymentRupeeWithDraw act = Screens.open(PaymentRupeeWithDraw.class);
        EditText[] fields = {act.providerIdInput, act.providerNameInput, act.nameInput, act.mobileInput,
                act.accountNoInput, act.confirmAccountNoInput, act.amountInput};
        String[] values = {"P7", "RupeePay", "Ravi Kumar", "9876543210", "123456789", "123456789", amount};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        return act;
    }

    @Test
    public void showsTheSavedAccountLockedAndNothingPending() {
        WithdrawMoney act = openWithdrawMoney();
        assertEquals("Ravi Kumar", act.accountHolderNameInput.getText().toString());
        assertEquals("123456789", act.accountNumberInput.getText().toString());
        assertEquals("SBIN0001234", act.ifscCodeInput.getText().toString());
        assertEquals("SBI", act.bankNameInput.getText().toString());
        // The saved account number is shown but cannot be edited.
        assertFalse(act.accountNumberInput.isEnabled());
        assertEquals("No withdrawal request is pending.", act.statusText.getText().toString());
    }

    @Test
    public void aFilledProviderWithdrawalIsSentAndIsThenPending() {
        PaymentRupeeWithDraw form = fillWithdrawal("300");
        // With the provider name blank, validation toasts and nothing is sent.
        form.providerNameInput.setText("");
        form.findViewById(com.pritador.game.one.R.id.submitWithdraw).performClick();
        assertEquals("Please input all correctly!", ShadowToast.getTextOfLatestToast());

        form.providerNameInput.setText("RupeePay");
        form.findViewById(com.pritador.game.one.R.id.submitWithdraw).performClick();
        // A sent withdrawal returns to the dashboard.
        Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ActivityDashboard.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Only the filled form reached the stand-in: one pending withdrawal, with the provider name.
        assertEquals(1, standIn.store.walletMoves.size());
        Store.WalletMove move = standIn.store.walletMoves.get(0);
        assertEquals(WalletRoutes.PENDING, move.type);
        assertTrue(move.note.startsWith("RupeePay (P7) bank 123456789"));
        // The 300 leaves the wallet as soon as the request is made.
        assertEquals(Store.STARTING_WALLET - 300, standIn.user.wallet, 0);

        // Reopening the screen now shows the request as pending.
        assertEquals("Your withdrawal request is pending.", openWithdrawMoney().statusText.getText().toString());
    }

    @Test
    public void pendingCodesAndTheLockingRule() {
        WithdrawMoney act = openWithdrawMoney();
        // The callbacks get a successful reply with a null call: code 203 marks a pending
        // withdrawal, 200 marks none, and 204 shows the message.
        new WithdrawMoneyCallback(act).onResponse(null, Response.success("{\"code\":203}"));
        assertTrue(act.isPending);
        assertEquals("Your withdrawal request is pending.", act.statusText.getText().toString());
        new WithdrawMoneyCallback(act).onResponse(null, Response.success("{\"code\":200}"));
        assertFalse(act.isPending);
        assertEquals("No withdrawal request is pending.", act.statusText.getText().toString());
        new WithdrawMoneyCallback(act).onResponse(null, Response.success("{\"code\":204,\"message\":\"User not found\"}"));
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());

        // Details that carry no bank name.
        String details = "{\"Code\":200,\"data\":{\"account_holder_name\":\"A\",\"account_number\":\"1\",\"ifsc_code\":\"I\"}}";
        // Unlocking alone does not enable the fields; editAllowed must be true as well.
        act.detailsLocked = false;
        new WithdrawDetailsCallback(act).onResponse(null, Response.success(details));
        assertFalse("editing must also be allowed", act.bankNameInput.isEnabled());
        act.editAllowed = true;
        new WithdrawDetailsCallback(act).onResponse(null, Response.success(details));
        assertTrue(act.bankNameInput.isEnabled());
        // A bank name missing from the data leaves the field empty.
        assertEquals("", act.bankNameInput.getText().toString());
        act.detailsLocked = true;
        // A Code of 204 changes nothing: the fields stay enabled and keep "A" from the earlier
        // reply.
        new WithdrawDetailsCallback(act).onResponse(null, Response.success("{\"Code\":204,\"data\":{}}"));
        assertTrue("another code leaves the form as it is", act.bankNameInput.isEnabled());
        assertEquals("A", act.accountHolderNameInput.getText().toString());
    }

    @Test
    public void anEmptyAccountReplyLeavesTheFormEmpty() {
        // With an empty reply, the account fields stay blank.
        standIn.empty("cust-acc-details");
        WithdrawMoney act = Screens.open(WithdrawMoney.class);
        Wait.until(() -> standIn.server.answered("cust-acc-details") == 1);
        Wait.settled();
        assertEquals("", act.accountNumberInput.getText().toString());
    }

    @Test
    public void withdrawalStatusClosesItsLoaderOnAnErrorOrFailedReply() {
        // A refused status reply and a failed one must both close the loader; the failure's toast
        // text begins with "onFailure".
        standIn.refuse("Server error", "wallet-withdraw");
        Screens.open(WithdrawMoney.class);
        Wait.closed();
        standIn.server.stop();
        Screens.open(WithdrawMoney.class);
        Wait.closed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onFailure"));
    }
}

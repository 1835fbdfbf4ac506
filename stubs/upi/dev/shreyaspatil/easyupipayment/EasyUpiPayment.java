package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

/**
 * A stand-in for the EasyUpiPayment library (dev.shreyaspatil.easyupipayment), which no registry
 * here serves: only the members this app calls, under the library's public names. A UPI payment
 * is made by a UPI app, which lies outside this project and is not on this host, so a started
 * payment reports cancelled, as the library does when no UPI app takes it. Only a test's own call
 * (reportNextAs) makes the next payment report another outcome; no start or setting makes it pay.
 */
public final class EasyUpiPayment {

    private static TransactionStatus nextOutcome;

    private final Builder payment;
    private PaymentStatusListener listener;

    private EasyUpiPayment(Builder payment) {
        this.payment = payment;
    }

    /** For a test: the outcome the next started payment reports in place of cancelled. */
    public static void reportNextAs(TransactionStatus status) {
        nextOutcome = status;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    /** Reports the outcome to the listener on the main thread, as the library does on return from the UPI app. */
    public void startPayment() {
        TransactionStatus outcome = nextOutcome;
        nextOutcome = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (outcome == null) {
                listener.onTransactionCancelled();
            } else {
                listener.onTransactionCompleted(new TransactionDetails(payment.transactionId, outcome, payment.transactionRefId));
            }
        });
    }

    public static final class Builder {
        private PaymentApp paymentApp = PaymentApp.ALL;
        private String payeeVpa, payeeName, payeeMerchantCode, transactionId, transactionRefId, description, amount;

        /** The library opens its payment screen from activity; the stand-in opens none. */
        public Builder(Activity activity) {
        }

        public Builder with(PaymentApp paymentApp) {
            this.paymentApp = paymentApp;
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            this.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public Builder setPayeeMerchantCode(String payeeMerchantCode) {
            this.payeeMerchantCode = payeeMerchantCode;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        /** The library's checks: every value given, a VPA of the form name@bank, an amount like 100.00. */
        public EasyUpiPayment build() {
            for (String value : new String[]{payeeVpa, payeeName, payeeMerchantCode, transactionId, transactionRefId, description, amount}) {
                if (value == null || value.trim().isEmpty()) {
                    throw new IllegalStateException("Every payment detail must be set before build()");
                }
            }
            if (!payeeVpa.matches("[\\w.-]+@[\\w-]+")) {
                throw new IllegalStateException("Payee VPA address should be valid (For e.g. example@vpa)");
            }
            if (!amount.matches("\\d+\\.\\d*")) {
                throw new IllegalStateException("Amount should be valid positive number and in decimal format (For e.g. 100.00)");
            }
            return new EasyUpiPayment(this);
        }
    }
}

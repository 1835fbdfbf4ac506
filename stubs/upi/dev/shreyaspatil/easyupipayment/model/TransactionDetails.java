package dev.shreyaspatil.easyupipayment.model;

/** What the UPI app reported for a payment. */
public final class TransactionDetails {
    /**
     * The library's class also carries response code, approval reference number and amount; this
     * stub doesn't.
     */
    private final String transactionId;
    private final TransactionStatus transactionStatus;
    private final String transactionRefId;

    public TransactionDetails(String transactionId, TransactionStatus transactionStatus, String transactionRefId) {
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
        this.transactionRefId = transactionRefId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }
}

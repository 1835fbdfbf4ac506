package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    FAILURE, SUCCESS, SUBMITTED
}

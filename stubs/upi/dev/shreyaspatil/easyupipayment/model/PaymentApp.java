package dev.shreyaspatil.easyupipayment.model;

/** The UPI app to pay with; ALL lets the user choose. */
public enum PaymentApp {
    ALL, AMAZON_PAY, BHIM_UPI, GOOGLE_PAY, PHONE_PE, PAYTM
}

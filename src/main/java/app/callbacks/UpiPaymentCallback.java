/*
 * Starts a UPI payment once the server answers a Retrofit call. On a successful reply it reads the
 * payee details from the extras of the intent that opened OurUpiActivity, takes transaction_id
 * from the JSON body, and picks a payment app from the UPI_NAME extra. It then builds and starts
 * an EasyUpiPayment with the activity as its status listener. Any exception along the way is
 * printed, and the payment does not start.
 */
package app.callbacks;

import android.content.Intent;

import com.pritador.project.os.OurUpiActivity;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;

import org.json.JSONObject;

import util.ConnectionErrorHandler;
import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpiPaymentCallback implements Callback<String> {
    public final OurUpiActivity activity;
    public UpiPaymentCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before the isSuccessful() check. When it is false, nothing else happens.
        activity.loader.dismiss();
        if (response.isSuccessful()){
            try {
                Intent intent = activity.getIntent();
                String appName = intent.getStringExtra("UPI_NAME");
                String upiId = intent.getStringExtra("UPI_ID");
                // A missing UPI_ID extra makes trim throw, which the catch at the end absorbs, so
                // no payment starts.
                upiId = upiId.trim();
                String mc = intent.getStringExtra("MERCHANT_CODE");
                String name = intent.getStringExtra("NAME");
                String note = intent.getStringExtra("NOTE");

                JSONObject jsonObject = new JSONObject(response.body());

                // The server's transaction_id is kept on the activity and fills both builder
                // fields, the transaction id and the ref id.
                activity.extraValue = jsonObject.getString("transaction_id");

                PaymentApp paymentApp = PaymentApp.ALL;
                // Names match regardless of case, so "phonepe" selects PHONE_PE; a null or unknown
                // name keeps ALL.
                if ("PhonePe".equalsIgnoreCase(appName)) {
                    paymentApp = PaymentApp.PHONE_PE;
                } else if ("Paytm".equalsIgnoreCase(appName)) {
                    paymentApp = PaymentApp.PAYTM;
                } else if ("GooglePay".equalsIgnoreCase(appName)) {
                    paymentApp = PaymentApp.GOOGLE_PAY;
                } else if ("AmazonPay".equalsIgnoreCase(appName)) {
                    paymentApp = PaymentApp.AMAZON_PAY;
                } else if ("Bhim".equalsIgnoreCase(appName)) {
                    paymentApp = PaymentApp.BHIM_UPI;
                }

                // START PAYMENT INITIALIZATION
                EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(activity);
                builder.with(paymentApp);
                builder.setPayeeVpa(upiId);
                builder.setPayeeName(name);
                builder.setTransactionId(activity.extraValue);
                builder.setTransactionRefId(activity.extraValue);
                builder.setPayeeMerchantCode(mc);
                builder.setDescription(note);
                // The amount gets a fixed ".00" suffix, so an amount that prints as 500 is sent as
                // "500.00".
                builder.setAmount(activity.amount+".00");
                // The built payment reports its status to the activity set as its listener next,
                // so the activity must implement the library's listener interface; any exception
                // from build or startPayment ends in the catch below.
                EasyUpiPayment easyUpiPayment = builder.build();

                // Register Listener for Events
                easyUpiPayment.setPaymentStatusListener(activity);

                // Start payment
                easyUpiPayment.startPayment();

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Logs the throwable through LogHelper before closing the loader and showing the shared
        // connection error.
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "OurUpiActivity");
        activity.loader.dismiss();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

/*
 * Treats the body of a successful reply as a UPI payment URI and opens it through a chooser. The
 * chooser is started for a result, so the payment app's outcome returns to the user-details
 * activity. Failures are logged, the loader dismissed and the connection error shown.
 */
package app.rentaza.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class UpiIntentCallback implements Callback<String> {
    public final RentazaUserDetailsActivity activity;

    public UpiIntentCallback(RentazaUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        if (response.body() == null) return;
        if (response.isSuccessful()) {
            Intent upiIntent = new Intent(Intent.ACTION_VIEW);
            // The body is used unchanged as the intent data, so its scheme decides which installed
            // apps can handle it.
            upiIntent.setData(Uri.parse(response.body()));
            Intent chooser = Intent.createChooser(upiIntent, "Pay using");
            // Resolved on the inner intent, since only that shows whether any UPI app is
            // installed.
            if (upiIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Started for a result so the activity's onActivityResult receives the payment
                // outcome tagged UPI_PAYMENT.
                activity.startActivityForResult(chooser, RentazaUserDetailsActivity.UPI_PAYMENT);
            } else {
                Toast.makeText(activity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaUserDetail");
        activity.loader.dismiss();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

/*
 * Moves the user-details screen from the details form to the payment-options layout once the
 * details request succeeds. It then passes the body to the static
 * RentazaUserDetailsActivity.handleResponse, with the activity given explicitly. A failed call is
 * logged, the loader dismissed and the shared connection error shown.
 */
package app.rentaza.ui;

import android.view.View;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class RentazaUserDetailsCallback implements Callback<String> {
    public final RentazaUserDetailsActivity activity;

    public RentazaUserDetailsCallback(RentazaUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        // This check comes before isSuccessful; an error reply has a null body, so it returns here
        // with the form still visible.
        if (response.body() == null) return;
        if (response.isSuccessful()) {
            // The action bar is hidden along with the form, giving the options layout the full
            // screen.
            activity.getSupportActionBar().hide();
            activity.userDetailsLayout.setVisibility(View.GONE);
            activity.paymentOptionsLayout.setVisibility(View.VISIBLE);
            RentazaUserDetailsActivity.handleResponse(activity, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaUserDetail");
        activity.loader.dismiss();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

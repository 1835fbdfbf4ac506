/*
 * Like the JSON payment reply, but the response body is itself the URL to open. On success the
 * details and options layouts are hidden and the browser-redirect layout is shown; the action bar
 * is left as it is. The URL is then offered through a chooser. Failures are only logged.
 */
package app.rentaza.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowserRedirectCallback implements Callback<String> {
    public final RentazaUserDetailsActivity activity;

    public BrowserRedirectCallback(RentazaUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            activity.userDetailsLayout.setVisibility(View.GONE);
            activity.paymentOptionsLayout.setVisibility(View.GONE);
            activity.browserRedirectLayout.setVisibility(View.VISIBLE);

            // The whole body is taken as the URL, with no parsing or trimming, so the server must
            // send it bare.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body()));
            Intent chooserIntent = Intent.createChooser(browserIntent, "Pay using");
            // Resolving the inner intent tells whether any browser can take the URL; the chooser
            // itself would not reveal that.
            if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(chooserIntent);
            } else {
                Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaUserDetail");
    }
}

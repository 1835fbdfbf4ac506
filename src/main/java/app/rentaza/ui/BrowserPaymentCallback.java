/*
 * Turns a successful payment request into a browser hand-off. The body is a JSON object whose
 * "data" field holds the payment URL. The action bar, details layout and options layout are hidden
 * and the browser-payment layout is shown before the URL is opened through a chooser. Failed calls
 * are only logged.
 */
package app.rentaza.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowserPaymentCallback implements Callback<String> {
    public final RentazaUserDetailsActivity activity;

    public BrowserPaymentCallback(RentazaUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        // Non-2xx replies dismiss the loader but leave every layout as it was.
        if (response.isSuccessful()) {
            activity.getSupportActionBar().hide();
            activity.userDetailsLayout.setVisibility(View.GONE);
            activity.paymentOptionsLayout.setVisibility(View.GONE);
            activity.browserPaymentLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject object = new JSONObject(response.body());
                // getString throws if "data" is missing, which skips the launch below.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getString("data")));
                Intent chooser = Intent.createChooser(browserIntent, "Pay using");
                // The check is made on the plain VIEW intent rather than the chooser, so "no
                // handler" really means no app can open the URL.
                if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(chooser);
                } else {
                    Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException ex) {
                // Layouts have already been switched by this point, so a parse error leaves the
                // browser-payment layout showing with nothing launched.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaUserDetail");
    }
}

package app.rentaza.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

import util.LogHelper;

public class BrowserRedirectCallback implements ja.d_2<String> {
    public final RentazaUserDetailsActivity activity;

    public BrowserRedirectCallback(RentazaUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        activity.loader.dismiss();
        if (response.b()) {
            activity.userDetailsLayout.setVisibility(View.GONE);
            activity.paymentOptionsLayout.setVisibility(View.GONE);
            activity.browserRedirectLayout.setVisibility(View.VISIBLE);

            Intent activityChooser = new Intent(Intent.ACTION_VIEW, Uri.parse(response.b));
            Intent chooserIntent = Intent.createChooser(activityChooser, "Pay using");
            if (activityChooser.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(chooserIntent);
            } else {
                Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaUserDetail");
    }
}

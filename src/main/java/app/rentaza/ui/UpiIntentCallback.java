package app.rentaza.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

import util.LogHelper;

public class UpiIntentCallback implements ja.d_2<String> {
    public final RentazaUserDetailsActivity activity;

    public UpiIntentCallback(RentazaUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        activity.loader.dismiss();
        if (response.b()) {
            Intent upiIntent = new Intent(Intent.ACTION_VIEW);
            upiIntent.setData(Uri.parse(response.b));
            Intent chooser = Intent.createChooser(upiIntent, "Pay using");
            if (upiIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(chooser, 4400);
            } else {
                Toast.makeText(activity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaUserDetail");
    }
}

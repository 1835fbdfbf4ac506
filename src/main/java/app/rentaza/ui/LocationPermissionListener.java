/*
 * Dialog button listener that asks the system for fine-location permission on behalf of the
 * user-details screen.
 */
package app.rentaza.ui;

import android.Manifest;
import android.content.DialogInterface;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;
import androidx.core.app.ActivityCompat;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final RentazaUserDetailsActivity activity;

    public LocationPermissionListener(RentazaUserDetailsActivity ctx) {
        activity = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The grant or denial comes back to the activity's permission-result callback with request
        // code RentazaUserDetailsActivity.LOCATION, which is how it tells this request apart.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RentazaUserDetailsActivity.LOCATION);
    }
}

/*
 * Dialog button listener that opens this app's page in system Settings and, in the same click,
 * asks for fine-location permission again.
 */
package app.rentaza.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;
import androidx.core.app.ActivityCompat;

public final class SettingsPermissionListener implements DialogInterface.OnClickListener {
    public final RentazaUserDetailsActivity activity;

    public SettingsPermissionListener(RentazaUserDetailsActivity ctx) {
        activity = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final RentazaUserDetailsActivity ctx = activity;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's own package name points the settings intent at this
        // app's details page.
        Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
        intent.setData(uri);
        ctx.startActivity(intent);
        // Both calls run in one click; the permission result still arrives at the activity under
        // request code LOCATION.
        ActivityCompat.requestPermissions(ctx, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RentazaUserDetailsActivity.LOCATION);
    }
}

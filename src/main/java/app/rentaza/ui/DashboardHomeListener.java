/*
 * Dialog button listener that returns from the user-details screen to ActivityDashboard; the
 * dialog and which arguments are ignored.
 */
package app.rentaza.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.os.ActivityDashboard;
import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

public final class DashboardHomeListener implements DialogInterface.OnClickListener {
    /**
     * Screen the dashboard is launched from; it supplies the Context for the Intent.
     */
    public final RentazaUserDetailsActivity activity;

    public DashboardHomeListener(RentazaUserDetailsActivity ctx) {
        activity = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final RentazaUserDetailsActivity ctx = activity;
        Intent intent = new Intent(ctx, ActivityDashboard.class);
        // CLEAR_TOP removes every activity above an existing dashboard in the task, so Back
        // afterwards does not land on the user-details screen again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}

/*
 * Returns to the dashboard when a dialog button is pressed, starting ActivityDashboard from
 * holder.activity whichever button was chosen.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.os.ActivityDashboard;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    public final UpiCancelCallback holder;

    public DashboardDialogClickListener(UpiCancelCallback holder) {
        this.holder = holder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(holder.activity, ActivityDashboard.class);
        // With CLEAR_TOP, the screens above an existing dashboard in the task are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.activity.startActivity(intent);
    }
}

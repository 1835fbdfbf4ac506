package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.os.ActivityDashboard;

import java.util.Objects;

/**
 * Any dialog button opens ActivityDashboard; which is not read.
 */
public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivityHolder holder;

    public DashboardDialogClickListener(HomeActivityHolder holder) {
        this.holder = holder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        HomeActivityHolder holder = this.holder;
        Objects.requireNonNull(holder);
        Intent intent = new Intent(holder.activity, ActivityDashboard.class);
        // The two flag values are added separately; addFlags ORs them into the intent, so their
        // order does not matter.
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        holder.activity.startActivity(intent);
    }
}

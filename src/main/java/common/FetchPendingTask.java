package common;

import android.widget.Toast;

import app.callbacks.PendingCallback;

import com.pritador.project.os.Pending;

import util.ConnectionErrorHandler;

/** Posted by Pending: asks bet-history for the user's pending bets, or toasts when no user is stored. */
public class FetchPendingTask implements Runnable {
    public final Pending pending;
    public final String empId;

    public FetchPendingTask(Pending pending, String empId) {
        this.pending = pending;
        this.empId = empId;
    }

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(empId)) {
            pending.apiService.getBetHistory(empId, "pending").enqueue(new PendingCallback(pending));
        } else {
            Toast.makeText(pending.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

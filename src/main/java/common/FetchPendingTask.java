package common;

import app.callbacks.PendingCallback;

import callbacks.HistoryLoader;

import com.pritador.project.os.Pending;

/** Posted by Pending: asks bet-history for the user's pending bets, or toasts when no user is stored. */
public class FetchPendingTask extends HistoryLoader {
    public final Pending pending;

    public FetchPendingTask(Pending pending, String empId) {
        super(pending, empId);
        this.pending = pending;
    }

    @Override
    protected void load(String empId) {
        pending.apiService.getBetHistory(empId, "pending").enqueue(new PendingCallback(pending));
    }
}

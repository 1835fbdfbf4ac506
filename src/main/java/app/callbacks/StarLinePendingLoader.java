package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentStarLinePending;

import util.ConnectionErrorHandler;

/** Loads the pending star line bets of the stored user into the pending tab. */
public class StarLinePendingLoader implements Runnable {
    public final FragmentStarLinePending fragment;
    public final String userId;

    public StarLinePendingLoader(FragmentStarLinePending fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(userId)) {
            fragment.apiService.getStarBetHistory(userId, "pending").enqueue(new PendingFragmentCallback(fragment));
        } else {
            Toast.makeText(fragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

package app.callbacks;

import callbacks.HistoryLoader;

import com.pritador.project.os.FragmentStarLinePending;

/** Loads the pending star line bets of the stored user into the pending tab. */
public class StarLinePendingLoader extends HistoryLoader {
    public final FragmentStarLinePending fragment;

    public StarLinePendingLoader(FragmentStarLinePending fragment, String userId) {
        super(fragment, userId);
        this.fragment = fragment;
    }

    @Override
    protected void load(String userId) {
        fragment.apiService.getStarBetHistory(userId, "pending").enqueue(new PendingFragmentCallback(fragment));
    }
}

package callbacks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import util.ConnectionErrorHandler;

/** Posted by a history tab: asks for the stored user's bets (load), or toasts when no user is stored. */
public abstract class HistoryLoader implements Runnable {
    private final Fragment tab;
    private final String userId;

    protected HistoryLoader(Fragment tab, String userId) {
        this.tab = tab;
        this.userId = userId;
    }

    /** Sends the tab's history request for userId. */
    protected abstract void load(String userId);

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(userId)) {
            load(userId);
        } else {
            Toast.makeText(tab.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

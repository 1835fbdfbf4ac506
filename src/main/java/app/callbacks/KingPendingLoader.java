package app.callbacks;

import android.widget.Toast;

import callbacks.HistoryCallback;

import com.pritador.project.os.FragmentKingPending;

import util.ConnectionErrorHandler;

/** Loads the pending King bets of the stored user into the pending tab. */
public class KingPendingLoader implements Runnable {
    public final FragmentKingPending fragment;
    public final String userId;

    public KingPendingLoader(FragmentKingPending fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(userId)) {
            fragment.apiService.getKingbazatGamelist(userId, "pending")
                    .enqueue(new HistoryCallback<>(fragment, FragmentKingPending::handleResponse));
        } else {
            Toast.makeText(fragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

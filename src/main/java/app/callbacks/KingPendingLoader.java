package app.callbacks;

import callbacks.HistoryCallback;
import callbacks.HistoryLoader;

import com.pritador.project.os.FragmentKingPending;

/** Loads the pending King bets of the stored user into the pending tab. */
public class KingPendingLoader extends HistoryLoader {
    public final FragmentKingPending fragment;

    public KingPendingLoader(FragmentKingPending fragment, String userId) {
        super(fragment, userId);
        this.fragment = fragment;
    }

    @Override
    protected void load(String userId) {
        fragment.apiService.getKingbazatGamelist(userId, "pending")
                .enqueue(new HistoryCallback<>(fragment, FragmentKingPending::handleResponse));
    }
}

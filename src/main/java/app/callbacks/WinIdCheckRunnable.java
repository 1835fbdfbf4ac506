/*
 * Starts the "win" game-list request for a FragmentKingWin when run, or toasts "ID Not Found!" if
 * no player id is set.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentKingWin;

import util.ConnectionErrorHandler;

public class WinIdCheckRunnable implements Runnable {
    public final FragmentKingWin fragment;
    public final String playerId;

    public WinIdCheckRunnable(FragmentKingWin fragment, String playerId) {
        this.fragment = fragment;
        this.playerId = playerId;
    }

    @Override
    public void run() {
        // The request goes out only when ConnectionErrorHandler.isNotEmpty accepts the id.
        if (ConnectionErrorHandler.isNotEmpty(playerId)) {
            try {
                // The reply goes to a new WinIdCallback for this fragment, and exceptions while
                // building or enqueueing the call are only printed.
                fragment.apiService.getKingbazatGamelist(playerId, "win").enqueue(new WinIdCallback(fragment));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            Toast.makeText(fragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Starts a "win" bet-history request for a user: when ConnectionErrorHandler.isNotEmpty accepts
 * the id, the fragment's apiService builds getStarBetHistory(userId, "win") and enqueues it with a
 * StarLineWinCallback on the same fragment; otherwise a short "ID Not Found!" toast is shown.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentStarLineWin;

import util.ConnectionErrorHandler;

public  class StarLineWinRunnable implements Runnable{
    public final FragmentStarLineWin winFragment;
    public final String userId;

    public StarLineWinRunnable(FragmentStarLineWin winFragment, String userId){
        this.winFragment = winFragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(this.userId)) {
            try {
                // Only errors thrown while building or queuing the call are caught here.
                winFragment.apiService.getStarBetHistory(userId, "win").enqueue(new StarLineWinCallback(winFragment));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }else {
            Toast.makeText(this.winFragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

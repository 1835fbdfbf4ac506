package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentStarLineLose;

import util.ConnectionErrorHandler;

/** Loads the lost star line bets of the stored user into the lose tab. */
public class StarLineLoseLoader implements Runnable {
    public final FragmentStarLineLose fragment;
    public final String userId;

    public StarLineLoseLoader(FragmentStarLineLose fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(userId)) {
            fragment.apiService.getStarBetHistory(userId, "lose").enqueue(new LoseCallback(fragment));
        } else {
            Toast.makeText(fragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

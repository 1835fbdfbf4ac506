package app.callbacks;

import callbacks.HistoryLoader;

import com.pritador.project.os.FragmentStarLineLose;

/** Loads the lost star line bets of the stored user into the lose tab. */
public class StarLineLoseLoader extends HistoryLoader {
    public final FragmentStarLineLose fragment;

    public StarLineLoseLoader(FragmentStarLineLose fragment, String userId) {
        super(fragment, userId);
        this.fragment = fragment;
    }

    @Override
    protected void load(String userId) {
        fragment.apiService.getStarBetHistory(userId, "lose").enqueue(new LoseCallback(fragment));
    }
}

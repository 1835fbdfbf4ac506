package app.callbacks;

import callbacks.HistoryCallback;

import com.pritador.project.os.FragmentStarLineWin;

/** The won star line bets: a body goes to FragmentStarLineWin.handleResponse; an error body's "message" is toasted. */
public class StarLineWinCallback extends HistoryCallback<FragmentStarLineWin> {

    public StarLineWinCallback(FragmentStarLineWin fragment) {
        super(fragment, FragmentStarLineWin::handleResponse);
    }
}

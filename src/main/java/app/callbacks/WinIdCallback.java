package app.callbacks;

import callbacks.HistoryCallback;

import com.pritador.project.os.FragmentKingWin;

/** The won King bets: a body goes to FragmentKingWin.handleResponse; an error body's "message" is toasted. */
public class WinIdCallback extends HistoryCallback<FragmentKingWin> {

    public WinIdCallback(FragmentKingWin fragment) {
        super(fragment, FragmentKingWin::handleResponse);
    }
}

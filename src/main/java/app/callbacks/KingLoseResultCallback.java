package app.callbacks;

import callbacks.HistoryCallback;

import com.pritador.project.os.FragmentKingLose;

/** The lost King bets: a body goes to FragmentKingLose.handleResponse; an error body's "message" is toasted. */
public class KingLoseResultCallback extends HistoryCallback<FragmentKingLose> {

    public KingLoseResultCallback(FragmentKingLose fragment) {
        super(fragment, FragmentKingLose::handleResponse);
    }
}

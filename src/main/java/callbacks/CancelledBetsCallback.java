package callbacks;

import com.pritador.project.os.CancelFragment;

/** Takes the bet-history reply for the cancelled bets to CancelFragment.handleResponse. */
public class CancelledBetsCallback extends BodyCallback {
    public final CancelFragment fragment;

    public CancelledBetsCallback(CancelFragment fragment) {
        super("CancelFragment");
        this.fragment = fragment;
    }

    @Override
    protected void handle(String body) {
        CancelFragment.handleResponse(fragment, body);
    }
}

package callbacks;

import com.pritador.project.os.OurUpiActivity;

import org.json.JSONObject;

/**
 * The server's reply to a UPI payment's outcome that OurUpiActivity reports (UpiCancelCallback for a
 * cancelled one, UpiTransactionCallback otherwise): its "message", or what went wrong reading it, is shown
 * as the screen's callback does (show).
 */
public abstract class OurUpiReplyCallback extends ReplyCallback {
    public final OurUpiActivity activity;

    protected OurUpiReplyCallback(OurUpiActivity activity) {
        super(activity, activity.loader);
        this.activity = activity;
    }

    /** Shows the reply's message (or what went wrong reading it). */
    protected abstract void show(String message);

    @Override
    protected void handle(String body) throws Exception {
        show(new JSONObject(body).optString("message"));
    }

    @Override
    protected void failed(String message) {
        show(message);
    }
}

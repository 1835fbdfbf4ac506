package callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityBankDetails;

import org.json.JSONObject;

/**
 * The update-bank-details reply: shows the message and, once saved, reloads the details, whose
 * reply (BankDetailsResponseCallback) locks the form.
 */
public class BankSaveCallback extends ReplyCallback {
    public final ActivityBankDetails activity;

    public BankSaveCallback(ActivityBankDetails activity) {
        super(activity, activity.loadingDialog);
        this.activity = activity;
    }

    @Override
    protected void handle(String body) throws Exception {
        JSONObject reply = new JSONObject(body);
        Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
        if (reply.optString("Code").equals("200")) {
            ActivityBankDetails.loadDetails(activity);
        }
    }
}

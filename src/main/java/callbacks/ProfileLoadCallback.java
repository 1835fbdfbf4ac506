/*
 * ReplyCallback closes the loading dialog and supplies the body or the error body; here the JSON
 * fills the profile fields only when Code is "200".
 */
package callbacks;

import android.widget.Toast;

import com.pritador.project.os.MyProfileActivity;

import org.json.JSONObject;

/** The profile-view reply of MyProfileActivity: fills its name, mobile and email fields. */
public class ProfileLoadCallback extends ReplyCallback {
    public final MyProfileActivity activity;

    public ProfileLoadCallback(MyProfileActivity activity) {
        super(activity, activity.loadingDialog);
        this.activity = activity;
    }

    @Override
    protected void handle(String body) throws Exception {
        JSONObject reply = new JSONObject(body);
        // optString turns a numeric 200 into "200", so both forms match; any other code, error
        // bodies included, toasts the message.
        if (reply.optString("Code").equals("200")) {
            // getJSONObject throws when data is absent, and ReplyCallback.failed then toasts that
            // exception's message.
            JSONObject data = reply.getJSONObject("data");
            activity.nameEditText.setText(data.optString("name"));
            activity.mobileEditText.setText(data.optString("mobile"));
            activity.emailEditText.setText(data.optString("email"));
        } else {
            Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }
}

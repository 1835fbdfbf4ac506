/*
 * Populates OurUpiActivity's profile form from a reply whose "message" field is an object holding
 * firstname, lastname, email, postcode, city, address and mobile. The fields are set one after
 * another, so a missing key throws JSONException at that field and leaves the earlier ones already
 * written. Empty values for address, postcode and email are then filled from defaults. The
 * post-fallback email and address decide whether a follow-up viewProfile request is enqueued.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.os.OurUpiActivity;

import org.json.JSONException;
import org.json.JSONObject;

import util.ConnectionErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the profile fields of OurUpiActivity from the "message" object and falls back to saved
 * preferences. If email or address is still invalid, user details are requested again. When
 * isSuccessful() is false, only the loader is dismissed.
 */
public class UpiProfileCallback implements Callback<String> {
    public final OurUpiActivity activity;

    public UpiProfileCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        // A null body ends the call after the loader is dismissed, even for an error status.
        if (response.body() == null) return;
        if (response.isSuccessful()) {

            try {
                JSONObject profileData = new JSONObject(response.body());
                JSONObject object = profileData.getJSONObject("message");
                activity.firstName.setText(object.getString("firstname"));
                activity.lastName.setText(object.getString("lastname"));
                activity.email.setText(object.getString("email"));
                // getString turns a JSON null into the text "null", so that case is detected here
                // and replaced with the fixed default postcode.
                if (object.getString("postcode").equals("null")){
                    activity.postcode.setText("802164");
                }
                else {
                    activity.postcode.setText(object.getString("postcode"));
                }
                activity.city.setText(object.getString("city"));
                activity.address.setText(object.getString("address"));
                activity.mobile.setText(object.getString("mobile"));
                String addr = activity.address.getText().toString();
                // When ConnectionErrorHandler.isNotEmpty rejects the server address, the saved
                // "sp_emp_state" preference, read with a null default, replaces it, and addr is
                // updated for the check further down.
                if(!ConnectionErrorHandler.isNotEmpty(addr))
                {
                    addr = ConnectionErrorHandler.getPreferences(activity).getString("sp_emp_state", null);
                    activity.address.setText(addr);

                }
                String pin = activity.postcode.getText().toString();
                // The postcode is read back from the view, so the default also covers an empty
                // string that got past the "null" test above.
                if(!ConnectionErrorHandler.isNotEmpty(pin))
                    activity.postcode.setText("802164");


                String email = activity.email.getText().toString();
                if(!ConnectionErrorHandler.isNotEmpty(email))
                {
                    email = ConnectionErrorHandler.getPreferences(activity).getString("sp_email", null);
                    activity.email.setText(email);
                }

                // addr and email hold their values after the fallbacks, so the extra request runs
                // only when neither the server nor the preferences supplied one of them.
                if(!ConnectionErrorHandler.isNotEmpty(email) || !ConnectionErrorHandler.isNotEmpty(addr)){
                    activity.loader.dialog.show();
                    // The dialog is shown again because the top of onResponse dismissed it; the
                    // follow-up reply is handled by a UpiDetailsCallback bound to the same
                    // activity.
                    activity.api.viewProfile(activity.userId).enqueue(new UpiDetailsCallback(activity));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Log.d("OurUpiActivity", "onFailure "+t.getMessage());
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

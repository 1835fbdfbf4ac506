package app.callbacks;

import android.util.Log;

import com.pritador.project.os.OurUpiActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile (profile-view), asked for when the saved deposit details leave the email or the
 * address empty: fills in the email, and the state as the address (as the saved-state fallback does).
 */
public class UpiDetailsCallback implements Callback<String> {
    public final OurUpiActivity activity;

    public UpiDetailsCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        try {
            JSONObject data = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string()).optJSONObject("data");
            if (data == null) {
                return;
            }
            if (activity.email.length() == 0) {
                activity.email.setText(data.optString("email"));
            }
            if (activity.address.length() == 0) {
                activity.address.setText(data.optString("state"));
            }
        } catch (Exception e) {
            Log.d("OurUpiActivity", "onResponse " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Log.d("OurUpiActivity", "onFailure " + t.getMessage());
    }
}

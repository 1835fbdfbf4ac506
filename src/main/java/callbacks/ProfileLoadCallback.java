package callbacks;

import android.widget.Toast;

import com.pritador.project.os.MyProfileActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The profile-view reply of MyProfileActivity: fills its name, mobile and email fields. */
public class ProfileLoadCallback implements Callback<String> {
    public final MyProfileActivity activity;

    public ProfileLoadCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        try {
            JSONObject reply = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
            if (reply.optString("Code").equals("200")) {
                JSONObject data = reply.getJSONObject("data");
                activity.nameEditText.setText(data.optString("name"));
                activity.mobileEditText.setText(data.optString("mobile"));
                activity.emailEditText.setText(data.optString("email"));
            } else {
                Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

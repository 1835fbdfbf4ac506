package callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityBankDetails;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The update-bank-details reply: shows the message and, once saved, reloads the details, whose
 * reply (BankDetailsResponseCallback) locks the form.
 */
public class BankSaveCallback implements Callback<String> {
    public final ActivityBankDetails activity;

    public BankSaveCallback(ActivityBankDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        try {
            JSONObject reply = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
            Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
            if (reply.optString("Code").equals("200")) {
                ActivityBankDetails.loadDetails(activity);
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

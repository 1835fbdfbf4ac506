package app.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritador.project.os.OurUpiActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The reply to a cancelled UPI payment (our-upi-cancel-callback): a dialog whose button goes home to the dashboard. */
public class HomeActivityHolder implements Callback<String> {
    public final OurUpiActivity activity;

    public HomeActivityHolder(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        String message;
        try {
            message = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string()).optString("message");
        } catch (Exception e) {
            message = "" + e.getMessage();
        }
        new AlertDialog.Builder(activity)
                .setTitle("Payment cancelled")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DashboardDialogClickListener(this))
                .show();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

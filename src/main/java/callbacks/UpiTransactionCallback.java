package callbacks;

import android.widget.Toast;

import com.pritador.project.os.OurUpiActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The reply to a UPI payment's reported outcome (our-upi-callback): shows the outcome and the server's word on it, and closes the screen. */
public class UpiTransactionCallback implements Callback<String> {
    public final OurUpiActivity activity;
    public final String status;

    public UpiTransactionCallback(OurUpiActivity activity, String status) {
        this.activity = activity;
        this.status = status;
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
        Toast.makeText(activity, "Payment " + status + ": " + message, Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

package callbacks;

import android.widget.Toast;

import com.pritador.project.os.OurUpiActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's reply to a UPI payment's outcome that OurUpiActivity reports (HomeActivityHolder for a
 * cancelled one, UpiTransactionCallback otherwise): closes the loader and shows the reply's "message" as
 * the screen's callback does (show); a failed call is toasted.
 */
public abstract class OurUpiReplyCallback implements Callback<String> {
    public final OurUpiActivity activity;

    protected OurUpiReplyCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    /** Shows the reply's message (or what went wrong reading it). */
    protected abstract void show(String message);

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        String message;
        try {
            message = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string()).optString("message");
        } catch (Exception e) {
            message = "" + e.getMessage();
        }
        show(message);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

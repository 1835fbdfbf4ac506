/*
 * Handles the reply to a king-game second-digit request for ActivityKingGameSecondDigit. The
 * loading dialog is closed as soon as any reply arrives; a 2xx reply with a body then goes to
 * ActivityKingGameSecondDigit.handleResponse, and every other reply toasts the "message" field of
 * the JSON error body when one can be read. Network failures show the shared connection error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityKingGameSecondDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class KingGameSecondDigitCallback implements Callback<String> {
    @Override
    public void onFailure(Call<String> call, Throwable e) {
        activity.loadingDialog.dismiss();
        e.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // The dialog is dismissed before branching, so the later dismiss calls repeat it and
        // handleResponse starts with the dialog already closed.
        activity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String PP = response.body();
                try {
                    // Exceptions from handleResponse are printed only.
                    ActivityKingGameSecondDigit.handleResponse(activity, PP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            else{

                activity.loadingDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                try {
                    // Parsing and toasting share one try, so bad JSON or a missing "message" skips
                    // the toast.
                    JSONObject obj = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, obj.getString("message")+"", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingDialog.dismiss();
            try{
                activity.loadingDialog.dismiss();
                // A null error body throws here and is caught below, so nothing is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message")+"", Toast.LENGTH_LONG).show();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after both error branches, not after a handled success body.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    public final ActivityKingGameSecondDigit activity;

    public KingGameSecondDigitCallback(ActivityKingGameSecondDigit activity) {
        this.activity = activity;
    }
}

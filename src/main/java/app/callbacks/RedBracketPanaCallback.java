package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Unlike RedBracketWalletCallback, a non-null body goes to showResult rather than processResponse.
 */
public class RedBracketPanaCallback implements Callback<String> {
    public final ActivityRedBracket activity;

    public RedBracketPanaCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before branching, so every response closes the dialog.
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // A null body closes the dialog; a successful reply has no error text to show.
            if (response.body() == null) {
                activity.progressDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Here the empty-response log is written only for a null body, never for a false
                // isSuccessful().
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                String resp = response.body();
                try {
                    ActivityRedBracket.showResult(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismiss();
            JSONObject jsonObject;
            // Anything thrown reading or parsing the error body is printed, and no toast appears.
            try {
                jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

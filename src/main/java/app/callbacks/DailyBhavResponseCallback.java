/*
 * Handles the reply to a daily-rate request for the DailyBhav screen. A non-null successful body
 * goes to DailyBhav.handleResponse, and that path leaves progressDialog open. The null-body,
 * non-successful and failure paths dismiss it. Non-successful replies have their error body parsed
 * as JSON and its "message" shown as a long toast, while a network failure goes to
 * ConnectionErrorHandler.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.DailyBhav;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;


public class DailyBhavResponseCallback implements Callback<String> {
    public final DailyBhav bhav;

    public DailyBhavResponseCallback(DailyBhav bhav){
        this.bhav = bhav;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String result = response.body();
            if (result != null) {
                Log.i("onSuccess", result);
                String responseFromAPI = response.body();
                try {
                    // Any exception from handleResponse is caught and printed, so a body it cannot
                    // use shows nothing to the user.
                    DailyBhav.handleResponse(bhav, responseFromAPI);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                bhav.progressDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                try {
                    // The text from errorBody().string() is parsed as JSON and its "message" is toasted;
                    // string() declares IOException.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(bhav, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            bhav.progressDialog.dismiss();
            try {
                bhav.progressDialog.dismiss();
                // The error body is read once. A body that is not JSON or lacks "message" lands in
                // the catch, and no toast appears.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(bhav, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        bhav.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(bhav);
    }
}

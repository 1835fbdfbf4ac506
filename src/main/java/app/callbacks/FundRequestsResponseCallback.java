/*
 * Routes the fund-requests reply either to FundRequests.handleResponse or to an error toast. A
 * successful non-null body is logged and passed on. A non-successful reply has its error body read
 * as JSON and its "message" toasted. onFailure only prints the stack trace, so a lost connection
 * shows nothing on screen, and ConnectionErrorHandler is not used.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.FundRequests;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * No dialog is handled here; toasts use requests.getContext() as their Context.
 */
public class FundRequestsResponseCallback implements Callback<String> {

    public final FundRequests requests;

    public FundRequestsResponseCallback(FundRequests requests) {
        this.requests = requests;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String result = response.body();
            // A null body with isSuccessful() true has no error body either: nothing is toasted.
            if (result == null) {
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
                    Toast.makeText(requests.getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", result);
                String responseFromAPI = response.body();
                try {
                    // Any exception from handleResponse is printed and swallowed.
                    FundRequests.handleResponse(requests, responseFromAPI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // An error body that is not JSON or has no "message" ends in the catch, leaving
                // the user without a toast.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(requests.getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.FundRequests;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ja.b;
import ja.d_2;
import ja.n_2;

/**
 * No dialog is handled here; toasts use requests.i() as their Context.
 */
public class FundRequestsResponseCallback implements d_2<String> {

    public final FundRequests requests;

    public FundRequestsResponseCallback(FundRequests requests) {
        this.requests = requests;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        if (response.b()) {
            String result = response.b;
            // A null body with response.b() true falls back to the JSON in response.c.z() for its
            // "message".
            if (result == null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(requests.i(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", result);
                String responseFromAPI = response.b;
                try {
                    // Exceptions from handleResponse are printed, not rethrown.
                    FundRequests.handleResponse(requests, responseFromAPI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Read, parse and toast failures all land in the single handler, so nothing is
                // shown then.
                JSONObject jsonObject = new JSONObject(response.c.z());
                Toast.makeText(requests.i(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b<String> call, Throwable t) {
        // Failures are only printed.
        t.printStackTrace();
    }
}

/*
 * Receives the string reply for Pending. A 2xx reply with a body is logged in full and passed to
 * Pending.onPendingResponse. Other replies toast the "message" field of the JSON error body, using
 * pending.getActivity() as the context, and then log "onEmptyResponse". A transport failure is
 * only printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.Pending;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingCallback implements Callback<String> {

    public final Pending pending;

    public PendingCallback(Pending pending) {
        this.pending = pending;
    }

    // Called with the server's response
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The whole reply text is written to logcat at info level under the tag
                // "onSuccess".
                Log.i("onSuccess", response.body());
                String jsonResponse = response.body();
                try {
                    // Exceptions thrown by onPendingResponse are printed and not rethrown.
                    Pending.onPendingResponse(pending, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                // Starts as null so the second try can read it; parsing and toasting sit in
                // separate tries, and each catches its own checked exceptions.
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(pending.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only when the 2xx reply had an error body; a null errorBody returns
                // above, before this log.
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                // A non-2xx error body that cannot be read or parsed, or that has no "message", is
                // printed and no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(pending.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unsuccessful responses log this tag and text.
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network-level failures are printed only; no toast and no connection-error screen are
        // shown.
        t.printStackTrace();
    }
}

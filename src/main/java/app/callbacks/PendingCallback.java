package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.Pending;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A non-null body goes to Pending.handleTransactionsResponse; otherwise the "message" field of the
 * JSON error body is shown as a toast.
 */
public class PendingCallback implements ja.d_2<String> {

    public final Pending pending;

    public PendingCallback(Pending pending) {
        this.pending = pending;
    }

    // Called with the server's response
    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                // The whole body is written to the info log.
                Log.i("onSuccess", response.b);
                String jsonResponse = response.b;
                try {
                    Pending.handleTransactionsResponse(pending, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // pending.getActivity() supplies the toast context.
                    Toast.makeText(pending.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(pending.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unsuccessful and empty responses both log this same tag and text.
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    // Called when the request fails
    @Override
    public void a(ja.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

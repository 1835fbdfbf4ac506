/*
 * Handles the reply for FragmentStarLinePending. A successful non-null body is passed, together
 * with the fragment, to the static FragmentStarLinePending.handleResponse, and the method then
 * returns. Otherwise the error body's "message", when it can be read, is shown as a long Toast,
 * and the method ends by logging an empty-response note. Network failures are only printed, and no
 * dialog or message appears.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.FragmentStarLinePending;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response handler for FragmentStarLinePending. No loader is touched here, and message toasts are
 * given fragment.getContext() as their context.
 */
public class PendingFragmentCallback implements Callback<String> {
    public final FragmentStarLinePending fragment;

    public PendingFragmentCallback(FragmentStarLinePending fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Prints the Response object itself, not its body, to standard output.
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {

                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    // handleResponse is static and receives the fragment explicitly. Both the
                    // normal exit and the exception exit return, so the closing log line never
                    // runs once a body was received.
                    FragmentStarLinePending.handleResponse(fragment, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                System.out.println("dsegfff");
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // The Toast uses fragment.getContext(), which Fragment returns as null once
                    // the fragment is detached from its host.
                    Toast.makeText(fragment.getContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            try {
                System.out.println("dsegfff");
                // For an error status, a non-JSON error body or a missing "message" key lands in
                // the broad catch and produces no Toast.
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Reached only when the body was null or isSuccessful() was false.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures are only printed; unlike the activity callbacks, no connection-error UI or
        // Toast is shown.
        t.printStackTrace();
    }
}

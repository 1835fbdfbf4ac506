/*
 * Receives the string reply for FragmentStarLineLose. A 2xx reply with a body is passed to
 * FragmentStarLineLose.handleResponse. Other replies toast the "message" field of the JSON error
 * body, using the fragment's host activity as the context. No loader is touched here, and a
 * transport failure is only printed.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentStarLineLose;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoseCallback implements Callback<String> {
    public final FragmentStarLineLose fragment;

    public LoseCallback(FragmentStarLineLose fragment) {
        this.fragment = fragment;
    }

   // Called with the server's response
   @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonResponse = response.body();
                try {
                    // Any exception from handleResponse is printed and swallowed.
                    FragmentStarLineLose.handleResponse(fragment, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                // Declared null outside the first try so the second try can use it; parsing and
                // toasting are split so each catches its own JSONException or IOException.
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            try {
                // For a non-2xx reply Retrofit fills errorBody(); any read, parse or missing-key
                // exception goes to the generic catch and no toast is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures are only printed to the stack trace; the user sees no message.
        t.printStackTrace();
    }
}

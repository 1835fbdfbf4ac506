package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentStarLineLose;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A non-null body goes to FragmentStarLineLose.handleResponse; otherwise the "message" field of
 * the JSON error body is shown as a toast.
 */
public class LoseCallback implements ja.d_2<String> {
    public final FragmentStarLineLose fragment;

    public LoseCallback(FragmentStarLineLose fragment) {
        this.fragment = fragment;
    }

   // Called with the server's response
   @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                String jsonResponse = response.b;
                try {
                    // Exceptions from handling the body are printed, not rethrown.
                    FragmentStarLineLose.handleResponse(fragment, jsonResponse);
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
                    // The toast uses the fragment's activity as its context, so the fragment must
                    // still be attached.
                    Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called when the request fails
    @Override
    public void a(ja.b<String> call, Throwable t) {
        // Failures are only printed; the user sees nothing.
        t.printStackTrace();
    }
}

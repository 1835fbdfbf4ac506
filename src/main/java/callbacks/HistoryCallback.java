/*
 * Generic list callback shared by the history tabs: each subclass passes its fragment and a method
 * reference, and a successful body goes to that reference, with F keeping the reference bound to
 * the matching fragment type.
 */
package callbacks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.function.BiConsumer;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A history tab's list reply: a body goes to the tab's handleResponse; an error body's "message" is toasted. */
public class HistoryCallback<F extends Fragment> implements Callback<String> {
    public final F fragment;
    /**
     * Called as accept(fragment, body), e.g. FragmentKingWin::handleResponse for WinIdCallback.
     */
    public final BiConsumer<F, String> handleResponse;

    public HistoryCallback(F fragment, BiConsumer<F, String> handleResponse) {
        this.fragment = fragment;
        this.handleResponse = handleResponse;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            handleResponse.accept(fragment, response.body());
        } else if (!response.isSuccessful()) {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                // A missing error body, non-JSON text or an absent "message" key throws and is
                // caught below, so no toast appears.
                Toast.makeText(fragment.getActivity(), error.getString("message"), Toast.LENGTH_LONG).show();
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

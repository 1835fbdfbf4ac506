package callbacks;

import android.util.Log;

import com.pritador.project.os.CancelFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Takes the bet-history reply for the cancelled bets to CancelFragment.handleResponse. */
public class CancelledBetsCallback implements Callback<String> {
    public final CancelFragment fragment;

    public CancelledBetsCallback(CancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            CancelFragment.handleResponse(fragment, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("CancelFragment", "onFailure " + t.getMessage());
    }
}

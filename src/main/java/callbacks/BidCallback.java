/*
 * Closes the bet screen's loader whatever the outcome and passes a successful body to
 * BetScreen.showBidResult; an error status or a null body shows nothing, and a failed call is only
 * logged.
 */
package callbacks;

import android.util.Log;

import com.pritador.project.os.BetScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The users-bet reply of a bet screen that has no submit callback of its own. */
public class BidCallback implements Callback<String> {
    public final BetScreen screen;

    public BidCallback(BetScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed first so the loader closes even when no result is shown.
        screen.loader.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            BetScreen.showBidResult(screen, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        screen.loader.dismiss();
        Log.d("BidCallback", "onFailure " + t.getMessage());
    }
}

/*
 * Closes the screen's loader and forwards any non-null body to
 * ActivityRegularEvenOddPana.handleResponse; a failed call is only logged.
 */
package callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularEvenOddPana;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The get-odd-even reply of ActivityRegularEvenOddPana. */
public class OddEvenCallback implements Callback<String> {
    public final ActivityRegularEvenOddPana screen;

    public OddEvenCallback(ActivityRegularEvenOddPana screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        screen.loader.dismiss();
        // Retrofit leaves body() null on an error status, so only successful replies with content
        // reach handleResponse.
        if (response.body() != null) {
            ActivityRegularEvenOddPana.handleResponse(screen, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        screen.loader.dismiss();
        Log.d("OddEvenCallback", "onFailure " + t.getMessage());
    }
}

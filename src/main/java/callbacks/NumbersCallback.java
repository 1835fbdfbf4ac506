/*
 * Closes the patti screen's loader, then hands a successful body to PattiBetScreen.showNumbers or
 * toasts the server's error message; a failed call shows the shared connection error.
 */
package callbacks;

import android.widget.Toast;

import com.pritador.project.os.PattiBetScreen;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ConnectionErrorHandler;

/** The numbers a patti bet screen loads where it has no load callback of its own: shown as its chips. */
public class NumbersCallback implements Callback<String> {
    public final PattiBetScreen screen;

    public NumbersCallback(PattiBetScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        screen.loader.dismiss();
        // showNumbers runs inside the try, so an exception it throws is printed rather than
        // escaping the callback.
        try {
            if (response.isSuccessful() && response.body() != null) {
                PattiBetScreen.showNumbers(screen, response.body());
            } else {
                Toast.makeText(screen, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        screen.loader.dismiss();
        ConnectionErrorHandler.showConnectionError(screen);
    }
}

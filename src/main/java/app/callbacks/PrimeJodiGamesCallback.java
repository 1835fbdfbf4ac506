/*
 * Routes the reply of a Retrofit call made for PrimeJodiGamesEX. A successful reply with a body is
 * logged and passed to the static processResponse, an error status closes the progress dialog and
 * toasts the "message" from its JSON error body, and a failed call closes the dialog and shows the
 * shared connection error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.PrimeJodiGamesEX;

import org.json.JSONObject;

import util.ConnectionErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A non-null body goes to processResponse. A null body closes the loader.
 */
public class PrimeJodiGamesCallback implements Callback<String> {

    public final PrimeJodiGamesEX activity;
    public PrimeJodiGamesCallback(PrimeJodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()){
            // On this path no dialog is dismissed in this class, unlike every other outcome.
            if (response.body()!=null){

                Log.i("onSuccess", response.body());
                String resp = response.body();
                try {
                    PrimeJodiGamesEX.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                activity.progressDialog.dismiss();
            }
        }else {
            try {
                activity.progressDialog.dismiss();
                // A null, non-JSON or message-less error body is caught below, so no toast
                // appears.
                Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(this.activity);
    }
}

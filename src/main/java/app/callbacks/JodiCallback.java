/*
 * Receives the string reply to a JodiGamesEX request. The loader is dismissed as soon as any
 * response arrives, before its status is checked. A 2xx reply with a body is then handed to
 * JodiGamesEX.handleResponse. Other replies toast the "message" field of the JSON error body. A
 * transport failure dismisses the loader and shows ConnectionErrorHandler's connection error.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.JodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class JodiCallback implements Callback<String> {

    public final JodiGamesEX activity;

    public JodiCallback(JodiGamesEX activity) {
        this.activity = activity;
    }

    // Called with the server's response
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissing here, ahead of every branch, means the loader is already closed when
        // handleResponse runs; the later dismiss calls repeat this on their paths.
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonResponse = response.body();
                try {
                    // Exceptions from handleResponse, including JSON parsing errors, are printed
                    // and not rethrown.
                    JodiGamesEX.handleResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                activity.loader.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                try {
                    // The error stream is read once by string(); a parse failure or missing
                    // "message" key is printed and no toast appears.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // For non-2xx codes Retrofit fills errorBody(); text that is not JSON with a
                // "message" key goes to the generic catch and no toast is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<String> call, Throwable t) {
             activity.loader.dismiss();
             t.printStackTrace();
             // onFailure covers errors where no HTTP response was received, such as network
             // errors.
             ConnectionErrorHandler.showConnectionError(activity);

    }
}

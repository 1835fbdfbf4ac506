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

/**
 * Response handler for JodiGamesEX. The loader is dismissed first; then the body goes to
 * handleResponse, or the "message" from the error body is shown.
 */
public class JodiGamesCallback implements Callback<String> {
    public final JodiGamesEX activity;

    public JodiGamesCallback(JodiGamesEX activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            // When isSuccessful() is true but the body is null, there is no error text to show.
            if (response.body() == null) {
                activity.loader.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try{
                    // Exceptions from handleResponse are logged and swallowed.
                    activity.handleResponse(activity,response.body());

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            activity.loader.dismiss();
            try {
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

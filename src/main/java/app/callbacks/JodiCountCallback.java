/*
 * Routes the reply for ActivityJodiCount. Every outcome except a successful non-null body closes
 * activity.loader here. On that path the raw JSON string is logged and passed to
 * activity.handleResponse, and any exception it throws is printed and swallowed. Error statuses
 * show the error body's "message" as a long Toast. Network failures show the shared
 * connection-error UI.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityJodiCount;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Response handler for ActivityJodiCount. An error reply dismisses the loader; the body goes straight to
 * handleResponse.
 */
public class JodiCountCallback implements Callback<String>{
    public final ActivityJodiCount activity;

    public JodiCountCallback(ActivityJodiCount activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    activity.handleResponse(activity, jsonresponse);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                  activity.loader.dismiss();
            }}else{
                        try {
                            activity.loader.dismiss();
                            // The error body is parsed as JSON. If it is not JSON or lacks
                            // "message", control reaches the catch and no Toast is shown, although
                            // the loader was already dismissed on the line above.
                            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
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

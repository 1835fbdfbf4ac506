/*
 * Receives the string reply to a request made by ActivityHalfSangam. A 2xx reply with a body is
 * handed to ActivityHalfSangam.handleResponse, and this class does not dismiss the loader on that
 * path. A 2xx reply without a body, or a non-2xx reply, dismisses the loader and toasts the
 * "message" field of the JSON error body. A transport failure dismisses the loader and shows
 * ConnectionErrorHandler's connection error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityHalfSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import util.ConnectionErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HalfSangamCallback implements Callback<String> {
    public final ActivityHalfSangam activity;

    public HalfSangamCallback(ActivityHalfSangam activity) {
        this.activity = activity;
    }


    // Called with the server's response
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // isSuccessful() is true for HTTP codes 200 to 299.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonResponse = response.body();
                try {
                    // Any exception thrown by handleResponse is printed and swallowed, so the
                    // caller sees nothing and the loader is not dismissed here.
                    ActivityHalfSangam.handleResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Retrofit gives a 2xx reply a null body in cases such as 204 or 205.
                activity.loader.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                try {
                    // string() reads the error stream once; a body that is not JSON, or has no
                    // "message" key, goes to the catches and shows no toast.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            // The loader is dismissed before the parse, so it closes even when the error body
            // cannot be read or parsed.
            try {
                activity.loader.dismiss();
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
        // The loader is dismissed here and the connection error is shown.
        activity.loader.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

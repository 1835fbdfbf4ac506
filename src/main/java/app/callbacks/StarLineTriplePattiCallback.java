/*
 * Handles the reply for ActivityStarLineGameTriplePatti. The loader is dismissed before anything
 * else. A successful non-null body is logged and handed to activity.handleResponse, and the method
 * returns whether or not that call throws. Other replies show the error body's "message" as a long
 * Toast when it can be read, then log an empty-response note. Network failures show the shared
 * connection-error UI.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class StarLineTriplePattiCallback implements Callback<String> {

    public final ActivityStarLineGameTriplePatti activity;

    public StarLineTriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Prints the Response object's string form, not its body, to standard output.
        System.out.println(response);
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    // Both the normal exit and the exception exit return, so the trailing
                    // empty-response log is skipped whenever a body arrived.
                    activity.handleResponse(activity, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                    activity.loader.dismiss();
                    // A successful reply has no error body to show.
                    if (response.errorBody() == null) return;
                    JSONObject jObj = null;
                    try {
                        // Parsing and the Toast share one try block, so an unreadable or non-JSON
                        // error body, or one without "message", produces no Toast.
                        jObj = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

            }}else{
                    activity.loader.dismiss();
                    try {
                        activity.loader.dismiss();
                        // The Exception catch also covers a missing "message" key; the user then
                        // gets no feedback beyond the closed loader.
                        JSONObject jObj = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
        }
        // Reached only when the body was null or isSuccessful() was false.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

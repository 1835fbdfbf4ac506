/*
 * Handles the reply of a Retrofit call made for ActivityStarLineChoicePanna. The response is
 * printed and the progress dialog closed at once. A successful reply with a body is logged and
 * handed to the static processResponse, an error status toasts the JSON "message" from its error
 * body, and a failed call shows the shared connection error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityStarLineChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * A non-null body goes to processResponse. A null body, or !isSuccessful(), shows the server's
 * "message" as a long toast.
 */
public class StarLineChoicePannaCallback implements Callback<String> {
    public final ActivityStarLineChoicePanna activity;
    public StarLineChoicePannaCallback(ActivityStarLineChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.progressDialog.dismiss();
        if (response.isSuccessful()){
            // A 2xx reply can still carry no body, as with 204, and then control falls through to
            // the error-body check.
            if (response.body()!=null){

                Log.i("onSuccess", response.body() );
                String resp = response.body();
                try {
                    ActivityStarLineChoicePanna.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here keeps the empty-response log at the end from being written after
                // a handled body.
                return;

            }
            activity.progressDialog.dismiss();
            // A successful reply has no error body to show.
            if (response.errorBody() == null) return;
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            activity.progressDialog.dismiss();

            JSONObject jsonObject;
            try {
                activity.progressDialog.dismiss();
                // A null error body, non-JSON text or a missing "message" key all throw into the
                // catch below, so the toast is skipped but the log line after the branch still
                // runs.
                jsonObject = new JSONObject(response.errorBody().string());


                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Written on an error status; an empty body has returned above.
        Log.i("onEmptyResponse", "Returned empty response");


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

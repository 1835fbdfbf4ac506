/*
 * Handles the reply of a Retrofit bid call for ActivityStarLineGameTriplePatti and keeps the
 * activity's flag field in step with it. A successful reply with a body is logged and passed to
 * the static processResponse, with flag and dialog left untouched here. A bodiless success, an
 * error status or a failed call sets flag to "no" and closes the progress dialog, and an error
 * status also toasts the "message" of its JSON error body.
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

public class StarLineGameTriplePattiCallback implements Callback<String> {
    public final ActivityStarLineGameTriplePatti activity;
    public StarLineGameTriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Unlike StarLineChoicePannaCallback, nothing is dismissed before branching, so the body
        // path closes no dialog in this class.
        if (response.isSuccessful()){
            if (response.body()!=null){

                Log.i("onSuccess", response.body() );
                String resp = response.body();
                try {
                    ActivityStarLineGameTriplePatti.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the flag reset and the closing log line.
                return;

            }
            // flag goes back to "no" on every reply and failed call, so a later tap bids again.
            activity.flag = "no";
            activity.progressDialog.dismiss();
            // A successful reply has no error body to show.
            if (response.errorBody() == null) return;
            System.out.println("dsegfff");

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.errorBody().string());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            activity.flag = "no";
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                // A null or non-JSON error body throws into the catch, and by then flag is already
                // "no" and the dialog closed, so only the toast is lost.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on an error status; an empty body has returned above.
        Log.i("onEmptyResponse", "Returned empty response");


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.flag = "no";
        activity.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

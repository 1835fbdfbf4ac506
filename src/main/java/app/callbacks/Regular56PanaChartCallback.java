/*
 * Handles the reply for ActivityRegular56PanaChart. A successful non-null body is passed unparsed
 * to activity.handleResponse, and its exceptions are printed and swallowed. A successful null body
 * marks the activity's data as unavailable and shows the error body's "message", if there is an
 * error body. An error status shows that message as well. Network failures dismiss the loader and
 * show the shared connection-error UI.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityRegular56PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Response handler for ActivityRegular56PanaChart. When isSuccessful() is true and the body is non-null,
 * this method does not dismiss the loader; the other two paths do.
 */
public class Regular56PanaChartCallback implements Callback<String> {
    public final ActivityRegular56PanaChart activity;

    public Regular56PanaChartCallback(ActivityRegular56PanaChart activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) {
                // dataAvailable is set to "no" only on this path; on the other paths this method
                // leaves it unchanged.
                activity.dataAvailable = "no";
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
                    // The loader stays open on this path as far as this method is concerned, and
                    // the raw string is the only input handleResponse receives.
                    activity.handleResponse(activity,response.body());

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else{
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // A non-JSON error body or a missing "message" key ends in the catch, and no Toast
                // is shown.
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

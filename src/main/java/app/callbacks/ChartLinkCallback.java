/*
 * Stores the chart link sent by the server: after the progress dialog is closed, the reply body is
 * parsed as JSON and its "link" string is written to the activity's chartLink.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegular56PanaChart;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class ChartLinkCallback implements Callback<String> {
    public final ActivityRegular56PanaChart activity;
    public ChartLinkCallback(ActivityRegular56PanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismiss();
        // Error statuses arrive with a null body and return here, and a body that is not JSON or
        // lacks "link" is caught below; both cases leave chartLink as it was.
        if (response.body() == null) return;
        try {
            JSONObject object = new JSONObject(response.body());
            activity.chartLink = object.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.d("onFailure","" + t.getMessage());
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularLinePanaChart;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Stores the chart link from the response body into chartLink.
 */
public class LinePanaChartCallback implements Callback<String> {
    public final ActivityRegularLinePanaChart activity;

    public LinePanaChartCallback(ActivityRegularLinePanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String jsonString = response.body();
        // Hidden before parsing, so the loader closes even on bad JSON; the HTTP status is not
        // checked here; an error reply has no body and ends below.
        activity.loader.hide();
        if (response.body() == null) return;

        try {
            JSONObject jsonObject1 = new JSONObject(jsonString);
            // chartLink keeps its previous value if "link" is missing or parsing fails.
            activity.chartLink = jsonObject1.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.hide();
        Log.d("onFailure", "" + t.getMessage());
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

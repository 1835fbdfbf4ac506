package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegular56PanaChart;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartLinkCallback implements ja.d_2<String> {
    public final ActivityRegular56PanaChart activity;
    public ChartLinkCallback(ActivityRegular56PanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        activity.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response.b);
            // On a parse error or a missing "link" key, chartLink keeps its previous value.
            activity.chartLink = object.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        Log.d("onFailure",t.getMessage());
    }
}

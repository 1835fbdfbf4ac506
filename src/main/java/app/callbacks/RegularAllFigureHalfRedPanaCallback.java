package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularAllFigureHalfRedPana;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularAllFigureHalfRedPanaCallback implements ja.d_2<String> {
    public final ActivityRegularAllFigureHalfRedPana activity;

    public RegularAllFigureHalfRedPanaCallback(ActivityRegularAllFigureHalfRedPana activity) {
        this.activity = activity;
    }
    /**
     * Stores the "link" field of body b in activity.link. On a JSON error the earlier link value
     * is kept.
     */
    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        activity.loader.dismiss();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response.b);
            activity.link = jsonObject.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        // Failures are only logged here.
        Log.d("onFailure", t.getMessage());
    }
}

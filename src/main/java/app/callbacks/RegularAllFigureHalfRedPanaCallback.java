/*
 * Records the link returned for ActivityRegularAllFigureHalfRedPana. Both callbacks dismiss the
 * loader first. onResponse copies the body's "link" string into activity.link. A network failure
 * logs t's message and shows the shared connection-error UI.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularAllFigureHalfRedPana;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class RegularAllFigureHalfRedPanaCallback implements Callback<String> {
    public final ActivityRegularAllFigureHalfRedPana activity;

    public RegularAllFigureHalfRedPanaCallback(ActivityRegularAllFigureHalfRedPana activity) {
        this.activity = activity;
    }
    /**
     * Stores the "link" field of the body in activity.link. On a JSON error the earlier link value
     * is kept.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        // isSuccessful() is not checked, so any non-null body is parsed whatever its status. A
        // null body ends the call with activity.link unchanged.
        if (response.body() == null) return;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response.body());
            activity.link = jsonObject.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        // The "" prefix keeps the log call working when getMessage() returns null.
        Log.d("onFailure", "" + t.getMessage());
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

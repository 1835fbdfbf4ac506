/*
 * Loads the live-result site list for LiveResultActivity and refreshes its adapter. The JSON
 * body's "Code" decides the path. A value of 200 appends one LiveResultItem per "data" entry,
 * built from appname, sitename and siteurl. Any other code toasts "message". A failed call
 * dismisses the loader and shows the shared connection error.
 */
package app.rentaza.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.rentaza.LiveResultActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.LiveResultItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class LiveResultCallback implements Callback<String> {
    public final LiveResultActivity activity;

    public LiveResultCallback(LiveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(
            Call<String> call,
            Response<String> response
    ) {
        activity.loader.dismiss();
        // Non-2xx replies have a null body in Retrofit, so they stop here without touching the
        // list.
        if (response.body() == null) return;
        try {
            JSONObject object = new JSONObject(response.body());
            Log.d("LiveResult", "onResponse: " + object);
            // getInt throws when "Code" is absent, which skips both branches and the adapter
            // refresh below.
            if (object.getInt("Code") == 200) {
                JSONArray dataArray = object.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); ++i) {
                    JSONObject site = dataArray.getJSONObject(i);
                    String appName = site.getString("appname");
                    String siteName = site.getString("sitename");
                    String siteUrl = site.getString("siteurl");
                    // Items are appended to the existing list, not swapped in, so a second
                    // successful reply adds its sites after the first set.
                    activity.liveResults.add(new LiveResultItem(appName, siteName, siteUrl));
                }
            } else {
                String message = object.optString("message");
                Toast.makeText(
                        activity,
                        message,
                        Toast.LENGTH_SHORT
                ).show();
            }
            // Runs after either branch; on the message branch the list is unchanged and the
            // adapter just redraws it.
            activity.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

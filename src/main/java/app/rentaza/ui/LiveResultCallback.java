package app.rentaza.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.rentaza.LiveResultActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.LiveResultItem;

public class LiveResultCallback implements ja.d_2<String> {
    public final LiveResultActivity activity;

    public LiveResultCallback(LiveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(
            ja.b<String> call,
            ja.n_2<String> response
    ) {
        activity.loader.dismiss();
        try {
            JSONObject object = new JSONObject(response.b);
            Log.d("LiveResult", "onResponse: " + object);
            if (object.getInt("Code") == 200) {
                JSONArray dataArray = object.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); ++i) {
                    JSONObject gateways = dataArray.getJSONObject(i);
                    String appName = gateways.getString("appname");
                    String siteName = gateways.getString("sitename");
                    String siteUrl = gateways.getString("siteurl");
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
            activity.adapter.a.b();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
    }
}

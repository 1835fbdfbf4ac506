package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularEvenOddPana;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the "link" field of the reply in pana.link.
 */
public class EvenOddPanaCallback implements Callback<String>{
    public final ActivityRegularEvenOddPana pana;

    public EvenOddPanaCallback(ActivityRegularEvenOddPana pana) {
        this.pana = pana;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) { Log.d("onFailure", t.getMessage()); }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is closed here only when a reply arrives.
        pana.loadingDialog.dismiss();
        try {
            JSONObject res= new JSONObject(response.body());
            // If the JSON is bad or "link" is missing, the earlier value of link is kept.
            pana.link = res.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Receives the reply to an even-odd pana request for an ActivityRegularEvenOddPana screen. On
 * failure it closes the loading dialog and shows the shared connection error; on a reply it reads
 * the "link" string from the JSON body into the screen's link field.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularEvenOddPana;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class EvenOddPanaCallback implements Callback<String>{
    public final ActivityRegularEvenOddPana pana;

    public EvenOddPanaCallback(ActivityRegularEvenOddPana pana) {
        this.pana = pana;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        pana.loadingDialog.dismiss();
        Log.d("onFailure", "" + t.getMessage());
        ConnectionErrorHandler.showConnectionError(pana);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is closed here when a reply arrives.
        pana.loadingDialog.dismiss();
        // A missing body, such as on a non-2xx reply, returns with link left unchanged.
        if (response.body() == null) return;
        try {
            JSONObject res= new JSONObject(response.body());
            // If the body is not JSON or has no "link", the JSONException is printed and link
            // keeps its earlier value.
            pana.link = res.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

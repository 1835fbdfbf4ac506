package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularPannaDifference;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;


public class PannaDifferenceLinkCallback implements Callback<String> {

    public final ActivityRegularPannaDifference difference;

    public PannaDifferenceLinkCallback(ActivityRegularPannaDifference difference) {
        this.difference = difference;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        difference.loadingDialog.dismiss();
        if (response.body() == null) return;
        try {
            // The body, if any, is parsed whatever isSuccessful() returns; link changes only when the body
            // parses and has a "link" string, otherwise it keeps its earlier value.
            JSONObject jsonObject = new JSONObject(response.body());
            difference.link = jsonObject.getString("link");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        difference.loadingDialog.dismiss();
        Log.d("onFailure", "" + t.getMessage());
        ConnectionErrorHandler.showConnectionError(difference);
    }
}

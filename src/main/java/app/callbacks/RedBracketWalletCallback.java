/*
 * Routes the reply of a Retrofit call for ActivityRedBracket to the static processResponse when it
 * succeeds with a body; RedBracketPanaCallback serves the same activity but sends bodies to
 * showResult. A bodiless success or an error status closes the progress dialog, and an error
 * status also toasts the JSON "message" of its error body.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityRedBracket;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedBracketWalletCallback implements Callback<String> {
    public final ActivityRedBracket activity;
    public RedBracketWalletCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String resp = response.body();
                try {
                    ActivityRedBracket.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.progressDialog.dismiss();
            }
        } else {
            try {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failed call only prints the trace: the progress dialog is not dismissed and nothing is
        // shown.
        t.printStackTrace();
    }
}

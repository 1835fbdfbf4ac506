/*
 * Handles the reply to a star-line single-patti request for ActivityStarLineGameSinglePatti. The
 * loading dialog closes on any reply; a 2xx reply with a body goes to
 * ActivityStarLineGameSinglePatti.handleResponse, and other replies toast the "message" field of
 * the JSON error body when it can be read. Network failures show the shared connection error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class StarLineSinglePattiCallback implements Callback<String> {
    @Override
    public void onFailure(Call<String> call, Throwable e) {
        patti.loadingDialog.dismiss();
        e.printStackTrace();
        ConnectionErrorHandler.showConnectionError(patti);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissed before branching, so the later dismiss calls repeat it.
        patti.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String PP = response.body();
                try {
                    // Exceptions from handleResponse are printed only, and the return below skips
                    // the closing log.
                    ActivityStarLineGameSinglePatti.handleResponse(patti, PP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {

                patti.loadingDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    // string() consumes the error body, so it is read exactly once here.
                    obj = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Parsing and toasting are in separate try blocks; if parsing failed, obj
                    // stays null when it reaches this call.
                    Toast.makeText(patti, obj.getString("message") + "", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            patti.loadingDialog.dismiss();
            try {
                patti.loadingDialog.dismiss();
                System.out.println("dsegfff");
                // Parsing and toasting share one try: a null error body, bad JSON or a missing
                // "message" is caught below and produces no toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(patti, jObjError.getString("message") + "", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only on the error paths.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    public final ActivityStarLineGameSinglePatti patti;

    public StarLineSinglePattiCallback(ActivityStarLineGameSinglePatti patti) {
        this.patti = patti;
    }
}

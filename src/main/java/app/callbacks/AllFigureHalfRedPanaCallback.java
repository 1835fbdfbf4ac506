/*
 * Receives the string reply of a Retrofit call made for ActivityRegularAllFigureHalfRedPana and
 * routes it. A successful reply with a body is handed to the activity's static processResponse, an
 * error status has the JSON "message" of its error body shown as a long toast, and a failed call
 * shows the shared connection error. The activity's progressDialog is dismissed first on every
 * reply and on failure, so the loader closes whatever the outcome.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityRegularAllFigureHalfRedPana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class AllFigureHalfRedPanaCallback implements Callback<String> {
    public final ActivityRegularAllFigureHalfRedPana activity;
    public AllFigureHalfRedPanaCallback(ActivityRegularAllFigureHalfRedPana activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // A null body on this branch closes the dialog and shows nothing more.
            if (response.body() == null) {
                activity.progressDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                String resp = response.body();
                try {
                    // Exceptions thrown while processing the body are printed and dropped, so a
                    // malformed body leaves the screen with no feedback beyond the closed dialog.
                    ActivityRegularAllFigureHalfRedPana.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                // A null or non-JSON error body throws here, and the exception lands in the catch
                // below, so no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

/*
 * Handles the reply to a group-jodi request for ActivityGroupJodi. A 2xx reply with a body goes to
 * ActivityGroupJodi.handleResponse; otherwise the loading dialog is closed and, when an error body
 * parses as JSON, its "message" field is toasted. Network failures show the shared connection
 * error.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityGroupJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class GroupJodiCallback implements Callback<String> {
    @Override
    public void onFailure(Call<String> call, Throwable e) {
        activity.loadingDialog.dismiss();
        e.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Only the other two paths close the dialog themselves; the success path leaves that to
        // handleResponse.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String PP = response.body();
                try {
                    // Any exception from handleResponse is printed and not shown to the user.
                    ActivityGroupJodi.handleResponse(activity, PP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the empty-response log at the end.
                return;
            }
            else{
                activity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject obj = null;
                try {
                    // errorBody().string() consumes the body stream, so it can be read only once.
                    obj = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, obj.getString("message")+"", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // For a non-2xx code, a missing error body, bad JSON or an absent "message" all throw
            // and end in the catch below, with no toast.
            activity.loadingDialog.dismiss();
            try{
                activity.loadingDialog.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message")+"", Toast.LENGTH_LONG).show();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when no success body was handed on.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    /**
     * Set once in the constructor and read by both callbacks.
     */
    public final ActivityGroupJodi activity;

    public GroupJodiCallback(ActivityGroupJodi activity) {
        this.activity = activity;
    }
}

/*
 * Handles the reply to a profile update from MyProfileActivity. Failures close the dialog and show
 * the shared connection error; a 2xx JSON body whose "Code" is 200 toasts its message and finishes
 * the activity.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.MyProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class ProfileUpdateCallback implements Callback<String> {
    public final MyProfileActivity activity;

    public ProfileUpdateCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        activity.loadingDialog.dismiss();
        Log.d("MyProfileActivity", "onFailure "+e.getMessage());
        ConnectionErrorHandler.showConnectionError(activity);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Closed on every reply, before the body is checked.
        activity.loadingDialog.dismiss();
        // A non-2xx reply does nothing beyond closing the dialog.
        if (response.isSuccessful()){
            try {
                JSONObject obj= new JSONObject( response.body());
                Log.d("MyProfileActivity","onResponse: "+obj);
                // The key is "Code" with a capital C, as JSON keys are case-sensitive; any other
                // value leaves the screen open without a message.
                if (obj.getInt("Code")==200){
                    Toast.makeText(activity, ""+obj.getString("message"), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            } catch (JSONException e) {
                // A null body, bad JSON or a missing key all end here and are only logged.
                Log.d("MyProfileActivity","JSONException "+e.getMessage());
            }
        }
    }
}

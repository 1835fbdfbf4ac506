package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A non-null body goes to processResponse. Both error paths show the server's "message" text as a
 * long toast.
 */
public class StarLineGameTriplePattiCallback implements Callback<String> {
    public final ActivityStarLineGameTriplePatti activity;
    public StarLineGameTriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // progressDialog is not dismissed on this success path, only on the two error paths.
        if (response.isSuccessful()){
            if (response.body()!=null){

                Log.i("onSuccess", response.body() );
                String resp = (String) response.body();
                try {
                    ActivityStarLineGameTriplePatti.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the "onEmptyResponse" log at the end.
                return;

            }
            // flag becomes "no" only for a null body. A false b() leaves it unchanged.
            activity.flag = "no";
            activity.progressDialog.dismiss();
            System.out.println("dsegfff");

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
        }else {
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on both error paths, not only for an empty body.
        Log.i("onEmptyResponse", "Returned empty response");


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

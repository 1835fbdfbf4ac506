package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A non-null body goes to processResponse. Both error paths show the server's "message" text as a
 * long toast.
 */
public class StarLineGameTriplePattiCallback implements ja.d_2<String> {
    public final ActivityStarLineGameTriplePatti activity;
    public StarLineGameTriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        // progressDialog is not dismissed on this success path, only on the two error paths.
        if (response.b()){
            if (response.b!=null){

                Log.i("onSuccess", response.b );
                String resp = (String) response.b;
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
                jsonObject = new JSONObject(response.c.z());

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
                JSONObject jsonObject = new JSONObject(response.c.z());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on both error paths, not only for an empty body.
        Log.i("onEmptyResponse", "Returned empty response");


    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

/*
 * Loads the bazar list for ActivityStarLineBazarList. A successful reply is parsed as JSON, and
 * when its "Code" is the string "200", each object in the "data" array becomes a BazarModel that
 * is appended to activity.bazarList. A new BazarListAdapter and a vertical LinearLayoutManager are
 * then set on activity.recyclerView. An error status shows the error body's "message" as a long
 * Toast, and a network failure shows the shared connection-error UI. Both callbacks dismiss the
 * loader first, so no path leaves it showing.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.os.ActivityStarLineBazarList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.BazarListAdapter;
import app.models.BazarModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

/**
 * Loads the bazar list for ActivityStarLineBazarList into its RecyclerView, or shows the "message"
 * from the error body.
 */
public class BazarListCallback implements Callback<String>{
    public final ActivityStarLineBazarList activity;

    public BazarListCallback(ActivityStarLineBazarList activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.loader.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // "Code" is read with optString, so a missing key yields "" and a numeric 200
                    // still compares as "200". Any other value leaves the list and the
                    // RecyclerView untouched, with no message.
                    if (object.optString("Code").equals("200")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            // optString turns a missing "id" or "bazar" into an empty string, so
                            // every array entry still yields a model; for example,
                            // {"id":3,"bazar":"X"} gives the id "3".
                            BazarModel dataModal = new BazarModel(jsonObject2.optString("id"), jsonObject2.optString("bazar"));
                            // Entries are appended and nothing here clears activity.bazarList, so
                            // the adapter shows any earlier items followed by these.
                            activity.bazarList.add(dataModal);
                        }
                        // Every successful load builds a new adapter and layout manager, which
                        // replace whatever the RecyclerView had before.
                        BazarListAdapter adapter = new BazarListAdapter(activity.bazarList, activity);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        activity.recyclerView.setLayoutManager(linearLayoutManager);
                        activity.recyclerView.setAdapter(adapter);
                        activity.loader.dismiss();
                    }
                } catch (Exception e) {
                    // The broad catch covers a non-JSON body and a missing "data" array; in both
                    // cases the screen stays as it was.
                    e.printStackTrace();
                }
            }
        }
        else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // If the error body is not JSON or has no "message" key, control reaches the catch
                // below and no Toast appears.
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
        // On a network failure the user sees the connection-error UI rather than the text of t.
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

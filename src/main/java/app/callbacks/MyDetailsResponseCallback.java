/*
 * Fills the details fragment from a JSON reply. On a successful status it dismisses the progress
 * dialog and parses the body. Code 200 stores the city on the fragment, selects the matching state
 * in the spinner and starts a city fetch for it. Code 204 toasts the message and clears the
 * details input. Any other code tries to toast a message from the error body. An error status
 * dismisses the dialog and toasts the error body's message; a network failure dismisses it and
 * toasts the failure message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.MyDetailsFragment;

import org.json.JSONException;
import org.json.JSONObject;

import model.StateEntry;
import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDetailsResponseCallback implements Callback<String> {
    public final MyDetailsFragment fragment;

    public MyDetailsResponseCallback(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            fragment.progressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                Log.d("MyDetailsFragment", "onResponse: " + jsonObject);
                // getString turns a numeric Code into text, so both 200 and "200" in the JSON take
                // this branch.
                if (jsonObject.getString("Code").equals("200")) {
                    JSONObject jb = jsonObject.getJSONObject("data");
                    String statee = jb.getString("state");
                    // The city is saved on the fragment before fetchCities is called, so it is
                    // already set when the city list is requested.
                    fragment.city_name = jb.getString("city");

                    for (StateEntry entry : fragment.states) {
                        // Only the entry whose name is statee is handled; an empty state matches none.
                        if (entry.name.equals(statee)) {
                            // The entry id is used as the spinner position, so it must parse as an
                            // int; for example, id "5" selects position 5. A NumberFormatException
                            // is not a JSONException, so it is not caught here.
                            fragment.stateSpinner.setSelection(Integer.parseInt(entry.id));
                            String id = entry.id;
                            // If several entries share the name, each one selects and fetches in
                            // turn, and the last match sets the final spinner position.
                            MyDetailsFragment.fetchCities(fragment, id);
                        }
                    }

                    Log.d("MyDetailsFragment", "state " + statee);
                    Log.d("MyDetailsFragment", "city " + fragment.city_name);
                } else if (jsonObject.getString("Code").equals("204")) {
                    Toast.makeText(fragment.getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    fragment.detailsInput.setText("");
                } else {
                    // Any other code: show the message from the error body
                    try {
                        fragment.progressDialog.dismiss();
                        JSONObject error = new JSONObject(response.errorBody().string());
                        Toast.makeText(fragment.getContext(), error.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception be) {
                        be.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An unsuccessful status shows the message from the error body.
            fragment.progressDialog.dismiss();
            try {
                // A missing error body or a reply without a message key ends in the catch, and
                // then no toast is shown.
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getContext(), error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception be) {
                be.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Closes the progress dialog and shows the failure message.
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), LogHelper.newBuilder("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}

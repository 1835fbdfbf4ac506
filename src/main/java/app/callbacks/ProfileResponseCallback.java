/*
 * Loads the user's profile for MyDetailsFragment and reacts to the server's "Code" field. On Code
 * 200 it takes name, mobile and referral_code from "data", shows them through
 * MyDetailsFragment.showEmployeeDetails, and saves them to the preferences from
 * ConnectionErrorHandler.getPreferences under sp_emp_name, sp_emp_contact and sp_referral_code. On
 * Code 204 it shows the server message and clears fragment.pwd. A non-2xx reply shows the
 * "message" from the error body, and a network failure only prints the stack trace.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.pritador.project.os.MyDetailsFragment;

import org.json.JSONException;
import org.json.JSONObject;

import util.ConnectionErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileResponseCallback implements Callback<String> {

    /**
     * Supplies the progress dialog, the pwd field and the context that all toasts and preferences
     * use.
     */
    public final MyDetailsFragment fragment;

    // Constructor to pass the fragment
    public ProfileResponseCallback(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The dialog is dismissed before parsing, so it closes whatever the body holds.
            fragment.progressDialog.dismiss();
            try {
                JSONObject jsonresponse = new JSONObject(response.body());
                if (jsonresponse.getString("Code").equals("200")) {
                    // All three keys are read before anything is shown or saved, so a missing key
                    // throws and nothing is updated.
                    JSONObject jarray = jsonresponse.getJSONObject("data");

                    String nam = jarray.getString("name");
                    String phone = jarray.getString("mobile");
                    String ref_code = jarray.getString("referral_code");

                    // Update user profile information in fragment
                    MyDetailsFragment.showEmployeeDetails(fragment, nam, phone, ref_code);

                    // Save user information to shared preferences
                    SharedPreferences.Editor t1 = ConnectionErrorHandler.getPreferences(fragment.getContext()).edit();
                    // These keys are the names under which the profile values are stored in
                    // preferences.
                    t1.putString("sp_emp_name", nam);
                    t1.putString("sp_emp_contact", phone);
                    t1.putString("sp_referral_code", ref_code);
                    t1.apply();
                    t1.commit();

                } else if (jsonresponse.getString("Code").equals("204")) {
                    Toast.makeText(fragment.getContext(), jsonresponse.getString("message"), Toast.LENGTH_LONG).show();
                    // pwd is cleared only for Code 204.
                    fragment.pwd.setText("");
                } else {
                    // Any other code: show the message from the error body
                    try {
                        fragment.progressDialog.dismiss();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(fragment.getContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                // A body that is not JSON or lacks "Code" ends here with the dialog already closed
                // and no message shown.
                e.printStackTrace();
            }
        } else {
            try {
                // The dialog is dismissed before reading the error body, so a parse failure still
                // closes it.
                fragment.progressDialog.dismiss();

                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                // The catch covers any exception thrown while reading or parsing the error body,
                // so no toast appears in that case.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        // A network failure shows the user no message.
        e.printStackTrace();
    }
}

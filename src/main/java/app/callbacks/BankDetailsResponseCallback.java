/*
 * Fills the bank-details form from a server reply and then locks it. onResponse closes
 * details.loadingDialog first and parses the body as JSON. When "Code" is 200, it copies each
 * "data" entry into the four input fields, disables them and hides saveButton. onFailure closes
 * the same dialog and hands details to ConnectionErrorHandler. A non-successful reply, or a code
 * other than 200, only closes the dialog.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.pritador.project.os.ActivityBankDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;


public class BankDetailsResponseCallback implements Callback<String> {

    public final ActivityBankDetails details;

    public BankDetailsResponseCallback(ActivityBankDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        details.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int Code = jsonObject.getInt("Code");
                if (Code == 200) {
                    JSONArray data = jsonObject.getJSONArray("data");

                    // Each entry overwrites the same four fields, so with two entries the second
                    // one's values remain. An empty array leaves the form editable and saveButton
                    // visible.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);

                        details.accountHolderNameInput.setText(obj.getString("account_holder_name"));
                        details.accountNumberInput.setText(obj.getString("account_number"));
                        details.ifscCodeInput.setText(obj.getString("ifsc_code"));
                        details.bankNameInput.setText(obj.getString("bank_name"));
                        details.accountHolderNameInput.setEnabled(false);
                        details.accountNumberInput.setEnabled(false);
                        details.ifscCodeInput.setEnabled(false);
                        details.bankNameInput.setEnabled(false);
                        details.saveButton.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                // A missing key stops the loop midway, and fields already set by then keep their
                // new text.
                Log.d("ActivityBank", "JSONException " + e.getMessage());
            }

        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        details.loadingDialog.dismiss();
        Log.d("ActivityBank", "onFailure " + t.getMessage());
        ConnectionErrorHandler.showConnectionError(details);
    }
}

/*
 * Reads the saved deposit account reply, taking the body or, on an error status, the error body,
 * and copies the email from its "message" object into the ApcoPay form's email field.
 */
package callbacks;

import android.util.Log;

import com.pritador.project.os.PaymentApcoDeposit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The payer's saved details (ruppepaydeposit-account-get): fills in the email of the ApcoPay form. */
public class DepositAccountCallback implements Callback<String> {
    public final PaymentApcoDeposit deposit;

    public DepositAccountCallback(PaymentApcoDeposit deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            // A missing or non-object "message" gives null and leaves the field as it was; a null
            // body or non-JSON text throws and is only logged.
            JSONObject details = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string()).optJSONObject("message");
            if (details != null) {
                deposit.apcoEmail.setText(details.optString("email"));
            }
        } catch (Exception e) {
            Log.d("PaymentApcoDeposit", "onResponse " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("PaymentApcoDeposit", "onFailure " + t.getMessage());
    }
}

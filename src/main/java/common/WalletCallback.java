/*
 * Handles PayrollFragment's wallet-balance reply. The loading dialog is dismissed on every
 * outcome. A successful reply with a body goes to onWalletResponse, any other reply is read as a
 * JSON error, and a transport failure shows its message.
 */
package common;

import android.widget.Toast;

import com.pritador.project.os.PayrollFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** PayrollFragment's wallet-balance reply: closes the loader and hands the body to onWalletResponse. */
public class WalletCallback implements Callback<String> {
    public final PayrollFragment fragment;

    public WalletCallback(PayrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismiss();
        // Only a 2xx reply whose body is non-null reaches onWalletResponse; every other reply
        // falls through to the error-body branch.
        if (response.isSuccessful() && response.body() != null) {
            PayrollFragment.onWalletResponse(fragment, response.body());
            return;
        }
        try {
            // Reads the error body as JSON and toasts its "message" field. A body that isn't JSON,
            // or lacks that field, lands in the catch and no toast appears.
            Toast.makeText(fragment, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        // A network or conversion failure shows the throwable's message after the prefix
        // "onFailure : ".
        Toast.makeText(fragment, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

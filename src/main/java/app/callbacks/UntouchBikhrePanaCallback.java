/*
 * Handles the reply to an untouch bikhre pana request for ActivityRegularUntouchBikhrePana. A 2xx
 * body goes to ActivityRegularUntouchBikhrePana.handleResponse; other replies close the loading
 * dialog and toast the "message" field of the error body's JSON. Network failures close the dialog
 * and show the shared connection error.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityRegularUntouchBikhrePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class UntouchBikhrePanaCallback implements Callback<String>{
    public final ActivityRegularUntouchBikhrePana pana;

    public UntouchBikhrePanaCallback(ActivityRegularUntouchBikhrePana pana) { this.pana = pana; }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        pana.loadingDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(pana);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is closed only on the error paths, so on success handleResponse has to close
        // it.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String PP = response.body();
                try {
                    // Exceptions from handleResponse are printed and not shown.
                    ActivityRegularUntouchBikhrePana.handleResponse(pana, PP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                pana.loadingDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                try {
                    // string() consumes the error body; bad JSON or a missing "message" is caught
                    // and printed, with no toast.
                    JSONObject obj = new JSONObject(response.errorBody().string());
                    Toast.makeText(pana, obj.getString("message")+"", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try{
                // Dismissed before parsing, so the dialog closes even if the error body is null
                // and the next line throws.
                pana.loadingDialog.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(pana, jObjError.getString("message")+"", Toast.LENGTH_LONG).show();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

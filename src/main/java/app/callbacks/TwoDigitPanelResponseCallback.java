/*
 * Handles the regular two-digit panel's reply. A successful non-null body goes to
 * ActivityRegularTwoDigitPanel.handleResponse, and that path leaves loadingDialog open here. The
 * null-body, non-successful and failure paths dismiss it. Non-successful replies have their error
 * body parsed as JSON and the "message" shown as a long toast, while a network failure is printed
 * and handed to ConnectionErrorHandler.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityRegularTwoDigitPanel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;


public class TwoDigitPanelResponseCallback implements Callback<String> {

    public final ActivityRegularTwoDigitPanel panel;

    public TwoDigitPanelResponseCallback(ActivityRegularTwoDigitPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String responseFromAPI = response.body();
            if (responseFromAPI == null) {
                panel.loadingDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                try {
                    // string() declares IOException, so both exceptions are caught.
                    jsonObject = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(panel, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Every exception from handleResponse is caught and printed, so a body it
                    // cannot use shows no message here.
                    ActivityRegularTwoDigitPanel.handleResponse(panel, responseFromAPI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // The dialog is dismissed inside the try, before the error body is read, so a
                // failed read or parse still leaves it closed.
                panel.loadingDialog.dismiss();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(panel, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The dialog is dismissed and the connection error is shown.
        panel.loadingDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(panel);
    }
}

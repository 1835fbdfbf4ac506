/*
 * Handles the star-line two-digit panel's reply. loadingDialog is closed on entry, so every later
 * path runs with it dismissed. A successful non-null body goes to
 * ActivityStarLineTwoDigitPanel.handleResponse, whose exceptions are printed. A non-successful
 * reply has its error body parsed and its "message" toasted. onFailure closes the dialog, prints
 * the trace and passes the screen to ConnectionErrorHandler.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityStarLineTwoDigitPanel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;


public class StarLineTwoDigitPanelCallback implements Callback<String> {

    public final ActivityStarLineTwoDigitPanel panel;

    public StarLineTwoDigitPanelCallback(ActivityStarLineTwoDigitPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        panel.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String result = response.body();
            if (result == null) {
                panel.loadingDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                try {
                    // With a null body, the text from errorBody().string() is parsed and its "message"
                    // is toasted; string() declares IOException.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(panel, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // Any exception thrown while the screen handles the body is caught here and
                    // only printed.
                    ActivityStarLineTwoDigitPanel.handleResponse(panel, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            panel.loadingDialog.dismiss();
            try {
                panel.loadingDialog.dismiss();
                // The error body is read as text once. A non-JSON body or a missing "message"
                // falls into the catch, and no toast appears.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(panel, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        panel.loadingDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(panel);
    }

}

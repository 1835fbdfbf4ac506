package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.ActivityRegularTwoDigitPanel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ja.b;
import ja.d_2;
import ja.n_2;

public class TwoDigitPanelResponseCallback implements d_2<String> {

    public final ActivityRegularTwoDigitPanel panel;

    public TwoDigitPanelResponseCallback(ActivityRegularTwoDigitPanel panel) {
        this.panel = panel;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        // The loading dialog is dismissed only on the null-body and error branches; a non-null
        // body reaches handleResponse without a dismiss here.
        if (response.b()) {
            String responseFromAPI = response.b;
            if (responseFromAPI == null) {
                panel.loadingDialog.dismiss();
                JSONObject jsonObject = null;
                try {
                    // z() declares IOException, so both exceptions are caught.
                    jsonObject = new JSONObject(response.c.z());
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
                    // Exceptions from handleResponse are printed, not rethrown.
                    ActivityRegularTwoDigitPanel.handleResponse(panel, responseFromAPI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                panel.loadingDialog.dismiss();
                // Read or parse errors and a missing "message" are printed, and then no toast
                // appears.
                JSONObject jsonObject = new JSONObject(response.c.z());
                Toast.makeText(panel, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b<String> call, Throwable t) {
        // Failures are only printed; the dialog is not touched here.
        t.printStackTrace();
    }
}

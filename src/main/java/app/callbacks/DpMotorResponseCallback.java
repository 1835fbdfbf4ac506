package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityRegularDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import u8.ConnectionErrorHandler;
import ja.b;
import ja.d_2;
import ja.n_2;

/**
 * Response handler for ActivityRegularDPMotor; the loading dialog is dismissed on every outcome.
 */
public class DpMotorResponseCallback implements d_2<String> {

    public final ActivityRegularDPMotor motor;

    public DpMotorResponseCallback(ActivityRegularDPMotor motor) {
        this.motor = motor;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        // Dismissed before branching so the dialog closes whatever the response holds.
        motor.loadingDialog.dismiss();
        if (response.b()) {
            String result = response.b;
            // A null body with response.b() true falls back to the JSON text from response.c.z()
            // and toasts its "message".
            if (result == null) {
                JSONObject jsonObject = null;
                // z() declares IOException, hence the combined catch.
                try {
                    jsonObject = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(motor, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                try {
                    // Exceptions from handleResponse are printed, not rethrown out of the
                    // callback.
                    ActivityRegularDPMotor.handleResponse(motor, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A read or parse failure, or a missing "message", is printed and no toast is shown.
            try {
                JSONObject jsonObject = new JSONObject(response.c.z());
                Toast.makeText(motor, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b<String> call, Throwable t) {
        // On failure the dialog closes and ConnectionErrorHandler.show is called with the
        // activity.
        motor.loadingDialog.dismiss();
        Log.d("", "onFailure " + t.getMessage());
        ConnectionErrorHandler.show(motor);
    }
}

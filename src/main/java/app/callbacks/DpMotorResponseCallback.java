/*
 * Handles the DP-motor screen's network reply, closing motor.loadingDialog first on every path. A
 * successful non-null body is passed to ActivityRegularDPMotor.handleResponse, and any exception
 * there is printed. A non-successful reply has its error body parsed as JSON and the "message"
 * shown as a long toast. A network failure is logged and handed to ConnectionErrorHandler with the
 * screen as argument.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.os.ActivityRegularDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import util.ConnectionErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DpMotorResponseCallback implements Callback<String> {

    public final ActivityRegularDPMotor motor;

    public DpMotorResponseCallback(ActivityRegularDPMotor motor) {
        this.motor = motor;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissing before any branch means a parse error or early return cannot leave the dialog
        // showing.
        motor.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String result = response.body();
            // A null body with isSuccessful() true has no error text either: nothing is toasted.
            if (result == null) {
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                // string() declares IOException, hence the combined catch.
                try {
                    jsonObject = new JSONObject(response.errorBody().string());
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
                    ActivityRegularDPMotor.handleResponse(motor, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Retrofit gives a non-successful response an error body. Text that is not JSON or
                // lacks "message" is caught below, and nothing is toasted.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(motor, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        motor.loadingDialog.dismiss();
        Log.d("", "onFailure " + t.getMessage());
        ConnectionErrorHandler.showConnectionError(motor);
    }
}

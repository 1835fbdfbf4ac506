/*
 * Handles the wallet-report reply, with onResponse closing loadingDialog before branching. A
 * successful non-null body is passed to WalletsReport.handleResponse, and exceptions there are
 * printed. A non-successful reply has its error body parsed as JSON, with the "message" shown as a
 * long toast. onFailure closes the dialog, prints the trace and passes the screen to
 * ConnectionErrorHandler.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.WalletsReport;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;


public class WalletsReportResponseCallback implements Callback<String> {

    public final WalletsReport report;

    public WalletsReportResponseCallback(WalletsReport report) {
        this.report = report;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        report.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String result = response.body();
            // A null body with isSuccessful() true has no error body either: nothing is toasted.
            if (result == null) {
                report.loadingDialog.dismiss();
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(report, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    // Any exception from handleResponse is swallowed after printing, so the user
                    // sees no error from this path.
                    WalletsReport.handleResponse(report, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            report.loadingDialog.dismiss();
            try {
                // Retrofit gives non-successful replies an error body. Text that is not JSON or
                // lacks "message" lands in the catch, and no toast is shown.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(report, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        report.loadingDialog.dismiss();
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(report);
    }
}

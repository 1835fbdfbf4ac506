/*
 * Gathers the withdrawal form from PaymentRupeeWithDraw on click and, if every text field is
 * filled, sends it with the activity's accountType and userId through
 * apiService.requestWithdrawal. A 2xx JSON reply with "Code" 200 opens ActivityDashboard; other
 * outcomes show short toasts.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.os.ActivityDashboard;
import com.pritador.project.os.PaymentRupeeWithDraw;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawSubmitListener implements View.OnClickListener {
    public final PaymentRupeeWithDraw activity;

    public WithdrawSubmitListener(PaymentRupeeWithDraw activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String provider_id= activity.providerIdInput.getText().toString();
        String provider_name= activity.providerNameInput.getText().toString();
        String name= activity.nameInput.getText().toString();
        String mobile= activity.mobileInput.getText().toString();
        String account_no= activity.accountNoInput.getText().toString();
        String confirm_account_no= activity.confirmAccountNoInput.getText().toString();
        String amount= activity.amountInput.getText().toString();
        // These two come from activity state rather than the form, and the check below never looks
        // at them.
        String account_type= activity.accountType;
        String mUserId= activity.userId;
        // The check is only for empty strings: whitespace passes, and the two account numbers are
        // not compared.
        if (!provider_id.equals("") && !provider_name.equals("") && !name.equals("") && !mobile.equals("") && !account_no.equals("") && !confirm_account_no.equals("") && !amount.equals("")) {
            // The arguments are passed by position, with account_type third after name.
            activity.apiService.requestWithdrawal(provider_id, provider_name, name, account_type, mobile, account_no, confirm_account_no, amount, mUserId).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Any network failure shows the same fixed toast.
                    Toast.makeText(activity,"Error 1",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A non-2xx reply shows nothing.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject= new JSONObject(response.body());
                            // The capital-C "Code" key decides the outcome; the withdraw screen
                            // stays on the back stack beneath the dashboard.
                            if (jsonObject.getInt("Code")==200){
                                Intent registeredintent = new Intent(activity, ActivityDashboard.class);
                                activity.startActivity(registeredintent);
                            }else {
                                Toast.makeText(activity, "Withrawal faild. error code 1", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A null body, bad JSON or a missing "Code" all show this error-code-2
                            // toast.
                            Toast.makeText(activity, "Withrawal faild. error code 2", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }else {
            // Shown when any of the seven text fields is empty, and no request is made.
            Toast.makeText(activity,"Please input all correctly!",Toast.LENGTH_SHORT).show();
        }
    }
}

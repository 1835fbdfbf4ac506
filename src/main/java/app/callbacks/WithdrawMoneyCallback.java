/*
 * Handles the reply to a withdrawal-status request for WithdrawMoney. A JSON "code" of 200 or 203
 * sets the activity's isPending flag to false or true and refreshes the screen through
 * WithdrawMoney.updateWithdrawView; other codes toast the reply's message. Failures close the
 * dialog and toast the failure text.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.WithdrawMoney;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawMoneyCallback implements Callback<String>{
    public final WithdrawMoney activity;

    public WithdrawMoneyCallback(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "onFailure : "+e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        // A missing body, including every non-2xx reply, returns after only closing the dialog.
        if (response.body() == null) return;
        JSONObject jsonObject=null;
        try {
            jsonObject=new JSONObject(response.body());
            // The key here is lowercase "code"; a missing key or a non-number throws and ends in
            // the catch.
            if (jsonObject.getInt("code")==200){
                activity.isPending=false;
                // isPending is set before the refresh so updateWithdrawView reads the new value.
                WithdrawMoney.updateWithdrawView(activity);
            }else if (jsonObject.getInt("code")==203){
                activity.isPending=true;
                WithdrawMoney.updateWithdrawView(activity);
            } else {
                // optString gives an empty string when "message" is missing, so the toast can be
                // blank.
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Fills the withdraw screen's bank inputs from a JSON reply whose Code is 200. Holder name,
 * account number and IFSC come from data with getString, and the bank name with optString. The
 * four inputs are then enabled or disabled together from two activity flags. Any other Code, bad
 * JSON, and a network failure leave the screen unchanged.
 */
package app.callbacks;

import com.pritador.project.os.WithdrawMoney;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawDetailsCallback implements Callback<String> {
    public final WithdrawMoney activity;

    public WithdrawDetailsCallback(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
                if (response.body() == null) return;

                try {

                    JSONObject jb= new JSONObject(response.body());
                    // getInt accepts either 200 or "200". A Code that cannot be read as a number
                    // throws JSONException and ends in the empty catch.
                    if(jb.getInt("Code") == 200){
                        JSONObject res=jb.getJSONObject("data");

                        // getString throws if a key is missing, which skips every later set, so
                        // the fields are only partly filled up to that key.
                        activity.accountHolderNameInput.setText(res.getString("account_holder_name"));
                        activity.accountNumberInput.setText(res.getString("account_number"));
                        activity.ifscCodeInput.setText(res.getString("ifsc_code"));
                        // optString gives an empty string when bank_name is missing, so the bank
                        // input is cleared instead of the method stopping.
                        String bankName = res.optString("bank_name");
                        activity.bankNameInput.setText(bankName);
                        // For example, detailsLocked false with editAllowed true enables all four
                        // inputs. If either flag is the other way, all four are disabled.
                        if(!activity.detailsLocked && activity.editAllowed) {
                            activity.accountHolderNameInput.setEnabled(true);
                            activity.accountNumberInput.setEnabled(true);
                            activity.ifscCodeInput.setEnabled(true);
                            activity.bankNameInput.setEnabled(true);
                        }else {
                            activity.accountHolderNameInput.setEnabled(false);
                            activity.accountNumberInput.setEnabled(false);
                            activity.ifscCodeInput.setEnabled(false);
                            activity.bankNameInput.setEnabled(false);
                        }
                    }

                } catch (JSONException e) {

                }
            }
        }
    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}

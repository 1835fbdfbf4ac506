/*
 * Fills the wallet-selection screen's radio group with one button per wallet from a JSON reply.
 * The activity's loader is dismissed first. A "status" of "success" clears the group and adds a
 * styled button for each entry. Any other status toasts the server's "message". A failed call
 * dismisses the loader and shows the shared connection error.
 */
package app.rentaza.ui;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pritador.game.one.R;
import com.pritador.project.os.rentaza.RentazaWalletSelectionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class WalletSelectionCallback implements Callback<String> {
    /**
     * Activity whose public loader and radioGroup fields are read and written here.
     */
    public final RentazaWalletSelectionActivity activity;

    public WalletSelectionCallback(RentazaWalletSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        // Non-2xx replies have a null body in Retrofit and end here with no buttons changed.
        if (response.body() == null) return;
        try {
            JSONObject object = new JSONObject(response.body());
            Log.d("RentazaWalletSel", "onResponse: " + object);
            if (object.optString("status").equals("success")) {
                // Removing old buttons first keeps a repeated reply from duplicating the list.
                activity.radioGroup.removeAllViews();
                JSONObject dataObj = object.getJSONObject("data");
                // Wallets are read from the same data.banks key as the bank list, and each entry
                // needs "name" and "code".
                JSONArray bankList = dataObj.getJSONArray("banks");
                for (int i = 0; i < bankList.length(); ++i) {
                    JSONObject bank = bankList.getJSONObject(i);

                    final RadioButton rdbtn = new RadioButton(activity);
                    // The id is the entry's index, so checked id 0 is the first wallet, while its
                    // code travels in the tag.
                    rdbtn.setId(i);
                    rdbtn.setText(bank.getString("name"));
                    rdbtn.setTag(bank.getString("code"));
                    rdbtn.setTextSize(16);
                    rdbtn.setTypeface(null, Typeface.BOLD);
                    rdbtn.setButtonTintList(
                            ColorStateList.valueOf(
                                    activity.getResources().getColor(R.color.black)
                            )
                    );
                    RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(0, 0, 0, 16);
                    activity.radioGroup.addView(rdbtn, param);
                }
            } else {
                String message = object.optString("message");
                Toast.makeText(
                        activity,
                        message,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (JSONException e) {
            // A bad entry stops the loop, leaving earlier buttons in the group.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

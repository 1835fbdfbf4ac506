/*
 * Hides the payment-method sections of the gateway screen according to per-gateway flags sent by
 * the server. The body is a JSON object whose "data" array lists gateways, and each entry is
 * matched against the activity's gatewayName. For the matching entry, any flag whose value is not
 * "1" sets its layout to GONE. Sections are only hidden here and never made visible again, so
 * their starting state comes from the activity's layout. Failed calls are only logged.
 */
package app.rentaza.ui;

import android.view.View;

import com.pritador.project.os.rentaza.RentazaGatewayActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GatewayCallback implements Callback<String> {
    public final RentazaGatewayActivity activity;

    public GatewayCallback(RentazaGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        // Only 2xx replies are read; anything else leaves every section as the layout defines it.
        if (response.isSuccessful()) {
            LogHelper.appendAndLog(LogHelper.newBuilder("onResponse Gateway status: "), response.body(), "RentazaGateway");
            try {
                JSONObject mainObj = new JSONObject(response.body());
                JSONArray dataArray = mainObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); ++i) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    // Names pair up one to one except for one case: a gatewayName of "JT" selects
                    // the entry whose gatewayname is "Payg". Rentaza, Zenpay and Sabpaisa match
                    // entries with their own name.
                    if (activity.gatewayName.equals("Rentaza") && dataObj.getString("gatewayname").equals("Rentaza")) {
                        // Flags are compared as strings. "1" keeps the section, any other value
                        // such as "0" hides it, and a missing key throws and ends the loop.
                        if (!dataObj.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!dataObj.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }
                        // Only the Rentaza branch reads a "wallets" flag; for the other gateways
                        // the wallets layout keeps its initial visibility.
                        if (!dataObj.getString("wallets").equals("1")) {
                            activity.walletsLayout.setVisibility(View.GONE);
                        }
                    } else if (activity.gatewayName.equals("JT") && dataObj.getString("gatewayname").equals("Payg")) {
                        if (!dataObj.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!dataObj.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }
                    } else if (activity.gatewayName.equals("Zenpay") && dataObj.getString("gatewayname").equals("Zenpay")) {
                        if (!dataObj.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!dataObj.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }
                    } else if (activity.gatewayName.equals("Sabpaisa") && dataObj.getString("gatewayname").equals("Sabpaisa")) {
                        if (!dataObj.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!dataObj.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException ex) {
                // Sections already hidden before a parse error stay hidden; entries after the
                // failing one are not examined.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaGateway");
    }
}

/*
 * Builds the deposit-gateway list on a PaymentDepositOptions screen from a JSON reply. Each entry
 * in "data" names a gateway in "gatewayname". A known name whose comma-separated "app" value
 * contains "onlinesatta" has its prebuilt layout from options appended to gatewayContainer. Then
 * "status" and five method flags decide which views of that gateway get hidden. All views belong
 * to options. This callback only adds them to the container or sets them to GONE, and nothing here
 * sets VISIBLE, so a view hidden by one reply stays hidden for later replies on the same options.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.pritador.project.os.PaymentDepositOptions;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentGatewayCallback implements Callback<String> {

    /**
     * Owns the container, every gateway layout, each method view, and the log tag used by both
     * callbacks.
     */
    public final PaymentDepositOptions options;

    public PaymentGatewayCallback(PaymentDepositOptions options) {
        this.options = options;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure only logs, and the container keeps whatever it held before.
        Log.d(options.logTag, "onFailure " + t);
    }

    /**
     * The layout work runs only when isSuccessful() is true; otherwise nothing is shown or logged. A
     * JSONException, such as a missing 'data' array or a missing key in one entry, stops the loop
     * at that entry. Gateways already added stay, and later entries are never processed.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The full raw body is logged before any parsing.
            Log.d(options.logTag, "onResponse Gateway status: " + response.body());
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // "data" is read before the container is cleared, so a reply without it throws
                // here and leaves the previous list untouched.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Clearing first keeps a second successful reply from stacking the same layouts
                // again.
                options.gatewayContainer.removeAllViews();

                // addView appends, so gateways appear in the order the server lists them.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // Names are matched exactly and case-sensitively; an entry whose name matches
                    // no branch is skipped without error, and a missing "gatewayname" key throws
                    // here.
                    if (object.getString("gatewayname").equals("Rentaza")) {
                        // split does not trim, so for "abc,onlinesatta" the parts are "abc" and
                        // "onlinesatta" and the layout is added, while "abc, onlinesatta" gives "
                        // onlinesatta" and it is not.
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            // The layout is added before "status" is read, so an entry that lacks
                            // "status" still leaves this layout in the container and visible.
                            options.gatewayContainer.addView(options.rentazaLayout);
                        }
                        // Status is checked whether or not the layout was added, so views of a
                        // gateway that is not listed for this app still get hidden.
                        if (object.getString("status").equals("1")) {
                            // Each flag is compared with the string "1"; any other value hides
                            // that method view, and a missing key throws and ends the loop with
                            // the earlier flags already applied.
                            if (!object.getString("netbanking").equals("1")) options.rentazaNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.rentazaUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.rentazaWallets.setVisibility(View.GONE);
                            object.getString("cards").equals("1");
                            if (!object.getString("best_choice").equals("1")) options.rentazaBestChoice.setVisibility(View.GONE);
                        } else {
                            // A disabled gateway that was added stays in the container but is
                            // GONE, so it takes no space.
                            options.rentazaLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Rupeepay")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.rupeepayLayout);
                        }
                        // Example: status "1" with netbanking "1", upi "0", wallets "1", cards
                        // "0", best_choice "1" hides rupeepayUpi and rupeepayCards and leaves the
                        // other three views as they were.
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.rupeepayNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.rupeepayUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.rupeepayWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.rupeepayCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.rupeepayBestChoice.setVisibility(View.GONE);
                        } else {
                            // Example: status "0" with app "onlinesatta" adds rupeepayLayout and
                            // then hides it, so the container holds it but nothing shows.
                            options.rupeepayLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Sabpaisa")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.sabpaisaLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.sabpaisaNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.sabpaisaUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.sabpaisaWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.sabpaisaCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.sabpaisaBestChoice.setVisibility(View.GONE);
                        } else {
                            // With status other than "1", none of the five flags are read, so they
                            // may be absent for a disabled entry.
                            options.sabpaisaLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Payg")) {
                        String[] arr = object.getString("app").split(",");
                        // When isPaygAvailable returns false, paygLayout is not added, but its
                        // status and flags below still hide views.
                        if (PaymentDepositOptions.isPaygAvailable(options) && Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.paygLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.paygNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.paygUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.paygWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.paygCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.paygBestChoice.setVisibility(View.GONE);
                        } else {
                            options.paygLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Apcopay")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.apcopayLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.apcopayNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.apcopayUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.apcopayWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.apcopayCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.apcopayBestChoice.setVisibility(View.GONE);
                        } else {
                            options.apcopayLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Rushpay")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.rushpayLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.rushpayNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.rushpayUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.rushpayWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.rushpayCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.rushpayBestChoice.setVisibility(View.GONE);
                        } else {
                            options.rushpayLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("OurUPI")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.ourUpiLayout);
                        }
                        if (object.getString("status").equals("1")) {

                            if (!object.getString("netbanking").equals("1")) ;
                            if (!object.getString("upi").equals("1")) ;
                            if (!object.getString("wallets").equals("1")) ;
                            if (!object.getString("cards").equals("1")) ;
                            // For this gateway, only best_choice can hide a view.
                            if (!object.getString("best_choice").equals("1"))
                                options.ourUpiBestChoice.setVisibility(View.GONE);
                        } else {
                            // This is the only view of this gateway that status can hide.
                            options.ourUpiLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Cashfree")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.cashfreeLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.cashfreeNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.cashfreeUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.cashfreeWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.cashfreeCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.cashfreeBestChoice.setVisibility(View.GONE);
                        } else {
                            options.cashfreeLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Instamojo")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.instamojoLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.instamojoNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.instamojoUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.instamojoWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.instamojoCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.instamojoBestChoice.setVisibility(View.GONE);
                        } else {
                            options.instamojoLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("SUPI")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.supiLayout);
                        }
                        if (object.getString("status").equals("1")) {

                            if (!object.getString("netbanking").equals("1")) ;
                            if (!object.getString("upi").equals("1")) ;
                            if (!object.getString("wallets").equals("1")) ;
                            if (!object.getString("cards").equals("1")) ;
                            if (!object.getString("best_choice").equals("1"))
                                options.supiBestChoice.setVisibility(View.GONE);
                        } else {
                            options.supiLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Pay5")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.pay5Layout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.pay5NetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.pay5Upi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.pay5Wallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.pay5Cards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.pay5BestChoice.setVisibility(View.GONE);
                        } else {
                            options.pay5Layout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Grezpay")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.grezpayLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.grezpayNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.grezpayUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.grezpayWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.grezpayCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.grezpayBestChoice.setVisibility(View.GONE);
                        } else {
                            options.grezpayLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Zaakpay")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.zaakpayLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.zaakpayNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.zaakpayUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.zaakpayWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.zaakpayCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.zaakpayBestChoice.setVisibility(View.GONE);
                        } else {
                            options.zaakpayLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Atompay")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.atompayLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.atompayNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.atompayUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.atompayWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.atompayCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.atompayBestChoice.setVisibility(View.GONE);
                        } else {
                            options.atompayLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getString("gatewayname").equals("Zenpay")) {
                        String[] arr = object.getString("app").split(",");
                        if (Arrays.asList(arr).contains("onlinesatta")) {
                            options.gatewayContainer.addView(options.zenpayLayout);
                        }
                        if (object.getString("status").equals("1")) {
                            if (!object.getString("netbanking").equals("1")) options.zenpayNetBanking.setVisibility(View.GONE);
                            if (!object.getString("upi").equals("1")) options.zenpayUpi.setVisibility(View.GONE);
                            if (!object.getString("wallets").equals("1")) options.zenpayWallets.setVisibility(View.GONE);
                            if (!object.getString("cards").equals("1")) options.zenpayCards.setVisibility(View.GONE);
                            if (!object.getString("best_choice").equals("1")) options.zenpayBestChoice.setVisibility(View.GONE);
                        } else {
                            options.zenpayLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                // The error is only printed; the user sees no message.
                e.printStackTrace();
            }
        }
    }
}

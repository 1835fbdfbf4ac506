/*
 * Renders the wallet page reply, an HTML body, in the activity's WebView with JavaScript on and a
 * JsInterface bridge exposed as AndroidFunction; a failed call logs the throwable, closes the
 * loader and shows the connection error.
 */
package app.rentaza.ui;

import com.pritador.project.os.rentaza.RentazaWalletActivity;

import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class WalletPageCallback implements Callback<String> {
    public final RentazaWalletActivity activity;

    public WalletPageCallback(RentazaWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        // Retrofit leaves body() null on an error status too, so an error reply ends here with
        // only the loader closed.
        if (response.body() == null) return;
        LogHelper.appendAndLog(LogHelper.newBuilder("RentazaNetBanking Response body: "), response.body(), "RentazaNetBanking");
        String html = response.body();
        // The loader closed above is shown again before the page is loaded.
        activity.loader.dialog.show();
        RentazaWalletActivity.JsInterface jsInterface = activity.new JsInterface(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before loadData so the loaded page's script can reach it under
        // the name AndroidFunction.
        activity.webView.addJavascriptInterface(jsInterface, "AndroidFunction");
        activity.webView.setWebViewClient(new PaymentWebViewClient(activity));
        activity.webView.loadData(html, "text/html; charset=utf-8", "UTF-8");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaNetBanking");
        activity.loader.dismiss();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

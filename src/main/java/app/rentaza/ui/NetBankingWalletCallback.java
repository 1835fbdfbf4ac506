package app.rentaza.ui;

import com.pritador.project.os.rentaza.RentazaWalletActivity;

import util.LogHelper;

public class NetBankingWalletCallback implements ja.d_2<String> {
    public final RentazaWalletActivity activity;

    public NetBankingWalletCallback(RentazaWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        activity.loader.dismiss();
        LogHelper.appendAndLog(new StringBuilder().append("RentazaNetBanking Response body: "), response.b, "RentazaNetBanking");
        String html = response.b;
        activity.loader.dialog.show();
        RentazaWalletActivity.JsInterface jsInterface = activity.new JsInterface(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(jsInterface, "AndroidFunction");
        activity.webView.setWebViewClient(new PaymentWebViewClient(activity));
        activity.webView.loadData(html, "text/html; charset=utf-8", "UTF-8");
    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaNetBanking");
    }
}

package app.rentaza.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.os.rentaza.RentazaNetBankingActivity;

/** Keeps the net banking pages in the screen's WebView and closes the loader once a page is in. */
public class NetBankingWebViewClient extends WebViewClient {
    public final RentazaNetBankingActivity activity;

    public NetBankingWebViewClient(RentazaNetBankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loader.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

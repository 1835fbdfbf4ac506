/*
 * WebView client for the wallet screen that keeps every navigation inside the same view and
 * dismisses the activity's loader when a page finishes.
 */
package app.rentaza.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.os.rentaza.RentazaWalletActivity;

public class PaymentWebViewClient extends WebViewClient {
    public final RentazaWalletActivity activity;

    public PaymentWebViewClient(RentazaWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Dismissal happens on every finished page, not only the first.
        activity.loader.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in this view and returning true stops the system from passing links to
        // an outside browser.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(
            WebView view, int errorCode, String description,
            String failingUrl
    ) {
        // Errors fall through to the default handling; the loader is not touched and no message is
        // shown.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}

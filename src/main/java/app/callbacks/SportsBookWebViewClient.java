package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.os.SportsBookActivity;

/** Closes the sports book's loading dialog once the page has loaded. */
public class SportsBookWebViewClient extends WebViewClient {
    public final SportsBookActivity activity;

    public SportsBookWebViewClient(SportsBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
    }
}

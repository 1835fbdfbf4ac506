/*
 * Loads a sports-book page in SportsBookActivity's WebView. The reply body is taken as the URL:
 * after the loading dialog is closed, a 2xx reply with a body sets up the WebView's client,
 * JavaScript, DOM storage and zoom settings and then loads that URL. Network failures show the
 * shared connection error.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.pritador.project.os.SportsBookActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class SportsBookCallback implements Callback<String> {
    public final SportsBookActivity activity;

    public SportsBookCallback(SportsBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable te) {
        activity.loadingDialog.dismiss();
        Log.d("SportsBookActivity", "onFailure " + te.getMessage());
        ConnectionErrorHandler.showConnectionError(activity);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        // A null body returns before any WebView setup, so nothing loads.
        if (response.body() == null) return;
        if (response.isSuccessful()) {

            // The whole body string is used as the URL, with no JSON parsing.
            String res = response.body();

            {

                // The inner dialog of loadingDialog is shown again right after the dismiss above,
                // before the page load starts.
                activity.loadingDialog.dialog.show();
                activity.webView.getSettings().setLightTouchEnabled(true);
                activity.webView.getSettings().setJavaScriptEnabled(true);
                // SportsBookWebViewClient receives the activity, so page events can reach it.
                activity.webView.setWebViewClient(new SportsBookWebViewClient(activity));
                activity.webView.getSettings().setLoadsImagesAutomatically(true);
                activity.webView.getSettings().setDomStorageEnabled(true);
                activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                WebSettings webSettings = activity.webView.getSettings();
                // FAR together with overview mode and a wide viewport fits the page to the screen
                // width.
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                WebSettings webSettings1 = activity.webView.getSettings();
                webSettings1.setLoadWithOverviewMode(true);
                activity.webView.getSettings().setUseWideViewPort(true);
                // Zoom is disabled at both levels: no built-in controls and no zoom support.
                activity.webView.getSettings().setBuiltInZoomControls(false);
                activity.webView.getSettings().setSupportZoom(false);
                // Loading starts only after every setting above is in place.
                activity.webView.loadUrl(res);
            }
        }
    }
}

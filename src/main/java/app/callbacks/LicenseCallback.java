/*
 * Treats the reply body as a URL and shows that page inside ActivityLicense's web view. On a 2xx
 * reply it enables JavaScript and installs a client that hides the progress bar and reveals the
 * web view when a page finishes, keeps followed links inside the view and logs load errors. It
 * then loads the URL. A request failure toasts the throwable's message.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.os.ActivityLicense;

import util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LicenseCallback implements Callback<String> {
    public final ActivityLicense activity;

    public LicenseCallback(ActivityLicense activity) {
        this.activity = activity;
    }

    // Called with the server's response; the body is the URL to show
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // When isSuccessful() is false nothing happens, so the progress bar and web view keep their
        // current visibility.
        if (response.isSuccessful()) {
            activity.webView.getSettings().setJavaScriptEnabled(true);
            // The client is installed before loadUrl, so callbacks for the first page already
            // reach it.
            activity.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.d("ActivityLicense", "onPageFinished()");
                    activity.progressBar.setVisibility(View.GONE);
                    activity.webView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Log.e("ActivityLicense", "Error: " + description);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL in the same view and returning true keeps every followed
                    // link inside this web view, instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            activity.webView.loadUrl(response.body());
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The toast text is t.getMessage() appended to a LogHelper builder created with an empty
        // string.
        Toast.makeText(activity, LogHelper.newBuilder("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}

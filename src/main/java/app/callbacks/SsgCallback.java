/*
 * Turns the reply for ActivitySsg into a page shown in its web view. A 2xx body is parsed as JSON
 * whose "response" object must hold link, username, status and token. When status is "0", the link
 * is stored on the activity, loading begins and the web view's settings and SsgWebViewClient are
 * applied. A parse error, a missing body or a non-2xx reply hides the loader, shows the web view
 * and may toast the error body's "message". A transport failure hides the loader and shows
 * ConnectionErrorHandler's connection error.
 */
package app.callbacks;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pritador.project.os.ActivitySsg;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ConnectionErrorHandler;

public class SsgCallback implements Callback<String> {
    public final ActivitySsg activity;


    public SsgCallback(ActivitySsg activity) {
        this.activity = activity;
    }


    // Called with the server's response; a status of "0" loads the returned link
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonResponse = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    // getJSONObject and getString throw JSONException when a key is missing, so
                    // all four keys must be present or the catch below runs.
                    JSONObject jsonObject2 = jsonObject.getJSONObject("response");
                    String link = jsonObject2.getString("link");
                    String username = jsonObject2.getString("username");
                    String status = jsonObject2.getString("status");
                    String token = jsonObject2.getString("token");
                    // The status is compared as the string "0"; any other status leaves the link,
                    // the views and the settings untouched.
                    if (status.equals("0")) {
                        activity.link = link;
                        // loadUrl is called before the settings and client below are set.
                        activity.webView.loadUrl(link);
                        WebSettings settings = activity.webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                        // setCacheMode is called again further down with LOAD_DEFAULT, which
                        // replaces this value, so LOAD_DEFAULT is the mode that stays.
                        activity.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        activity.webView.getSettings().setAppCacheEnabled(true);
                        activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                        settings.setDomStorageEnabled(true);
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                        settings.setUseWideViewPort(true);
                        settings.setSavePassword(true);
                        settings.setSaveFormData(true);
                        settings.setEnableSmoothTransition(true);
                        activity.webView.getSettings().setLoadsImagesAutomatically(true);
                        // SsgWebViewClient is an inner class of ActivitySsg, so activity.new
                        // creates an instance bound to this activity.
                        activity.webView.setWebViewClient(activity.new SsgWebViewClient());

                        // This later call overrides the LOAD_CACHE_ELSE_NETWORK value set above.
                        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                        activity.webView.getSettings().setDomStorageEnabled(true);
                        activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                        // With MIXED_CONTENT_NEVER_ALLOW, a page loaded over HTTPS cannot load
                        // resources over plain HTTP.
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    }
                } catch (Exception e) {
                    // On any parsing or setup exception the loader is hidden and the web view is
                    // shown, so the spinner does not stay on screen.
                    activity.loader.setVisibility(View.GONE);
                    activity.webView.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }

            } else {
                // A 2xx reply with a null body also swaps the loader for the web view before the
                // error-body check.
                activity.loader.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                // A successful reply has no error body to show.
                if (response.errorBody() == null) return;
                // Starts as null so the second try can use it; the parse and the toast catch their
                // exceptions separately.
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The views are switched before the try, so this happens even when the error body
            // cannot be read; the calls inside the try repeat it.
            activity.loader.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            try {

                activity.loader.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                // An error body that is not JSON or has no "message" goes to the generic catch and
                // no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Only the loader is hidden here; the web view's visibility is left as it was.
        activity.loader.setVisibility(View.GONE);
        t.printStackTrace();
        ConnectionErrorHandler.showConnectionError(activity);
    }
}

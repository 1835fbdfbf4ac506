/*
 * Full-screen chart page in a WebView with JavaScript enabled, and every link the page follows
 * opens in the same view. A loading dialog is shown through an AsyncTask whose background step
 * does no work. It is dismissed 5 s after the task finishes, a fixed delay not tied to when the
 * page actually loads.
 */
package com.pritador.project.os;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.game.one.R;

import callbacks.LoadingDialog;

import androidx.appcompat.app.AppCompatActivity;
import app.api.BaseUrl;

public class PanelCharts extends AppCompatActivity {

    public Handler handler;
    public WebView webView;
    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_charts);

        getSupportActionBar().hide();

        webView = findViewById(R.id.web_course_e);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The page URL is passed through BaseUrl.of before loading.
        webView.loadUrl(BaseUrl.of("https://charts.example/web/site/chartp"));

        loader = new LoadingDialog(this);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL into the same view and returning true keeps link navigation inside
            // this WebView rather than handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Created on the main thread, so the delayed dismiss posted from onPostExecute runs on the
        // main looper.
        handler = new Handler();
        new ChartLoadTask().execute();

    }

    /**
     * As an inner class, the task holds a reference to the activity; the annotation only silences
     * the lint warning about this.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChartLoadTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loader.dialog.show();
        }

        @Override
        public Object doInBackground(Object[] voids) {

            // Returns at once, so the dialog's visible time comes almost entirely from the 5000 ms
            // delay below.
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loader.dismiss();
                }

            }, 5000L);

        }
    }

    public void back(View view) {
        finish();
    }
}

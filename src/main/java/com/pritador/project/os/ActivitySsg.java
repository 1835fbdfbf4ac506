/*
 * Opens the stored user's SSG game page in a WebView. onCreate binds the WebView and loader view,
 * reads the stored id from preferences, wraps it in a Root and enqueues getSsgGameListOne with
 * SsgCallback(this). SsgWebViewClient swaps the loader for the WebView once a page finishes
 * loading.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;
import com.pritador.project.os.DataModel.Root;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.SsgCallback;
import util.ConnectionErrorHandler;

/** SSG games: get-ssg-game-list answers the stored user's game link, which SsgCallback opens in the WebView. */
public class ActivitySsg extends AppCompatActivity {

    public String link;
    public WebView webView;
    public View loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssg);
        getSupportActionBar().hide();
        webView = findViewById(R.id.webView);
        loader = findViewById(R.id.loader);

        ApiService apiService = ApiClient.create("https://games.example/");
        // getString falls back to null, so Root is built with null when no id has been stored.
        String dpId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);
        apiService.getSsgGameListOne(new Root(dpId)).enqueue(new SsgCallback(this));
    }

    /** Shows the page in place of the loader once it has loaded. */
    public class SsgWebViewClient extends WebViewClient {
        /**
         * As an inner class, this client reads the activity's loader and webView fields, which
         * onCreate binds before any request is sent.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            loader.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }
}

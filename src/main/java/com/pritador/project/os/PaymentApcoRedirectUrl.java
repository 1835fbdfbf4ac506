/*
 * Shows the page named by the "url" extra in a full-screen WebView, with JavaScript enabled.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

/** The payment page of a deposit (the extra "url"), where the payer pays the gateway. */
public class PaymentApcoRedirectUrl extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_redirect);
        getSupportActionBar().hide();
        webView = findViewById(R.id.payment_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load inside this view instead of being
        // handed to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

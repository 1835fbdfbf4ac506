/*
 * Shows the licence page in a WebView. onCreate hides the action bar, binds the WebView and
 * ProgressBar to public fields and builds an ApiService. It then enqueues getLicenseLink with a
 * LicenseCallback that receives this activity, so both fields are set before the request can
 * answer.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.LicenseCallback;

import com.pritador.game.one.R;


/** The licence page: license-link answers its URL, which LicenseCallback shows in the WebView. */
public class ActivityLicense extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        getSupportActionBar().hide();
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        apiService = ApiClient.create("https://games.example/");
        apiService.getLicenseLink().enqueue(new LicenseCallback(this));
    }
}

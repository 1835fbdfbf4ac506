/*
 * Shows a loading dialog, then asks getJetfair for the stored user's sports-book page. The reply
 * goes to SportsBookCallback, which gets this activity and so reaches webView and loadingDialog
 * through the public fields.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.SportsBookCallback;
import callbacks.LoadingDialog;
import util.ConnectionErrorHandler;

/** The sports book: jetfair answers the stored user's page URL, which SportsBookCallback opens in the WebView. */
public class SportsBookActivity extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_book);
        getSupportActionBar().hide();
        webView = findViewById(R.id.webView);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.dialog.show();

        ApiService apiService = ApiClient.create("https://games.example/");
        // Null when no user is stored; it is sent as is, with no check before the request.
        String dpId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);
        apiService.getJetfair(dpId).enqueue(new SportsBookCallback(this));
    }
}

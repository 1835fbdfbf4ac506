package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.SplashResponseCallback;
import org.json.JSONException;
import org.json.JSONObject;
import util.ConnectionErrorHandler;

/**
 * The launcher: asks the server whether this version may run (check-version), then opens the
 * dashboard for a stored user and the sign-up form otherwise.
 */
public class SplashScreen extends AppCompatActivity {

    /** The app version sent with check-version and signup. */
    public static final String VERSION = "1.0";

    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

        api = ApiClient.create("https://games.example/");

        String dpId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", "");
        api.getCheckVersion(VERSION, "onlinesatta", dpId).enqueue(new SplashResponseCallback(this));
    }

    /** The check-version reply: Code 200 lets the app go on; otherwise its message stays on the splash. */
    public static void handleResponse(SplashScreen act, String body) throws JSONException {
        JSONObject reply = new JSONObject(body);
        if (!reply.optString("Code").equals("200")) {
            Toast.makeText(act, reply.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        String dpId = ConnectionErrorHandler.getPreferences(act).getString("sp_emp_id", null);
        Class<?> next = ConnectionErrorHandler.isNotEmpty(dpId) ? ActivityDashboard.class : Sign_Up.class;
        act.startActivity(new Intent(act, next));
        act.finish();
    }
}

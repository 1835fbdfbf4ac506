/*
 * Takes a new password for the account whose id arrived in the "id" extra and sends both with
 * changePassword. The reply body is handled in handleResponse, which dismisses the loading dialog
 * that reset shows before the call.
 */
package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.ResetPasswordResponseCallback;
import callbacks.LoadingDialog;
import helpers.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import util.ConnectionErrorHandler;

/** A new password for the user whose dp_id is the "id" extra, reached after the OTP. */
public class ResetPassword extends AppCompatActivity {

    public EditText passwordInput;
    public LoadingDialog progressDialog;
    public ApiService api;
    public String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        getSupportActionBar().hide();
        progressDialog = new LoadingDialog(this);
        passwordInput = findViewById(R.id.txtNewPassword);
        // Null if the extra is missing; reset then refuses with the same password toast, since id
        // is checked together with the password.
        id = getIntent().getStringExtra("id");

        api = ApiClient.create("https://games.example/");
    }

    public void reset(View view) {
        String password = StringUtils.textOf(passwordInput);
        if (!ConnectionErrorHandler.isNotEmpty(password, id)) {
            Toast.makeText(this, "Please enter a new password", Toast.LENGTH_LONG).show();
            return;
        }
        progressDialog.dialog.show();
        api.changePassword(id, password).enqueue(new ResetPasswordResponseCallback(this));
    }

    /** The resate-password reply: on Code 200 the user goes on to the dashboard. */
    public static void handleResponse(ResetPassword act, String body) throws JSONException {
        act.progressDialog.dismiss();
        JSONObject reply = new JSONObject(body);
        Toast.makeText(act, reply.optString("message"), Toast.LENGTH_LONG).show();
        // optString gives "" for a missing Code, so a malformed reply only toasts and stays on
        // this screen; the message toast shows on success and failure alike.
        if (reply.optString("Code").equals("200")) {
            // FLAG_ACTIVITY_CLEAR_TOP drops screens above an existing dashboard in the task, and
            // finish removes this form so back does not return to it.
            act.startActivity(new Intent(act, ActivityDashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            act.finish();
        }
    }
}

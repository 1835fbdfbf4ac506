/*
 * Sends the user's feedback. The Send button trims the text and stops at a toast if it is empty.
 * Otherwise it reads the stored user id and name, shows the loader and sends them with the app
 * name and the message. FeedbackCallback handles the reply.
 */
package com.pritador.project.os;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.FeedbackCallback;
import callbacks.LoadingDialog;

import com.pritador.game.one.R;

import helpers.StringUtils;
import util.ConnectionErrorHandler;

/** Sends the user's feedback (feedback) with the stored id and name; FeedbackCallback closes it. */
public class ActivityFeedback extends AppCompatActivity {

    public EditText feedbackInput;
    public Button sendButton;
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().hide();
        feedbackInput = findViewById(R.id.feedbackText);
        sendButton = findViewById(R.id.sendFeedback);
        loadingDialog = new LoadingDialog(this);

        apiService = ApiClient.create("https://games.example/");

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes space-only input count as empty, and the trimmed text is what
                // gets sent.
                String message = StringUtils.textOf(feedbackInput).trim();
                if (message.isEmpty()) {
                    Toast.makeText(ActivityFeedback.this, "Please write your feedback", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Read at click time; missing keys give null, which is sent as it is.
                SharedPreferences prefs = ConnectionErrorHandler.getPreferences(ActivityFeedback.this);
                // The loader is shown before sending; closing it is left to FeedbackCallback.
                loadingDialog.dialog.show();
                apiService.sendFeedback(prefs.getString("sp_emp_id", null), prefs.getString("sp_emp_name", null),
                        getString(R.string.app_name), message).enqueue(new FeedbackCallback(ActivityFeedback.this));
            }
        });
    }
}

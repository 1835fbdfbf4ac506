package com.pritador.project.os;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.api.BaseUrl;
import app.callbacks.FeedbackCallback;
import callbacks.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;

import helpers.StringUtils;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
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

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = StringUtils.textOf(feedbackInput).trim();
                if (message.isEmpty()) {
                    Toast.makeText(ActivityFeedback.this, "Please write your feedback", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences prefs = ConnectionErrorHandler.getPreferences(ActivityFeedback.this);
                loadingDialog.dialog.show();
                apiService.sendFeedback(prefs.getString("sp_emp_id", null), prefs.getString("sp_emp_name", null),
                        getString(R.string.app_name), message).enqueue(new FeedbackCallback(ActivityFeedback.this));
            }
        });
    }
}

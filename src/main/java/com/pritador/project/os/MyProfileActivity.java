/*
 * Shows a form with email, name and mobile fields, loads the stored profile and sends an email
 * change. onCreate reads the user id from preferences, builds the ApiService and wires the update
 * button. It then shows the loading dialog and enqueues viewProfile, whose reply goes to
 * ProfileLoadCallback. The button checks the email and enqueues editProfile with
 * ProfileUpdateCallback, and only the id and the email are sent.
 */
package com.pritador.project.os;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import callbacks.LoadingDialog;
import callbacks.ProfileLoadCallback;
import app.callbacks.ProfileUpdateCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.one.R;




import helpers.StringUtils;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;




import util.ConnectionErrorHandler;
import app.api.BaseUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import util.LogHelper;

public class MyProfileActivity extends AppCompatActivity {

    public TextInputEditText emailEditText,mobileEditText,nameEditText;
 public MaterialButton updateButton;
 /**
  * Read once in onCreate. It is null when the preference key is missing and is sent as is in both
  * requests.
  */
 public String userId = "";
 public ApiService apiService;
 public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        getSupportActionBar().setTitle("Edit Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadingDialog = new LoadingDialog(this);

        emailEditText = findViewById(R.id.txtEmail);
        nameEditText = findViewById(R.id.txtName);
        mobileEditText = findViewById(R.id.txtMobile);
        updateButton = findViewById(R.id.btnUpdate);
        SharedPreferences prefs = ConnectionErrorHandler.getPreferences(MyProfileActivity.this);
        userId = prefs.getString("sp_emp_id", null);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // Http client with body-level logging.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Converter settings.
        Gson gson = new GsonBuilder().setLenient().create();

        // Create retrofit api builder with the base url.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://app.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // Create api and get instance.
        apiService = retrofit.create(ApiService.class);


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String email = StringUtils.textOf(emailEditText);

                // An empty field gets its own message before the pattern is tried.
                if(!email.isEmpty()){

                    // The pattern expects a local part of word characters, dots or hyphens, then
                    // one or more labels that each end in a dot, then 2 to 4 letters.
                    // CASE_INSENSITIVE lets [A-Z] match lowercase letters too, so an ending of co
                    // or info passes and a six-letter ending fails.
                    String emailPattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

                    Pattern p = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(email);

                    if (m.matches()){

                        // The dialog is shown before the request is enqueued, and the request then
                        // runs in the background.
                        loadingDialog.dialog.show();

                        LogHelper.appendAndLog(new StringBuilder().append("user_id: "), userId, "MyProfileActivity");
                        apiService.editProfile(userId, email).enqueue(new ProfileUpdateCallback(MyProfileActivity.this));

                    } else{
                        Toast.makeText(MyProfileActivity.this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(MyProfileActivity.this, "Please enter email id", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The profile load starts as soon as the screen is created, behind the same loading dialog
        // the update uses.
        loadingDialog.dialog.show();
        LogHelper.appendAndLog(new StringBuilder().append("user_id: "), userId, "MyProfileActivity");
        apiService.viewProfile(userId).enqueue(new ProfileLoadCallback(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this activity when the toolbar's up arrow is pressed, then returns the default
        // result.
        finish();
        return super.onSupportNavigateUp();
    }
}

/*
 * Deposit screen that takes billing details and an amount (from the "AMOUNT" extra) and starts a
 * server-side UPI payment. On create it fetches the deposit account for the user id stored under
 * "sp_emp_id". The deposit button validates the fields and calls ourUpiAuto, with
 * UpiPaymentCallback taking the reply. As the payment library's status listener, a completed
 * transaction sends its status, reference id, transaction id and user id, each encrypted and then
 * encoded, and a cancellation sends a plain "Ok". The loader is shown before each request.
 */
package com.pritador.project.os;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.one.R;

import app.api.ApiService;
import callbacks.EncryptionUtils;
import app.callbacks.UpiCancelCallback;
import callbacks.LoadingDialog;
import app.callbacks.UpiPaymentCallback;
import app.callbacks.UpiProfileCallback;
import callbacks.UpiTransactionCallback;



import java.util.ArrayList;
import java.util.HashMap;



import helpers.StringUtils;

import androidx.appcompat.app.AppCompatActivity;

import util.ConnectionErrorHandler;
import app.api.BaseUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OurUpiActivity extends AppCompatActivity implements PaymentStatusListener {

    public TextInputEditText firstName,lastName,city,address,postcode,email,mobile;
    public LinearLayout depositButton;
    /**
     * The "" start value is replaced in onCreate by getStringExtra, which gives null when "AMOUNT"
     * is absent.
     */
    public String amount="";
    public String userId = "";
    public String extraValue = "";
    public ApiService api;

    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentaza_user_details);
        amount = getIntent().getStringExtra("AMOUNT");

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp_new);
        firstName = (TextInputEditText)findViewById(R.id.firstname);
        lastName = (TextInputEditText)findViewById(R.id.lastname);
        city = (TextInputEditText)findViewById(R.id.city);
        address = (TextInputEditText)findViewById(R.id.address);
        postcode = (TextInputEditText)findViewById(R.id.postcode);
        email = (TextInputEditText)findViewById(R.id.email);
        mobile = (TextInputEditText)findViewById(R.id.mobile);
        depositButton = (LinearLayout)findViewById(R.id.deposit_money);

        loader = new LoadingDialog(this);

        /*****************************[[[[[INITIALIZE API FOR RETROFIT]]]]**************************/
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // NONE means the interceptor is attached but logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        api = retrofit.create(ApiService.class);

        /*************************************************************************************/

        userId = ConnectionErrorHandler.getPreferences(this).getString("sp_emp_id", null);

        depositButton.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {

            String firstNameVal     = firstName.getText().toString();
            String lastNameVal      = lastName.getText().toString();
            String cityVal          = city.getText().toString();
            String addressVal       = address.getText().toString();
            String postCodeVal      = postcode.getText().toString();
            String emailVal         = email.getText().toString();
            String mobileVal        = mobile.getText().toString();

            // Address is not in this check, so it may be empty while the other six fields must be
            // filled.
            if (!firstNameVal.equals("") &&
                    !lastNameVal.equals("") &&
                    !cityVal.equals("") &&
                    !emailVal.equals("") &&
                    !mobileVal.equals("") &&
                    !postCodeVal.equals("") ) {

                // Uses Android's built-in email pattern over the whole string.
                if (!Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();

                } else if (!mobileVal.matches("[6-9][0-9]{9}")) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();

                } else if (postCodeVal.length() != 6) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();

                } else {

                    loader.dialog.show();

                    Log.d("OurUpiActivity", "user_id: " + userId);
                    // The fields are read again into locals that shadow the fields of the same
                    // names, which is why each read is qualified with OurUpiActivity.this.
                    String firstName = OurUpiActivity.this.firstName.getText().toString();
                    String lastName = OurUpiActivity.this.lastName.getText().toString();
                    String email = OurUpiActivity.this.email.getText().toString();
                    String mobile = OurUpiActivity.this.mobile.getText().toString();
                    String city = OurUpiActivity.this.city.getText().toString();
                    String postcode = OurUpiActivity.this.postcode.getText().toString();
                    String address = OurUpiActivity.this.address.getText().toString();
                    api.ourUpiAuto(userId, amount, address, city, postcode, firstName, lastName, email, mobile).enqueue(new UpiPaymentCallback(OurUpiActivity.this));

                }

            }
            else{
                Toast.makeText(OurUpiActivity.this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
            }
        }
        });

        // Runs once at the end of onCreate, whether or not the button is ever pressed.
        loader.dialog.show();
        Log.d("OurUpiActivity", "user_id: "+userId);
        api.getRuppepayDepositAccount(userId).enqueue(new UpiProfileCallback(this));

    }


    @Override
    public void onTransactionCompleted(TransactionDetails data) {

        // name() gives the status enum's constant name as text, and this plain text also goes to
        // the callback below.
        String transactionStatus = data.getTransactionStatus().name();
        String orderId           = data.getTransactionRefId();
        String transactionId     = data.getTransactionId();

        try {
            loader.dialog.show();

            // One EncryptionUtils instance encrypts each value, and the static encode is applied
            // to each result; the amount and the fixed "INR" are sent unencrypted.
            EncryptionUtils apiEncrptionUtils = new EncryptionUtils();
            String encryptedStatus = apiEncrptionUtils.encrypt(transactionStatus);
            encryptedStatus = EncryptionUtils.encode(encryptedStatus);

            String encryptedOrderId = apiEncrptionUtils.encrypt(orderId);
            encryptedOrderId = EncryptionUtils.encode(encryptedOrderId);

            String encryptedTransactionId = apiEncrptionUtils.encrypt(transactionId);
            encryptedTransactionId = EncryptionUtils.encode(encryptedTransactionId);

            String encryptedUserId = apiEncrptionUtils.encrypt(userId);
            encryptedUserId = EncryptionUtils.encode(encryptedUserId);

            api.ourUpiCallBackPayment(encryptedStatus, amount, encryptedOrderId, encryptedTransactionId, "INR", encryptedUserId)
                    .enqueue(new UpiTransactionCallback(this, transactionStatus));
        } catch (Exception e) {
            // Any exception from encryption or from building the call is only logged, and no
            // report is sent.
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }

    }

    @Override
    public void onTransactionCancelled() {
        try {
            loader.dialog.show();
            String cancelResponce = "Ok";
            // The instance is created and discarded, and the cancel value is sent without
            // encryption.
            new EncryptionUtils();

            api.ourUpiCallBackCancel(cancelResponce).enqueue(new UpiCancelCallback(this));

        } catch (Exception e) {
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The activity finishes before the superclass handles Up.
        finish();
        return super.onSupportNavigateUp();
    }
}

package com.pritador.project.os;

import a9.c_2;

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
import app.callbacks.HomeActivityHolder;
import callbacks.LoadingDialog;
import app.callbacks.UpiPaymentCallback;
import app.callbacks.UpiProfileCallback;
import callbacks.UpiTransactionCallback;

import d8.e_2;
import d8.x_2;

import f8.o_2;

import java.util.ArrayList;
import java.util.HashMap;

import la.k_2;

import o9.e0_2;

import helpers.StringUtils;

import u.f_2;

import utils.ConnectionErrorHandler;

public class OurUpiActivity extends f_2 implements z8.a_2 {

    public TextInputEditText firstName,lastName,city,address,postcode,email,mobile;
    public LinearLayout depositButton;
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

        t().v("");
        t().n(true);
        t().o(true);
        t().s(R.drawable.ic_arrow_back_black_24dp_new);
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
        ca.a_2 interceptor = new ca.a_2();
        e0_2.a_2 clientBuilder = StringUtils.clientBuilder(interceptor, ca.a_2.a_3.NONE, interceptor);
        e0_2 okClient2 = new e0_2(clientBuilder);

        o_2 excluder = o_2.l;
        x_2 longPolicy = x_2.DEFAULT;
        d8.c_2 namingPolicy = d8.c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = StringUtils.adapterFactories(new ArrayList<>(), new ArrayList<>());
        e_2 gson2 = new e_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false, longPolicy, factories);
        ja.o_2.b newBuilder = StringUtils.retrofitBuilder("https://games.example/");
        k_2 scalars = new k_2();
        ka.a_2 converter = StringUtils.converterFactory(newBuilder.d, scalars, gson2);
        api = (ApiService) StringUtils.createService(newBuilder.d, converter, newBuilder, okClient2, ApiService.class);

        /*************************************************************************************/

        userId = ((u1.a_2) ConnectionErrorHandler.getPreferences(this)).getString("sp_emp_id", null);

        depositButton.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {

            String firstNameVal     = firstName.getText().toString();
            String lastNameVal      = lastName.getText().toString();
            String cityVal          = city.getText().toString();
            String addressVal       = address.getText().toString();
            String postCodeVal      = postcode.getText().toString();
            String emailVal         = email.getText().toString();
            String mobileVal        = mobile.getText().toString();

            if (!firstNameVal.equals("") &&
                    !lastNameVal.equals("") &&
                    !cityVal.equals("") &&
                    !emailVal.equals("") &&
                    !mobileVal.equals("") &&
                    !postCodeVal.equals("") ) {

                if (!Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();

                } else if (!mobileVal.matches("[6-9][0-9]{9}")) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();

                } else if (postCodeVal.length() != 6) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();

                } else {

                    loader.dialog.show();

                    Log.d("OurUpiActivity", "user_id: " + userId);
                    String firstName = OurUpiActivity.this.firstName.getText().toString();
                    String lastName = OurUpiActivity.this.lastName.getText().toString();
                    String email = OurUpiActivity.this.email.getText().toString();
                    String mobile = OurUpiActivity.this.mobile.getText().toString();
                    String city = OurUpiActivity.this.city.getText().toString();
                    String postcode = OurUpiActivity.this.postcode.getText().toString();
                    String address = OurUpiActivity.this.address.getText().toString();
                    api.payOurUpi(userId, amount, address, city, postcode, firstName, lastName, email, mobile).D(new UpiPaymentCallback(OurUpiActivity.this));

                }

            }
            else{
                Toast.makeText(OurUpiActivity.this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
            }
        }
        });

        loader.dialog.show();
        Log.d("OurUpiActivity", "user_id: "+userId);
        api.getRuppepayDepositAccount(userId).D(new UpiProfileCallback(this));

    }


    @Override
    public void h(c_2 data) {

        String mobile       = data.d.name();
        String depositID    = data.e;
        String status       = data.a;

        try {
            loader.dialog.show();
            String result        = mobile;
            String userid        = depositID;
            String status2       = status;

            EncryptionUtils apiEncrptionUtils = new EncryptionUtils();
            result = apiEncrptionUtils.encrypt(result);
            result = EncryptionUtils.encode(result);

            userid = apiEncrptionUtils.encrypt(userid);
            userid = EncryptionUtils.encode(userid);

            status2 = apiEncrptionUtils.encrypt(status2);
            status2 = EncryptionUtils.encode(status2);

            String encryptedUserId = apiEncrptionUtils.encrypt(userId);
            encryptedUserId = EncryptionUtils.encode(encryptedUserId);

            api.onOurUpiCallback(result, amount, userid, status2, "INR", encryptedUserId)
                    .D(new UpiTransactionCallback(this, mobile));
        } catch (Exception e) {
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }

    }

    @Override
    public void i() {
        try {
            loader.dialog.show();
            String cancelResponce = "Ok";
            new EncryptionUtils();

            api.cancelOurUpiCallback(cancelResponce).D(new HomeActivityHolder(this));

        } catch (Exception e) {
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }
    }


    @Override
    public boolean x() {
        finish();
        return super.x();
    }
}

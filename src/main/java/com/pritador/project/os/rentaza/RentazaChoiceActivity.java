package com.pritador.project.os.rentaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

import java.util.function.Function;

import app.api.ApiClient;
import app.api.ApiService;
import callbacks.LoadingDialog;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * What Rentaza's bank and wallet pickers share: the list the gateway offers, as radio buttons its callback
 * adds to radioGroup, then the pay screen for the checked one.
 */
public abstract class RentazaChoiceActivity extends AppCompatActivity {
    public LoadingDialog loader;
    public RadioGroup radioGroup;
    public String amount;

    private final String choice;
    private final Class<? extends Activity> payScreen;
    private final Function<ApiService, Call<String>> choices;

    /** choice names what is picked ("bank"), payScreen pays with it, choices asks the gateway for the list. */
    protected RentazaChoiceActivity(String choice, Class<? extends Activity> payScreen,
                                    Function<ApiService, Call<String>> choices) {
        this.choice = choice;
        this.payScreen = payScreen;
        this.choices = choices;
    }

    /** The callback that fills radioGroup with the gateway's list. */
    protected abstract Callback<String> choicesCallback();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentaza_selection);
        getSupportActionBar().hide();
        amount = getIntent().getStringExtra("amount");
        radioGroup = findViewById(R.id.radioGroup);
        loader = new LoadingDialog(this);

        ApiService apiService = ApiClient.create("https://games.example/");

        loader.dialog.show();
        choices.apply(apiService).enqueue(choicesCallback());
    }

    /** Goes on to pay with the checked choice: its button's tag is its code, sent as subIssuingBank. */
    public void proceed(View view) {
        RadioButton chosen = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (chosen == null) {
            Toast.makeText(this, "Please select a " + choice, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, payScreen)
                .putExtra("amount", amount).putExtra("subIssuingBank", (String) chosen.getTag()));
    }
}

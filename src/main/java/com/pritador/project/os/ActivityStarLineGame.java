package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.StarLineGamesResponseCallback;

import callbacks.LoadingDialog;

import com.pritador.game.one.R;

import java.text.SimpleDateFormat;
import java.util.Date;



/**
 * The games of one star line bazar (extras id, bazar) as a grid of tiles. A star line bazar is
 * named by its draw time, which is its open and close time; its result is declared the same day.
 * With the extra type "king" it is a King bazar, whose games (get-king-star-bazar) are the same for
 * every King bazar.
 */
public class ActivityStarLineGame extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public String bazarType, bazarName, bazarId, openTime, closeTime, resultDate;
    public RecyclerView gamesRecyclerView;
    public View noGamesView;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_game);
        getSupportActionBar().hide();
        gamesRecyclerView = findViewById(R.id.gamesRecyclerView);
        noGamesView = findViewById(R.id.noGamesView);
        loadingDialog = new LoadingDialog(this);
        bazarType = "king".equals(getIntent().getStringExtra("type")) ? "king" : "starline";
        bazarId = getIntent().getStringExtra("id");
        bazarName = openTime = closeTime = getIntent().getStringExtra("bazar");
        resultDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        apiService = ApiClient.create("https://games.example/");

        loadingDialog.dialog.show();
        (bazarType.equals("king") ? apiService.getKingbazarGamesList() : apiService.getStarBazarGames(bazarName))
                .enqueue(new StarLineGamesResponseCallback(this));
    }
}

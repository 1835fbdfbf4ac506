/*
 * Lists either the King bazars or the star line bazars, chosen by the "type" extra, on a
 * RecyclerView. onCreate binds the views, creates the loading dialog and the API client, shows the
 * dialog and enqueues the list request. BazarListCallback is handed this activity for the reply,
 * and nothing in this class dismisses the dialog.
 */
package com.pritador.project.os;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.BazarListCallback;
import app.models.BazarModel;

import callbacks.LoadingDialog;

import com.pritador.game.one.R;

import java.util.ArrayList;



/**
 * The star line bazars (starline-bazar-list), or with the extra type "king" the King bazars
 * (king-bazar-list); a row opens that bazar's games.
 */
public class ActivityStarLineBazarList extends AppCompatActivity {

    public LoadingDialog loader;
    public RecyclerView recyclerView;
    public ArrayList<BazarModel> bazarList = new ArrayList<>();
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_bazar_list);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.recyclerView);
        loader = new LoadingDialog(this);

        apiService = ApiClient.create("https://games.example/");

        // Shown before the request is enqueued so it is up while the reply is pending. Only the
        // exact extra "king" picks the King list; a missing extra gives null, which "king".equals
        // rejects, so that falls to the star line list.
        loader.dialog.show();
        ("king".equals(getIntent().getStringExtra("type")) ? apiService.getKingStarBazar() : apiService.getStarBazarlist())
                .enqueue(new BazarListCallback(this));
    }
}

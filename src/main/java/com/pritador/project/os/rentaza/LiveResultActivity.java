/*
 * onCreate binds the list view to liveResults before it sends the request. The callback, given
 * this activity, can then reach the same list, adapter and loader through the public fields.
 */
package com.pritador.project.os.rentaza;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LiveResultAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.rentaza.ui.LiveResultCallback;
import callbacks.LoadingDialog;

import com.pritador.game.one.R;

import java.util.ArrayList;
import java.util.List;

import model.LiveResultItem;

/** The sites that show live results (app-result-sites); LiveResultCallback fills liveResults. */
public class LiveResultActivity extends AppCompatActivity {
    public LoadingDialog loader;
    /**
     * Because the field is final, callbacks add to this one list rather than assigning a new one.
     */
    public final List<LiveResultItem> liveResults = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_result);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.live_result_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request goes out, so the list shows empty until
        // results arrive.
        adapter = new LiveResultAdapter(liveResults);
        recyclerView.setAdapter(adapter);
        loader = new LoadingDialog(this);

        ApiService apiService = ApiClient.create("https://games.example/");

        // Nothing in this class hides the loader, so only the callback enqueued below is placed to
        // dismiss it.
        loader.dialog.show();
        // The request runs asynchronously, and onCreate returns at once with the loader still
        // showing.
        apiService.resultAppSites("onlinesatta").enqueue(new LiveResultCallback(this));
    }

    /**
     * Closes this screen, which returns to whichever activity started it.
     */
    public void back(View view) {
        finish();
    }
}

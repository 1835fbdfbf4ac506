package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.one.R;

/**
 * The hub the app returns to: the bazars to play, and an entry for each screen that nothing else
 * opens.
 */
public class ActivityDashboard extends AppCompatActivity {

    public LinearLayout menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();
        menu = findViewById(R.id.dashboardMenu);

        // The screens that nothing else opens, one entry each.
        addEntry("Bet History", ActivityBetHistory.class, "history", "regular");
        addEntry("Bet Report", MyMonthlyReports.class);
        addEntry("Wallet Report", WalletsReport.class);
        addEntry("Daily Bhav", DailyBhav.class);
        addEntry("Live Results", com.pritador.project.os.rentaza.LiveResultActivity.class);
        addEntry("Panel Charts", PanelCharts.class);
    }

    /** A menu button that opens screen, with extras given as name, value pairs. */
    public void addEntry(String label, final Class<?> screen, final String... extras) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityDashboard.this, screen);
                for (int i = 0; i < extras.length; i += 2) {
                    intent.putExtra(extras[i], extras[i + 1]);
                }
                startActivity(intent);
            }
        });
        menu.addView(button);
    }
}

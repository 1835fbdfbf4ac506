/*
 * Lists star line or King bazars by name. Tapping a row starts ActivityStarLineGame for that bazar
 * and forwards the "type" extra the list screen itself was opened with, so the games screen knows
 * which kind of bazar it serves.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.BazarModel;

import com.pritador.game.one.R;
import com.pritador.project.os.ActivityStarLineBazarList;
import com.pritador.project.os.ActivityStarLineGame;

import java.util.ArrayList;

/** The star line or King bazars, a row each; a row opens that bazar's games (extras id, bazar, type). */
public class BazarListAdapter extends RecyclerView.Adapter<BazarListAdapter.BazarHolder> {

    public final ArrayList<BazarModel> bazars;
    public final ActivityStarLineBazarList activity;

    public BazarListAdapter(ArrayList<BazarModel> bazars, ActivityStarLineBazarList activity) {
        this.bazars = bazars;
        this.activity = activity;
    }

    @Override
    public BazarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the games grid's tile layout, so BazarHolder reads the name from the same
        // tvGameName view.
        return new BazarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bazar_game_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BazarHolder holder, int position) {
        // Final so that the anonymous listener can capture this row's bazar. Each bind creates a
        // new listener for the current item.
        final BazarModel bazar = bazars.get(position);
        holder.nameView.setText(bazar.bazar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "type" is read from the list activity's own launching intent at click time. If
                // that intent has no "type", the extra is put as null.
                activity.startActivity(new Intent(activity, ActivityStarLineGame.class)
                        .putExtra("id", bazar.id).putExtra("bazar", bazar.bazar)
                        .putExtra("type", activity.getIntent().getStringExtra("type")));
            }
        });
    }

    @Override
    public int getItemCount() {
        return bazars.size();
    }

    public static class BazarHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public BazarHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvGameName);
        }
    }
}

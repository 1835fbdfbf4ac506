/*
 * Binds a list of StarLineBetItem, or a subclass such as KingBetItem, to a RecyclerView. Each row
 * inflates star_line_bet_item and puts every field of the bet except id and commission into its
 * single tvBet text view.
 */
package l8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.util.ArrayList;

import m8.StarLineBetItem;

/** The rows of a star line (or King) history tab: a bet each. */
public class StarLineBetAdapter extends RecyclerView.Adapter<StarLineBetAdapter.BetHolder> {

    public final Context context;
    /**
     * The wildcard type lets KingBetAdapter pass a list of KingBetItem. The reference is kept as
     * given, so changes to that list show here after a notify call.
     */
    public final ArrayList<? extends StarLineBetItem> items;

    public StarLineBetAdapter(Context context, ArrayList<? extends StarLineBetItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new BetHolder(LayoutInflater.from(context).inflate(R.layout.star_line_bet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BetHolder holder, int position) {
        StarLineBetItem bet = items.get(position);
        // Writes three lines: bazar, game name and number; points, status and winnings; time and
        // result date. For a KingBetItem the time is empty, so the last line starts with spaces.
        holder.betView.setText(bet.bazar + "  " + bet.gameName + "  " + bet.game + "\nPoints " + bet.money + "  " + bet.status
                + "  Won " + bet.winningAmount + "\n" + bet.time + "  Result date " + bet.resultDate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BetHolder extends RecyclerView.ViewHolder {
        public final TextView betView;

        public BetHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding doesn't search the row's view tree
            // again.
            betView = itemView.findViewById(R.id.tvBet);
        }
    }
}

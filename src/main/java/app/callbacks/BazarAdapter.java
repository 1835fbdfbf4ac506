/*
 * Shows each bazar of the dashboard list with its name, open–close times and result. Binding adds
 * " (holiday)" to closed bazars and gives each row a BazarClickListener built from this adapter
 * and the row's position.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.util.List;

/** The dashboard's bazars, a row each; a row opens the bazar's games (BazarClickListener). */
public class BazarAdapter extends RecyclerView.Adapter<BazarAdapter.BazarHolder> {

    /** One bazar of the bazar-list reply. holiday_status is "Open" or "Close". */
    public static class Bazar {
        /**
         * Immutable values of one bazar, filled in from the bazar-list reply.
         */
        public final String bazarName, openTime, closeTime, result, holidayStatus;

        public Bazar(String bazarName, String openTime, String closeTime, String result, String holidayStatus) {
            this.bazarName = bazarName;
            this.openTime = openTime;
            this.closeTime = closeTime;
            this.result = result;
            this.holidayStatus = holidayStatus;
        }

        public String getBazarName() { return bazarName; }
        public String getOpenTime() { return openTime; }
        public String getCloseTime() { return closeTime; }
        public String getResult() { return result; }
        /**
         * The getter name keeps the reply's holiday_status key spelling.
         */
        public String getHoliday_status() { return holidayStatus; }
    }

    public final Context context;
    public final List<Bazar> items;

    public BazarAdapter(Context context, List<Bazar> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BazarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BazarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bazar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BazarHolder holder, int position) {
        Bazar bazar = items.get(position);
        // holidayStatus must be non-null here. For example, "Milan" with status "Close" shows
        // "Milan (holiday)", while "Open" or any other value shows just "Milan". The match is
        // exact, so "close" would not count.
        holder.nameView.setText(bazar.getHoliday_status().equals("Close") ? bazar.getBazarName() + " (holiday)" : bazar.getBazarName());
        // Joined as "open - close", for example "10:00 AM - 12:00 PM".
        holder.timeView.setText(bazar.getOpenTime() + " - " + bazar.getCloseTime());
        holder.resultView.setText(bazar.getResult());
        // A new listener is made on each bind with the position at bind time, so it holds this
        // adapter and that index rather than the Bazar itself.
        holder.itemView.setOnClickListener(new BazarClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BazarHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, timeView, resultView;

        public BazarHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvBazarItemName);
            timeView = itemView.findViewById(R.id.tvBazarItemTime);
            resultView = itemView.findViewById(R.id.tvBazarItemResult);
        }
    }
}

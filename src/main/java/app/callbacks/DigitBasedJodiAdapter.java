/*
 * Shows a list of DigitBasedJodi entries in a RecyclerView, one row per entry with its jodi text,
 * its amount and a delete icon. The adapter keeps the list object passed to its constructor, so it
 * shares that list with the caller. onCreateViewHolder inflates a row and wraps it in a
 * JodiViewHolder, and onBindViewHolder fills that row from the entry at the same position. A tap
 * on the delete icon goes to DeleteJodiClickListener with this adapter and the row's position.
 * clearJodiList empties the shared list and redraws.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.DigitBasedJodi;

import java.util.ArrayList;

public class DigitBasedJodiAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by getItemCount and onBindViewHolder, so the caller must notify the adapter
     * after changing it.
     */
    public ArrayList<DigitBasedJodi> jodiList;
    public Context context;

    /**
     * Looks up the three row views once, so binding does not search the view tree again.
     */
    public class JodiViewHolder extends RecyclerView.ViewHolder {
        public TextView jodiView;
        public TextView amountView;
        public ImageView deleteIcon;

        public JodiViewHolder(View view) {
            super(view);
            jodiView = view.findViewById(R.id.tvJodi);
            amountView = view.findViewById(R.id.tvAmount);
            deleteIcon = view.findViewById(R.id.ivDelete);
        }
    }

    public DigitBasedJodiAdapter(Context context, ArrayList<DigitBasedJodi> jodiList) {
        this.context = context;
        this.jodiList = jodiList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.digit_based_jodi_data_item, parent, false);
        return new JodiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates JodiViewHolder.
        JodiViewHolder jodiViewHolder = (JodiViewHolder) holder;
        // The delete listener below receives this bind-time position.
        DigitBasedJodi digitBasedJodi = jodiList.get(position);
        jodiViewHolder.jodiView.setText(digitBasedJodi.getJodi());
        jodiViewHolder.amountView.setText(digitBasedJodi.getMoney());

        // Set onClickListener for delete button
        jodiViewHolder.deleteIcon.setOnClickListener(new DeleteJodiClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return jodiList.size();
    }

    public void clearJodiList() {
        jodiList.clear();
        // Without this call the RecyclerView would keep showing the rows of the cleared entries.
        notifyDataSetChanged();
    }
}

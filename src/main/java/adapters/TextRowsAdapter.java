/*
 * Shows each string of a list as one TextView row. Its RowHolder is shared with LiveResultAdapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.util.List;

/** A list of plain text rows (the wallet moves, the fund requests). */
public class TextRowsAdapter extends RecyclerView.Adapter<TextRowsAdapter.RowHolder> {
    public final List<String> rows;

    public TextRowsAdapter(List<String> rows) {
        this.rows = rows;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The text_row layout's root must be a TextView, or this cast throws ClassCastException.
        return new RowHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The list is held by reference, not copied, so a caller that changes rows must call a
        // notify method before the change shows.
        holder.text.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}

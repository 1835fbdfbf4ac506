/*
 * Lists live-result sites as plain text rows, reusing TextRowsAdapter's holder and text_row
 * layout. Tapping a row hands the site's address to the system as a view intent.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;

import java.util.List;

import model.LiveResultItem;

/** The live-result sites: a row per site with its app, name and address; a tap opens the site. */
public class LiveResultAdapter extends RecyclerView.Adapter<TextRowsAdapter.RowHolder> {
    public final List<LiveResultItem> items;

    public LiveResultAdapter(List<LiveResultItem> items) {
        this.items = items;
    }

    @Override
    public TextRowsAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires text_row's root view to be a TextView, the same condition
        // TextRowsAdapter relies on.
        return new TextRowsAdapter.RowHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextRowsAdapter.RowHolder holder, int position) {
        LiveResultItem item = items.get(position);
        holder.text.setText(item.appName + "\n" + item.siteName + "\n" + item.siteUrl);
        // The lambda captures this row's item, so each row opens its own siteUrl through whatever
        // app handles ACTION_VIEW for it.
        holder.text.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.siteUrl))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Binds a list of BhavResponse items to RecyclerView rows inflated from bhav_card. Each row shows
 * the item's game name and its bhav value in the two TextViews held by BhavViewHolder.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BhavResponse;

import java.util.ArrayList;

public class BhavAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor stores the caller's list reference and does not copy it, so the row count
     * always follows that list's current size.
     */
    public ArrayList<BhavResponse> bhavList;

    public BhavAdapter(Context context, ArrayList<BhavResponse> bhavList) {
        this.context = context;
        this.bhavList = bhavList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the card's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.bhav_card, parent, false);
        return new BhavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BhavViewHolder) holder).nameText.setText(bhavList.get(position).getGame());
        ((BhavViewHolder) holder).resultText.setText(bhavList.get(position).getBhav());

    }

    @Override
    public int getItemCount() {
        return bhavList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the enclosing adapter. It
     * looks up both TextViews once, when the holder is created.
     */
    public class BhavViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, resultText;



        public BhavViewHolder(View itemView) {
            super(itemView);
            resultText=itemView.findViewById(R.id.bhav_tv_result);
            nameText=itemView.findViewById(R.id.bhav_name_tv);

        }
    }
}

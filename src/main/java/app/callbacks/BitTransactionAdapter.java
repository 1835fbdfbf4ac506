/*
 * Shows a list of BitTrasaction records in a RecyclerView, one inflated game1_history row per
 * record. onCreateViewHolder builds a TransactionViewHolder that looks up its text views once;
 * onBindViewHolder then copies the bazar name, winning amount, time, status and date of the record
 * at that position into them.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BitTrasaction;

import java.util.ArrayList;

public class BitTransactionAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The adapter keeps the caller's list reference and reads it on every bind and count, so edits
     * to that list show only after the adapter is told its data changed.
     */
    public ArrayList<BitTrasaction> transactions;

    public BitTransactionAdapter(Context context, ArrayList<BitTrasaction> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    // This method inflates our row layout and returns a new holder for it
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                   int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout parameters resolve against it.
        view = inflater.inflate(R.layout.game1_history, parent, false);
        return new TransactionViewHolder(view);
    }

    // This method fills with data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position) {

        // The cast holds because onCreateViewHolder only ever returns TransactionViewHolder.
        TransactionViewHolder holder1
                = (TransactionViewHolder) holder;
       //set text to views

        holder1.gameNameText.setText(transactions.get(position).getBazarName());
        holder1.amountText.setText(transactions.get(position).getWiningAmount());
        holder1.timeText.setText(transactions.get(position).getTime());
        holder1.statusText.setText(transactions.get(position).getStatus());
        holder1.dateText.setText(transactions.get(position).getDate());

    }

    // Count the items
    @Override
    public int getItemCount() {
        // An empty list gives zero rows and onBindViewHolder is never called.
        return transactions.size();
    }

    // Holds the views of one transaction row
    public class TransactionViewHolder
            extends RecyclerView.ViewHolder {
        public TextView gameNameText;
        public TextView amountText;
        public TextView timeText;
        public TextView dateText;
        public TextView statusText;
        public TransactionViewHolder(View itemView) {
            // The views are found once per holder, so rebinding a recycled row needs no
            // findViewById calls.
            super(itemView);

            // Find the Views Here
            gameNameText = (TextView)itemView.findViewById(R.id.game_name_tv_transaction);
            dateText = (TextView)itemView.findViewById(R.id.date_tv_transaction);
            statusText = (TextView)itemView.findViewById(R.id.status_tv_transaction);
            amountText = (TextView)itemView.findViewById(R.id.money_tv_transaction);
            timeText = (TextView)itemView.findViewById(R.id.time_tv_transaction);
            TextView winnimgTransferText = (TextView)itemView.findViewById(R.id.w_transfer_tv_tran);

        }
    }
}

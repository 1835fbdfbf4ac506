/*
 * Shows a list of BitTrasaction records in a RecyclerView, one transaction_data row per item.
 * onCreateViewHolder inflates a row and TransactionViewHolder looks up its text views once.
 * onBindViewHolder then copies the item's fields into those views. While binding it rounds the
 * money value with ConnectionErrorHandler.round, splits the time string into a date and a clock
 * time, and labels the row "Today's Bid" when the date equals today's date in dd-MM-yyyy. Any
 * other date gets "Yesterday's Bid".
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BitTrasaction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import util.ConnectionErrorHandler;

public class TransactionAdapter extends RecyclerView.Adapter {

    /**
     * The context used to get the LayoutInflater in onCreateViewHolder.
     */
    public Context context;


    /**
     * Held by reference from the constructor; every bind and getItemCount reads the list as it is
     * at that moment.
     */
    public ArrayList<BitTrasaction> items;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only TransactionViewHolder instances.
        TransactionViewHolder myViewHolder = (TransactionViewHolder) viewHolder;
        myViewHolder.bazarNameView.setText(this.items.get(i).getBazarName());
        myViewHolder.gameView.setText(this.items.get(i).getGame());
        myViewHolder.winningView.setText(this.items.get(i).getWiningAmount());

        // Money is a string; parseDouble throws NumberFormatException for text that is not a
        // number and NullPointerException for null.
        double money = Double.parseDouble(this.items.get(i).getMoney());
        String finalResult = String.valueOf(ConnectionErrorHandler.round(money));
        // The time is expected as "<date> <clock>" with a single space; a value with no space
        // makes splitTime[1] throw ArrayIndexOutOfBoundsException, and parts after a second space
        // are dropped.
        String[] splitTime = this.items.get(i).getTime().split(" ");
        String date = splitTime[0];
        String onlyTime = splitTime[1];
        // Today's date is formatted with the device's default time zone; any date that does not
        // match, however old, gets "Yesterday's Bid".
        if (date.equals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()))) {
            myViewHolder.popUpText.setText("Today's Bid");
        } else {
            myViewHolder.popUpText.setText("Yesterday's Bid");
        }
        // The white text colour is set on every bind.
        myViewHolder.popUpText.setTextColor(Color.WHITE);
        myViewHolder.timeView.setText(onlyTime);
        myViewHolder.moneyView.setText(finalResult);
        myViewHolder.gameTypeView.setText(this.items.get(i).getGameType());
        myViewHolder.gameNameView.setText(this.items.get(i).getGameName());
        myViewHolder.dateView.setText(this.items.get(i).getDate());
        myViewHolder.statusView.setText(this.items.get(i).getStatus());
        myViewHolder.walletTransferView.setText(this.items.get(i).getWalletTransfer());
        myViewHolder.commissionView.setText(this.items.get(i).getCommission());
    }


    public TransactionAdapter(Context context2, ArrayList<BitTrasaction> arrayList) {
        this.context = context2;
        this.items = arrayList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to RecyclerView to attach the view.
        TransactionViewHolder transactionViewHolder = new TransactionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.transaction_data, viewGroup, false));
        return transactionViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it caches the
     * row's text views so binding avoids repeated findViewById calls.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView bazarNameView;
        public TextView commissionView;
        public TextView dateView;
        public TextView gameNameView;
        public TextView gameTypeView;
        public TextView gameView;
        public TextView moneyView;
        public TextView popUpText;
        public TextView statusView;
        public TextView timeView;
        public TextView walletTransferView;
        public TextView winningView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            this.gameNameView = itemView.findViewById(R.id.game_name_tv_transaction);
            this.gameView = itemView.findViewById(R.id.game_tv_transaction);
            this.dateView = itemView.findViewById(R.id.date_tv_transaction);
            this.gameTypeView = itemView.findViewById(R.id.game_type_tv_transation);
            this.statusView = itemView.findViewById(R.id.status_tv_transaction);
            this.bazarNameView = itemView.findViewById(R.id.bazar_name_tv_trasaction);
            this.moneyView = itemView.findViewById(R.id.money_tv_transaction);
            this.popUpText = itemView.findViewById(R.id.pop_uptexts);
            this.timeView = itemView.findViewById(R.id.time_tv_transaction);
            this.popUpText = itemView.findViewById(R.id.pop_uptexts);
            this.winningView = itemView.findViewById(R.id.winning_tv_transaction);
            this.walletTransferView = itemView.findViewById(R.id.w_transfer_tv_tran);
            this.commissionView = itemView.findViewById(R.id.commission_tv_transaction);
        }
    }
}

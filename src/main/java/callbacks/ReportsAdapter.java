/*
 * Shows a list of MonthlyReports in a RecyclerView: onCreateViewHolder inflates
 * monthly_report_item and keeps its six TextViews in a ReportHolder, and onBindViewHolder copies
 * one report's fields into them. The field is the caller's own list, so its changes appear once
 * the adapter is notified.
 */
package callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.one.R;
import com.pritador.project.os.pojo.MonthlyReports;

import java.util.ArrayList;

/** The rows of the date-range report: one bet each. */
public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.ReportHolder> {
    public final Context context;
    public final ArrayList<MonthlyReports> reports;

    public ReportsAdapter(Context context, ArrayList<MonthlyReports> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params apply.
        return new ReportHolder(LayoutInflater.from(context).inflate(R.layout.monthly_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position) {
        MonthlyReports report = reports.get(position);
        holder.bazarText.setText(report.getBazarName());
        holder.dateText.setText(report.getDate());
        // Type and game share one line with two spaces between, e.g. type "Single" and game "5"
        // show "Single  5".
        holder.gameText.setText(report.getGameType() + "  " + report.getGame());
        holder.moneyText.setText(report.getMoney());
        holder.statusText.setText(report.getStatus());
        holder.winningText.setText(report.getWinningAmount());
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public static class ReportHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so rebinding on scroll does not repeat findViewById.
         */
        public final TextView bazarText, dateText, gameText, moneyText, statusText, winningText;

        public ReportHolder(View itemView) {
            super(itemView);
            bazarText = itemView.findViewById(R.id.report_bazar_tv);
            dateText = itemView.findViewById(R.id.report_date_tv);
            gameText = itemView.findViewById(R.id.report_game_tv);
            moneyText = itemView.findViewById(R.id.report_money_tv);
            statusText = itemView.findViewById(R.id.report_status_tv);
            winningText = itemView.findViewById(R.id.report_winning_tv);
        }
    }
}

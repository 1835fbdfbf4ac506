package callbacks;

import android.util.Log;

import com.pritador.project.os.MyMonthlyReports;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Takes the monthly-bet-report reply to MyMonthlyReports.parseMonthlyReports. */
public class MonthlyReportCallback implements Callback<String> {
    public final MyMonthlyReports reports;

    public MonthlyReportCallback(MyMonthlyReports reports) {
        this.reports = reports;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            MyMonthlyReports.parseMonthlyReports(reports, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("MyMonthlyReports", "onFailure " + t.getMessage());
    }
}

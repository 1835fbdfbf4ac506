/*
 * Forwards a successful monthly report body to MyMonthlyReports.parseMonthlyReports; BodyCallback
 * skips other replies and logs failures under this tag.
 */
package callbacks;

import com.pritador.project.os.MyMonthlyReports;

/** Takes the monthly-bet-report reply to MyMonthlyReports.parseMonthlyReports. */
public class MonthlyReportCallback extends BodyCallback {
    public final MyMonthlyReports reports;

    public MonthlyReportCallback(MyMonthlyReports reports) {
        super("MyMonthlyReports");
        this.reports = reports;
    }

    @Override
    protected void handle(String body) {
        MyMonthlyReports.parseMonthlyReports(reports, body);
    }
}

package app.rentaza.ui;

import android.view.View;

import com.pritador.project.os.rentaza.RentazaUserDetailsActivity;

import util.LogHelper;

public class RentazaUserDetailsRefreshCallback implements ja.d_2<String> {
    public final RentazaUserDetailsActivity activity;

    public RentazaUserDetailsRefreshCallback(RentazaUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        activity.loader.dismiss();
        if (response.b()) {
            activity.t().f();
            activity.userDetailsLayout.setVisibility(View.GONE);
            activity.paymentOptionsLayout.setVisibility(View.VISIBLE);
            RentazaUserDetailsActivity.handleResponse(activity, response.b);
        }
    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        LogHelper.appendThrowableAndLog(t, LogHelper.newBuilder("onFailure "), "RentazaUserDetail");
    }
}

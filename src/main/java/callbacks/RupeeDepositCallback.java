package callbacks;

import android.widget.Toast;

import com.pritador.project.os.PaymentRupeeDeposit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** PaymentRupeeDeposit's replies: the saved details (handleResponse) or, once submitted, the deposit request's (processResponse). */
public class RupeeDepositCallback implements Callback<String> {
    public final PaymentRupeeDeposit screen;
    public final boolean submitted;

    public RupeeDepositCallback(PaymentRupeeDeposit screen, boolean submitted) {
        this.screen = screen;
        this.submitted = submitted;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        screen.loader.dismiss();
        try {
            String body = response.isSuccessful() ? response.body() : response.errorBody().string();
            if (submitted) {
                PaymentRupeeDeposit.processResponse(screen, body);
            } else {
                PaymentRupeeDeposit.handleResponse(screen, body);
            }
        } catch (Exception e) {
            Toast.makeText(screen, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        screen.loader.dismiss();
        Toast.makeText(screen, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

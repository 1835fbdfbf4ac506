/*
 * Retrofit callback for a string reply that drops the activity it is given and does nothing on
 * either a reply or a failure.
 */
package app.callbacks;

import com.pritador.project.os.WithdrawMoney;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyWithdrawCallback implements Callback<String> {

    public EmptyWithdrawCallback(WithdrawMoney activity) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }
}

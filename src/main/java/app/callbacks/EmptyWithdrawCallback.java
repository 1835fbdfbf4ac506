package app.callbacks;

import com.pritador.project.os.WithdrawMoney;

/**
 * Ignores both responses and failures; the activity argument is not stored.
 */
public class EmptyWithdrawCallback implements api.ApiCallback<String> {

    public EmptyWithdrawCallback(WithdrawMoney activity) {
    }

    @Override
    public void onResponse(api.ApiCall<String> call, api.ApiResponse<String> response) {
    }

    @Override
    public void onFailure(api.ApiCall<String> call, Throwable t) {
    }
}

package callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the body of a successful reply to handle; other replies are passed over, and a failed call is logged under tag. */
public abstract class BodyCallback implements Callback<String> {
    private final String tag;

    protected BodyCallback(String tag) {
        this.tag = tag;
    }

    protected abstract void handle(String body);

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            handle(response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d(tag, "onFailure " + t.getMessage());
    }
}

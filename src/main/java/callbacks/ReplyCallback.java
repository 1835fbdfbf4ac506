package callbacks;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen's reply, read as text: closes the screen's loader and hands the body (or the error body) to
 * handle; what goes wrong reading or handling it is shown by failed (a toast), and a failed call is toasted.
 */
public abstract class ReplyCallback implements Callback<String> {
    private final Context context;
    private final LoadingDialog loader;

    protected ReplyCallback(Context context, LoadingDialog loader) {
        this.context = context;
        this.loader = loader;
    }

    /** Acts on the reply's body, or on its error body when the server refused the call. */
    protected abstract void handle(String body) throws Exception;

    /** Shows what went wrong reading or handling the reply. */
    protected void failed(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        loader.dismiss();
        try {
            handle(response.isSuccessful() ? response.body() : response.errorBody().string());
        } catch (Exception e) {
            failed("" + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        loader.dismiss();
        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

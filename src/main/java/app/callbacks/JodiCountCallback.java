package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityJodiCount;

import java.util.Objects;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response handler for ActivityJodiCount. No loader is dismissed here, and body b goes straight to
 * handleResponse.
 */
public class JodiCountCallback implements Callback<String>{
    public final ActivityJodiCount activity;

    public JodiCountCallback(ActivityJodiCount activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    // Exceptions from handleResponse are only logged.
                    activity.handleResponse(activity, jsonresponse);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                  Objects.requireNonNull(activity);
                  // Always ends in a NullPointerException
                  throw null;
            }}else{
                        try {
                            // Unlike the null-body branch above, this exception does not leave b.
                            Objects.requireNonNull(activity);
                            // Always ends in a NullPointerException, caught below
                            throw null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
        }
    }



    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

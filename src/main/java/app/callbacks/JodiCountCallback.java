package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityJodiCount;

import java.util.Objects;

/**
 * Response handler for ActivityJodiCount. No loader is dismissed here, and body b goes straight to
 * handleResponse.
 */
public class JodiCountCallback implements ja.d_2<String>{
    public final ActivityJodiCount activity;

    public JodiCountCallback(ActivityJodiCount activity) {
        this.activity = activity;
    }



    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);

                String jsonresponse = response.b;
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
    public void a(ja.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

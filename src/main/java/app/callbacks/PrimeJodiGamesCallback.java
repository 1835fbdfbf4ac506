package app.callbacks;

import android.util.Log;

import com.pritador.project.os.PrimeJodiGamesEX;

import utils.ConnectionErrorHandler;

/**
 * A non-null body goes to processResponse. A null body throws out of this callback.
 */
public class PrimeJodiGamesCallback implements ja.d_2<String> {

    public final PrimeJodiGamesEX activity;
    public PrimeJodiGamesCallback(PrimeJodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        if (response.b()){
            if (response.b!=null){

                Log.i("onSuccess", response.b);
                String resp = response.b;
                try {
                    // Exceptions from processing are printed and not rethrown.
                    PrimeJodiGamesEX.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // An empty body ends in a NullPointerException
                throw new NullPointerException();
            }
        }else {
            try {
                // An unsuccessful response is only reported through this exception's stack trace
                throw new NullPointerException();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    @Override
    public void a(ja.b<String> call, Throwable t) {
        t.printStackTrace();
        // After printing, a failed call also shows the connection error on the activity.
        ConnectionErrorHandler.showConnectionError(this.activity);
    }
}

package app.callbacks;

import com.pritador.project.os.ActivityRedBracket;

/**
 * Handles the string response for ActivityRedBracket. Only a non-null body reaches
 * processResponse.
 */
public class RedBracketCallback2 implements ja.d_2<String> {
    public final ActivityRedBracket activity;
    public RedBracketCallback2(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                String resp = (String) response.b;
                try {
                    // Any exception from processing is printed and swallowed, so it never leaves
                    // this callback.
                    ActivityRedBracket.processResponse(this.activity,resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty body ends in a NullPointerException
                throw new NullPointerException();
            }
        } else {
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
        // A failed call is only printed. Nothing is shown to the user.
        t.printStackTrace();
    }
}

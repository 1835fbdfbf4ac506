package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.JodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for JodiGamesEX. The loader is dismissed first; then body b goes to
 * handleResponse, or the "message" from response.c is shown.
 */
public class JodiGamesCallback implements ja.d_2<String> {
    public final JodiGamesEX activity;

    public JodiGamesCallback(JodiGamesEX activity) {
        this.activity = activity;
    }


    @Override
    public void b(ja.b<String> call, ja.n_2<String> response) {
        activity.loader.dismiss();
        if (response.b()) {
            // When response.b() is true but b is null, the error text is read from response.c
            // instead.
            if (response.b == null) {
                activity.loader.dismiss();
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try{
                    // Exceptions from handleResponse are logged and swallowed.
                    activity.handleResponse(activity,response.b);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            activity.loader.dismiss();
            try {
                JSONObject jObj = new JSONObject(response.c.z());
                Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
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

package app.callbacks;

import android.util.Log;

import com.pritador.project.os.ActivityRegularPannaDifference;

import org.json.JSONException;
import org.json.JSONObject;

import ja.b;
import ja.d_2;
import ja.n_2;

public class PannaDifferenceLinkCallback implements d_2<String> {

    public final ActivityRegularPannaDifference difference;

    public PannaDifferenceLinkCallback(ActivityRegularPannaDifference difference) {
        this.difference = difference;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        difference.loadingDialog.dismiss();
        try {
            // response.b is parsed whatever response.b() returns; link changes only when the body
            // parses and has a "link" string, otherwise it keeps its earlier value.
            JSONObject jsonObject = new JSONObject(response.b);
            difference.link = jsonObject.getString("link");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b<String> call, Throwable t) {
        Log.d("onFailure", t.getMessage());
    }
}

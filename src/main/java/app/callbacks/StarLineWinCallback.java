package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentStarLineWin;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The won star line bets: a body goes to FragmentStarLineWin.handleResponse; an error body's "message" is toasted. */
public class StarLineWinCallback implements Callback<String> {
    public final FragmentStarLineWin fragment;

    public StarLineWinCallback(FragmentStarLineWin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            FragmentStarLineWin.handleResponse(fragment, response.body());
        } else if (!response.isSuccessful()) {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), error.getString("message"), Toast.LENGTH_LONG).show();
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

package callbacks;

import android.util.Log;

import com.pritador.project.os.MyDetailsFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Takes the city-list reply to MyDetailsFragment.loadCities, which fills the city spinner. */
public class CityListCallback implements Callback<String> {
    public final MyDetailsFragment fragment;

    public CityListCallback(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null && fragment.getContext() != null) {
            MyDetailsFragment.loadCities(fragment, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("MyDetailsFragment", "onFailure " + t.getMessage());
    }
}

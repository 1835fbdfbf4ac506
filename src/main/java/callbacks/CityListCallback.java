package callbacks;

import com.pritador.project.os.MyDetailsFragment;

/** Takes the city-list reply to MyDetailsFragment.loadCities, which fills the city spinner. */
public class CityListCallback extends BodyCallback {
    public final MyDetailsFragment fragment;

    public CityListCallback(MyDetailsFragment fragment) {
        super("MyDetailsFragment");
        this.fragment = fragment;
    }

    @Override
    protected void handle(String body) {
        if (fragment.getContext() != null) {
            MyDetailsFragment.loadCities(fragment, body);
        }
    }
}

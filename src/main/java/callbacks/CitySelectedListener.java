package callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.pritador.project.os.MyDetailsFragment;

/**
 * A picked city (not the prompt at position 0) becomes the fragment's city_name. It is read from
 * cityNames, which each load replaces, as it does the cities list.
 */
public class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    public final MyDetailsFragment fragment;

    public CitySelectedListener(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            fragment.city_name = fragment.cityNames.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

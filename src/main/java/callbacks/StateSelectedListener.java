package callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.pritador.project.os.MyDetailsFragment;

/**
 * A picked state (not the prompt at position 0) becomes the fragment's state_id, and its cities
 * load into the city spinner.
 */
public class StateSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MyDetailsFragment fragment;

    public StateSelectedListener(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            fragment.state_id = fragment.states.get(position - 1).id;
            MyDetailsFragment.fetchCities(fragment, fragment.state_id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

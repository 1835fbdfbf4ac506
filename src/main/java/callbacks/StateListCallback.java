package callbacks;

import com.pritador.project.os.MyDetailsFragment;

/** Takes the state-list reply to MyDetailsFragment.loadStates, which fills the state spinner. */
public class StateListCallback extends BodyCallback {
    public final MyDetailsFragment fragment;

    public StateListCallback(MyDetailsFragment fragment) {
        super("MyDetailsFragment");
        this.fragment = fragment;
    }

    @Override
    protected void handle(String body) {
        if (fragment.getContext() != null) {
            MyDetailsFragment.loadStates(fragment, body);
        }
    }
}

package app.callbacks;

import android.view.View;

/** The delete icon of a digit based jodi row: drops the row from the list. */
public class DeleteJodiClickListener implements View.OnClickListener {

    public final DigitBasedJodiAdapter adapter;
    public final int position;

    public DeleteJodiClickListener(DigitBasedJodiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position < adapter.jodiList.size()) {
            adapter.jodiList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}

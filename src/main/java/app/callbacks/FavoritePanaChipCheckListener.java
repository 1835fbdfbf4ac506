/*
 * Moves a chip into the favourite-pana screen's selected group whenever its checked state changes,
 * whichever way, and makes its close icon remove it from that group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularFavoritePana;

public class FavoritePanaChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularFavoritePana pana;
    public final Chip chip;

    public FavoritePanaChipCheckListener(ActivityRegularFavoritePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Detaching first avoids addView's error for a child that already has a parent.
        // Re-toggling a chip that is already selected just moves it to the end of the group.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        pana.selectedChipGroup.addView(chip);

        pana.selectedChipsLayout.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.selectedChipGroup.removeView(chip);
            }
        });
    }
}

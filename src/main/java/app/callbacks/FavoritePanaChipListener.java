/*
 * Moves a chip into ActivityRegularFavoritePana's chipGroup on every checked-state change and
 * makes chipLayout visible. The chip is given a close icon that takes it back out of the group.
 * The group and layout are fields shared with the activity.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularFavoritePana;

public class FavoritePanaChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularFavoritePana pana;
    public final Chip chip;

    public FavoritePanaChipListener(ActivityRegularFavoritePana ActivityRegularFavoritePana, Chip chip) {
        this.pana = ActivityRegularFavoritePana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip is detached from any current parent first, because addView throws
        // IllegalStateException for a view that already has one.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // The isChecked value is ignored, so unchecking the chip also places it in the group.
        pana.chipGroup.addView(chip);
        pana.chipLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close click removes only the chip; chipLayout keeps its visibility, even once the
        // group is empty.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.chipGroup.removeView(chip);
            }
        });
    }

}

/*
 * On each check-state change, relocates the chip into activity.chipGroup, makes
 * selectedChipsLayout visible, and enables a close icon whose click removes the chip from
 * chipGroup.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularTouchChipkePana;

public class TouchChipkeChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularTouchChipkePana activity;
    public final Chip chip;

    public TouchChipkeChipListener(ActivityRegularTouchChipkePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detach the chip from any current parent before adding it
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // The chip is added whether or not it is checked, because isChecked is not read, so
        // unchecking also places it in chipGroup.
        activity.chipGroup.addView(chip);
        activity.selectedChipsLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // A new close-icon listener is set on each state change and replaces the previous one, so
        // only one listener is active at a time.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove the chip when its close icon is clicked
                activity.chipGroup.removeView(chip);
            }
        });
    }
}

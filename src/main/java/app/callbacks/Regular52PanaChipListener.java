/*
 * On any change of check state, moves the chip into the activity's selected chip group and makes
 * the selected layout visible. It also adds a close icon, which removes the chip from that group
 * when tapped.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegular52PanaChart;

public class Regular52PanaChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular52PanaChart activity;
    public final Chip chip;

    public Regular52PanaChipListener(ActivityRegular52PanaChart activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // addView throws while the chip still has a parent, so the chip is removed from its
        // current parent first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.selectedChipGroup.addView(chip);
        activity.selectedLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedChipGroup.removeView(chip);
            }
        });
    }
}

/*
 * On any change of check state, moves the chip into the activity's selected chip group and makes
 * the selected layout visible. It also turns on a close icon that removes the chip from that group
 * when tapped.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityStarLineGameSinglePatti;

public class StarLineSinglePattiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti activity;
    public final Chip chip;

    public StarLineSinglePattiChipListener(ActivityStarLineGameSinglePatti activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // A view can belong to only one parent, and addView below throws otherwise, so the chip is
        // first removed from where it is.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.selectedChipGroup.addView(chip);
        activity.selectedLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.selectedChipGroup.removeView(chip);
            }
        });
    }
}

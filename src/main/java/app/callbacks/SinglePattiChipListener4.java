/*
 * Moves a chip into ActivityStarLineGameSinglePatti's chipGroup each time its checked state
 * changes, and shows chipLayout. The chip gets a close icon whose click removes it from the group.
 * The listener and the activity share chipGroup and chipLayout.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityStarLineGameSinglePatti;

public class SinglePattiChipListener4 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public SinglePattiChipListener4(ActivityStarLineGameSinglePatti ActivityStarLineGameSinglePatti, Chip chip) {
        this.patti = ActivityStarLineGameSinglePatti;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip must leave its current parent first, because addView throws
        // IllegalStateException for a view that is still attached elsewhere.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // isChecked is ignored, so both checking and unchecking put the chip into the group.
        patti.chipGroup.addView(chip);
        patti.chipLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            // The close handler removes just the chip; chipLayout remains visible after the group
            // becomes empty.
            @Override
            public void onClick(View v) {
                patti.chipGroup.removeView(chip);
            }
        });
    }

}

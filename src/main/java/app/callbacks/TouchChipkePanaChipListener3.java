/*
 * Moves a chip into ActivityRegularTouchChipkePana's selectedChips group on each checked-state
 * change: the chip leaves its current parent, joins the group, chipContainer becomes visible, and
 * its close icon removes it from the group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularTouchChipkePana;

public class TouchChipkePanaChipListener3 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularTouchChipkePana panaActivity;
    public final Chip chip;

    public TouchChipkePanaChipListener3(ActivityRegularTouchChipkePana panaActivity, Chip chip) {
        this.panaActivity = panaActivity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Detaching is required because a view with a parent cannot be added to another; since z
        // is unused, unchecking runs the same path.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        panaActivity.selectedChips.addView(chip);
        panaActivity.chipContainer.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                panaActivity.selectedChips.removeView(chip);
            }
        });
    }
}

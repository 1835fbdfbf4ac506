/*
 * Keeps ABRCutGamesEX's selected-chip group in step with a chip's checked state. Each change first
 * detaches the chip from its parent. A check then adds the chip to chipGroup, shows chipLayout and
 * gives the chip a close icon that removes it again. The listener and the activity share chipGroup
 * and chipLayout.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ABRCutGamesEX;

public class ExChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ABRCutGamesEX ex;
    public final Chip chip;

    public ExChipListener(ABRCutGamesEX ABRCutGamesEX, Chip chip) {
        this.ex = ABRCutGamesEX;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs before the isChecked test, so detaching happens in both states; addView would
        // throw IllegalStateException on a chip that still had a parent.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // An unchecked chip leaves the selected group.
        if (!isChecked) return;
        ex.chipGroup.addView(chip);
        ex.chipLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Removing the chip through its close icon does not change its checked state and does not
        // hide chipLayout.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ex.chipGroup.removeView(chip);
            }
        });
    }

}

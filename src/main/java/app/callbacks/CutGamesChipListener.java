/*
 * Moves a chip into activity.chipGroup when it becomes checked and detaches it from its current
 * parent when unchecked. A newly checked chip also makes selectedChipsLayout visible and gets a
 * close icon whose click removes the chip from chipGroup.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ABRCutGamesEX;

public class CutGamesChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ABRCutGamesEX activity;
    public final Chip chip;

    public CutGamesChipListener(ABRCutGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip must be detached first because addView throws IllegalStateException for a view
        // that already has a parent, and that parent may be chipGroup itself.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // An unchecked chip leaves the selected group.
        if (!isChecked) return;

        activity.chipGroup.addView(chip);
        activity.selectedChipsLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove the chip when its close icon is clicked
                activity.chipGroup.removeView(chip);
            }
        });
    }
}

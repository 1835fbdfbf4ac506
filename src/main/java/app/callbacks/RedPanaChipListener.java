/*
 * Each checked-state change moves the chip into ActivityRegularAllFigureHalfRedPana's chipGroup
 * and makes chipLayout visible. The chip is given a close icon that pulls it back out of the
 * group. The group and the layout are fields shared with that activity.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularAllFigureHalfRedPana;

public class RedPanaChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularAllFigureHalfRedPana pana;
    public final Chip chip;

    public RedPanaChipListener(ActivityRegularAllFigureHalfRedPana ActivityRegularAllFigureHalfRedPana, Chip chip) {
        this.pana = ActivityRegularAllFigureHalfRedPana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching comes first because a view cannot have two parents; addView would throw
        // IllegalStateException otherwise.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // The isChecked argument is not used, so an uncheck also lands the chip in the group.
        pana.chipGroup.addView(chip);
        pana.chipLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon removes the chip from chipGroup but neither hides chipLayout nor unchecks
        // the chip.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.chipGroup.removeView(chip);
            }
        });
    }

}

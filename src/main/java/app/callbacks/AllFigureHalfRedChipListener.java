/*
 * Moves a chip into an ActivityRegularAllFigureHalfRedPana screen's chipContainer on every
 * checked-state change, shows that screen's chipPanel, and adds a close icon that removes the chip
 * again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularAllFigureHalfRedPana;

public class AllFigureHalfRedChipListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final ActivityRegularAllFigureHalfRedPana pana;

    public AllFigureHalfRedChipListener(ActivityRegularAllFigureHalfRedPana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The chip must have no parent before addView, or ViewGroup.addView throws, so it is
        // detached from its current parent first.
        if (chip.getParent() != null) {
            ViewGroup parent = (ViewGroup) chip.getParent();
            parent.removeView(chip);
        }
        // The flag b is not read, so unchecking also ends with the chip in the container.
        pana.chipContainer.addView(chip);
        pana.chipPanel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.chipContainer.removeView(chip);
            }
        });
    }
}

/*
 * On a change of check state, moves the chip into the activity's selected group, shows the
 * selected layout and refreshes the selection through the activity's static updateSelection.
 * Tapping the chip's close icon removes the chip and resets selectedDigits to hold only this
 * chip's text. It then shows the panas for that list and refreshes the selection again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularEvenOddPana;

public class RegularEvenOddChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularEvenOddPana activity;
    public final Chip chip;

    // Constructor for initializing the listener with the necessary activity and chip
    public RegularEvenOddChipListener(ActivityRegularEvenOddPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    // Implement the onCheckedChanged method from the OnCheckedChangeListener interface
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The chip must have no parent before addView, which throws otherwise.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.selectedChipGroup.addView(chip);
        activity.selectedLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Runs after the chip has been added, so the refresh sees the group with this chip in it.
        ActivityRegularEvenOddPana.updateSelection(activity);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedChipGroup.removeView(chip);
                activity.selectedDigits.clear();
                // Right after clear, index 0 is the only valid place to insert, so the list ends
                // up holding just this chip's text, for example ["2"].
                activity.selectedDigits.add(0, chip.getText().toString());
                activity.showPanas(activity.selectedDigits);
                ActivityRegularEvenOddPana.updateSelection(activity);
            }
        });
    }
}

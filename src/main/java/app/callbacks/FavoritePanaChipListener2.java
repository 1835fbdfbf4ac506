/*
 * Moves a chip into the activity's selectedChips group on each check change: it is detached from
 * its current parent, added, chipContainer is shown, and a close icon removes it again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularFavoritePana;

public class FavoritePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularFavoritePana panaActivity;
    public final Chip chip;

    public FavoritePanaChipListener2(ActivityRegularFavoritePana panaActivity, Chip chip) {
        this.panaActivity = panaActivity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The new state z is not read, so unchecking also lands the chip in selectedChips;
        // detaching first keeps addView from failing on a second parent.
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

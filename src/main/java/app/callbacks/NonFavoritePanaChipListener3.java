/*
 * Puts a chip into ActivityRegularNonFavoritePana's selectedChips group on every check change,
 * first detaching it from any current parent, then showing chipContainer and adding a close icon
 * that removes it.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegularNonFavoritePana;

public class NonFavoritePanaChipListener3 implements CompoundButton.OnCheckedChangeListener  {

    public final ActivityRegularNonFavoritePana panaActivity;
    public final Chip chip;

    public NonFavoritePanaChipListener3(ActivityRegularNonFavoritePana panaActivity, Chip chip) {
        this.panaActivity = panaActivity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Without this detach, addView would throw because the chip still has a parent; the state
        // z is ignored, so both checking and unchecking lead here.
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

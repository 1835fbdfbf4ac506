/*
 * On any change of check state, moves the chip into the activity's selected chip group and turns
 * on its close icon. Tapping that icon takes the chip out of the group again. No layout visibility
 * is changed here.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityKingGameJodi;

public class KingGameJodiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityKingGameJodi activity;
    public final Chip chip;

    public KingGameJodiChipListener(ActivityKingGameJodi activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // addView throws if the chip still has a parent, so the chip is detached from wherever it
        // sits before it is added below.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.selectedChipGroup.addView(chip);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedChipGroup.removeView(chip);
            }
        });
    }
}

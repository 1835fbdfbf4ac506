/*
 * On any change of check state, moves the chip into the activity's selected chip group and shows
 * the selected layout. It also turns on the chip's close icon, which removes the chip from that
 * group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.HalfRedGamesEX;

public class HalfRedChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final HalfRedGamesEX activity;
    public final Chip chip;

    public HalfRedChipListener2(HalfRedGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // A view can have only one parent, and addView below throws if the chip is still attached
        // elsewhere, so it is detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.selectedChipGroup.addView(chip);
        activity.selectedLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedChipGroup.removeView(chip);
            }
        });
    }
}

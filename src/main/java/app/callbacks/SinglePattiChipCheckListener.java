/*
 * Moves a chip into SinglePattiGamesEX's selected group whenever its checked state flips. It also
 * makes selectedChipsLayout visible and lets the chip's close icon remove it from that group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.SinglePattiGamesEX;

public class SinglePattiChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SinglePattiGamesEX ex;
    public final Chip chip;

    public SinglePattiChipCheckListener(SinglePattiGamesEX ex, Chip chip){
        this.ex = ex;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching first is required because a View can have only one parent. A chip already in
        // the group is moved to its end.
        if(chip.getParent() != null){
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        ex.selectedChipGroup.addView(chip);
        ex.selectedChipsLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ex.selectedChipGroup.removeView(chip);
            }
        });
    }
}

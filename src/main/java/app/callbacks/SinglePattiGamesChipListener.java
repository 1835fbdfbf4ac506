/*
 * Adds a chip to SinglePattiGamesEX's selectedChips group whenever its checked state changes,
 * having first detached it from any parent, then reveals chipContainer and sets a close icon that
 * removes it from the group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.SinglePattiGamesEX;

public class SinglePattiGamesChipListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX singlePattiGames;
    public final Chip chip;

    public SinglePattiGamesChipListener(SinglePattiGamesEX singlePattiGames, Chip chip) {
        this.singlePattiGames = singlePattiGames;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        singlePattiGames.selectedChips.addView(chip);
        singlePattiGames.chipContainer.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Each change installs a new close listener, replacing the one set before; closing removes
        // the chip from the group without changing its checked state.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singlePattiGames.selectedChips.removeView(chip);
            }
        });
    }
}

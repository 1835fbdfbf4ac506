/*
 * Moves a chip into an ABRCutGamesEX screen's selected-chip container when it is checked, reveals
 * the panel holding that container, and gives the chip a close icon that removes it again. The
 * listener writes straight to the screen's chipContainer and chipPanel fields, so those must exist
 * before any chip is toggled.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ABRCutGamesEX;

public class ABRCutGamesChipListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final ABRCutGamesEX games;

    public ABRCutGamesChipListener(ABRCutGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // A view can have only one parent, and ViewGroup.addView throws if the chip is still
        // attached elsewhere, so it is detached first in every case.
        if (chip.getParent() != null) {
            ViewGroup parent = (ViewGroup) chip.getParent();
            parent.removeView(chip);
        }
        // An unchecked chip leaves the selected group.
        if (!b) return;
        games.chipContainer.addView(chip);
        games.chipPanel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon removes the chip from the container only; the panel stays visible even
        // when the container empties.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.chipContainer.removeView(chip);
            }
        });
    }
}

/*
 * Moves a chip into the screen's selectedChips group when it is checked: the chip is first
 * detached from its current parent, then added, its container shown, and its close icon set to
 * remove it again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ABRCutGamesEX;

public class ABRCutGamesChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ABRCutGamesEX abrGames;
    public final Chip chip;

    public ABRCutGamesChipListener2(ABRCutGamesEX abrGames, Chip chip) {
        this.abrGames = abrGames;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // A view can have only one parent, so addView below would throw if the chip were still
        // attached.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // An unchecked chip leaves the selected group.
        if (!z) return;
        abrGames.selectedChips.addView(chip);
        abrGames.chipContainer.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrGames.selectedChips.removeView(chip);
            }
        });
    }
}

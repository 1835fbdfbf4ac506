/*
 * Moves a chip into the selectedChips group of JodiGamesEX on each check change, after detaching
 * it from its current parent, and gives it a close icon that takes it back out of the group.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.JodiGamesEX;

public class JodiGamesChipListener implements CompoundButton.OnCheckedChangeListener {
    public final JodiGamesEX jodiGames;
    public final Chip chip;

    public JodiGamesChipListener(JodiGamesEX jodiGames, Chip chip) {
        this.jodiGames = jodiGames;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // No container visibility is changed here, and z is not read, so unchecking adds the chip
        // too.
        jodiGames.selectedChips.addView(chip);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jodiGames.selectedChips.removeView(chip);
            }
        });
    }
}

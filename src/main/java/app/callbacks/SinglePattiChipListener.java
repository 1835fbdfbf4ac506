/*
 * Runs on every checked-state change, on both check and uncheck because isChecked is not read. It
 * moves the chip into SinglePattiGamesEX's selectedChipsLayout and shows selectedChipsSection. It
 * also sets the chip's close icon to remove it from that layout. Removing a chip never hides the
 * section.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.SinglePattiGamesEX;

public class SinglePattiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX game;
    public final Chip chip;

    public SinglePattiChipListener(SinglePattiGamesEX game, Chip chip) {
        this.game = game;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip is detached first because a view that still has a parent cannot be added to
        // another layout.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // Add the chip to the game's layout
        game.selectedChipsLayout.addView(chip);
        // The section is set visible on every change, even if it is already visible.
        game.selectedChipsSection.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Implement the close icon click listener
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            // Each change installs a new close listener in place of the old one, so only one is
            // active.
            @Override
            public void onClick(View v) {
                // Remove the chip from the game's layout
                game.selectedChipsLayout.removeView(chip);
            }
        });
    }
}

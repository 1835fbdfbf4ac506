package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.HalfRedGamesEX;

public class HalfRedChipListener implements CompoundButton.OnCheckedChangeListener {
    public final HalfRedGamesEX game;
    public final Chip chip;

    public HalfRedChipListener(HalfRedGamesEX game, Chip chip) {
        this.game = game;
        this.chip = chip;
    }

    /**
     * isChecked is not read, so checking and unchecking both move the chip into the selected area.
     * Detaching first is needed because addView throws IllegalStateException for a view that still
     * has a parent.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Remove the chip from its current parent if it exists
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // Add the chip to the game's layout
        game.selectedChipsLayout.addView(chip);
        // The close icon only removes the chip. The section stays visible even when no chips are
        // left.
        game.selectedChipsSection.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Implement the close icon click listener
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove the chip from the game's layout
                game.selectedChipsLayout.removeView(chip);
            }
        });
    }
}

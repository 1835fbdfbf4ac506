/*
 * Moves a chip into the 77-pana 9-cut chart screen's selected group on every checked-state change,
 * ignoring isChecked. It also wires the chip's close icon to remove it from that group again.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegular77Pana9CutChart;

public class Pana9CutChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular77Pana9CutChart cutChart;
    public final Chip chip;

    public Pana9CutChipCheckListener(ActivityRegular77Pana9CutChart cutChart, Chip chip) {
        this.cutChart = cutChart;
        this.chip = chip;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A chip may belong to only one parent, so it is detached from its current group before
        // the addView below.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        cutChart.selectedChipGroup.addView(chip);

        cutChart.selectedChipsLayout.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);

        // Each toggle sets a new close listener, which replaces the one before.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutChart.selectedChipGroup.removeView(chip);
            }
        });
    }
}

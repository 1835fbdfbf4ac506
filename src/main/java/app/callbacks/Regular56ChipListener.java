/*
 * Moves a chip into an ActivityRegular56PanaChart screen's chipContainer on each checked-state
 * change, shows chipPanel, and gives the chip a close icon that removes it from the container.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegular56PanaChart;

public class Regular56ChipListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final ActivityRegular56PanaChart chart;

    public Regular56ChipListener(ActivityRegular56PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The chip is detached first, since addView throws for a view that already has a parent.
        if (chip.getParent() != null) {
            ViewGroup parent = (ViewGroup) chip.getParent();
            parent.removeView(chip);
        }
        // The checked flag b is ignored, so unchecking also adds the chip here.
        chart.chipContainer.addView(chip);
        chart.chipPanel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.chipContainer.removeView(chip);
            }
        });
    }
}

/*
 * Moves a chip into ActivityRegular56PanaChart's chipGroup whenever the chip's checked state
 * changes, and makes the activity's chipLayout visible. The chip gets a close icon whose click
 * removes it from that group again. The listener and the activity share chipGroup and chipLayout.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegular56PanaChart;

public class ChartChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular56PanaChart chart;
    public final Chip chip;

    public ChartChipListener(ActivityRegular56PanaChart ActivityRegular56PanaChart, Chip chip) {
        this.chart = ActivityRegular56PanaChart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent and addView throws IllegalStateException on a chip that
        // is still attached, so the chip is detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // isChecked is not consulted, so checking and unchecking both end with the chip in
        // chipGroup.
        chart.chipGroup.addView(chip);
        chart.chipLayout.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon only removes the chip from the group; chipLayout stays visible even when
        // the group becomes empty.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.chipGroup.removeView(chip);
            }
        });
    }

}

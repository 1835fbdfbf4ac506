/*
 * Moves a chip into the chart screen's selected group and lets its close icon take it out again.
 * isChecked is ignored, so checking and unchecking both run the same move.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.os.ActivityRegular52PanaChart;

public class ChartChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular52PanaChart chart;
    public final Chip chip;

    public ChartChipCheckListener(ActivityRegular52PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A View has only one parent, so the chip is detached before addView. Toggling A in a
        // group holding A,B leaves B,A.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        chart.selectedChipGroup.addView(chip);

        chart.selectedChipsLayout.setVisibility(View.VISIBLE);


        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.selectedChipGroup.removeView(chip);
            }
        });
    }
}

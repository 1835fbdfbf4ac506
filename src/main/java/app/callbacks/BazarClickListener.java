/*
 * Handles a tap on one row of a BazarAdapter list by reading the adapter's item at the stored
 * position. If the item's holiday status is "Open" and its name is not empty, it starts PlayGames
 * with the bazar's name, open time, close time and result as extras. If the status is "Close", it
 * shows a short upper-cased holiday toast, and any other status does nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.os.PlayGames;

import util.ConnectionErrorHandler;

public class BazarClickListener implements View.OnClickListener {
    /**
     * Adapter index captured at construction; onClick looks it up in list.items at tap time, so it
     * reads whatever the list holds at that index then.
     */
    public final int position;
    public final BazarAdapter list;

    public BazarClickListener(BazarAdapter list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Matching is exact and case-sensitive, so a status such as "open" or "OPEN" falls through
        // both branches and the tap is ignored.
        if ( list.items.get(position).getHoliday_status().equals("Open")) {
            String bazName = list.items.get(position).getBazarName();
            String bazOpen = list.items.get(position).getOpenTime();
            String bazclose = list.items.get(position).getCloseTime();
            String bazarResult = list.items.get(position).getResult();

            // Only the name is checked; the open time, close time and result go into the intent as
            // they are.
            if (ConnectionErrorHandler.isNotEmpty(bazName)) {
                Intent intent = new Intent(list.context, PlayGames.class);
                intent.putExtra("name", bazName);
                intent.putExtra("open", bazOpen);
                intent.putExtra("close", bazclose);
                intent.putExtra("result", bazarResult);
                list.context.startActivity(intent);
            }

        } else if ( list.items.get(position).getHoliday_status().equals("Close")) {
            Toast.makeText(list.context, "Today is holiday ! ".toUpperCase(), Toast.LENGTH_SHORT).show();

        }
    }

}

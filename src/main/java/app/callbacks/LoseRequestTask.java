/*
 * Runnable that first checks the user id with ConnectionErrorHandler.isNotEmpty. If the check
 * passes, it asks the fragment's API service for the king game list of type "lose" and hands the
 * reply to a KingLoseResultCallback. Otherwise it shows a short "ID Not Found!" toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.FragmentKingLose;

import util.ConnectionErrorHandler;

public class LoseRequestTask implements Runnable {
    public final String userId;



    public final FragmentKingLose fragment;

    public LoseRequestTask(FragmentKingLose fragment,String userId) {
        this.fragment=fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(userId)) {
            try {
                System.out.println("loselose");
                try {
                    // enqueue runs the request asynchronously. An exception while the call is
                    // built or queued is only printed.
                    fragment.apiService.getKingbazatGamelist(userId, "lose").enqueue(new KingLoseResultCallback(fragment));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(fragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

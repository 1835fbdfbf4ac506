/*
 * Runs a cancel request for a user: an id that ConnectionErrorHandler.isNotEmpty accepts is passed
 * to the fragment's cancelById, with any exception printed and dropped, and any other id shows a
 * short "ID Not Found!" toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.os.CancelFragment;

import util.ConnectionErrorHandler;

public  class CancelIdRunnable implements Runnable{
    public final CancelFragment fragment;
    public final String userId;

    public CancelIdRunnable(CancelFragment fragment, String userId){
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (ConnectionErrorHandler.isNotEmpty(this.userId)) {
            try {
                fragment.cancelById(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toast.makeText(this.fragment.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}

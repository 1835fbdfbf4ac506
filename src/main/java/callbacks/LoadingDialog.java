package callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/** The app's "please wait" dialog: callers show it through dialog and close it with dismiss or hide. */
public class LoadingDialog {

    public final Dialog dialog;

    public LoadingDialog(Context context) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Please wait...");
        progress.setCancelable(false);
        dialog = progress;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void hide() {
        dialog.hide();
    }
}

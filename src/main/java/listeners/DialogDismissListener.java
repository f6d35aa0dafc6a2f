package listeners;

import android.app.Dialog;
import android.app.Activity;
import android.view.View;

/** Closes the rate dialog; kind 1 (the main screen's exit button) also leaves the app. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final int kind;

    public DialogDismissListener(Dialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // finishAffinity also closes the activities below this one in the task. Other kinds only
        // dismiss.
        if (kind == 1) activity.finishAffinity();
    }
}

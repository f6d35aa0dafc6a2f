/*
 * Closes the dialog it was built with when the view is clicked. Every kind ends by dismissing that
 * same dialog, so kind only picks which branch runs.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.talsania.chatgpt.ui.activity.SettingActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // AlertDialog extends AppCompatDialog, so the stored dialog is dismissed through that
        // wider type.
        AppCompatDialog currentDialog = dialog;
        switch (kind) {
            case 0: {
                currentDialog.dismiss();
                return;
            }
            default: {
                int requestCode = SettingActivity.REQUEST_CODE;
                currentDialog.dismiss();
            }
        }
    }
}

package app.listeners;

import android.view.View;

import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SettingActivity;

/**
 * Dismisses the dialog it was built with; kind only sets which screen's request code is read, and
 * both paths dismiss.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final h.f dialog;

    public DismissClickListener(h.f dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        h.z_2 currentDialog = dialog;
        switch (kind) {
            case 0: {
                int requestCode = MainActivity.REQUEST_CODE;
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

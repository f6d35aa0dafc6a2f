package app.views;

import android.view.LayoutInflater;
import android.view.View;

import com.talsania.chatgpt.R;

/**
 * View binding of the confirm sheet (bottom_sheet_delete): a LinearLayout root with cancel and
 * confirm buttons.
 */
public final class ConfirmSheetBinding {
    public final View root;
    public final View cancelButton;
    public final View confirmButton;

    public ConfirmSheetBinding(View root) {
        this.root = root;
        this.cancelButton = root.findViewById(R.id.btnCancel);
        this.confirmButton = root.findViewById(R.id.btnDelete);
    }

    public static ConfirmSheetBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not applied until the caller
        // adds it to a container.
        return new ConfirmSheetBinding(inflater.inflate(R.layout.bottom_sheet_delete, null, false));
    }
}

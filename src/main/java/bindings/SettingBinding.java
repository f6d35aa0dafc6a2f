package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talsania.chatgpt.R;

/** View binding of activity_setting: the root and the voice switch the click handlers read. */
public final class SettingBinding {
    public final LinearLayout root;
    public final View voiceSwitch;

    private SettingBinding(LinearLayout root) {
        this.root = root;
        this.voiceSwitch = root.findViewById(R.id.voiceSwitch);
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // The cast holds only while activity_setting's root is a LinearLayout; otherwise inflate
        // throws ClassCastException.
        return new SettingBinding((LinearLayout) inflater.inflate(R.layout.activity_setting, null, false));
    }
}

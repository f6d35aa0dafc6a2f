/*
 * Inflates activity_language with no parent and looks up its five child views by id once, in the
 * constructor, so callers reach them as final fields. The layout's root must be a LinearLayout, or
 * the cast in inflate throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsania.chatgpt.R;

/** View binding of activity_language: back, done, the language list and the native ad frame. */
public final class ActivityLanguageBinding {
    public final LinearLayout root;
    public final View backButton;
    public final View doneButton;
    public final RecyclerView languageList;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adFrame;

    private ActivityLanguageBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null when the layout has no such id, so a missing id leaves its
        // field null.
        backButton = root.findViewById(R.id.languageBack);
        doneButton = root.findViewById(R.id.languageDone);
        languageList = root.findViewById(R.id.languageList);
        shimmerLayout = root.findViewById(R.id.languageShimmer);
        adFrame = root.findViewById(R.id.languageAdFrame);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent the root keeps no parent until a caller attaches it, for example
        // through setContentView.
        return new ActivityLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_language, null, false));
    }
}

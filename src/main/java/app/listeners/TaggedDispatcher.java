/*
 * Window-insets listener that turns the system bar insets into view padding; both tag branches run
 * the same steps.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener: pads the view by the system bars (tag 0 splash, tag 1 subscription).
 */
public final class TaggedDispatcher
implements OnApplyWindowInsetsListener {
    public final int tag;

    public TaggedDispatcher(int tag) {
        this.tag = tag;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.tag) {
            default: {
                // Each edge's padding equals that bar's inset. For example, a 24px status bar and
                // a 48px navigation bar give padding (0, 24, 0, 48). Existing padding is
                // overwritten, not added to.
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 0: 
        }
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // The insets are returned unchanged rather than consumed, so they stay available to the
        // rest of the dispatch.
        return windowInsetsCompat;
    }
}

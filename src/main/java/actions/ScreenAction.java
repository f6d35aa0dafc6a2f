package actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Back / close action of the image screens (kind 1 generation, 2 viewer): finishes the activity. */
public final class ScreenAction implements Function0 {
    public final int kind;
    public final Activity activity;

    public ScreenAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every kind takes this same path, so both image screens close the same way.
        activity.finish();
        return Unit.INSTANCE;
    }
}

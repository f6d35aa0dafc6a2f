/*
 * Function object that starts ImageViewerActivity from the stored context, passing the invoked
 * argument under the "image" extra, then returns Unit.
 */
package callbacks;

import android.content.Context;
import android.content.Intent;

import com.talsania.chatgpt.ui.activity.ImageViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 6: opens the image viewer on the clicked image. */
public final class ContextCallback implements Function1 {
    public final int kind;
    public final Context context;

    public ContextCallback(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object image) {
        // The argument is cast to String, so anything else throws ClassCastException.
        context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("image", (String) image));
        return Unit.INSTANCE;
    }
}

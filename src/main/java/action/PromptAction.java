/*
 * A no-argument Kotlin function object whose invoke picks its action by kind, casting owner to
 * whatever that action needs.
 */
package action;

import android.content.Context;
import android.content.Intent;

import app.chat.ImageViewModel;
import app.image.OnDownloadClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The viewer's two buttons: kind 4 shares the image url, kind 5 downloads the image through the view model. */
public final class PromptAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final String url;

    public PromptAction(int kind, Object owner, String url) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 4 takes the download branch, so owner must then be an ImageViewModel
        // or the cast throws.
        if (kind == 4) {
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when owner is not an Activity
            // context.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            ((Context) owner).startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            ((ImageViewModel) owner).onEvent(new OnDownloadClick(url));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content for the image viewer, split into two levels by kind. A non-zero kind applies
 * the app theme around a remembered kind-0 instance of this class. Kind 0 shows ImageViewerScreen
 * for the held URL, with a cached ScreenAction bound to the activity. When the URL is null, kind 0
 * emits nothing, so the themed frame stays empty. Both levels return Unit.
 */
package app.listeners;

import actions.ScreenAction;

import com.talsania.chatgpt.ui.activity.ImageViewerActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;

public final class ImageViewerContent implements Function2 {

    public final int kind;

    public final String imageUrl;
    public final ImageViewerActivity activity;

    public ImageViewerContent(String str, ImageViewerActivity imageViewerActivity, int kind) {
        this.kind = kind;
        imageUrl = str;
        activity = imageViewerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = this.kind;
        Composer composer = (Composer) obj;
        // The changed mask is read once here and shared by both branches.
        int intValue = ((Number) obj2).intValue();
        switch (currentKind) {
            case 0: {
                // Low bits equal to 2 while the composer is skipping means nothing this content
                // reads has changed, so the whole group is skipped.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String url = this.imageUrl;
                    // A null URL skips the screen entirely; no placeholder is shown in its place.
                    if (url != null) {
                        composer.startReplaceGroup(452069252);
                        ImageViewerActivity currentActivity = this.activity;
                        // The ScreenAction of kind 2 is rebuilt only when the activity changes or
                        // the slot is still empty. Otherwise the remembered one is reused.
                        boolean changed = composer.changed(currentActivity);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ScreenAction(2, currentActivity);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        app.image.ImageComposables.ImageViewerScreen(url, null, action, composer, 0);
                    }
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            default: {
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The theme receives a kind-0 instance of this class carrying the same URL and
                    // activity. It is remembered under a fixed key across recompositions.
                    AppTheme.AppThemeContent(false, ComposableLambdaKt.rememberComposableLambda(763846271, true, new ImageViewerContent(this.imageUrl, this.activity, 0), composer, 54), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

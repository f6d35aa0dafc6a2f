/*
 * Restart lambda for ImageViewerScreen: it keeps the screen's url, view model, click callback and
 * original change flags, and on each invoke calls ImageViewerScreen again with the composer it is
 * given.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.ImageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry for the image viewer screen: it re-invokes the same content with the captured
 * arguments.
 */
public final class ImageViewerLambda implements Function2 {
    public final String $url;
    public final ImageViewModel $viewModel;
    public final Function0 $onClick;
    /**
     * Flags from the first call, reused on every restart; the changedArg passed to invoke is
     * ignored.
     */
    public final int $$changed;

    public ImageViewerLambda(String url, ImageViewModel viewModel, Function0 onClick, int changed) {
        this.$url = url;
        this.$viewModel = viewModel;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting the lowest bit marks the call as forced, so the screen is not skipped on
        // restart.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ImageComposables.ImageViewerScreen(this.$url, this.$viewModel, this.$onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

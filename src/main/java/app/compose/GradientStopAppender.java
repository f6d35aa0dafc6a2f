package app.compose;

import app.theme.AppColorLocals;
import app.theme.AppColorScheme;

import core.Unit;

import functions.Lambda3;

import imagecomponent.ImageComponentBuilder;

import internal.Intrinsics;

import placeholder.ShimmerPlugin;

import runtime.Composer;
import runtime.CompositionLocalKey;

/**
 * Image component setup that adds a shimmer placeholder using the light and grey theme colours.
 */
public final class GradientStopAppender implements Lambda3 {
    public static final GradientStopAppender INSTANCE = new GradientStopAppender();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ImageComponentBuilder builder = (ImageComponentBuilder) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$rememberImageComponent", builder);
        // If bits 1 and 2 are unset, the changed state is computed from the builder first (4 if
        // changed, 2 if not). Skipping is allowed only when the masked value is 18, meaning stable
        // and unchanged.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(builder) ? 4 : 2) : intValue) & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startGroup(1189863762);
            CompositionLocalKey colorsLocal = AppColorLocals.lightColorsLocal;
            long longValue = ((AppColorScheme) composer.consume(colorsLocal)).lightText;
            composer.endGroup(false);
            composer.startGroup(1189863762);
            long greyText = ((AppColorScheme) composer.consume(colorsLocal)).greyText;
            composer.endGroup(false);
            // This changes the builder's plugin list directly, so it only has effect before the
            // image component is used.
            builder.plugins.add(new ShimmerPlugin(longValue, greyText));
        }
        return Unit.INSTANCE;
    }
}

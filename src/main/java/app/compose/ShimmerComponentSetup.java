/*
 * Sets up image plugins for rememberImageComponent. Inside the component builder it reads the
 * theme's light and grey text colours and adds a shimmer plugin made from them. ShimmerSingletons
 * wraps its single instance, and CardContent uses that wrapper for its image placeholder.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import app.theme.AppThemeLocals;
import app.theme.AppColorScheme;

import com.skydoves.landscapist.components.ImagePluginComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerComponentSetup implements Function3 {
    public static final ShimmerComponentSetup INSTANCE = new ShimmerComponentSetup();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ImagePluginComponent builder = (ImagePluginComponent) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(builder, "$this$rememberImageComponent");
        // If mask 6 is zero the builder is compared first (4 changed, 2 same); the work is skipped
        // only when flags & 19 equals 18 and skipping is allowed.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(builder) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1189863762);
            CompositionLocal colorsLocal = AppThemeLocals.colorSchemeLocal;
            // The colour scheme is read twice, each time in its own replace group, once for each
            // colour.
            long lightText = ((AppColorScheme) composer.consume(colorsLocal)).lightText;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1189863762);
            long greyText = ((AppColorScheme) composer.consume(colorsLocal)).greyText;
            composer.endReplaceGroup();
            // Light text is passed first and grey text second to shimmer.
            builder.add(ComposeHelpersKt.shimmer(lightText, greyText));
        }
        return Unit.INSTANCE;
    }
}

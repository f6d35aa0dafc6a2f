package app.compose;

import app.theme.AppColorLocals;
import app.theme.AppColorScheme;
import app.theme.AppTypography;

import core.Unit;

import functions.Lambda2;

import imageload.ImageRequestOptions;

import internal.Intrinsics;

import material.Texts;

import resources.ResourceHelpers;

import runtime.Composer;

import text.TextStyle;

/**
 * Two stateless lambdas. Variant 0 draws a label, and variant 1 builds image request options.
 */
public final class LabelLambda implements Lambda2 {

    public static final LabelLambda TEXT_CONTENT = new LabelLambda(0);
    public static final LabelLambda REQUEST_OPTIONS = new LabelLambda(1);
    public final int variant;

    public LabelLambda(int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // A low-bits value of 2 means the parameters are unchanged, so a skipping composer
                // can jump past the whole group.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    result = Unit.INSTANCE;
                    break;
                } else {
                    String label = ResourceHelpers.stringResource(2131886133, composer);
                    // Each local read sits in its own group so group keys stay aligned with the
                    // recorded slot table.
                    composer.startGroup(-519673381);
                    AppTypography typography = (AppTypography) composer.consume(AppColorLocals.typographyLocal);
                    composer.endGroup(false);
                    TextStyle style = typography.subtitle;
                    composer.startGroup(1189863762);
                    AppColorScheme colors = (AppColorScheme) composer.consume(AppColorLocals.lightColorsLocal);
                    composer.endGroup(false);
                    // The last argument is a default-parameter mask that tells Text which of the
                    // zero or null arguments to replace with their defaults.
                    Texts.Text(label, null, colors.greyText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                    result = Unit.INSTANCE;
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                composer2.startGroup(-551479550);
                // Images are requested at a size of 500 by 500 to limit decode size.
                ImageRequestOptions options = (ImageRequestOptions) new ImageRequestOptions().override(500, 500);
                Intrinsics.checkNotNullExpressionValue("overrideOf(...)", options);
                composer2.endGroup(false);
                return options;
        }
        return result;
    }
}

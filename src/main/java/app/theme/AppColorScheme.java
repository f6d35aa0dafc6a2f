/*
 * Holds the twelve colors of one app theme as packed Compose Color longs, fixed after
 * construction, with value equality so schemes built from the same colors compare and hash alike.
 * AppTheme builds a dark and a light instance, and AppThemeContent hands one of them to
 * composables through a composition local. PrimaryColorProvider reads primary from a scheme.
 */
package app.theme;

import app.compose.ComposeHelpersKt;

public final class AppColorScheme {
    /**
     * Every color is kept as the raw long of a Compose Color, so equals compares plain numbers
     * with == and no Color object is created per field.
     */
    public final long primary;

    public final long onPrimary;

    public final long error;

    public final long onError;

    public final long card;

    public final long onCard;

    public final long primaryText;

    public final long secondaryText;

    public final long lightText;

    public final long greyText;

    public final long background;

    public final long surface;

    /**
     * Arguments are stored in the given order without any checks; since all twelve are long, a
     * swapped pair still compiles, so callers must follow this exact parameter order.
     */
    public AppColorScheme(long primary, long onPrimary, long error, long onError, long card, long onCard, long primaryText, long secondaryText, long lightText, long greyText, long background, long surface) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.error = error;
        this.onError = onError;
        this.card = card;
        this.onCard = onCard;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.lightText = lightText;
        this.greyText = greyText;
        this.background = background;
        this.surface = surface;
    }

    /**
     * Two schemes are equal only when all twelve colors match with ==, so a new field must
     * be added here, in hashCode and in toString.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppColorScheme)) {
            return false;
        }
        AppColorScheme appColorScheme = (AppColorScheme) obj;
        return this.primary == appColorScheme.primary && this.onPrimary == appColorScheme.onPrimary && this.error == appColorScheme.error && this.onError == appColorScheme.onError && this.card == appColorScheme.card && this.onCard == appColorScheme.onCard && this.primaryText == appColorScheme.primaryText && this.secondaryText == appColorScheme.secondaryText && this.lightText == appColorScheme.lightText && this.greyText == appColorScheme.greyText && this.background == appColorScheme.background && this.surface == appColorScheme.surface;
    }

    public final int hashCode() {
        // Starts from primary's hash times 31, folds each later color in declaration order through
        // mix with factor 31, then adds surface's hash; every field takes part, so schemes that
        // are equal under equals also hash equal.
        return Long.hashCode(this.surface) + ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(Long.hashCode(this.primary) * 31, 31, this.onPrimary), 31, this.error), 31, this.onError), 31, this.card), 31, this.onCard), 31, this.primaryText), 31, this.secondaryText), 31, this.lightText), 31, this.greyText), 31, this.background);
    }

    public final String toString() {
        // Each color is rendered through Color's toString rather than as its raw long.
        return "AppColorScheme(primary=" + ComposeHelpersKt.colorText(this.primary) + ", onPrimary=" + ComposeHelpersKt.colorText(this.onPrimary) + ", error=" + ComposeHelpersKt.colorText(this.error) + ", onError=" + ComposeHelpersKt.colorText(this.onError) + ", card=" + ComposeHelpersKt.colorText(this.card) + ", onCard=" + ComposeHelpersKt.colorText(this.onCard) + ", primaryText=" + ComposeHelpersKt.colorText(this.primaryText) + ", secondaryText=" + ComposeHelpersKt.colorText(this.secondaryText) + ", lightText=" + ComposeHelpersKt.colorText(this.lightText) + ", greyText=" + ComposeHelpersKt.colorText(this.greyText) + ", background=" + ComposeHelpersKt.colorText(this.background) + ", surface=" + ComposeHelpersKt.colorText(this.surface) + ")";
    }
}

package app.theme;

import h0.u_2;

/**
 * Immutable set of twelve colors held as packed long color values; equality, hashing and text
 * compare each field in declaration order.
 */
public final class AppColorScheme {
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
     * Two schemes are equal only when all twelve colors match through u_2.c, so a new field must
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
        return u_2.c(this.primary, appColorScheme.primary) && u_2.c(this.onPrimary, appColorScheme.onPrimary) && u_2.c(this.error, appColorScheme.error) && u_2.c(this.onError, appColorScheme.onError) && u_2.c(this.card, appColorScheme.card) && u_2.c(this.onCard, appColorScheme.onCard) && u_2.c(this.primaryText, appColorScheme.primaryText) && u_2.c(this.secondaryText, appColorScheme.secondaryText) && u_2.c(this.lightText, appColorScheme.lightText) && u_2.c(this.greyText, appColorScheme.greyText) && u_2.c(this.background, appColorScheme.background) && u_2.c(this.surface, appColorScheme.surface);
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, starting from primary and
        // adding surface last; keep this order in step with equals.
        return Long.hashCode(this.surface) + t.a_2.b(t.a_2.b(t.a_2.b(t.a_2.b(t.a_2.b(t.a_2.b(t.a_2.b(t.a_2.b(t.a_2.b(t.a_2.b(Long.hashCode(this.primary) * 31, 31, this.onPrimary), 31, this.error), 31, this.onError), 31, this.card), 31, this.onCard), 31, this.primaryText), 31, this.secondaryText), 31, this.lightText), 31, this.greyText), 31, this.background);
    }

    public final String toString() {
        // Each color is rendered through u_2.i rather than as its raw long.
        return "AppColorScheme(primary=" + u_2.i(this.primary) + ", onPrimary=" + u_2.i(this.onPrimary) + ", error=" + u_2.i(this.error) + ", onError=" + u_2.i(this.onError) + ", card=" + u_2.i(this.card) + ", onCard=" + u_2.i(this.onCard) + ", primaryText=" + u_2.i(this.primaryText) + ", secondaryText=" + u_2.i(this.secondaryText) + ", lightText=" + u_2.i(this.lightText) + ", greyText=" + u_2.i(this.greyText) + ", background=" + u_2.i(this.background) + ", surface=" + u_2.i(this.surface) + ")";
    }
}

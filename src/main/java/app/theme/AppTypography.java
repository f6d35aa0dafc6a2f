/*
 * Groups the six text styles of the app's type scale into one immutable value with structural
 * equality. AppTypographyDefaults builds the instance that AppThemeContent provides.
 * AppThemeLocals falls back to one in which every style is TextStyle's default.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeHelpersKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppTypography {
    public final TextStyle title;

    public final TextStyle heading;

    public final TextStyle subtitle;

    public final TextStyle body;

    public final TextStyle button;

    public final TextStyle caption;

    /**
     * A null style is rejected by Intrinsics with an exception naming the parameter, before any
     * field is assigned.
     */
    public AppTypography(TextStyle title, TextStyle heading, TextStyle subtitle, TextStyle body, TextStyle button, TextStyle caption) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(caption, "caption");
        this.title = title;
        this.heading = heading;
        this.subtitle = subtitle;
        this.body = body;
        this.button = button;
        this.caption = caption;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppTypography)) {
            return false;
        }
        AppTypography appTypography = (AppTypography) obj;
        // Equal only when all six styles compare equal through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.title, appTypography.title) && Intrinsics.areEqual(this.heading, appTypography.heading) && Intrinsics.areEqual(this.subtitle, appTypography.subtitle) && Intrinsics.areEqual(this.body, appTypography.body) && Intrinsics.areEqual(this.button, appTypography.button) && Intrinsics.areEqual(this.caption, appTypography.caption);
    }

    public final int hashCode() {
        // Follows the same pattern as AppColorScheme.hashCode: title's hash times 31, then heading
        // through button folded in order by mix, with caption's hash added last.
        return this.caption.hashCode() + ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(ComposeHelpersKt.mix(this.title.hashCode() * 31, 31, this.heading), 31, this.subtitle), 31, this.body), 31, this.button);
    }

    public final String toString() {
        // Each entry is rendered with TextStyle's own toString, so the result is long.
        return "AppTypography(title=" + this.title + ", heading=" + this.heading + ", subtitle=" + this.subtitle + ", body=" + this.body + ", button=" + this.button + ", caption=" + this.caption + ")";
    }
}

package app.theme;

import A0.W;

import I0.I_2;

import y7.Intrinsics;

/**
 * Six named text styles; every style is required.
 */
public final class AppTypography {
    public final I_2 title;

    public final I_2 heading;

    public final I_2 subtitle;

    public final I_2 body;

    public final I_2 button;

    public final I_2 caption;

    public AppTypography(I_2 title, I_2 heading, I_2 subtitle, I_2 body, I_2 button, I_2 caption) {
        // Each argument is checked for null before assignment, so construction fails fast on a
        // missing style.
        Intrinsics.f("title", title);
        Intrinsics.f("heading", heading);
        Intrinsics.f("subtitle", subtitle);
        Intrinsics.f("body", body);
        Intrinsics.f("button", button);
        Intrinsics.f("caption", caption);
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
        // Equal only when all six styles compare equal through Intrinsics.a.
        return Intrinsics.a(this.title, appTypography.title) && Intrinsics.a(this.heading, appTypography.heading) && Intrinsics.a(this.subtitle, appTypography.subtitle) && Intrinsics.a(this.body, appTypography.body) && Intrinsics.a(this.button, appTypography.button) && Intrinsics.a(this.caption, appTypography.caption);
    }

    public final int hashCode() {
        // Folds styles with multiplier 31, title first and caption added last; keep in step with
        // equals.
        return this.caption.hashCode() + W.h(W.h(W.h(W.h(this.title.hashCode() * 31, 31, this.heading), 31, this.subtitle), 31, this.body), 31, this.button);
    }

    public final String toString() {
        return "AppTypography(title=" + this.title + ", heading=" + this.heading + ", subtitle=" + this.subtitle + ", body=" + this.body + ", button=" + this.button + ", caption=" + this.caption + ")";
    }
}

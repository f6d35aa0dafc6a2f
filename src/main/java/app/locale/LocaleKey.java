/*
 * Wraps a Locale so that equality, hashing and string form all go by its language tag. Two keys
 * whose locales give the same tag are therefore interchangeable as map or set keys.
 */
package app.locale;

import java.util.Locale;

import app.runtime.Intrinsics;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof LocaleKey)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Compares tags rather than Locale objects, consistent with hashCode.
        return Intrinsics.areEqual(locale.toLanguageTag(), ((LocaleKey) o).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}

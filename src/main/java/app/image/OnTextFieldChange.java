/*
 * Event carrying the current text of a field, built by StateUpdateHandler for kinds other than 0;
 * equality and hash follow the text alone.
 */
package app.image;

import event.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnTextFieldChange extends UiEvent {
    public final String text;

    public OnTextFieldChange(String str) {
        // Null is rejected before storing, so hashCode can call the text directly.
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTextFieldChange)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((OnTextFieldChange) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        // Example: text "cat" prints as OnTextFieldChange(text=cat).
        return new StringBuilder("OnTextFieldChange(text=").append(this.text).append(")").toString();
    }
}

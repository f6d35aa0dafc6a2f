package app.image;

import event.UiEvent;

import y7.Intrinsics;

/**
 * Event holding the new field text; two events with equal text are equal.
 */
public final class OnTextFieldChange extends UiEvent {
    public final String text;

    public OnTextFieldChange(String str) {
        // Null text is rejected at construction, which keeps hashCode free of null checks.
        Intrinsics.f("text", str);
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
        return Intrinsics.a(this.text, ((OnTextFieldChange) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return Y0.a_2.j(new StringBuilder("OnTextFieldChange(text="), this.text, ")");
    }
}

/*
 * Argument-free event used as one shared instance, sent by ActionClick; any two OnMicClick objects
 * compare equal.
 */
package app.image;

import event.UiEvent;

public final class OnMicClick extends UiEvent {
    public static final OnMicClick INSTANCE = new OnMicClick();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnMicClick;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so every instance hashes alike, as equals requires.
        return -1757868198;
    }

    @Override
    public final String toString() {
        return "onMicClick";
    }
}

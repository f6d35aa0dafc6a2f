/*
 * Argument-free event sent by ActionClick for kind 0; every OnVoiceClick equals every other one.
 */
package app.image;

import event.UiEvent;

public final class OnVoiceClick extends UiEvent {
    public static final OnVoiceClick INSTANCE = new OnVoiceClick();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnVoiceClick;
    }

    @Override
    public final int hashCode() {
        // A constant keeps hashCode consistent with equals for all instances.
        return -1150591729;
    }

    @Override
    public final String toString() {
        return "onVoiceClick";
    }
}

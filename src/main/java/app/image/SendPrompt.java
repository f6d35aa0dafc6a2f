/*
 * Event carrying a prompt string; two events are equal when their prompts are equal, and the
 * prompt's hash serves as the event's hash.
 */
package app.image;

import event.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SendPrompt extends UiEvent {
    public final String prompt;

    public SendPrompt(String str) {
        // Rejects null, so every method below can rely on a non-null prompt.
        Intrinsics.checkNotNullParameter(str, "prompt");
        this.prompt = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendPrompt)) {
            return false;
        }
        return Intrinsics.areEqual(this.prompt, ((SendPrompt) obj).prompt);
    }

    @Override
    public final int hashCode() {
        return this.prompt.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SendPrompt(prompt=").append(this.prompt).append(")").toString();
    }
}

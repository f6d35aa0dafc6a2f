/*
 * Re-invokes a chat composable with the captured modifier and chat entity. Variant 0 calls
 * ChatHeader, and any other value calls ChatRow. Both branches pass the stored flags with 1 ORed
 * in through updateChangedFlags.
 */
package app.compose;

import app.data.ChatEntity;

import core.Unit;

import extras.ResourceCloser;

import functions.Lambda2;

import runtime.ComposeSupport;
import runtime.Composer;

import tasks.TaskAwaiter;

import ui.Modifier;

public final class ForwardingLambda implements Lambda2 {

    public final int variant;
    public final Modifier modifier;
    public final ChatEntity chat;
    public final int changedFlags;

    /**
     * The third argument is the changed flags and the fourth is the variant, in that order.
     */
    public ForwardingLambda(Modifier modifier, ChatEntity chatEntity, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.chat = chatEntity;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Any value other than 0 selects ChatRow.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                TaskAwaiter.ChatHeader(this.modifier, this.chat, composer, ComposeSupport.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                ResourceCloser.ChatRow(this.modifier, this.chat, composer, ComposeSupport.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Re-invokes one of two composables with the arguments captured at construction, chosen by
 * variant. Variant 0 calls TextPairItem, and any other value calls ConversationItem. The two int
 * fields change role with the variant. For variant 0, firstInt is a normal argument and secondInt
 * supplies the changed flags. Otherwise firstInt supplies the changed flags and secondInt is
 * passed as the last argument.
 */
package app.compose;

import app.data.ConversationEntity;

import app.image.ImageSource;

import components.FilePathUtils;

import core.Unit;

import functions.Callback;
import functions.Lambda2;

import runtime.ComposeSupport;
import runtime.Composer;

import ui.Modifier;

public final class ComposableAdapter implements Lambda2 {

    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int firstInt;
    public final int secondInt;

    public ComposableAdapter(Object obj, Object obj2, Object obj3, int i2, int i3, int i4) {
        this.variant = i4;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.firstInt = i2;
        this.secondInt = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        int i2 = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The casts of first, second and third below only succeed when the constructor received
        // objects of the types the chosen variant expects.
        switch (i2) {
            case 0:
                num.getClass();
                // Here secondInt holds the flags; 1 is ORed in before updateChangedFlags, as in
                // the other restart lambdas.
                int x = ComposeSupport.updateChangedFlags(this.secondInt | 1);
                String str = (String) this.third;
                int i3 = this.firstInt;
                FilePathUtils.TextPairItem((Modifier) this.first, (String) this.second, str, i3, composer, x);
                result = Unit.INSTANCE;
                break;
            default:
                num.intValue();
                // In this branch the roles swap: firstInt holds the flags and secondInt is passed
                // through unchanged.
                int x2 = ComposeSupport.updateChangedFlags(this.firstInt | 1);
                FilePathUtils.ConversationItem((ConversationEntity) this.first, (ImageSource) this.second, (Callback) this.third, composer, x2, this.secondInt);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}

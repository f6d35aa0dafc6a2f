/*
 * Wraps a Function0 and forwards each call to it, returning Unit. All six switch branches do the
 * same thing, so the variant number only distinguishes instances and never changes behaviour.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingCallback implements Function0 {

    public final int variant;
    public final Function0 delegate;

    public DelegatingCallback(int i2, Function0 callback) {
        this.variant = i2;
        this.delegate = callback;
    }

    @Override
    public final Object invoke() {
        Unit result;
        // Every case, including default, calls the delegate once and returns Unit, whatever
        // variant is.
        switch (this.variant) {
            case 0:
                this.delegate.invoke();
                result = Unit.INSTANCE;
                break;
            case 1:
                this.delegate.invoke();
                result = Unit.INSTANCE;
                break;
            case 2:
                this.delegate.invoke();
                result = Unit.INSTANCE;
                break;
            case 3:
                this.delegate.invoke();
                result = Unit.INSTANCE;
                break;
            case 4:
                this.delegate.invoke();
                result = Unit.INSTANCE;
                break;
            default:
                this.delegate.invoke();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}

/*
 * Forwards each LiveData value unchanged to its Function1 callback. kind is stored, but onChanged
 * never reads it, so every kind behaves alike.
 */
package listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Observer that hands each value to its callback. */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public LiveDataObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}

/*
 * Supplies a new RetainedLifecycleImpl on each get() and caches nothing itself.
 */
package app.di;

public final class PlainObjectProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}

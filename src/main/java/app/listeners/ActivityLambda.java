/*
 * A zero-argument supplier whose result depends on kind. Most kinds return one of three things
 * from the owning activity: its view model factory, its view model store or its default creation
 * extras. One kind builds a saved-state factory from the application and the launching intent, and
 * one reports the activity as fully drawn. The owner is read again on every invoke, so each call
 * returns whatever the activity supplies at that moment.
 */
package app.listeners;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One Function0 that dispatches on kind, so a single class can serve every lazy supplier the
 * activity needs; kind must match a case.
 */
public final class ActivityLambda extends Lambda implements Function0 {

    /**
     * Kinds 0 to 17 map to kind mod 3: 0 gives the factory, 1 the store and 2 the extras. For
     * example, kind 13 gives 13 mod 3 = 1, the store. Kinds 18 and 19 are the special cases.
     */
    public final int kind;

    public final ComponentActivity owner;

    /**
     * kind is fixed at construction; an unknown value throws an AssertionError on every invoke.
     */
    public ActivityLambda(ComponentActivity componentActivity, int kind) {
        // Arity 0 matches the Function0 contract this class implements.
        super(0);
        this.kind = kind;
        owner = componentActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Cases 0-17 come in groups of three: view model factory, store and creation extras.
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            case 1:
                return owner.getViewModelStore();
            case 2:
                return owner.getDefaultViewModelCreationExtras();
            case 3:
                return owner.getDefaultViewModelProviderFactory();
            case 4:
                return owner.getViewModelStore();
            case 5:
                return owner.getDefaultViewModelCreationExtras();
            case 6:
                return owner.getDefaultViewModelProviderFactory();
            case 7:
                return owner.getViewModelStore();
            case 8:
                return owner.getDefaultViewModelCreationExtras();
            case 9:
                return owner.getDefaultViewModelProviderFactory();
            case 10:
                return owner.getViewModelStore();
            case 11:
                return owner.getDefaultViewModelCreationExtras();
            case 12:
                return owner.getDefaultViewModelProviderFactory();
            case 13:
                return owner.getViewModelStore();
            case 14:
                return owner.getDefaultViewModelCreationExtras();
            case 15:
                return owner.getDefaultViewModelProviderFactory();
            case 16:
                return owner.getViewModelStore();
            case 17:
                return owner.getDefaultViewModelCreationExtras();
            case 18: {
                // The extras come from the launching intent when there is one; with no intent,
                // null is passed as the default arguments.
                return new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
            }
            case 19: {
                // reportFullyDrawn has no result, so Unit is returned to keep the Function0
                // contract of always yielding a value.
                owner.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            default:
                throw new AssertionError(kind);
        }
    }
}

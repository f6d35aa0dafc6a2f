/*
 * Lambda whose kind selects the result. Kind 0 returns the owner's ViewModelStore, and any other
 * kind returns creation extras. The owner comes from the Lazy, which resolves it on first access
 * and returns that same owner on later calls.
 */
package app.category;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Supplies the view model store or the default creation extras of a lazily resolved owner. */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Lazy ownerProvider;

    public ViewModelStoreProvider(Lazy ownerProvider, int kind) {
        super(0);
        this.kind = kind;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.getValue()).getViewModelStore();
                // The store is checked for null before it is returned, so a null store fails here
                // rather than inside the view model machinery.
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ownerProvider.getValue();
                // Owners without default factory support get CreationExtras.Empty, and so does an
                // owner whose default extras are null, so the caller never receives null.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
        }
    }
}

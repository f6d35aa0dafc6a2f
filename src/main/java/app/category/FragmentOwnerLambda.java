/*
 * Supplies one piece of view-model wiring from the fragment's host activity, chosen by kind. Kinds
 * 0, 3 and 7 return the activity's ViewModelStore, and kinds 1, 4 and 8 its default creation
 * extras. Kinds 2 and 5, and every value not listed, return its default factory, while kind 6
 * returns the fragment itself. CategoryFragment uses kinds 0 to 2, so UserState is held by the
 * activity.
 */
package app.category;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLambda extends Lambda implements Function0 {
    public final int kind;

    public final Fragment fragment;

    public FragmentOwnerLambda(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Every branch except kind 6 calls requireActivity. Invoking while the fragment is
        // detached therefore throws IllegalStateException.
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                // Each factory branch checks the platform return value for null. If it is null,
                // the branch fails with the given expression text.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 3:
                return fragment.requireActivity().getViewModelStore();
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 6:
                return fragment;
            case 7:
                return fragment.requireActivity().getViewModelStore();
            case 8:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}

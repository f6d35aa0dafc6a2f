/*
 * Runs the category screen. It inflates a layout holding two lists, loads categories and items
 * through the UserState view model, and narrows the item list when a category is picked. Setup
 * happens on attach: injectContext wraps the base context once, inject pulls the ad manager from
 * the generated component once, and generatedComponent builds the component manager lazily under a
 * lock. onViewCreated starts background loads with HomeActionHandler callbacks, filterByCategory
 * rewrites typeAdapter's items from allItems, and startChatActivity opens the chat screen for a
 * category id. binding exists only between onCreateView and onDestroyView.
 */
package app.category;

import activities.HostActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.AdManager;
import app.chat.CategoriesLoader;
import app.chat.ItemsLoader;
import app.chat.UserState;
import app.chat.ui.CategoryAdapter;
import app.chat.ui.TypeAdapter;
import app.data.Category;
import app.data.Item;
import app.di.ViewModelFactoryBinder;

import ads.banner.ObjectWrapper;

import checks.Preconditions;

import com.talsania.chatgpt.R;
import com.talsania.chatgpt.ui.activity.ChatActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import components.GeneratedComponentManager;

import coroutines.BuildersKt;
import coroutines.Dispatchers;

import factories.ViewModelFactoryHelper;

import fragments.Fragment;

import holders.ViewModelLazy;

import managers.BaseActivity;
import managers.FragmentComponentManager;

import naming.ListUtils;

import support.Intrinsics;
import support.Reflection;

import text.StringUtils;

import utils.FilePathUtils;

import viewmodels.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.Collection;

public final class CategoryFragment extends Fragment
        implements GeneratedComponentManager {
    /**
     * Set only in onCreateView, after every required child view has been found. It is cleared in
     * onDestroyView, so it is null outside the view's lifetime.
     */
    public ObjectWrapper binding;
    /**
     * Resolves UserState through FragmentOwnerLambda kinds 0 to 2, which take the store, the
     * extras and the factory from requireActivity(). The view model is therefore held in the host
     * activity's store and outlives this fragment's view.
     */
    public final ViewModelLazy viewModel;
    public CategoryAdapter listAdapter;
    public TypeAdapter typeAdapter;
    /**
     * Unfiltered source list that filterByCategory reads. For "All" the adapter receives this same
     * list object, so later changes to it show there too.
     */
    public ArrayList<Item> allItems;
    public final String logTag;

    public AdManager repository;

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps inject to a single run, even though both onAttach overloads call it.
     */
    public boolean injected;
    public boolean contextInjected;
    /**
     * Context wrapper created once by injectContext and returned by getContext in place of the
     * plain base context.
     */
    public BaseActivity componentContext;

    public CategoryFragment() {
        super();
        this.logTag = "CategoryFragment";
        this.injected = false;
        this.allItems = new ArrayList<>();
        // The first getValue runs the three suppliers, which all call requireActivity(). The view
        // model must therefore first be read while the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UserState.class),
                new FragmentOwnerLambda(0, this),
                new FragmentOwnerLambda(1, this),
                new FragmentOwnerLambda(2, this)
        );
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapping context, so that views inflated for this fragment
        // are built with that wrapper instead of the raw activity context.
        return layoutInflater.cloneInContext(new BaseActivity(layoutInflater, this));
    }

    @Override
    public void onStart() {
        // Sets mCalled directly instead of calling super. It then hides the activity's settings
        // icon when both the activity and the view exist.
        mCalled = true;
        Activity activity = getActivity();
        if (activity != null) {
            android.widget.ImageView settingsImageView = activity.findViewById(
                    R.id.settingpageicon);
            if (settingsImageView != null) {
                settingsImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        Intrinsics.checkNotNullParameter("view", view);
        Log.e(this.logTag, "onViewCreated called");
        Activity activity = getActivity();
        if (activity != null) {
            TextView tvTitle = activity.findViewById(R.id.tvTitle);
            if (tvTitle != null) {
                // The activity's shared title view is set to the main_category string each time
                // the view is created.
                tvTitle.setText(requireContext().getResources().getString(R.string.main_category));
            }
        }
        // Categories are loaded only while an activity is present, but the items load below is
        // launched regardless. Both loads run on the view model's scope with
        // Dispatchers.background, so they are tied to the view model rather than to this view.
        if (getActivity() != null) {
            UserState userState = this.getViewModel();
            HomeActionHandler callback = new HomeActionHandler(this, 0);
            BuildersKt.launch(ViewModelKt.getViewModelScope(userState), Dispatchers.background, 0,
                    new CategoriesLoader(userState, callback, null), 2);
        }
        UserState userState = this.getViewModel();
        // Handler kind 1 goes with the items loader and kind 0 with the categories loader.
        HomeActionHandler callback = new HomeActionHandler(this, 1);
        BuildersKt.launch(ViewModelKt.getViewModelScope(userState), Dispatchers.background, 0,
                new ItemsLoader(userState, callback, null), 2);
    }

    public UserState getViewModel() {
        return (UserState) this.viewModel.getValue();
    }

    public final void startChatActivity(HostActivity context, int categoryId) {
        // The numeric id is turned into a name through ListUtils. Both the name and the id travel
        // as extras, and the context is used only to build the Intent.
        String categoryName = ListUtils.getCategoryName(categoryId);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("category", categoryName);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    public void injectContext() {
        // Builds the wrapper only on the first call. contextInjected records what FilePathUtils
        // reports for the base context, and getContext consults that flag.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new BaseActivity(superContext, this);
            contextInjected = FilePathUtils.isInjectedContext(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The same generated component is cast to both the injector type and
            // ViewModelFactoryBinder, and the ad manager is read from its provider.
            CategoryFragmentInjector injector = (CategoryFragmentInjector) generatedComponent();
            ViewModelFactoryBinder dagger = (ViewModelFactoryBinder) injector;
            repository = (AdManager) dagger.appComponent.adManagerProvider.get();
        }
    }

    /**
     * Example: with allItems holding category ids [1, 2, 1] and a category of id 1, the adapter
     * gets a new list of the two matching items. For a category named "All", in any letter case,
     * the adapter gets allItems itself.
     */
    public final void filterByCategory(Category category) {
        ArrayList<Item> filteredList;
        if (StringUtils.equalsIgnoreCase(category.name, "All")) {
            filteredList = allItems;
        } else {
            Iterable<Item> iterable = allItems;
            Collection<Item> destination = new ArrayList<>();
            for (Object item : iterable) {
                if (((Item) item).categoryId == category.id) {
                    destination.add((Item) item);
                }
            }
            filteredList = (ArrayList<app.data.Item>) destination;
        }
        // If typeAdapter was never assigned, the call ends with an exception and the filter is not
        // applied.
        if (typeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeAdapter");
            throw null;
        }
        typeAdapter.items = filteredList;
        // notifyDataSetChanged rebinds every row, because the whole list is replaced.
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.get(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attachment, and without an injected base context, this returns null instead of
        // creating a wrapper around a missing context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContext();
        return componentContext;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        mCalled = true;
        BaseActivity wrapper = this.componentContext;
        // On the first attach the wrapper is null and the check passes. A later attach fails if
        // the activity found behind the existing wrapper differs from the new one.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The Context overload calls super first, then runs the same two setup steps. The injected
        // flag makes any repeat of inject a no-op.
        super.onAttach(context);
        injectContext();
        inject();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        // attachToRoot is false, so the container supplies only layout parameters and the fragment
        // framework adds the view itself.
        View view = layoutInflater.inflate(R.layout.activity_home, viewGroup, false);
        // id always holds the view being checked, so the exception names the first one missing.
        // Example: if frm and indicatorLayout exist but progressbar does not, the message ends
        // with progressbar's resource name.
        int id = R.id.frm;
        if (ViewBindings.findChildViewById(view, R.id.frm) != null) {
            id = R.id.indicatorLayout;
            if (ViewBindings.findChildViewById(view, R.id.indicatorLayout) != null) {
                id = R.id.progressbar;
                if (ViewBindings.findChildViewById(view, R.id.progressbar) != null) {
                    id = R.id.rvList;
                    RecyclerView rvList = ViewBindings.findChildViewById(view, R.id.rvList);
                    if (rvList != null) {
                        id = R.id.rvTypes;
                        RecyclerView rvTypes = ViewBindings.findChildViewById(view, R.id.rvTypes);
                        if (rvTypes != null) {
                            id = R.id.shimmerFrameLayout;
                            if (ViewBindings.findChildViewById(view, R.id.shimmerFrameLayout) != null) {
                                // Only the root, cast to ConstraintLayout, and the two
                                // RecyclerViews are kept. The other checked views are only
                                // required to exist.
                                binding = new ObjectWrapper((ConstraintLayout) view, rvList, rvTypes);
                                return (View) view;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void onDestroyView() {
        mCalled = true;
        // Dropping the binding releases the destroyed view hierarchy. The fragment itself may live
        // on.
        binding = null;
    }
}

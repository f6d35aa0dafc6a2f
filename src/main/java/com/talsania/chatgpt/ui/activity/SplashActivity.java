/*
 * Shows a splash screen whose length is timed by a ValueAnimator, loading an interstitial ad and
 * setting up billing in the meantime, then moves the user on. onCreate inflates and checks the
 * layout, starts a view-model refresh on the IO dispatcher, registers the activity as a purchase
 * listener on a BillingController, picks a 3 or 12 second duration, starts the animator and
 * requests an ad for non-premium users with network. The isPremiumUser flag in the view model's
 * preferences decides both the duration and where navigateNext goes, and the purchase callbacks
 * set it. onPause and onResume pause and resume the animator, and onDestroy tears down billing,
 * listeners and flags.
 */
package com.talsania.chatgpt.ui.activity;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.chat.flow.BillingClientWrapper;
import app.chat.flow.Purchase;
import app.chat.flow.PurchaseListener;

import app.listeners.ActivityLambda;
import app.listeners.AnimatorCallbacks;
import app.listeners.ComponentInjector;
import app.listeners.InjectingActivity;
import app.listeners.TaggedDispatcher;
import app.listeners.UpdateDispatcher;

import app.ads.AdManager;
import app.ads.InterstitialCallback;

import app.chat.SplashViewModel;
import app.chat.StateRefresher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AppLogger;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.AdRequest;

import app.prefs.PreferencesManager;

import app.prefs.PreferenceEditor;

import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.android.billingclient.api.BillingClient;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.bridge.BillingController;

public final class SplashActivity extends InjectingActivity implements PurchaseListener {
    public static final int START_VALUE = 0;
    public ConstraintLayout binding;
    public BillingController billingController;

    public ValueAnimator progressAnimator;
    public boolean isAdLoaded;
    public boolean shouldNavigate;

    public InterstitialAd interstitialAd;
    public AdManager adsManager;
    public final ViewModelLazy viewModelLazy;
    public final String tag;
    public long splashDurationMs;

    public SplashActivity() {
        super(4);
        injected = false;
        // The injection listener is added in the constructor so it runs as soon as a context is
        // available, which is before onCreate uses fields such as adsManager.
        addOnContextAvailableListener(new ComponentInjector(this, 7));
        ActivityLambda ownerProducer = new ActivityLambda(this, 12);
        // The view model is not built here; getViewModel creates or fetches it on first use
        // through this lazy holder.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ActivityLambda(this, 13), ownerProducer, new ActivityLambda(this, 14));
        this.tag = "SplashActivity";
        // Only a default; onCreate replaces it with 3000 or 12000 ms before the animator is built.
        this.splashDurationMs = 12000L;
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Non-premium users go to SubscriptionActivity with isFromSplash set, and premium users go
     * straight to MainActivity. Passing 0 to overridePendingTransition turns off the enter and
     * exit animations, and finish removes the splash from the back stack so Back does not return
     * to it.
     */
    public final void navigateNext() {
        Intent intent;
        if (!this.getViewModel().preferences.getFlag("isPremiumUser")) {
            intent = new Intent(this, SubscriptionActivity.class);
            intent.setFlags(65536);
            intent.putExtra("isFromSplash", true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        this.startActivity(intent);
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    @Override
    public final void onPurchaseFailed() {
        AppLogger.log("SplashActivity", "onPurchaseFailed called");
    }

    @Override
    public final void onSubscriptionRestored(Purchase purchase) {
        AppLogger.log("SplashActivity", "onSubscriptionRestored called");
        // Writing the flag here makes a later navigateNext send the user to MainActivity instead
        // of the subscription screen.
        this.getViewModel().preferences.localPreferences.putBoolean("isPremiumUser", true);
    }

    @Override
    public final void onSubscriptionPurchased(Purchase purchases) {
        AppLogger.log("SplashActivity", "onSubscriptionPurchased called");
        this.getViewModel().preferences.localPreferences.putBoolean("isPremiumUser", true);
    }

    @Override
    public final void onPricesUpdated(Map prices) {
        AppLogger.log("SplashActivity", "onPricesUpdated called");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492898, null, false);
        // Id of the first required child view that turns out to be missing
        int missingId = 2131296548;
        // Each required child is looked up in turn, and missingId is moved on before each lookup.
        // The first one that is absent makes control drop out of the nesting to the exception at
        // the end of the method.
        if (ViewBindings.findChildViewById(view, 2131296548) != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = 2131296731;
            if (ViewBindings.findChildViewById(view, 2131296731) != null) {
                missingId = 2131296857;
                if (ViewBindings.findChildViewById(view, 2131296857) != null) {
                    missingId = 2131296858;
                    if (ViewBindings.findChildViewById(view, 2131296858) != null) {
                        missingId = 2131296859;
                        if (ViewBindings.findChildViewById(view, 2131296859) != null) {
                            // The binding is stored and the content view is set only after all
                            // five children have been found.
                            this.binding = layout;
                            this.setContentView(layout);
                            ConstraintLayout binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TaggedDispatcher insetsListener = new TaggedDispatcher(0);
                            ViewCompat.setOnApplyWindowInsetsListener(binding, insetsListener);
                            AppLogger.logEvent(this, "splash_activity_created");
                            SplashViewModel viewModel = this.getViewModel();
                            // The refresh runs on the IO dispatcher in the view model's scope, so
                            // it is cancelled when the view model is cleared rather than when the
                            // activity is destroyed.
                            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StateRefresher(viewModel));
                            List productIdList = CollectionsKt.listOf("");
                            List subsIdList = CollectionsKt.listOf("");
                            // The offer identifiers come from three string resources, in this
                            // order.
                            List offersList = ArraysKt.toList(new String[]{this.getString(2131886084), this.getString(2131886085), this.getString(2131886086)});
                            this.billingController = new BillingController(this, subsIdList, productIdList, offersList);

                            BillingController controller = this.billingController;

                            // Registering this activity means the purchase callbacks above can set
                            // the premium flag while the splash is showing; onDestroy clears this
                            // list again.
                            controller.getClientWrapper().purchaseListeners.add(this);
                            Log.e("SplashActivity", "req data");
                            long durationMs;
                            // Example: a non-premium user with network gets 12000 ms so the ad has
                            // time to load, while a premium user, or anyone offline, gets 3000 ms.
                            if (!this.getViewModel().preferences.getFlag("isPremiumUser")) {
                                if (this.adsManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                                    throw null;
                                }

                                if (AdManager.isNetworkAvailable(this)) {
                                    durationMs = 12000L;
                                } else {
                                    durationMs = 3000L;
                                }
                            } else {
                                durationMs = 3000L;
                            }

                            this.splashDurationMs = durationMs;
                            // The animated value runs from 0 up to the duration over that same
                            // duration, so it tracks the elapsed milliseconds; with 3000 ms it
                            // reaches 1500 at about the halfway point.
                            ValueAnimator animator = ValueAnimator.ofInt(0, (int)this.splashDurationMs);
                            animator.setDuration(this.splashDurationMs);
                            // Both listeners are given this activity and are removed in onDestroy,
                            // so they stop receiving animator events after teardown.
                            animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new UpdateDispatcher(0, this)));
                            animator.addListener((Animator.AnimatorListener)(new AnimatorCallbacks(0, this)));
                            this.progressAnimator = animator;
                            animator.start();
                            Log.e(this.tag, "loadSplashInterAd called");
                            AdManager adsManager = this.adsManager;
                            if (adsManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                                throw null;
                            }

                            // Only stores the ad and sets isAdLoaded; showing it is left to
                            // whatever reads these fields.
                            Function1<InterstitialAd, Unit> onAdLoaded = ad -> {
                                this.interstitialAd = ad;
                                this.isAdLoaded = true;
                                return Unit.INSTANCE;
                            };
                            // No ad: the progress timer runs on and navigateNext follows at its end.
                            Function0<Unit> onAdFailed = () -> {
                                Log.e(this.tag, "splash inter ad not loaded");
                                return Unit.INSTANCE;
                            };
                            // This premium check reads the ad manager's own prefs, not the view
                            // model's preferences used for the duration. A request is made only
                            // when the user is not premium and the network is up.
                            if (!adsManager.prefs.getBoolean("isPremiumUser") && AdManager.isNetworkAvailable(this)) {
                                InterstitialCallback cb = new InterstitialCallback(adsManager, onAdLoaded, onAdFailed);
                                String adUnitId = this.getString(2131886119);

                                InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), cb);
                            } else {
                                // Calling the failure callback directly means the no-request case
                                // takes the same path as a failed load.
                                onAdFailed.invoke();
                            }

                            String firstOpen = "is_first_open";
                            // Runs only on the first launch: the flag is set first so the grant is
                            // not repeated, and then 5 coins are written.
                            if (!this.getViewModel().preferences.getFlag(firstOpen)) {
                                this.getViewModel().preferences.localPreferences.putBoolean(firstOpen, true);
                                PreferencesManager preferencesManager = this.getViewModel().preferences;

                                {
                                    PreferenceEditor preferenceEditor = (PreferenceEditor) preferencesManager.localPreferences.preferenceEditor;
                                    SharedPreferences.Editor editor = preferenceEditor.getPreferences().edit();
                                    Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, so the coins can be read straight
                                    // away.
                                    editor.putInt("user_coins", 5).apply();
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the first child that was not found, which makes
        // the failing view easy to identify.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e(this.tag, "onDestroy called");
        // Dropping the ad reference lets the loaded interstitial be released together with the
        // activity.
        this.interstitialAd = null;
        BillingController controller = this.billingController;
        if (controller != null) {
            BillingClientWrapper clientWrapper = controller.getClientWrapper();
            BillingClient billingClient = clientWrapper.billingClient;

            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }

            // Ends the billing connection and empties the purchase, price and subscription
            // listener lists, so the wrapper no longer keeps this activity reachable or calls back
            // into it.
            billingClient.endConnection();
            clientWrapper.purchaseListeners.clear();
            clientWrapper.priceListeners.clear();

            clientWrapper.subscriptionListeners.clear();
        }

        this.billingController = null;
        Animator animator = this.progressAnimator;
        if (animator != null) {
            // Removing both kinds of listener before dropping the animator stops any later end or
            // update event from acting on a destroyed activity.
            animator.removeAllListeners();
        }

        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }

        this.progressAnimator = null;
        // Both flags are reset, so a new instance's state does not depend on this one.
        this.shouldNavigate = false;
        this.isAdLoaded = false;
    }

    @Override
    public final void onPause() {
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            // Pausing keeps the splash time from running out while the activity is in the
            // background; onResume carries on from the same point.
            animator.pause();
        }

        super.onPause();
        Log.e(this.tag, "onPause called");
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        Log.e(this.tag, "onPostResume called");
        // This runs after the activity has fully resumed. A navigation that was still pending
        // through shouldNavigate happens only now, not while the activity was paused.
        if (this.shouldNavigate) {
            this.navigateNext();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            animator.resume();
        }

        Log.e(this.tag, "onResume called");
    }
}

/*
 * Shows the categories home screen as a Hilt-injected fragment. onCreateView inflates
 * fragment_chat, checks each required child view, fills a FragmentChatBinding and sets two Compose
 * contents. onViewCreated then sets the activity title, hides the toolbar for premium users, wires
 * the clickable views and observes chat changes. The fragment's context is a Hilt wrapper created
 * lazily by initContextWrapper. Its component is built once, under a lock, by generatedComponent.
 * Chats open ChatActivity through intents.
 */
package app.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.content.ContextWrapper;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import app.ads.AdManager;
import app.binding.FragmentChatBinding;
import app.chat.ChatViewModel;
import app.chat.UserState;
import app.di.AppViewModelModule;
import app.di.ViewModelFactoryBinder;
import app.listeners.InjectingActivity;
import app.utils.ListUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.talsania.chatgpt.R;
import com.talsania.chatgpt.ui.activity.ChatActivity;

/**
 * Implementing GeneratedComponentManager lets Hilt code get this fragment's component through
 * generatedComponent.
 */
public final class HomeFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Assigned in onCreateView. Until then it is null, and the methods that read it throw
    * UninitializedPropertyAccessException.
    */
   public FragmentChatBinding binding;
   /**
    * Built once by initContextWrapper and returned by getContext. onAttach checks that it wraps
    * the same activity.
    */
   public ContextWrapper contextWrapper;
   /**
    * Only ever assigned false here, so getContext returns null whenever the fragment has no base
    * context.
    */
   public boolean contextReady;
   /**
    * UserState view model. onViewCreated reads its isPremiumUser preference.
    */
   public final Lazy premiumViewModel$delegate;
   /**
    * ChatViewModel whose store owner comes from FragmentOwnerLambda kind 6.
    */
   public final Lazy chatViewModel$delegate;
   public final String logTag;
   /**
    * Volatile, so the unlocked first check in generatedComponent sees a fully built binder.
    */
   public volatile ViewModelFactoryBinder componentManager;
   /**
    * Guards the creation of componentManager.
    */
   public final Object lock;
   /**
    * Keeps the ad manager fetch to one per instance. super.onAttach(context) may itself call the
    * Activity overload, so both onAttach paths can run during one attach.
    */
   public boolean injected;

   public HomeFragment() {
      super();
      this.lock = new Object();
      this.injected = false;
      // FragmentOwnerLambda kinds 3, 4 and 5 supply the store, the creation extras and the
      // factory, in that order.
      this.premiumViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserState.class), new FragmentOwnerLambda(3, this), new FragmentOwnerLambda(4, this), new FragmentOwnerLambda(5, this));
      FragmentOwnerLambda ownerLambda = new FragmentOwnerLambda(6, this);
      // The owner is resolved on first use and then cached, so the store, extras and factory
      // lambdas all see the same owner.
      Lazy ownerLazy = LazyKt.lazy(() -> (ViewModelStoreOwner) ownerLambda.invoke());
      this.chatViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatViewModel.class), new ViewModelStoreProvider(ownerLazy, 0), new ViewModelStoreProvider(ownerLazy, 1), () -> {
         Object owner = ownerLazy.getValue();
         // Uses the owner's default factory when it has one. Otherwise it falls back to this
         // fragment's factory, which is the activity's.
         return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : this.getDefaultViewModelProviderFactory();
      });
      this.logTag = "HomeFragment";
   }

   /**
    * Maps the id to a name with ListUtils.categoryName and opens ChatActivity with both the name
    * and the id as extras.
    */
   public static final void startChatActivity(HomeFragment chatFragment, int categoryId) {
      String category = ListUtils.categoryName(categoryId);
      Intent intent = new Intent(chatFragment.getActivity(), ChatActivity.class);
      intent.putExtra("category", category);
      intent.putExtra("categoryId", categoryId);
      chatFragment.startActivity(intent);
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the cloned inflater get a Hilt context wrapper around this
      // fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onDestroyView() {
      // The home icon is hidden because it belongs to the activity and would outlive this view.
      super.onDestroyView();
      Activity activity = this.getActivity();
      if (activity != null) {
         ImageView imageView = (ImageView)activity.findViewById(R.id.icHome);
         if (imageView != null) {
            imageView.setVisibility(8);
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Logged at error level on every call.
      Log.e(this.logTag, "onViewCreated called");
      Activity activity = this.getActivity();
      if (activity != null) {
         TextView textView = (TextView)activity.findViewById(R.id.txtTitle);
         if (textView != null) {
            Context context = this.getActivity();
            // With no activity context the title is set to null, which clears it.
            textView.setText(context != null ? context.getString(R.string.categories) : null);
         }
      }

      // Needs binding from onCreateView. If the user is premium and binding is missing, this
      // throws.
      if (((UserState)this.premiumViewModel$delegate.getValue()).preferences.getBoolean("isPremiumUser")) {
         FragmentChatBinding premiumBinding = this.binding;
         if (premiumBinding != null) {
            ((ConstraintLayout)premiumBinding.mainToolbar).setVisibility(8);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

      // The eight clickable views below get NavClickListener kinds 0 to 7, in the order they
      // appear.
      FragmentChatBinding currentBinding = this.binding;
      if (currentBinding != null) {
         ((ConstraintLayout)currentBinding.mainToolbar).setOnClickListener(new NavClickListener(this, 0));
         ((ConstraintLayout)currentBinding.containerInputReply).setOnClickListener(new NavClickListener(this, 1));
         ((TextView)currentBinding.firstText).setOnClickListener(new NavClickListener(this, 2));
         ((TextView)currentBinding.secondText).setOnClickListener(new NavClickListener(this, 3));
         ((ImageView)currentBinding.homeButton).setOnClickListener(new NavClickListener(this, 4));
         ((EditText)currentBinding.messageInput).setOnClickListener(new NavClickListener(this, 5));
         ((ImageView)currentBinding.actionButton).setOnClickListener(new NavClickListener(this, 6));
         ((ImageView)currentBinding.sendButton).setOnClickListener(new NavClickListener(this, 7));
         // Observed with this view's lifecycle owner, so the observer goes with the view when it is
         // destroyed.
         LiveData chatChanges = ((ChatViewModel)this.chatViewModel$delegate.getValue()).observeChatChanges();
         // If observeChatChanges returns null, no observer is added.
         if (chatChanges != null) {
            LifecycleOwner viewOwner = this.getViewLifecycleOwner();
            // The callback ignores each value. Observing only keeps the LiveData active while the
            // view's lifecycle is started.
            Function1 callback = changed -> Unit.INSTANCE;
            chatChanges.observe(viewOwner, callback::invoke);
         }

      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   // Creates the context wrapper on first use.
   public final void initContextWrapper() {
      // Runs once. A later attach reuses the same wrapper.
      if (this.contextWrapper == null) {
         // Uses super.getContext() because this.getContext() calls back into this method.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // Hilt's get-context fix stays on: no application-level flag here.
         this.contextReady = false;
      }
   }

   public final void startNewChat() {
      // requireActivity throws IllegalStateException when the fragment is not attached.
      Intent intent = new Intent(this.requireActivity(), ChatActivity.class);
      // Uses the fixed category "Chat" and no categoryId, unlike startChatActivity.
      intent.putExtra("category", "Chat");
      // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
      intent.setFlags(65536);
      this.startActivity(intent);
   }

   @Override
   public final Object generatedComponent() {
      // The first check skips the lock once the binder exists. The second check stops two threads
      // from both building it.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               // The host must implement InjectingActivity, and its component must be an
               // AppViewModelModule, or the casts throw ClassCastException.
               AppViewModelModule module = (AppViewModelModule) ((InjectingActivity) this.requireActivity()).generatedComponent();
               this.componentManager = new ViewModelFactoryBinder(module.appComponent, module);
            }
         }
      }

      // Every call after the first returns the same binder.
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The activity's factory, so the view models created above can receive injected
      // dependencies.
      return this.requireActivity().getDefaultViewModelProviderFactory();
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context. Otherwise it returns the Hilt wrapper,
      // creating it if needed.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // On the first attach there is no wrapper yet, which counts as the same context.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException when a retained instance is reattached to a different
      // activity.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Injection runs only once per instance.
      if (!this.injected) {
         this.injected = true;
         // The first attach builds the component through generatedComponent and resolves the ad
         // manager from its provider.
         AdManager adManager = (AdManager)((ViewModelFactoryBinder)this.generatedComponent()).appComponent.adManagerProvider.get();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Creates the wrapper before the component is built below.
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AdManager adManager = (AdManager)((ViewModelFactoryBinder)this.generatedComponent()).appComponent.adManagerProvider.get();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_chat, container, false);
      // Each lookup records its id so that a missing view can be reported.
      int missingId = R.id.backPress;
      // Views that the binding does not keep, such as backPress, errorTxt and the txt_chatgpt ids,
      // must still exist. The chain stops at the first view it cannot find.
      if (ViewBindings.findChildViewById(view, R.id.backPress) != null) {
         missingId = R.id.btnSendMessage;
         EditText messageInput = ViewBindings.findChildViewById(view, R.id.btnSendMessage);
         if (messageInput != null) {
            missingId = R.id.containerAllChat;
            ConstraintLayout containerAllChat = ViewBindings.findChildViewById(view, R.id.containerAllChat);
            if (containerAllChat != null) {
               missingId = R.id.containerInputReply;
               ConstraintLayout containerInputReply = ViewBindings.findChildViewById(view, R.id.containerInputReply);
               if (containerInputReply != null) {
                  missingId = R.id.errorTxt;
                  if (ViewBindings.findChildViewById(view, R.id.errorTxt) != null) {
                     missingId = R.id.homeButton;
                     ImageView homeButton = ViewBindings.findChildViewById(view, R.id.homeButton);
                     if (homeButton != null) {
                        missingId = 2131296571;
                        ImageView actionButton = ViewBindings.findChildViewById(view, 2131296571);
                        if (actionButton != null) {
                           missingId = R.id.historyComposeTop;
                           ComposeView historyComposeTop = ViewBindings.findChildViewById(view, R.id.historyComposeTop);
                           if (historyComposeTop != null) {
                              missingId = R.id.ivSendMessage;
                              ImageView sendButton = ViewBindings.findChildViewById(view, R.id.ivSendMessage);
                              if (sendButton != null) {
                                 missingId = R.id.llComposeView;
                                 if (ViewBindings.findChildViewById(view, R.id.llComposeView) != null) {
                                    missingId = R.id.mainToolbar;
                                    ConstraintLayout mainToolbar = ViewBindings.findChildViewById(view, R.id.mainToolbar);
                                    if (mainToolbar != null) {
                                       missingId = R.id.messagesComposeView;
                                       ComposeView messagesComposeView = ViewBindings.findChildViewById(view, R.id.messagesComposeView);
                                       if (messagesComposeView != null) {
                                          missingId = R.id.txt_chatgpt;
                                          if (ViewBindings.findChildViewById(view, R.id.txt_chatgpt) != null) {
                                             missingId = R.id.txt_chatgpt2;
                                             if (ViewBindings.findChildViewById(view, R.id.txt_chatgpt2) != null) {
                                                missingId = R.id.txt_chatgpt3;
                                                if (ViewBindings.findChildViewById(view, R.id.txt_chatgpt3) != null) {
                                                   missingId = 2131296911;
                                                   TextView firstText = ViewBindings.findChildViewById(view, 2131296911);
                                                   if (firstText != null) {
                                                      missingId = R.id.txt_chatgpt5;
                                                      TextView secondText = ViewBindings.findChildViewById(view, R.id.txt_chatgpt5);
                                                      if (secondText != null) {
                                                         missingId = R.id.txt_chatgpt6;
                                                         if (ViewBindings.findChildViewById(view, R.id.txt_chatgpt6) != null) {
                                                            missingId = R.id.txt_chatgpt7;
                                                            if (ViewBindings.findChildViewById(view, R.id.txt_chatgpt7) != null) {
                                                               missingId = R.id.txt_chatgpt8;
                                                               TextView thirdText = ViewBindings.findChildViewById(view, R.id.txt_chatgpt8);
                                                               if (thirdText != null) {
                                                                  missingId = R.id.txtTitle;
                                                                  if (ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                                                                     // The layout root must be a ConstraintLayout, or
                                                                     // this cast throws.
                                                                     ConstraintLayout root = (ConstraintLayout)view;
                                                                     FragmentChatBinding holder = new FragmentChatBinding(0);
                                                                     holder.root = root;
                                                                     holder.messageInput = messageInput;
                                                                     holder.containerAllChat = containerAllChat;
                                                                     holder.containerInputReply = containerInputReply;
                                                                     holder.homeButton = homeButton;
                                                                     holder.actionButton = actionButton;
                                                                     holder.sendButton = sendButton;
                                                                     holder.mainToolbar = mainToolbar;
                                                                     holder.messagesComposeView = messagesComposeView;
                                                                     holder.firstText = firstText;
                                                                     holder.secondText = secondText;
                                                                     holder.thirdText = thirdText;
                                                                     this.binding = holder;
                                                                     // The top Compose view shows the themed home icon
                                                                     // from ChatComposables.
                                                                     historyComposeTop.setContent((kotlin.jvm.functions.Function2) ChatComposables.themedHomeIcon);
                                                                     FragmentChatBinding contentBinding = this.binding;
                                                                     if (contentBinding != null) {
                                                                        // CategoryScreenContent kind 1 becomes the body of
                                                                        // the messages Compose view, wrapped as a
                                                                        // ComposableLambda.
                                                                        CategoryScreenContent screenContent = new CategoryScreenContent(this, 1);
                                                                        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(578817668, true, screenContent);
                                                                        ((ComposeView)contentBinding.messagesComposeView).setContent((kotlin.jvm.functions.Function2) content);
                                                                        FragmentChatBinding rootBinding = this.binding;
                                                                        if (rootBinding != null) {
                                                                           // The returned root is the view that onViewCreated
                                                                           // later receives.
                                                                           return (ConstraintLayout)rootBinding.root;
                                                                        }

                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                     } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returns null, with missingId naming the first one missing. If
      // homeButton is absent, the message names R.id.homeButton in package:type/entry form.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}

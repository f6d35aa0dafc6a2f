/*
 * Runs one of many deferred tasks, chosen by the integer kind given at construction, against a
 * target object that run() casts to the type that kind expects. The tasks include replaying the
 * last pointer event, running a delegating constraint-checked worker, fragment and dialog
 * callbacks, a consent-form timeout and asset report, connection pool cleanup, measurement
 * backgrounding and upload-service setup, a scrollbar fade-out, starting pending item animations
 * and force-releasing a wake lock. A kind paired with a target of the wrong type fails with
 * ClassCastException when run() casts it. Kinds 0 to 28 have their own cases, and every other kind
 * treats the target as a Worker.
 */
package ui.callbacks;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.play_billing.FutureRelay;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ads.banner.AdListenerProxy;
import ads.banner.AdLoaderStub;
import ads.banner.NullAdManager;
import ads.banner.ServiceRef;
import ads.nativeformat.RemoteLogger;
import app.fragments.DialogHost;
import app.fragments.FragmentManager;
import app.fragments.FragmentRecord;
import app.fragments.TransitionEndAction;
import app.snap.ChangeEntry;
import app.snap.ItemAnimatorBase;
import app.snap.ItemHolder;
import app.snap.MoveEntry;
import app.snap.PendingAnimationRunner;
import app.snap.PendingItemAnimator;
import app.snap.RemoveAnimationListener;
import app.snap.ScrollbarFader;
import checks.Checks;
import closing.Closer;
import compat.ViewCompatStore;
import connections.PooledConnection;
import consent.AssetsReporter;
import consent.ConsentError;
import consent.ConsentForm;
import consent.DeferredTask;
import consent.LoadCallback;
import consent.StoredInfo;
import constraints.ConstraintTracker;
import core.SessionTracker;
import drag.DragHelper;
import jobs.ScheduledJob;
import locks.TimedWakeLock;
import measurement.AppInfoSource;
import measurement.BackgroundTransition;
import measurement.EventFilter;
import measurement.EventLogger;
import measurement.EventStore;
import measurement.LifecycleTracker;
import measurement.LongSetting;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.PersistedState;
import measurement.SessionTimer;
import measurement.UploadConfig;
import measurement.UploadQueue;
import measurement.UploadScheduler;
import measurement.UploadService;
import measurement.UploadState;
import measurement.UploadTimer;
import measurement.UploadTrigger;
import menu.HoverListView;
import menu.OverflowPresenter;
import pool.ConnectionPool;
import setup.InitToken;
import sheets.SettleTracker;
import specs.WorkSpecEntry;
import strings.TextJoiner;
import tasks.TaskCallback;
import tasks.TaskListener;
import text.StringHelper;
import threads.ThreadFlags;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;
import workimpl.WorkManagerCore;

/**
 * Each instance is a single posted or scheduled unit of work, so the same object can be passed to
 * removeCallbacks or postOnAnimationDelayed by identity.
 */
public final class DeferredAction implements Runnable {
   /**
    * Selects the switch branch in run() and so decides which type target must have.
    */
   public final int kind;
   /**
    * Object the chosen task works on; its runtime type must match kind.
    */
   public final Object target;

   public DeferredAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Calls the listener's onComplete while holding the listener's lock, so the callback cannot be
    * swapped or cleared halfway through; a null listener is skipped.
    */
   private final void flushPending() {
      synchronized(((TaskListener)this.target).lock) {
         TaskCallback callback = (TaskCallback)((TaskListener)this.target).listener;
         if (callback != null) {
            callback.onComplete();
         }

      }
   }

   /**
    * Takes the pending value and resets the slot to NOT_SET under the data lock, then calls
    * setValue outside the lock, so observers never run while the lock is held and a value posted
    * after the swap waits for its own dispatch.
    */
   private final void dispatchPending() {
      Object pendingValue;
      synchronized(((LiveData)this.target).mDataLock) {
         pendingValue = ((LiveData)this.target).mPendingData;
         ((LiveData)this.target).mPendingData = LiveData.NOT_SET;
      }

      ((LiveData)this.target).setValue(pendingValue);
   }

   @Override
   public final void run() {
      // Starts true and is cleared unless the first pointer's tool type is 3,
      // MotionEvent.TOOL_TYPE_MOUSE.
      boolean isMouse = true;
      // Reused scratch string: in case 1 the delegate class name, in case 9 the icon data URI, and
      // it stays null when neither is found.
      String text = null;
      switch (this.kind) {
         case 0:
            HostView hostView = (HostView)this.target;
            // Drops any other pending post of this same runnable, so a queued copy does not replay
            // the event a second time.
            hostView.removeCallbacks(this);
            MotionEvent event = hostView.previousMotionEvent;
            if (event != null) {
               if (event.getToolType(0) != 3) {
                  isMouse = false;
               }

               int action = event.getActionMasked();
               // Replays the last event unless the pointer has already been released or has left.
               if (isMouse ? action != 10 && action != 1 : action != 1) {
                  // Hover enter (9) and hover move (7) are replayed as hover move, and anything
                  // else as ACTION_MOVE (2); for example, a finger's last ACTION_DOWN (0) is
                  // replayed as 2.
                  if (action == 7 || action == 9) {
                     action = 7;
                  } else {
                     action = 2;
                  }

                  HostView sender = (HostView)this.target;
                  // Uses the stored lastEventTime rather than the current time as the time of the
                  // simulated event.
                  sender.sendSimulatedEvent(event, action, sender.lastEventTime, false);
               }
            }
            break;
         case 1:
            ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker)this.target;
            // The delegate's class name comes from the input data; a missing or non-String value
            // leaves text null, which the next check treats as empty.
            Object classNameValue = trackingWorker.getInputData().mValues.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            if (classNameValue instanceof String) {
               text = (String)classNameValue;
            }

            FailureResult failure;
            // Null or empty class name ends the work at once with a failure result.
            if (TextUtils.isEmpty(text)) {
               WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
               failure = new FailureResult();
               trackingWorker.mFuture.set(failure);
            } else {
               // The delegate is built with the same worker parameters as this worker, and a null
               // from the factory is also reported as failure.
               trackingWorker.mDelegate = trackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(trackingWorker.getApplicationContext(), text, trackingWorker.mWorkerParameters);
               if (trackingWorker.mDelegate == null) {
                  WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                  failure = new FailureResult();
                  trackingWorker.mFuture.set(failure);
               } else {
                  // Loads this worker's own spec by id; without it there are no constraints to
                  // check, so the result is failure.
                  WorkSpecEntry spec = WorkManagerCore.getInstance(trackingWorker.getApplicationContext()).database.specDao().getSpec(trackingWorker.getId().toString());
                  if (spec == null) {
                     failure = new FailureResult();
                     trackingWorker.mFuture.set(failure);
                  } else {
                     ConstraintTracker tracker = new ConstraintTracker(trackingWorker.getApplicationContext(), trackingWorker.getTaskExecutor(), trackingWorker);
                     tracker.replace(Collections.singletonList(spec));
                     // The tracker is loaded with only this worker's spec, so the check covers
                     // just this id; unmet constraints return a retry result without starting the
                     // delegate.
                     if (!tracker.areAllConstraintsMet(trackingWorker.getId().toString())) {
                        WorkLogger.get().debug(ConstraintTrackingWorker.TAG, TextJoiner.join("Constraints not met for delegate ", text, ". Requesting retry."));
                        RetryResult retry = new RetryResult();
                        trackingWorker.mFuture.set(retry);
                        return;
                     }

                     WorkLogger.get().debug(ConstraintTrackingWorker.TAG, StringHelper.concat("Constraints met for delegate ", text));

                     try {
                        ListenableFuture delegateFuture = trackingWorker.mDelegate.startWork();
                        // The relay listener copies the delegate's eventual result into this
                        // worker's future and runs on the background executor.
                        delegateFuture.addListener(new FutureRelay(1, trackingWorker, delegateFuture, false), trackingWorker.getBackgroundExecutor());
                        return;
                     } catch (Throwable startError) {
                        // If startWork throws, the outcome is chosen under mLock: a retry when
                        // constraints were flagged unmet meanwhile, otherwise failure.
                        Throwable[] errors = new Throwable[]{startError};
                        WorkLogger logger = WorkLogger.get();
                        String tag = ConstraintTrackingWorker.TAG;
                        logger.debug(tag, TextJoiner.join("Delegated worker ", text, " threw exception in startWork."), errors);
                        synchronized(trackingWorker.mLock) {
                           if (trackingWorker.mAreConstraintsUnmet) {
                              WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                              RetryResult retryAfterError = new RetryResult();
                              trackingWorker.mFuture.set(retryAfterError);
                           } else {
                              FailureResult failureAfterError = new FailureResult();
                              trackingWorker.mFuture.set(failureAfterError);
                           }

                           return;
                        }
                     }
                  }
               }
            }
            break;
         case 2:
            ((DragHelper)this.target).setDragState(0);
            break;
         case 3:
            TransitionEndAction endAction = (TransitionEndAction)this.target;
            // Ends the container's view transition before completing the effect, so the view is
            // released before anything that waits on completion runs.
            endAction.container.endViewTransition(endAction.view);
            endAction.effect.complete();
            break;
         case 4:
            DialogHost dialogHost = (DialogHost)this.target;
            // Hands the dialog to the dismiss listener, which must be non-null here.
            dialogHost.dismissListener.onDismiss(dialogHost.dialog);
            break;
         case 5:
            FragmentRecord fragment = (FragmentRecord)this.target;
            if (fragment.animationInfo != null) {
               fragment.ensureAnimationInfo().getClass();
            }
            break;
         case 6:
            ((FragmentManager)this.target).executePendingActions(true);
            break;
         case 7:
            // Error code 4 marks the failure as a web view timeout.
            ConsentError timeoutError = new ConsentError("Web view timed out.", 4);
            // getAndSet(null) claims the callback atomically, so the timeout failure is reported
            // at most once and not at all if another path already took the callback.
            LoadCallback pendingCallback = (LoadCallback)((ConsentForm)this.target).pendingCallback.getAndSet((Object)null);
            if (pendingCallback != null) {
               pendingCallback.onFailure(timeoutError.toFormError());
            }
            break;
         case 8:
            ((DeferredTask)this.target).execute();
            break;
         case 9:
            AssetsReporter reporter = (AssetsReporter)this.target;
            Context appContext = (Application)reporter.application;
            // Collects app_name, app_icon and stored_infos_map into one JSON object that is sent
            // to the form.
            JSONObject formAssets = new JSONObject();

            try {
               formAssets.put("app_name", appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString());
               Drawable appIcon = appContext.getPackageManager().getApplicationIcon(appContext.getApplicationInfo());
               if (appIcon != null) {
                  // The bitmap takes the drawable's intrinsic size, and the bounds are then set to
                  // the full canvas so the icon fills it.
                  Bitmap iconBitmap = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                  Canvas iconCanvas = new Canvas(iconBitmap);
                  appIcon.setBounds(0, 0, iconCanvas.getWidth(), iconCanvas.getHeight());
                  appIcon.draw(iconCanvas);
                  ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
                  // PNG is lossless, so the quality argument 100 has no effect on the output.
                  iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
                  // Base64 flag 2 is NO_WRAP, which keeps the data URI on a single line with no
                  // line breaks.
                  text = "data:image/png;base64,".concat(String.valueOf(Base64.encodeToString(pngStream.toByteArray(), 2)));
               }

               // When no icon drawable exists, text is null, and org.json's put with a null value
               // removes the key, so app_icon is left out.
               formAssets.put("app_icon", text);
               formAssets.put("stored_infos_map", ((StoredInfo)reporter.storedInfo).asMap());
            } catch (JSONException jsonError) {
            }

            ((ConsentForm)reporter.form).bridge.send("UMP_configureFormWithAppAssets", formAssets.toString());
            break;
         case 10:
            ((ScheduledJob)this.target).execute();
            break;
         case 11:
            // Evicts the longest idle connection, or waits until the next one may expire.
            while(true) {
               // Each pass scans all connections once, then either evicts one connection, waits or
               // stops; only the -1 result leaves the loop.
               ConnectionPool pool = (ConnectionPool)this.target;
               long now = System.nanoTime();
               long waitNanos;
               computeWait: {
                  PooledConnection longestIdle;
                  synchronized(pool) {
                     // Starts below any real idle time, so the first idle connection found always
                     // becomes longestIdle.
                     long longestIdleNanos = Long.MIN_VALUE;
                     longestIdle = null;
                     int idleCount = 0;
                     int inUseCount = 0;

                     for(PooledConnection connection : (ArrayDeque<PooledConnection>)pool.connections) {
                        // A positive count means the connection still has users, so it is never
                        // picked for eviction.
                        if (pool.pruneAndCount(connection, now) > 0) {
                           ++inUseCount;
                           continue;
                        }

                        ++idleCount;
                        long idleNanos = now - connection.idleAtNanos;
                        if (idleNanos > longestIdleNanos) {
                           longestIdle = connection;
                           longestIdleNanos = idleNanos;
                        }
                     }

                     // Wait time defaults to the full keep-alive period.
                     waitNanos = pool.keepAliveNanos;
                     // Nothing is evicted while the oldest idle connection is younger than
                     // keep-alive and the idle count is within the limit.
                     if (longestIdleNanos < waitNanos && idleCount <= pool.maxIdleConnections) {
                        if (idleCount > 0) {
                           // Waits only until the oldest idle connection reaches keep-alive; for
                           // example, with a 300 s keep-alive and an oldest idle time of 120 s,
                           // the wait is 180 s.
                           waitNanos -= longestIdleNanos;
                           break computeWait;
                        }

                        // With only busy connections, waits a full keep-alive period before
                        // checking again.
                        if (inUseCount > 0) {
                           break computeWait;
                        }

                        // An empty pool clears cleanupRunning and returns -1, ending this cleanup
                        // run so a new one can be started later.
                        pool.cleanupRunning = false;
                        waitNanos = -1L;
                        break computeWait;
                     }

                     // Reached when the oldest idle connection is past keep-alive or there are too
                     // many idle connections; it is removed while the lock is still held.
                     pool.connections.remove(longestIdle);
                  }

                  // The socket is closed outside the pool lock, and a wait of 0 makes the loop
                  // rescan at once for further evictions.
                  Closer.closeQuietly(longestIdle.socket);
                  waitNanos = 0L;
               }

               if (waitNanos == -1L) {
                  return;
               }

               if (waitNanos > 0L) {
                  // Splits the wait for Object.wait(long, int); for example, 1,500,000 ns gives 1
                  // ms plus 500,000 ns.
                  long millis = waitNanos / 1000000L;
                  long nanos = waitNanos - 1000000L * millis;
                  ConnectionPool lockTarget = (ConnectionPool)this.target;
                  // wait() requires holding the pool's monitor; an interrupt is ignored and the
                  // loop simply scans again.
                  synchronized(lockTarget) {
                     try {
                        ((ConnectionPool)this.target).wait(millis, (int)nanos);
                     } catch (InterruptedException interrupted) {
                     }
                  }
               }
            }
         case 12:
            ((UploadService)((UploadTrigger)this.target).service).processQueue();
            break;
         case 13:
            BackgroundTransition transition = (BackgroundTransition)this.target;
            ServiceRef serviceRef = transition.holder;
            ((LifecycleTracker)serviceRef.secondary).checkOnWorkerThread();
            LifecycleTracker lifecycleTracker = (LifecycleTracker)serviceRef.secondary;
            MeasurementLog measurementLog = ((MeasurementHost)lifecycleTracker.host).log;
            MeasurementHost.requireLog(measurementLog);
            measurementLog.info.log("Application going to the background");
            MeasurementHost measurementHost = (MeasurementHost)lifecycleTracker.host;
            PersistedState persistedState = measurementHost.storage;
            MeasurementHost.requireStorage(persistedState);
            // Records the backgrounded flag in persisted storage before the session ends.
            persistedState.backgrounded.set(true);
            Bundle eventParams = new Bundle();
            // When measurement is disabled, the session timer and session are left alone, but the
            // background event is still logged.
            if (!measurementHost.config.isDisabled()) {
               SessionTracker sessionTracker = lifecycleTracker.sessionTracker;
               ((SessionTimer)sessionTracker.timer).cancel();
               // The session end uses the elapsed time captured in the transition, not the current
               // time.
               sessionTracker.endSession(false, false, transition.elapsedTime);
            }

            EventLogger eventLogger = measurementHost.eventLogger;
            MeasurementHost.requireEventLogger(eventLogger);
            // Logs event "_ab" with origin "auto", an empty bundle and the transition's timestamp.
            eventLogger.logEvent(transition.timestamp, eventParams, "auto", "_ab");
            return;
         case 14:
            UploadService service = (UploadService)this.target;
            // Setup must run on the upload worker thread.
            service.workerThread().checkOnThread();
            service.timer = new UploadTimer(service);
            // Each component is created, initialized and only then stored on the service, in a
            // fixed order: store, state, queue, filter and scheduler.
            EventStore store = new EventStore(service);
            store.initialize();
            service.store = store;
            UploadConfig config = service.config();
            AppInfoSource appInfoSource = service.appInfoSource;
            Checks.notNull(appInfoSource);
            config.appInfo = appInfoSource;
            UploadState uploadState = new UploadState(service);
            uploadState.initialize();
            service.state = uploadState;
            UploadQueue queue = new UploadQueue(service);
            queue.initialize();
            service.queue = queue;
            EventFilter filter = new EventFilter(service, 1);
            filter.initialize();
            service.filter = filter;
            UploadScheduler scheduler = new UploadScheduler(service);
            scheduler.initialize();
            service.scheduler = scheduler;
            service.trigger = new UploadTrigger(service);
            // A mismatch between initialized and expected component counts is only reported, and
            // setup still continues.
            if (service.initializedCount != service.expectedCount) {
               MeasurementLog serviceLog = service.log();
               Integer initialized = service.initializedCount;
               Integer expected = service.expectedCount;
               serviceLog.errors.report(initialized, expected, "Not all upload components initialized");
            }

            // The service is marked initialized before the store is prepared and the queue is
            // first processed.
            service.initialized = true;
            service.workerThread().checkOnThread();
            EventStore readyStore = service.store;
            UploadService.requireReady(readyStore);
            readyStore.prepare();
            // First-open time is written only while it is still 0, so it keeps the time of the
            // first setup.
            if (service.state.firstOpenTime.get() == 0L) {
               LongSetting firstOpenTime = service.state.firstOpenTime;
               service.clock().getClass();
               firstOpenTime.set(System.currentTimeMillis());
            }

            service.processQueue();
            break;
         case 15:
            // Fades the scrollbar out from states 1 and 2 only; any other state returns without
            // change.
            ScrollbarFader fader = (ScrollbarFader)this.target;
            int fadeState = fader.animationState;
            ValueAnimator fadeAnimator = fader.fadeAnimator;
            if (fadeState != 1) {
               if (fadeState != 2) {
                  return;
               }
            } else {
               // In state 1, the running animation is cancelled first so the fade-out does not
               // compete with it.
               fadeAnimator.cancel();
            }

            // State 3 marks the fade-out, which runs from the current animated value down to 0
            // over 500 ms.
            fader.animationState = 3;
            fadeAnimator.setFloatValues(new float[]{((Float)fadeAnimator.getAnimatedValue()).floatValue(), 0.0F});
            fadeAnimator.setDuration(500L);
            fadeAnimator.start();
            break;
         case 16:
            RecyclerView recyclerView = (RecyclerView)this.target;
            ItemAnimatorBase itemAnimator = recyclerView.mItemAnimator;
            if (itemAnimator != null) {
               PendingItemAnimator pendingAnimator = (PendingItemAnimator)itemAnimator;
               ArrayList removals = pendingAnimator.pendingRemovals;
               // XOR with true negates isEmpty, so each flag is true when that pending list has
               // entries.
               boolean hasRemovals = removals.isEmpty() ^ true;
               ArrayList moves = pendingAnimator.pendingMoves;
               boolean hasMoves = moves.isEmpty() ^ true;
               ArrayList changes = pendingAnimator.pendingChanges;
               boolean hasChanges = changes.isEmpty() ^ true;
               ArrayList additions = pendingAnimator.pendingAdditions;
               boolean hasAdditions = additions.isEmpty() ^ true;
               if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
                  Iterator removalIterator = removals.iterator();
                  long removeDuration;

                  // Every pending removal starts at once as a fade to alpha 0, and each holder is
                  // tracked in removeAnimations until its listener finishes it.
                  while(true) {
                     boolean hasNext = removalIterator.hasNext();
                     removeDuration = pendingAnimator.removeDuration;
                     if (!hasNext) {
                        break;
                     }

                     ItemHolder removedHolder = (ItemHolder)removalIterator.next();
                     View removedView = removedHolder.itemView;
                     ViewPropertyAnimator removeAnimation = removedView.animate();
                     pendingAnimator.removeAnimations.add(removedHolder);
                     removeAnimation.setDuration(removeDuration).alpha(0.0F).setListener(new RemoveAnimationListener(pendingAnimator, removedHolder, removeAnimation, removedView)).start();
                  }

                  // Pending lists are copied into batches and cleared, so entries added later do
                  // not join animations already running.
                  removals.clear();
                  View delayedView;
                  if (hasMoves) {
                     ArrayList moveBatch = new ArrayList();
                     moveBatch.addAll(moves);
                     pendingAnimator.movesList.add(moveBatch);
                     moves.clear();
                     PendingAnimationRunner moveRunner = new PendingAnimationRunner(pendingAnimator, moveBatch, 0);
                     // Moves wait for the removal duration when removals run, so items slide only
                     // after the removed ones have faded.
                     if (hasRemovals) {
                        delayedView = ((MoveEntry)moveBatch.get(0)).holder.itemView;
                        WeakHashMap moveAnimators = ViewCompatStore.animatorMap;
                        delayedView.postOnAnimationDelayed(moveRunner, removeDuration);
                     } else {
                        moveRunner.run();
                     }
                  }

                  if (hasChanges) {
                     ArrayList changeBatch = new ArrayList();
                     changeBatch.addAll(changes);
                     pendingAnimator.changesList.add(changeBatch);
                     changes.clear();
                     PendingAnimationRunner changeRunner = new PendingAnimationRunner(pendingAnimator, changeBatch, 1);
                     // Changes follow the same rule as moves and wait for the removal duration
                     // when removals run.
                     if (hasRemovals) {
                        delayedView = ((ChangeEntry)changeBatch.get(0)).oldHolder.itemView;
                        WeakHashMap changeAnimators = ViewCompatStore.animatorMap;
                        delayedView.postOnAnimationDelayed(changeRunner, removeDuration);
                     } else {
                        changeRunner.run();
                     }
                  }

                  if (hasAdditions) {
                     ArrayList additionBatch = new ArrayList();
                     additionBatch.addAll(additions);
                     pendingAnimator.additionsList.add(additionBatch);
                     additions.clear();
                     PendingAnimationRunner additionRunner = new PendingAnimationRunner(pendingAnimator, additionBatch, 2);
                     // Additions wait for the removals plus the longer of the move and change
                     // durations; for example, remove 120 ms, move 250 ms and change 200 ms give
                     // 120 + 250 = 370 ms.
                     if (hasRemovals || hasMoves || hasChanges) {
                        long removalDelay;
                        if (hasRemovals) {
                           removalDelay = removeDuration;
                        } else {
                           removalDelay = 0L;
                        }

                        long moveDelay;
                        if (hasMoves) {
                           moveDelay = pendingAnimator.moveDuration;
                        } else {
                           moveDelay = 0L;
                        }

                        long changeDelay;
                        if (hasChanges) {
                           changeDelay = pendingAnimator.changeDuration;
                        } else {
                           changeDelay = 0L;
                        }

                        long followUpDelay = Math.max(moveDelay, changeDelay);
                        View additionView = ((ItemHolder)additionBatch.get(0)).itemView;
                        WeakHashMap additionAnimators = ViewCompatStore.animatorMap;
                        additionView.postOnAnimationDelayed(additionRunner, followUpDelay + removalDelay);
                     } else {
                        additionRunner.run();
                     }
                  }
               }
            }

            // Cleared even when there is no item animator, so the recycler view can post this
            // runner again.
            recyclerView.mPostedAnimatorRunner = false;
            break;
         case 17:
            ((StaggeredGridLayoutManager)this.target).checkForGaps();
            break;
         case 18:
            TimedWakeLock wakeLock = (TimedWakeLock)this.target;
            Object wakeLockSync = wakeLock.lock;
            synchronized(wakeLockSync) {
               // The check is made under the wake lock's own lock, so a release that races with
               // the timeout is seen before forcing anything.
               if (wakeLock.isHeld()) {
                  Log.e("WakeLock", String.valueOf(wakeLock.name).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                  wakeLock.clearHolders();
                  if (wakeLock.isHeld()) {
                     // If it is still held after clearing holders, the count is forced to 1 so the
                     // single release() call frees it completely.
                     wakeLock.acquireCount = 1;
                     wakeLock.release();
                  }
               }
            }
            break;
         case 19:
            this.flushPending();
            break;
         case 20:
            ((ThreadLocal)((ThreadFlags)this.target).flag).set(Boolean.TRUE);
            break;
         case 21:
            this.dispatchPending();
            break;
         case 22:
            RequestManager requestManager = (RequestManager)this.target;
            // Registers the request manager as a listener on its own lifecycle.
            requestManager.lifecycle.addListener(requestManager);
            break;
         case 23:
            SettleTracker settleTracker = (SettleTracker)this.target;
            // Clearing posted first lets the next settle step be posted while this one is still
            // running.
            settleTracker.posted = false;
            BottomSheetBehavior behavior = settleTracker.behavior;
            DragHelper dragHelper = behavior.viewDragHelper;
            // While the drag helper keeps moving the sheet, settling continues toward targetState;
            // once it stops and the state is 2 (STATE_SETTLING), the target state is applied.
            if (dragHelper != null && dragHelper.continueSettling()) {
               settleTracker.continueSettlingTo(settleTracker.targetState);
            } else if (behavior.state == 2) {
               behavior.setStateInternal(settleTracker.targetState);
            }
            break;
         case 24:
            HoverListView hoverList = (HoverListView)this.target;
            // The stored hover runnable reference is cleared before the drawable state is
            // refreshed, marking that no hover update is pending.
            hoverList.resolveHoverRunnable = null;
            hoverList.drawableStateChanged();
            break;
         case 25:
            ActionMenuView menuView = ((Toolbar)this.target).mMenuView;
            if (menuView != null) {
               OverflowPresenter presenter = menuView.mPresenter;
               // Shows the overflow menu only when both the menu view and its presenter exist;
               // otherwise nothing happens.
               if (presenter != null) {
                  presenter.showOverflowMenu();
               }
            }
            break;
         case 26:
            AdListenerProxy adListener = ((AdLoaderStub)this.target).builder.listener;
            if (adListener != null) {
               try {
                  // A RemoteException from the listener is logged as a warning and not rethrown.
                  adListener.notifyFailedToLoad();
               } catch (RemoteException remoteError) {
                  RemoteLogger.warn("Could not notify onAdFailedToLoad event.", remoteError);
                  return;
               }
            }
            break;
         case 27:
            AdListenerProxy fallbackListener = ((NullAdManager)this.target).listener;
            if (fallbackListener != null) {
               try {
                  // Same failure notice as case 26, but taken from the manager's own listener.
                  fallbackListener.notifyFailedToLoad();
               } catch (RemoteException remoteError) {
                  RemoteLogger.warn("Could not notify onAdFailedToLoad event.", remoteError);
                  return;
               }
            }
            break;
         case 28:
            View focusView = (View)this.target;
            ((InputMethodManager)focusView.getContext().getSystemService("input_method")).showSoftInput(focusView, 1);
            break;
         default:
            Worker worker = (Worker)this.target;

            try {
               // The work result, or any Throwable doWork throws, completes the worker's future.
               WorkResult result = worker.doWork();
               worker.mFuture.set(result);
            } catch (Throwable workError) {
               worker.mFuture.setException(workError);
            }
      }

   }

   /**
    * Builds a kind-12 action whose run() processes the queue of the trigger's service.
    */
   public DeferredAction(UploadTrigger trigger, boolean flag) {
      this.kind = 12;
      this.target = trigger;
   }

   /**
    * Builds a kind-14 action whose run() performs the upload service's one-time setup.
    */
   public DeferredAction(UploadService service, InitToken token) {
      this.kind = 14;
      this.target = service;
   }
}

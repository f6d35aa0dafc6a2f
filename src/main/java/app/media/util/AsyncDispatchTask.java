/*
 * Callable that, only when enabled, submits a request to a ClientHub's executor. It wraps the hub
 * and request in a DispatchRunnable, pairs that with a fresh CompletionSource inside a u0_2
 * wrapper, and hands the wrapper to controller.executor. call returns null in every case, so the
 * caller gets no result or completion handle from it. When disabled, nothing is scheduled.
 */
package app.media.util;

import dispatch.DispatchRunnable;

import tasks.CompletionSource;

import client.ClientHub;
import client.ExecutorHolder;

import payload.RequestPayload;

import com.google.android.gms.internal.play_billing.u0_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class AsyncDispatchTask implements Callable {
    public final boolean enabled;
    public final ClientHub controller;
    public final RequestPayload request;

    public AsyncDispatchTask(boolean enabled, ClientHub controller, RequestPayload request) {
        this.enabled = enabled;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            ClientHub controller = this.controller;
            // Throws NullPointerException for a null controller before anything is scheduled.
            controller.getClass();
            RequestPayload request = this.request;
            DispatchRunnable runnable = new DispatchRunnable(4, controller, request);
            // read of the shared executor holder, the value itself is not used
            ExecutorService executorService = ExecutorHolder.executor;
            // The CompletionSource is created here but not returned, so only the wrapper holds it.
            CompletionSource completionSource = new CompletionSource();
            u0_2 taskWrapper = new u0_2(28, runnable, completionSource);
            controller.executor.execute(taskWrapper);
        }
        return null;
    }
}

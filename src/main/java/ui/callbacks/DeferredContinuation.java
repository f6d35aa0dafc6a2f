/*
 * Suspend frame for HostView.processEvent: when resumed, it stores the result, sets the top bit of
 * label and calls processEvent again with itself as the continuation.
 */
package ui.callbacks;

import continuations.Resumable;
import coroutines.SuspendFrame;

public final class DeferredContinuation extends SuspendFrame {
   public Object result;
   public int label;
   public final HostView owner;

   public DeferredContinuation(HostView owner, Resumable completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The set top bit marks label as a resumed state, which processEvent can read and clear.
      this.label |= Integer.MIN_VALUE;
      return this.owner.processEvent(null, this);
   }
}

package ui.callbacks;

import continuations.Resumable;
import coroutines.SuspendFrame;
import intrinsics.SuspendMarker;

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
      // The sign bit marks a resumed call, so processEvent continues this frame instead of
      // starting over.
      this.label |= Integer.MIN_VALUE;
      this.owner.processEvent(null, this);
      // Always reports suspension. The result comes back through the frame.
      return SuspendMarker.COROUTINE_SUSPENDED;
   }
}

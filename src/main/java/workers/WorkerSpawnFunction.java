/*
 * One-argument function whose behaviour depends on kind. Kind 0 adds a prefetch request for each
 * item in the payload's span, starting at offset. Kind 1 inserts the payload collection into the
 * argument list at offset. Any other kind runs a focus search with offset, stores the result in
 * the payload holder and returns it as a boolean.
 */
package workers;

import core.PrefetchDefaults;
import core.PrefetchRequest;
import core.PrefetchScope;
import core.PrefetchState;
import focus.FocusNode;
import focus.FocusSearch;
import functions.UnaryFunction;
import lambdas.ArityLambda;
import lambdas.ObjectHolder;
import nodes.NodeRef;
import results.UnitValue;
import snapshots.SnapshotFrame;
import snapshots.Snapshots;

import java.util.Collection;
import java.util.List;

public final class WorkerSpawnFunction extends ArityLambda implements UnaryFunction {
   public final int kind;
   public final Object payload;
   public final int offset;

   /**
    * Always builds kind 1, the insert-into-list function.
    */
   public WorkerSpawnFunction(int offset, Collection items) {
      super(1);
      this.kind = 1;
      this.offset = offset;
      this.payload = items;
   }

   public WorkerSpawnFunction(int offset, int kind, Object payload) {
      super(1);
      this.kind = kind;
      this.payload = payload;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         case 0:
            PrefetchScope scope = (PrefetchScope)argument;
            ItemSpan span = ((PrefetchBlock)this.payload).span;
            SnapshotFrame frame = Snapshots.current();
            UnaryFunction readObserver = frame != null ? frame.readObserver() : null;
            SnapshotFrame previous = Snapshots.makeCurrent(frame);
            Snapshots.restore(frame, previous, readObserver);

            // Item indexes run from offset upward; for example, offset 10 and a count of 3 give
            // items 10, 11 and 12.
            for(int index = 0; index < span.count; ++index) {
               int itemIndex = this.offset + index;
               scope.getClass();
               long constraints = PrefetchDefaults.constraints;
               PrefetchState state = scope.state;
               NodeRef node = state.node;
               // A request is added only while the scope's state has a node, using the default
               // constraints and the state's handle.
               if (node != null) {
                  scope.requests.add(new PrefetchRequest(node, itemIndex, constraints, state.handle));
               }
            }

            return UnitValue.INSTANCE;
         case 1:
            // Uses List.addAll(int, Collection), so offset must lie between 0 and the list size,
            // or the call throws IndexOutOfBoundsException.
            return ((List)argument).addAll(this.offset, (Collection)this.payload);
         default:
            Boolean found = FocusSearch.search((FocusNode)argument, this.offset);
            ((ObjectHolder)this.payload).value = found;
            // A null search result is stored as null in the holder but returned as false.
            return found != null ? found.booleanValue() : false;
      }
   }
}

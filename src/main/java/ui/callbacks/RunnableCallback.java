/*
 * Runnable that calls the wrapped callback's invoke each time it runs, whatever its kind value is.
 */
package ui.callbacks;

import functions.Callback;

public final class RunnableCallback implements Runnable {
   public final int kind;
   public final Callback callback;

   public RunnableCallback(int kind, Callback callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.callback.invoke();
            break;
         default:
            this.callback.invoke();
      }

   }
}

/*
 * Listens for billing client setup results and passes them on to a BillingClientWrapper held in
 * the delegate field. When setup finishes, it logs the result and posts a ListenerNotifier to the
 * main thread with a ready flag and the response code. On success it also starts an in-app product
 * details query through the wrapper. One constructor instead fills the delegate with a Parcel
 * restored from Base64 bytes.
 */
package app.support;

import app.chat.flow.BillingClientWrapper;
import app.chat.flow.PurchaseQueryTask;
import app.chat.flow.ListenerNotifier;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingHandler implements BillingClientStateListener {
   public static DelegatingHandler instance;
   public final int kind;
   public final Object delegate;

   /**
    * Decodes the Base64 text with default flags, unmarshalls the bytes into a new Parcel and
    * rewinds it to position 0 so that reads start at the beginning.
    */
   public DelegatingHandler(String b64) {
      this.kind = 2;
      this.delegate = Parcel.obtain();
      byte[] data = Base64.decode(b64, 0);
      ((Parcel)this.delegate).unmarshall(data, 0, data.length);
      ((Parcel)this.delegate).setDataPosition(0);
   }

   /**
    * The second argument is not stored.
    */
   public DelegatingHandler(int kind, Object ignored, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   public DelegatingHandler(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public void onBillingSetupFinished(BillingResult result) {
      Intrinsics.checkNotNullParameter(result, "billingResult");
      String message = "onBillingSetupFinishedOkay: billingResult: " + result;
      BillingClientWrapper wrapper = (BillingClientWrapper)this.delegate;
      wrapper.log(message);
      int responseCode = result.getResponseCode();
      // Response code 0 posts a ready notice to the main thread and then queries "inapp"
      // product details. Any other code only posts a not-ready notice carrying that code.
      if (responseCode == 0) {
         boolean ready = true;
         // Posting through a Handler on the main Looper runs the notifier on the main thread,
         // whichever thread delivers this callback.
         Handler handler = new Handler(Looper.getMainLooper());
         handler.post(new ListenerNotifier(wrapper, ready, responseCode));
         PurchaseQueryTask callback = new PurchaseQueryTask(wrapper, 0);
         BillingClientWrapper.queryProductDetails(wrapper, wrapper.nonConsumableProductIds, "inapp", callback);
      } else {
         new Handler(Looper.getMainLooper()).post(new ListenerNotifier(wrapper, false, responseCode));
      }

   }

   @Override
   public void onBillingServiceDisconnected() {
      // Nothing to do.
   }
}

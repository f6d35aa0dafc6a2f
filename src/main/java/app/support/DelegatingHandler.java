package app.support;

import lazylist.CompositionData;
import lazylist.MutableInterval;
import lazylist.VisibleListState;

import textinput.EditTransaction;

import A3.w_2;

import loaders.AssetStreamOpener;
import loaders.LoaderHandle;
import loaders.LoaderPool;
import loaders.MappedLoader;
import loaders.ModelLoaderProvider;
import loaders.MultiLoaderFactory;
import loaders.PooledLoader;
import loaders.ResourceLoaderWrapper;

import connection.CompletionListener;
import connection.ConnectionClient;
import connection.FailureCallbacks;

import modelfactories.ControllerLoader;

import cachesupport.ContextHolder;

import jsonsupport.JsonConstructionException;

import textfield.CursorMode;
import textfield.ListenerBinder;
import textfield.DefaultRegistry;
import textfield.SelectionState;

import E.d0_2;

import constructors.ScopeHolder;

import keyinput.Keys;

import editor.EditorController;

import textrange.ConversionUtils;

import utils.ParcelUtils;

import ads.nativeformat.RemoteLogger;
import ads.nativeformat.RtbBannerCallbackProxy;
import ads.nativeformat.RtbNativeCallbackProxy;
import ads.nativeformat.RtbRewardedCallbackProxy;
import ads.nativeformat.RemoteProxy;
import ads.nativeformat.ParcelWriter;

import app.chat.flow.BillingClientWrapper;
import app.chat.flow.PurchaseQueryCallback;
import app.chat.flow.SetupNotifier;

import textstate.EditorState;

import scheduling.NodeProcessor;
import scheduling.ProcessorNode;
import scheduling.Scheduler;
import scheduling.SchedulerHandle;
import scheduling.SchedulerConstants;
import scheduling.Subscriber;
import scheduling.ProcessorImpl;

import units.UnitConstants;

import U0.n_2;

import pools.BufferPool;

import strings.PairConcat;

import concat.TripleConcat;

import focus.FocusHandle;
import focus.FocusOptions;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.bumptech.glide.load.data.j_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.banner.ParcelableData;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import providers.SessionProvider;

import billingapi.SetupResult;

import keyevents.KeyCodes;
import keyevents.KeyEventHolder;
import keyevents.KeyEvents;

import requests.RequestEnvelope;

import status.ConnectionStatus;

import functions.UnaryFunction;

import results.ResultHandler;

import resources.ResourceDispatcher;
import resources.ResourceSource;

import listeners.ResourceListener;

import y7.k_2;

import app.chat.store.ChatDataHelper;

import billing.BillingController;

public final class DelegatingHandler implements w_2, AssetStreamOpener, FileEncoder, ModelLoaderProvider, CompletionListener, FailureCallbacks, ListenerBinder, ScopeHolder, SessionProvider, Subscriber, ResourceSource {
   public static DelegatingHandler instance;
   public final int kind;
   public final Object delegate;

   /**
    * Wraps the given EditText in a helper and fails immediately if it is null, so later calls
    * never find a null delegate.
    */
   public DelegatingHandler(EditText editText) {
      this.kind = 15;
      ParcelUtils.requireNotNull("editText cannot be null", editText);
      this.delegate = new ChatDataHelper(editText);
   }

   /**
    * Rebuilds a Parcel from Base64 text so that readTextUnit can read values from it in order.
    */
   public DelegatingHandler(String b64) {
      this.kind = 2;
      this.delegate = Parcel.obtain();
      byte[] data = Base64.decode(b64, 0);
      ((Parcel)this.delegate).unmarshall(data, 0, data.length);
      ((Parcel)this.delegate).setDataPosition(0);
   }

   public DelegatingHandler(int kind, Object ignored, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Only kinds 10, 13 and 17 get their own delegate; every other kind falls back to a LoaderPool
    * of 7.
    */
   public DelegatingHandler(int kind) {
      this.kind = kind;
      switch(this.kind){
         case 10:
            this.delegate = new BillingController(4);
            break;
         case 13:
            this.delegate = DefaultRegistry.INSTANCE;
            break;
         case 17:
            this.delegate = new AtomicBoolean(false);
            break;
         default:
            this.delegate = new LoaderPool(7);
      }

   }

   public DelegatingHandler(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   // Long names are replaced by their MD5 hex digest so the file name stays within the length limit.
   public static String cacheFileName(String url, CacheFileType fileType, boolean temp) {
      String suffix = fileType.suffix;
      if (temp) {
         suffix = PairConcat.join(".temp", suffix);
      }

      // Strips every non-word character, so different URLs that differ only in punctuation map to
      // the same name.
      String name = url.replaceAll("\\W+", "");
      // The name limit shrinks as the suffix grows. For example, a 5-character suffix leaves 237
      // characters for the name.
      int maxLength = 242 - suffix.length();
      if (name.length() > maxLength) {
         int index = 0;
         MessageDigest digest;
         try {
            digest = MessageDigest.getInstance("MD5");
         } catch (NoSuchAlgorithmException e) {
            // Without MD5, a long name is cut to the limit instead, so the result still fits.
            name = name.substring(0, maxLength);
            return TripleConcat.join("lottie_cache_", name, suffix);
         }

         // getBytes uses the platform default charset, so the digest of a non-ASCII name can
         // differ between platforms.
         byte[] hash = digest.digest(name.getBytes());
         StringBuilder builder = new StringBuilder();
         for (; index < hash.length; index++) {
            // Each byte becomes two hex digits, so the 16-byte MD5 digest always yields a
            // 32-character name.
            builder.append(String.format("%02x", Byte.valueOf(hash[index])));
         }

         name = builder.toString();
      }

      return TripleConcat.join("lottie_cache_", name, suffix);
   }

   @Override
   public void addListener(ResourceListener listener) {
      ((ResourceDispatcher)this.delegate).addListener(listener);
   }

   @Override
   public void removeCallback(ConnectionStatus status) {
      ((ResultHandler)this.delegate).handleResult(status);
   }

   @Override
   public com.bumptech.glide.load.data.e_2 openUriFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.a_2((ContentResolver)this.delegate, uri, 1);
   }

   @Override
   public void onComplete(ConnectionStatus status) {
      boolean succeeded;
      // Status code 0 is the only value treated as success.
      if (status.code == 0) {
         succeeded = true;
      } else {
         succeeded = false;
      }

      ConnectionClient client = (ConnectionClient)this.delegate;
      if (succeeded) {
         client.requestService((Object)null, client.getScopes());
      } else {
         // On failure the status goes to the failure callbacks, if any are set. Otherwise it is
         // dropped without notice.
         FailureCallbacks callbacks = client.failureCallbacks;
         if (callbacks != null) {
            callbacks.removeCallback(status);
         }
      }

   }

   @Override
   public Object createSession() {
      Object session;
      switch(this.kind){
         // Kind 27 builds its processor from the next node of the delegate node. Every other kind
         // subscribes the delegate under the default scheduler handle, which is checked first.
         case 27:
            session = new NodeProcessor((ProcessorNode)((ProcessorNode)this.delegate).next);
            break;
         default:
            SchedulerHandle handle = SchedulerConstants.defaultHandle;
            Scheduler.checkHandle(handle);
            session = new ProcessorImpl((Subscriber)this.delegate, handle);
      }

      return session;
   }

   @Override
   public boolean encodeStream(Object data, File file, EncodeOptions options) {
      InputStream input = (InputStream)data;
      BufferPool pool = (BufferPool)this.delegate;
      // Borrows a 64 KiB buffer from the pool. The finally block returns it on every path, so the
      // pool does not lose buffers.
      byte[] buffer = (byte[])pool.acquire(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;
      try {
         output = new FileOutputStream(file);
         int read;
         while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         output.close();
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         pool.release(buffer);
      }

      return success;
   }

   @Override
   public com.bumptech.glide.load.data.e_2 openAssetFetcher(AssetManager assetManager, String s) {
      return new j_2(assetManager, s, 0);
   }

   /**
    * Returns the offset of the item at index. When that item is not visible, the offset is
    * estimated. An empty visible list gives 0.
    */
   public float getCharacterOffset(int index) {
      VisibleListState state = (VisibleListState)this.delegate;
      CompositionData composition = state.layoutInfo();
      List<MutableInterval> items = composition.visibleItems;
      if (items.isEmpty()) {
         return 0.0F;
      } else {
         MutableInterval wrapper = null;
         Iterator<MutableInterval> iterator = items.iterator();

         while(true) {
            if (iterator.hasNext()) {
               MutableInterval item = iterator.next();
               if (item.index != index) {
                  continue;
               }

               wrapper = item;
            }

            if (wrapper == null) {
               // Estimate from the average visible item size plus spacing.
               index -= this.getScale();
               // The average uses integer division. Example: index 10, first visible index 4,
               // spacing 8 and average size 40 give (10-4)*48 = 288, minus the scroll offset.
               index *= (composition.itemSpacing + (items.stream().mapToInt((entry) -> {
                  return entry.size;
               }).sum() / items.size()));
               return (float)index - state.scrollPosition.scrollOffset();
            }

            return wrapper.offset;
         }
      }
   }

   public long readTextUnit() {
      Parcel parcel = (Parcel)this.delegate;
      // Type byte 1 or 2 picks a unit, and any other byte leaves it at 0. Both the byte and the
      // following float are consumed in this order.
      byte type = parcel.readByte();
      long unit = 0;
      if (type == 1) {
         unit = 4294967296L;

          } else if (type == 2) {
           unit = 8589934592L;

      }

      if (n_2.isSame(unit,  0)) {
         // Returns early without reading the float, so the parcel position differs from the other
         // branches.
         return UnitConstants.unspecified;
      }

      return ParcelUtils.packTextUnit(unit, parcel.readFloat());
   }

   public  int getScale() {
      VisibleListState state = (VisibleListState)this.delegate;
      return state.scrollPosition.firstVisibleIndex();
   }

   public void onBillingSetupFinished(SetupResult result) {
      k_2.requireArgument("billingResult", result);
      String message = "onBillingSetupFinishedOkay: billingResult: " + result;
      BillingClientWrapper wrapper = (BillingClientWrapper)this.delegate;
      wrapper.log(message);
      int responseCode = result.responseCode;
      // Response code 0 posts a ready notice to the main thread and then queries "inapp"
      // purchases. Any other code only posts a not-ready notice carrying that code.
      if (responseCode == 0) {
         boolean ready = true;
         Handler handler = new Handler(Looper.getMainLooper());
         handler.post(new SetupNotifier(wrapper, ready, responseCode));
         PurchaseQueryCallback callback = new PurchaseQueryCallback(wrapper, 0);
         BillingClientWrapper.queryPurchases(wrapper, wrapper.client, "inapp", callback);
      } else {
         new Handler(Looper.getMainLooper()).post(new SetupNotifier(wrapper, false, responseCode));
      }

   }

   @Override
   public LoaderHandle buildLoader(MultiLoaderFactory factory) {
      LoaderHandle loader;
      switch(this.kind){
         case 3:
            loader = new MappedLoader(0, (AssetManager)this.delegate, this);
            break;
         case 4:
            loader = new PooledLoader(1, (LoaderPool)this.delegate);
            break;
         case 5:
            // Kind 5 turns resources into Uris and passes loading on to the factory's
            // Uri-to-InputStream loader.
            LoaderHandle uriLoader = factory.build(Uri.class, InputStream.class);
            loader = new MappedLoader((Resources)this.delegate, uriLoader);
            break;
         case 7:
            loader = new ResourceLoaderWrapper(this);
            break;
         default:
            loader = new ControllerLoader((BillingController)this.delegate);
      }

      return loader;
   }

   @Override
   public void dispatchRequest(RequestEnvelope request) {
      switch(this.kind){
         case 18:
            try {
               // Banner and native callbacks send the request as one-way transaction 3, and
               // rewarded callbacks use 4. RemoteException is logged rather than thrown.
               RemoteProxy proxy = (RtbBannerCallbackProxy)this.delegate;
               ParcelableData data = request.toParcelable();
               Parcel parcel = proxy.obtainData();
               ParcelWriter.writeParcelable(parcel, data);
               proxy.transactOneway(parcel, 3);
            } catch (RemoteException e) {
               RemoteLogger.log("", e);
            }
            return;
         case 19:
            try {
               RemoteProxy proxy = (RtbNativeCallbackProxy)this.delegate;
               ParcelableData data = request.toParcelable();
               Parcel parcel = proxy.obtainData();
               ParcelWriter.writeParcelable(parcel, data);
               proxy.transactOneway(parcel, 3);
            } catch (RemoteException e) {
               RemoteLogger.log("", e);
            }
            return;
         default:
            try {
               RemoteProxy proxy = (RtbRewardedCallbackProxy)this.delegate;
               ParcelableData data = request.toParcelable();
               Parcel parcel = proxy.obtainData();
               ParcelWriter.writeParcelable(parcel, data);
               proxy.transactOneway(parcel, 4);
            } catch (RemoteException e) {
               RemoteLogger.log("", e);
            }
            return;
      }
   }

   // Maps a key event to a text command code; 0 when no key matches.
   @Override
   public int mapKey(KeyEvent event) {
      UnaryFunction shortcutCheck = (UnaryFunction)this.delegate;
      // Order matters. Shortcut plus Shift is checked first, so Shift+Z gives 47, the same as
      // shortcut+Y, instead of 46. Any other shifted shortcut gives 0.
      boolean shortcutPressed = (Boolean)shortcutCheck.invoke(new KeyEventHolder(event));
      if (shortcutPressed && event.isShiftPressed()) {
         if (KeyCodes.same(Keys.fromKeyCode(event.getKeyCode()), d0_2.letterZ)) {
            return 47;
         }
         return 0;
      }

      boolean shortcutPressedAgain = (Boolean)shortcutCheck.invoke(new KeyEventHolder(event));
      if (shortcutPressedAgain) {
         long key = KeyEvents.keyOf(event);
         if (KeyCodes.same(key, d0_2.letterC) || KeyCodes.same(key, d0_2.insert)) {
            return 17;
         }
         if (KeyCodes.same(key, d0_2.letterV)) {
            return 18;
         }
         if (KeyCodes.same(key, d0_2.letterX)) {
            return 19;
         }
         if (KeyCodes.same(key, d0_2.letterA)) {
            return 26;
         }
         if (KeyCodes.same(key, d0_2.letterY)) {
            return 47;
         }
         if (KeyCodes.same(key, d0_2.letterZ)) {
            return 46;
         }
         return 0;
      }

      // Ctrl held without a matching shortcut key stops here, so Ctrl plus an arrow never falls
      // through to the movement codes.
      if (event.isCtrlPressed()) {
         return 0;
      }

      // Shifted keys get selection codes that are separate from the plain movement codes below.
      // Shift+Insert gives 18, the same as paste.
      if (event.isShiftPressed()) {
         long key = Keys.fromKeyCode(event.getKeyCode());
         if (KeyCodes.same(key, d0_2.directionLeft)) {
            return 27;
         }
         if (KeyCodes.same(key, d0_2.directionRight)) {
            return 28;
         }
         if (KeyCodes.same(key, d0_2.directionUp)) {
            return 29;
         }
         if (KeyCodes.same(key, d0_2.directionDown)) {
            return 30;
         }
         if (KeyCodes.same(key, d0_2.pageUp)) {
            return 31;
         }
         if (KeyCodes.same(key, d0_2.pageDown)) {
            return 32;
         }
         if (KeyCodes.same(key, d0_2.moveHome)) {
            return 39;
         }
         if (KeyCodes.same(key, d0_2.moveEnd)) {
            return 40;
         }
         if (KeyCodes.same(key, d0_2.insert)) {
            return 18;
         }
         return 0;
      }

      long key = Keys.fromKeyCode(event.getKeyCode());
      if (KeyCodes.same(key, d0_2.directionLeft)) {
         return 1;
      }
      if (KeyCodes.same(key, d0_2.directionRight)) {
         return 2;
      }
      if (KeyCodes.same(key, d0_2.directionUp)) {
         return 11;
      }
      if (KeyCodes.same(key, d0_2.directionDown)) {
         return 12;
      }
      if (KeyCodes.same(key, d0_2.pageUp)) {
         return 13;
      }
      if (KeyCodes.same(key, d0_2.pageDown)) {
         return 14;
      }
      if (KeyCodes.same(key, d0_2.moveHome)) {
         return 7;
      }
      if (KeyCodes.same(key, d0_2.moveEnd)) {
         return 8;
      }
      if (KeyCodes.same(key, d0_2.enter)) {
         return 44;
      }
      if (KeyCodes.same(key, d0_2.backspace)) {
         return 20;
      }
      if (KeyCodes.same(key, d0_2.delete)) {
         return 21;
      }
      if (KeyCodes.same(key, d0_2.paste)) {
         return 18;
      }
      if (KeyCodes.same(key, d0_2.cut)) {
         return 19;
      }
      if (KeyCodes.same(key, d0_2.copy)) {
         return 17;
      }
      if (KeyCodes.same(key, d0_2.tab)) {
         return 45;
      }
      return 0;
   }

   @Override
   public Object construct() {
      Type type = (Type)this.delegate;
      // EnumSet.noneOf needs a concrete enum class, so raw types and wildcard or type-variable
      // arguments are rejected.
      if (!(type instanceof ParameterizedType)) {
         throw new JsonConstructionException("Invalid EnumSet type: " + type.toString());
      }

      Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
      if (!(elementType instanceof Class)) {
         throw new JsonConstructionException("Invalid EnumSet type: " + type.toString());
      }

      return EnumSet.noneOf((Class)elementType);
   }

   /**
    * Does nothing and returns false when the editor is read-only, has empty text or has no layout
    * yet.
    */
   public boolean extendSelection(long offset, EditTransaction transaction) {
      EditorController controller = (EditorController)this.delegate;
      if (controller.isEditable() && controller.value().annotated.text.length() != 0) {
         SelectionState state = controller.state;
         if (state != null && state.layoutResult() != null) {
            this.updateSelection(controller.value(), offset, false, transaction);
            return true;
         }
      }

      return false;
   }

   public void onDisconnected() {
      // Nothing to do.
   }

   public boolean beginSelection(long offset, EditTransaction transaction) {
      EditorController controller = (EditorController)this.delegate;
      if (controller.isEditable() && controller.value().annotated.text.length() != 0) {
         SelectionState state = controller.state;
         if (state != null && state.layoutResult() != null) {
            FocusHandle focus = controller.focusHandle;
            if (focus != null) {
               // Focus is requested before the selection starts, so the handles belong to the
               // focused field.
               focus.request(FocusOptions.standard);
            }

            controller.dragStartOffset = offset;
            // -1 marks that no drag position has been seen yet for this gesture.
            controller.previousDragOffset = -1;
            controller.enterSelectionMode(true);
            this.updateSelection(controller.value(), controller.dragStartOffset, true, transaction);
            return true;
         }
      }

      return false;
   }

   public File getNetworkCacheDir() {
      ContextHolder holder = (ContextHolder)this.delegate;
      File file = new File(((Context)holder.context).getCacheDir(), "lottie_network_cache");
      // A plain file with the directory's name would block mkdirs, so it is removed first.
      if (file.isFile()) {
         file.delete();
      }

      if (!file.exists()) {
         file.mkdirs();
      }

      return file;
   }

   public void updateSelection(EditorState value, long offset, boolean isStart, EditTransaction transaction) {
      // A collapsed selection shows the cursor handle. Otherwise the selection handles are shown.
      CursorMode mode = ConversionUtils.isCollapsed(EditorController.applySelection((EditorController)this.delegate, value, offset, isStart, false, transaction, false)) ? CursorMode.Cursor : CursorMode.Selection;
      ((EditorController)this.delegate).setHandleState(mode);
   }

   /**
    * Writes the stream to a temp-named cache file. The stream is always closed, even on failure,
    * so callers must not reuse it.
    */
   public File writeTempCacheFile(String url, InputStream stream, CacheFileType fileType) throws IOException {
      String name = cacheFileName(url, fileType, true);
      File file = new File(this.getNetworkCacheDir(), name);
      try {
         OutputStream output = new FileOutputStream(file);
         try {
            byte[] buffer = new byte[1024];
            while (true) {
               int read = stream.read(buffer);
               if (read == -1) {
                  break;
               }

               output.write(buffer, 0, read);
            }

            output.flush();
         } finally {
            output.close();
         }
      } finally {
         stream.close();
      }

      return file;
   }
}

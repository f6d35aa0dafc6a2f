package app.bridge

import activityresult.ActivityResult
import activityresult.ActivityResultCallback
import ads.AdError
import adsbinder.AdsLog
import adsbinder.BannerCallbackProxy
import adsbinder.MediationCallbackProxy
import adsbinder.NativeCallbackProxy
import adsbinder.ParcelCodec
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.media.MediaScannerConnection
import android.os.BadParcelableException
import android.os.Build
import android.os.Environment
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.widget.TextView
import app.chat.flow.BillingClientWrapper
import billing.BillingFlowParser
import billingclient.BillingClientImpl
import billingclient.ProductDetails
import billingclient.ProxyBillingClient
import billingclient.QueryProductDetailsParams
import callbacks.ConnectionListener
import cancel.OnCancelListener
import checks.Checks
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.g0_2
import common.ImageRepository
import common.TypefacesApi
import compat.BillingClientBuilder
import compat.EmojiLoader
import config.ServiceConfig
import connection.ConnectionResult
import connection.ConnectionState
import crypto.EnginePolicy
import crypto.EngineWrapper
import defaults.EmptyValues
import emoji.LoadStateCallback
import emoji.TextViewEmojiHelper
import events.EventListener
import fragment.EffectOperation
import app.fragments.FragmentManager
import fragment.HostActivity
import fragment.LaunchedFragmentInfo
import gallery.GalleryOptions
import imageheader.EndOfFileException
import imageheader.ImageHeaderReader
import input.KeyMatcher
import keys.KeyCodes
import listeners.ResetListener
import measurement.LogWriter
import measurement.MeasurementLogBridge
import measurement.MeasurementService
import mediation.MediationLoadCallback
import modelloading.AssetFetcherFactory
import modelloading.AssetUriLoader
import modelloading.ModelCache
import modelloading.ModelLoader
import modelloading.ModelLoaderFactory
import modelloading.MultiModelLoaderFactory
import platform.ObjectConstructor
import platform.TypefacesApi28
import productquery.ProductListBuilder
import progress.ProgressTracker
import queries.ProductDetailsListener
import runtime.StateFactory
import runtime.ValueState
import signals.ProgressCallback
import signals.ResultConsumer
import state.ImmutableBool
import support.ProductBuilder
import tasks.OnCanceledListener
import tasks.OnFailureListener
import tasks.OnSuccessListener
import textinput.KeyMapping
import textinput.MappedKeys
import unit.TextUnitTypes
import unit.TextUnits
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

// The kind selects which of the wrapped behaviours (and which delegate type) an instance uses.
class BillingController : ModelLoaderFactory<Any?, Any?>, AssetFetcherFactory<Any?>, ObjectConstructor<Any?>, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ImageHeaderReader, KeyMapping, ResetListener, ActivityResultCallback<ActivityResult>, OnCancelListener, MediationLoadCallback, EnginePolicy<Any?>, ResultConsumer, ProgressCallback {
    val kind: Int
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 4, 6, 21 and 27 create their own delegate. Any other kind starts with an empty
        // HashSet.
        when (kind) {
            4 -> delegate = ModelCache<Any, Any>(500L)
            6 -> delegate = CountDownLatch(1)
            // The delegate type depends on the API level: 28 and above get TypefacesApi28.
            21 -> delegate = if (Build.VERSION.SDK_INT >= 28) TypefacesApi28(11) else TypefacesApi(11)
            27 -> delegate = EmptyValues.instance
            else -> delegate = HashSet<Any?>()
        }
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The delegate is left null here.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Only the repository is kept, and options is not stored.
     */
    constructor(options: GalleryOptions, repository: ImageRepository) {
        kind = 22
        delegate = repository
    }

    constructor(context: Context, nonConsumableKeys: List<*>, consumableKeys: List<*>, subscriptionKeys: List<*>) {
        kind = 18
        val applicationContext = context.applicationContext
        // getApplicationContext can return null, so the passed context is used as a fallback.
        val appContext = applicationContext ?: context
        delegate = BillingClientWrapper(appContext, nonConsumableKeys, consumableKeys, subscriptionKeys)
        val service = getBillingClient()
        service.key = null
        val serviceContext = service.context
        val builder = BillingClientBuilder(serviceContext)
        builder.listener = service
        builder.pendingPurchases = ServiceConfig(23)
        // These checks run before any client is built, so invalid input throws and no connection
        // is attempted.
        if (serviceContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (builder.listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.pendingPurchases == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val client: BillingClientImpl
        if (builder.listener != null) {
            val pendingPurchases = builder.pendingPurchases as ServiceConfig
            val listener = builder.listener as BillingClientWrapper
            client = if (builder.usesProxy()) {
                ProxyBillingClient(pendingPurchases, serviceContext, listener)
            } else {
                BillingClientImpl(pendingPurchases, serviceContext, listener)
            }
        } else {
            val pendingPurchases = builder.pendingPurchases as ServiceConfig
            client = if (builder.usesProxy()) {
                ProxyBillingClient(pendingPurchases, serviceContext)
            } else {
                BillingClientImpl(pendingPurchases, serviceContext)
            }
        }
        // The client is stored on the service before startConnection, so the connection callbacks
        // find it already set.
        service.mBillingClient = client
        client.startConnection(ConnectionListener(22, service))
        getBillingClient().loggingEnabled = true
    }

    constructor(view: TextView) {
        kind = 11
        // The view is checked for null before the helper is built from it.
        Checks.notNull("textView cannot be null", view)
        delegate = TextViewEmojiHelper(view)
    }

    fun getBillingClient(): BillingClientWrapper {
        // A null delegate gives this message. A delegate of another type fails the cast instead.
        return (delegate as BillingClientWrapper?) ?: throw RuntimeException("Call IapConnector to initialize billing service")
    }

    fun launchPurchase(activity: Activity, id: String, priceTag: String? = null) {
        val bc = getBillingClient()
        // When the product is not ready, the purchase is dropped after logging and the parser is
        // never created.
        if (!bc.isReady(id)) {
            bc.log("buy. Google billing service is not ready yet. (SKU is not ready yet -2)")
            return
        }

        val billingFlowParser = BillingFlowParser(null, null, bc, activity, priceTag)

        val client = bc.mBillingClient
        // When the client is not ready, the parser still gets initSku(null), so it can run its
        // failure path.
        if (client == null || !client.isReady()) {
            bc.log("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)")
            billingFlowParser.initSku(null)
            return
        }

        // Cached product details are used directly. Otherwise a product query runs, and its
        // listener carries the parser and the id.
        val existSkuDetails = bc.products[id] as ProductDetails?

        if (existSkuDetails != null) {
            billingFlowParser.initSku(existSkuDetails)
        } else {
            val skuList = ArrayList<Any?>()
            val productBuilder = ProductBuilder(16)
            productBuilder.productId = id
            // The query always asks for this id as a "subs" product.
            productBuilder.productType = "subs"
            skuList.add(productBuilder.build())
            val paramsBuilder = ProductListBuilder(3, false)
            paramsBuilder.setProductList(skuList)
            if (paramsBuilder.productList == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            client.queryProductDetailsAsync(QueryProductDetailsParams(paramsBuilder), ProductDetailsListener(bc, billingFlowParser, id, 1))
        }
    }

    fun log(level: Int, msg: String, args: List<Any?>, shouldNotify: Boolean, monitored: Boolean) {
        val bridge = delegate as MeasurementLogBridge
        // Levels are 1-based; each one picks the logger's matching writer.
        val writer: LogWriter = when (level - 1) {
            0 -> {
                val logger = (bridge.service as MeasurementService).logger
                MeasurementService.checkInitialized(logger)
                logger.debug
            }
            1 -> {
                val service = bridge.service as MeasurementService
                // shouldNotify takes precedence over monitored when choosing the writer.
                if (shouldNotify) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.serviceError
                } else if (!monitored) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.unmonitoredError
                } else {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.error
                }
            }
            3 -> {
                val logger = (bridge.service as MeasurementService).logger
                MeasurementService.checkInitialized(logger)
                logger.verbose
            }
            4 -> {
                val service = bridge.service as MeasurementService
                if (shouldNotify) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.serviceWarning
                } else if (!monitored) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.unmonitoredWarning
                } else {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.warning
                }
            }
            else -> {
                val logger = (bridge.service as MeasurementService).logger
                MeasurementService.checkInitialized(logger)
                logger.info
            }
        }
        // Only one to three args are passed on. With zero or more than three, only msg is logged.
        // The two-argument writer takes msg last.
        when (args.size) {
            1 -> writer.logWithArg(msg, args[0])
            2 -> writer.logTwoArgs(args[0], args[1], msg)
            3 -> writer.logThreeArgs(msg, args[0], args[1], args[2])
            else -> writer.logMessage(msg)
        }
    }

    override fun getInstance(name: String): Any? {
        return (delegate as EngineWrapper<*>).getInstance(name, null)
    }

    /**
     * A negative count skips nothing and returns 0. InputStream.skip may move fewer bytes than
     * asked, or none at all, so this loops. When skip returns 0, a single read() tells end of
     * stream apart from a stream that simply would not skip. For example, asking for 10 bytes from
     * a stream with 4 left returns 4.
     */
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = delegate as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    override fun onActivityResult(result: ActivityResult) {
        val manager = delegate as FragmentManager
        // Results are matched to launches in first-in, first-out order. A result with nothing
        // pending, or one for a fragment that is no longer found, is only logged.
        val info = manager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val store = manager.fragmentStore
            val who = info.who
            val fragment = store.findFragmentByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                val resultCode = result.resultCode
                fragment.onActivityResult(info.requestCode, resultCode, result.data)
            }
        }
    }

    override fun onProgress(value: Int) {
        (delegate as ProgressTracker).onProgress(value)
    }

    /**
     * Each result replaces the previous one, so only the latest is kept.
     */
    override fun accept(result: ConnectionResult) {
        (delegate as AtomicReference<Any?>).set(result)
    }

    override fun getUInt8(): Short {
        // read() gives 0..255, or -1 at end of stream, so the result always fits the unsigned byte
        // range.
        val value = (delegate as InputStream).read()
        if (value == -1) {
            throw EndOfFileException()
        }
        return value.toShort()
    }

    override fun onFinished() {
        (delegate as ProgressTracker).onFinished()
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<Any?> {
        return j_2(manager, path, 1)
    }

    /**
     * Big-endian: the first byte read becomes the high byte. Kotlin evaluates the left operand
     * first, so bytes 0x12 then 0x34 give 0x1234 = 4660.
     */
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * Keeps reading until length bytes are in buffer or the stream ends, because one read may
     * return fewer bytes. A short stream gives back the bytes it had. EndOfFileException is thrown
     * only when the stream ends before any byte is read. A length of 0 returns 0 without throwing.
     */
    override fun read(length: Int, buffer: ByteArray): Int {
        var offset = 0
        var count = 0
        while (offset < length) {
            count = (delegate as InputStream).read(buffer, offset, length - offset)
            if (count == -1) {
                break
            }
            offset += count
        }
        if (offset == 0 && count == -1) {
            throw EndOfFileException()
        }
        return offset
    }

    /**
     * Success, failure and cancel all count down the same latch, which starts at 1 for kind 6. The
     * first outcome releases the waiter, and later calls have no effect.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun reset() {
        val state = delegate as ConnectionState
        // The flag is cleared under the state's own lock, so code that holds that lock sees a
        // consistent value.
        synchronized(state.lock) {
            state.pending = false
        }
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any?, Any?> {
        // This object is passed as the fetcher factory, so the loader's fetchers come from
        // buildFetcher.
        return AssetUriLoader(0, delegate as AssetManager, this)
    }

    /**
     * The kind selects the proxy type and its transaction code: 15 uses 3, and 16 and the rest use
     * 4. A RemoteException is logged, not rethrown.
     */
    override fun onLoadFailure(error: AdError) {
        when (kind) {
            15 -> try {
                val proxy = delegate as BannerCallbackProxy
                val errorParcel = error.toErrorParcel()
                val parcel = proxy.obtainParcel()
                ParcelCodec.writeParcelable(parcel, errorParcel)
                proxy.transact(parcel, 3)
            } catch (e: RemoteException) {
                AdsLog.error("", e)
            }
            16 -> try {
                val proxy = delegate as NativeCallbackProxy
                val errorParcel = error.toErrorParcel()
                val parcel = proxy.obtainParcel()
                ParcelCodec.writeParcelable(parcel, errorParcel)
                proxy.transact(parcel, 4)
            } catch (e: RemoteException) {
                AdsLog.error("", e)
            }
            else -> try {
                val proxy = delegate as MediationCallbackProxy
                val errorParcel = error.toErrorParcel()
                val parcel = proxy.obtainParcel()
                ParcelCodec.writeParcelable(parcel, errorParcel)
                proxy.transact(parcel, 4)
            } catch (e: RemoteException) {
                AdsLog.error("", e)
            }
        }
    }

    override fun onCancel() {
        (delegate as EffectOperation).complete()
    }

    /**
     * Modifier groups are checked in a fixed order: Shift+Ctrl, then Ctrl alone, then Shift alone,
     * then Alt alone. Alt is used only when neither Ctrl nor Shift is held.
     */
    override fun map(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var command = 0
        if (shiftPressed && event.isCtrlPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.directionLeft)) {
                command = 35
            } else if (KeyMatcher.matches(key, MappedKeys.directionRight)) {
                command = 36
            } else if (KeyMatcher.matches(key, MappedKeys.directionUp)) {
                command = 38
            } else if (KeyMatcher.matches(key, MappedKeys.directionDown)) {
                command = 37
            }
        } else if (event.isCtrlPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.directionLeft)) {
                command = 4
            } else if (KeyMatcher.matches(key, MappedKeys.directionRight)) {
                command = 3
            } else if (KeyMatcher.matches(key, MappedKeys.directionUp)) {
                command = 6
            } else if (KeyMatcher.matches(key, MappedKeys.directionDown)) {
                command = 5
            } else if (KeyMatcher.matches(key, MappedKeys.h)) {
                command = 20
            } else if (KeyMatcher.matches(key, MappedKeys.delete)) {
                command = 23
            } else if (KeyMatcher.matches(key, MappedKeys.backspace)) {
                command = 22
            } else if (KeyMatcher.matches(key, MappedKeys.backslash)) {
                command = 43
            }
        } else if (event.isShiftPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.moveHome)) {
                command = 41
            } else if (KeyMatcher.matches(key, MappedKeys.moveEnd)) {
                command = 42
            }
        } else if (event.isAltPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.backspace)) {
                command = 24
            } else if (KeyMatcher.matches(key, MappedKeys.delete)) {
                command = 25
            }
        }
        // A command of 0 means no shortcut matched, so the event goes to the wrapped KeyMapping.
        return if (command == 0) (delegate as KeyMapping).map(event) else command
    }

    override fun construct(): Any? {
        val constructor = delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            // The exception thrown inside the constructor becomes the cause, not its reflective
            // wrapper.
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            // The constructor is expected to be accessible, so an access failure is treated as an
            // assertion.
            throw AssertionError(e)
        }
    }

    suspend fun saveImageToGallery(context: Context, file: File, displayName: String): Result<Unit> {
        val mimeType = "image/jpeg"
        return try {
            // From API 29 the entry is inserted with IS_PENDING set to 1. It is cleared to 0 only
            // after the copy, so the file appears in the gallery already complete.
            if (Build.VERSION.SDK_INT >= 29) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AI Chat")
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }

                val contentResolver = context.contentResolver
                val uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
                    ?: return Result.failure(IOException("Failed to create new MediaStore record."))

                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    outputStream.use { output ->
                        file.inputStream().use { input -> input.copyTo(output) }
                    }
                }

                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
            } else {
                // Before API 29 the file is written straight into the public Pictures folder, and
                // a file with the same name is overwritten. The scan that follows makes it visible
                // in the gallery.
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val subDir = File(dir, "AI Chat")
                if (!subDir.exists()) subDir.mkdirs()

                val destinationFile = File(subDir, displayName)
                FileInputStream(file).use { input ->
                    FileOutputStream(destinationFile).use { output -> input.copyTo(output) }
                }
                MediaScannerConnection.scanFile(context, arrayOf(destinationFile.absolutePath), null, null)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun encodeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun encodeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /**
     * Writes one code byte, then the float value only when the raw type is non-zero. Type 1 shl 32
     * writes code 1 and type 2 shl 32 writes code 2. Type 0 writes code 0 and no float, so a
     * reader must check the code before reading a float.
     */
    fun encodeTextUnit(value: Long) {
        val type = TextUnits.rawType(value)
        val isUnspecified = TextUnitTypes.same(type, 0L)
        var code = 0
        if (!isUnspecified) {
            if (TextUnitTypes.same(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.same(type, 8589934592L)) {
                code = 2
            }
        }
        encodeByte(code.toByte())
        if (!TextUnitTypes.same(TextUnits.rawType(value), 0L)) {
            encodeFloat(TextUnits.value(value))
        }
    }

    fun loadState(): ValueState<Boolean> {
        val emoji = EmojiLoader.get()
        val state: ValueState<Boolean>
        // Load state 1 returns a fixed true. Otherwise a mutable false is returned, and the
        // registered callback can update it later.
        if (emoji.getLoadState() == 1) {
            state = ImmutableBool(true)
        } else {
            val mutable = StateFactory.mutableStateOf(false)
            emoji.registerInitCallback(LoadStateCallback(mutable, this))
            state = mutable
        }
        return state
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    fun noteStateNotSaved() {
        (delegate as HostActivity).fragments.noteStateNotSaved()
    }

    fun registerEventListener(listener: EventListener) {
        val measurement = delegate as g0_2
        val listeners = measurement.c
        // The duplicate check and the add happen under the same lock on c, so two threads cannot
        // both register the same listener. A repeat registration only logs a warning and returns.
        val wrapper = synchronized(listeners) {
            for (i in 0 until measurement.c.size) {
                if (listener == (measurement.c[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = c0_2(listener)
            measurement.c.add(Pair(listener, created))
            created
        }
        // When g is null, or registering on it failed with a listed exception, the wrapper is
        // passed to b instead.
        if (measurement.g != null) {
            try {
                measurement.g.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                // Only the listed exception types fall through to the retry through b below. Any
                // other exception propagates to the caller.
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException, is IllegalStateException,
                    is NetworkOnMainThreadException, is NullPointerException, is SecurityException, is UnsupportedOperationException ->
                        Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw e
                }
            }
        }
        measurement.b(S_2(measurement, wrapper, 2))
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        var instance: BillingController? = null
    }
}

package app.bridge

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore
import app.chat.flow.BillingClientWrapper
import app.chat.flow.PurchaseFlowAction
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import app.support.DelegatingHandler as ConnectionListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import java.util.concurrent.CountDownLatch

// The kind selects which of the wrapped behaviours (and which delegate type) an instance uses.
class BillingController {
    val kind: Int
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 creates its own delegate. Any other kind starts with an empty
        // HashSet.
        when (kind) {
            6 -> delegate = CountDownLatch(1)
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
    constructor(options: Any?, repository: Any?) {
        kind = 22
        delegate = repository
    }

    constructor(context: Context, nonConsumables: List<*>, consumables: List<*>, subscriptions: List<*>) {
        kind = 18
        val applicationContext = context.applicationContext
        // getApplicationContext can return null, so the passed context is used as a fallback.
        val appContext = applicationContext ?: context
        delegate = BillingClientWrapper(appContext, nonConsumables, consumables, subscriptions)
        val service = getClientWrapper()
        service.key = null
        val serviceContext = service.context
        val builder = BillingClient.newBuilder(serviceContext)
        builder.setListener(service)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        val client = builder.build()
        // The client is stored on the service before startConnection, so the connection callbacks
        // find it already set.
        service.billingClient = client
        client.startConnection(ConnectionListener(22, service))
        getClientWrapper().loggingEnabled = true
    }

    fun getClientWrapper(): BillingClientWrapper {
        // A null delegate gives this message. A delegate of another type fails the cast instead.
        return (delegate as BillingClientWrapper?) ?: throw RuntimeException("Call IapConnector to initialize billing service")
    }

    fun launchPurchase(activity: Activity, id: String, priceTag: String? = null) {
        val bc = getClientWrapper()
        // When the product is not ready, the purchase is dropped after logging and a parser
        // gets invoke(null), so the listeners hear of the failure.
        if (!bc.isReady(id)) {
            bc.log("buy. Google billing service is not ready yet. (SKU is not ready yet -2)")
            PurchaseFlowAction(null, null, bc, activity, priceTag).invoke(null)
            return
        }

        val billingFlowParser = PurchaseFlowAction(null, null, bc, activity, priceTag)

        val client = bc.billingClient
        // When the client is not ready, the parser still gets invoke(null), so it runs its
        // failure path.
        if (client == null || !client.isReady()) {
            bc.log("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)")
            billingFlowParser.invoke(null)
            return
        }

        // Cached product details are used directly. Otherwise a product query runs, and its
        // listener carries the parser and the id.
        val existSkuDetails = bc.products[id]

        if (existSkuDetails != null) {
            billingFlowParser.invoke(existSkuDetails)
        } else {
            val skuList = ArrayList<QueryProductDetailsParams.Product>()
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(id)
            // The query always asks for this id as a "subs" product.
            productBuilder.setProductType("subs")
            skuList.add(productBuilder.build())
            val paramsBuilder = QueryProductDetailsParams.newBuilder()
            paramsBuilder.setProductList(skuList)
            // The details are cached in products and handed to the parser.
            client.queryProductDetailsAsync(paramsBuilder.build()) { _, list ->
                val details = list.firstOrNull { it.productId == id }
                if (details != null) bc.products[id] = details
                billingFlowParser.invoke(details)
            }
        }
    }

    /**
     * A negative count skips nothing and returns 0. InputStream.skip may move fewer bytes than
     * asked, or none at all, so this loops. When skip returns 0, a single read() tells end of
     * stream apart from a stream that simply would not skip. For example, asking for 10 bytes from
     * a stream with 4 left returns 4.
     */
    fun skip(total: Long): Long {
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

    /**
     * Success, failure and cancel all count down the same latch, which starts at 1 for kind 6. The
     * first outcome releases the waiter, and later calls have no effect.
     */
    fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    fun construct(): Any? {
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

    fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        var instance: BillingController? = null
    }
}

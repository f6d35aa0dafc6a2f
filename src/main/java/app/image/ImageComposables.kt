/*
 * Bundles an abstract contract for building an Intent from an input and reading the activity's
 * result back, with static helpers that the app's code calls directly. The helpers cover checking
 * whether tracing is on, with a reflective fallback whose lookups are cached in companion fields.
 * They also cover clamping and comparing numbers, building integer ranges and steps, and matching
 * a wrapped signature string. Two composables render an image card and a full-screen image viewer;
 * the viewer reads a view model's state and resets its download status after showing a toast.
 */
package app.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Trace
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ImageViewModel
import app.result.ResultStatus
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.CardContent
import app.compose.DelegatingCallback
import app.compose.background
import app.compose.clickable
import app.compose.padding
import app.compose.rounded
import app.theme.AppColorScheme
import app.theme.AppThemeLocals
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Subclasses supply createIntent and onActivityResult; resolveConfig returns null by default,
 * meaning no androidx SynchronousResult is offered for the input.
 */
abstract class ImageComposables {
  open fun resolveConfig(context: Context, input: Any?): SynchronousResult<*>? = null

  abstract fun onActivityResult(intent: Intent?, resultCode: Int): Any?

  abstract fun createIntent(context: Context, input: Any?): Intent

  companion object {
    @JvmField
    var mainThread: Thread? = null

    const val NONE: Int = 0

    /**
     * Holds the value of Trace.TRACE_TAG_APP once the reflective lookup in isTraceEnabled has run;
     * it is passed to the cached isTagEnabled method.
     */
    @JvmField
    var traceTagApp: Long = 0L

    /**
     * Cached reflective handle to Trace.isTagEnabled, set together with traceTagApp so the lookup
     * happens once; while null, isTraceEnabled tries Trace.isEnabled first.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null

    /**
     * Extracts the 5-bit slice of index starting at bit shift, a value in 0..31; for example index
     * 1000 with shift 0 gives 1000 and 31 = 8, and with shift 5 gives 31.
     */
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

    @JvmStatic
    fun isTraceEnabled(): Boolean {
      // If Trace.isEnabled is missing on the running platform, the linkage errors are swallowed
      // and control continues to the reflective path.
      try {
        if (isTagEnabledMethod == null) {
          return Trace.isEnabled()
        }
      } catch (e: NoSuchMethodError) {
        // falls back to the reflective lookup below
      } catch (e: NoClassDefFoundError) {
        // falls back to the reflective lookup below
      }
      var enabled: Boolean
      // The field and method are looked up only while the cache is empty, then the method is
      // invoked statically with the cached tag.
      try {
        if (isTagEnabledMethod == null) {
          traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
          isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
      } catch (e: Exception) {
        // A failure thrown inside isTagEnabled is unwrapped: runtime exceptions are rethrown as
        // they are, and others are wrapped in a RuntimeException.
        if (e is InvocationTargetException) {
          val cause = e.cause
          if (cause is RuntimeException) {
            throw cause
          }
          throw RuntimeException(cause)
        }
        // Any other failure, such as a missing field or method, is logged and treated as tracing
        // being off.
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        enabled = false
      }
      return enabled
    }

    /**
     * True only for a non-null URI whose scheme is "content" and whose authority is exactly
     * "media".
     */
    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean =
      uri != null && "content" == uri.scheme && "media" == uri.authority

    /**
     * An IntRange always has step 1, so this yields step 2; fromClosedRange trims the end to a
     * reachable value, so 0..5 gives 0, 2, 4.
     */
    @JvmStatic
    fun stepByTwo(range: IntRange): IntProgression {
      val step = if (range.step > 0) 2 else -2
      return IntProgression.fromClosedRange(range.first, range.last, step)
    }

    @JvmStatic
    fun getActivityAnimationResource(context: Context, attr: Int): Int {
      // Reads one attribute from the platform's Animation_Activity style; -1 is returned when the
      // attribute has no resource.
      val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
      val resourceId = array.getResourceId(0, -1)
      // The TypedArray is recycled only after the id has been read, since it must not be used
      // after recycling.
      array.recycle()
      return resourceId
    }

    @JvmStatic
    fun until(start: Int, end: Int): IntRange {
      // Guards end - 1 from wrapping around: with end at Int.MIN_VALUE the subtraction would
      // overflow to Int.MAX_VALUE, so an empty range is returned instead.
      if (end <= Int.MIN_VALUE) {
        return IntRange.EMPTY
      }
      return IntRange(start, end - 1)
    }

    // Maps a zero-based ordinal to its one-based value, defaulting to 1.
    @JvmStatic
    fun findEnumValue(index: Int): Int {
      val values = intArrayOf(1, 2, 3)
      for (i in 0 until 3) {
        val value = values[i]
        val ordinal = value - 1
        if (value == 0) {
          throw NullPointerException()
        }
        if (ordinal == index) {
          return value
        }
      }
      return 1
    }

    @JvmStatic
    @Composable
    fun ImageItemCard(
      modifier: Modifier? = Modifier,
      image: String,
      onItemClick: Function0<*>,
      onDownloadClick: Function0<*>
    ) {
      val colors = AppThemeLocals.colorSchemeLocal.current as AppColorScheme
      val surface = colors.surface
      val padding = 10f
      // The modifier is dereferenced with !!, so passing null throws; the default is a plain
      // Modifier.
      val background = background(modifier!!, surface, rounded(padding, padding, padding, 0f))
      // The click wrapper is remembered per onItemClick, so recompositions keep the same lambda.
      val onClick = remember(onItemClick) { DelegatingCallback(3, onItemClick) }
      @Suppress("UNCHECKED_CAST")
      Card(padding(clickable(background, onClick as () -> Unit), padding), shape = rounded(padding)) {
        CardContent(image, onDownloadClick).invoke(this, currentComposer, 0)
      }
    }

    // The image viewer: the view model's download status shows one toast and is reset; the body is
    // ImageViewerBody in a full-size Scaffold.
    @JvmStatic
    @Composable
    fun ImageViewerScreen(
      image: String,
      imageViewModel: ImageViewModel?,
      onCloseScreenClick: Function0<*>
    ) {
      // When no view model is passed, one scoped to the current composition owner is obtained.
      val viewModel = imageViewModel ?: viewModel<ImageViewModel>()
      val state = viewModel.uiState.collectAsState()
      val context = LocalContext.current
      val saved = stringResource(2131886266)
      val failed = stringResource(2131886217)
      val downloadStatus = state.value.imageDownloadingStatus
      // A finished download shows one toast and resets the status, so it is not shown again.
      LaunchedEffect(downloadStatus) {
        if (downloadStatus == ResultStatus.SUCCESS || downloadStatus == ResultStatus.ERROR) {
          Toast.makeText(context, if (downloadStatus == ResultStatus.SUCCESS) saved else failed, Toast.LENGTH_SHORT).show()
          viewModel.resetStatus()
        }
      }
      val content = remember(onCloseScreenClick, image, viewModel) { ImageViewerBody(onCloseScreenClick, image, context, viewModel) }
      Scaffold(Modifier.fillMaxSize()) { padding -> content.invoke(padding, currentComposer, 0) }
    }


    @JvmStatic
    fun buildMap(builder: MutableSet<*>): Set<*> {
      // The set becomes read-only; an empty one is replaced by the shared empty set.
      return if (builder.isEmpty()) emptySet<Any?>() else java.util.Collections.unmodifiableSet(builder)
    }

    /**
     * Returns normally for any non-null value and throws a NullPointerException with a fixed
     * message for null.
     */
    @JvmStatic
    fun checkNotNullProvided(o: Any?) {
      if (o == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
      }
    }

    /**
     * If f1 is NaN, the comparison is false and NaN is returned; if only f2 is NaN, f1 is
     * returned, so maxFloat(1f, NaN) is 1f. minFloat treats NaN the same way.
     */
    @JvmStatic
    fun maxFloat(f1: Float, f2: Float): Float = if (f1 < f2) f2 else f1

    @JvmStatic
    fun minFloat(f1: Float, f2: Float): Float = if (f1 > f2) f2 else f1

    /**
     * Equal bounds are allowed and return that bound. A NaN input passes both checks and comes
     * back unchanged. Example: coerceInDouble(15.0, 0.0, 10.0) returns 10.0.
     */
    @JvmStatic
    fun coerceInDouble(d: Double, minimumValue: Double, maximumValue: Double): Double {
      if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
          "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
      } else if (d < minimumValue) {
        return minimumValue
      } else {
        return if (d > maximumValue) maximumValue else d
      }
    }

    @JvmStatic
    fun coerceInFloat(f: Float, minimumValue: Float, maximumValue: Float): Float {
      if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
          "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
      } else if (f < minimumValue) {
        return minimumValue
      } else {
        return if (f > maximumValue) maximumValue else f
      }
    }

    @JvmStatic
    fun coerceInInt(i2: Int, minimumValue: Int, maximumValue: Int): Int {
      if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
          "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
      } else if (i2 < minimumValue) {
        return minimumValue
      } else {
        return if (i2 > maximumValue) maximumValue else i2
      }
    }

    @JvmStatic
    fun coerceInLong(l1: Long, minimumValue: Long, maximumValue: Long): Long {
      if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
          "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
      } else if (l1 < minimumValue) {
        return minimumValue
      } else {
        return if (l1 > maximumValue) maximumValue else l1
      }
    }

    /**
     * Identical references, including two nulls, compare equal; otherwise null sorts before any
     * value.
     */
    @JvmStatic
    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
      if (a === b) {
        return 0
      } else if (a == null) {
        return -1
      } else if (b == null) {
        return 1
      } else {
        return a.compareTo(b)
      }
    }

    // True when the values are equal or `current` is `other` wrapped in one outer pair of parentheses.
    @JvmStatic
    fun matchesSignature(current: String, other: String?): Boolean {
      if (current == other) {
        return true
      }
      // Scans the characters while counting open parentheses: the first character must be '(', and
      // the count may only return to zero at the last character.
      if (current.length != 0) {
        var index = 0
        var openCount = 0
        var position = 0
        while (index < current.length) {
          val c = current[index]
          val next = position + 1
          if (position == 0 && c != '(') {
            return false
          }
          if (c != '(') {
            // For "(a)(b)" the count drops to zero at the third character, before the end, so the
            // match fails.
            if (c == ')' && --openCount == 0 && position != current.length - 1) {
              return false
            }
          } else {
            openCount++
          }
          index++
          position = next
        }
        // A balanced string such as "( x )" has its outer pair removed and the inner text trimmed,
        // giving "x" to compare with other; an unbalanced one such as "(a" fails.
        if (openCount == 0) {
          val inner = current.substring(1, current.length - 1)
          return inner.trim() == other
        }
        return false
      }
      return false
    }

  }
}

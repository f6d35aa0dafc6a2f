package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Trace
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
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

abstract class c_2 {
  open fun resolveConfig(context: Context, input: Any?): SynchronousResult<*>? = null

  abstract fun onActivityResult(intent: Intent?, resultCode: Int): Any?

  abstract fun createIntent(context: Context, input: Any?): Intent

  companion object {
    @JvmField
    var mainThread: Thread? = null

    const val NONE: Int = 0

    @JvmField
    var traceTagApp: Long = 0L

    @JvmField
    var isTagEnabledMethod: Method? = null

    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

    @JvmStatic
    fun isTraceEnabled(): Boolean {
      // On builds where Trace.isEnabled exists it is used directly; missing method or class errors
      // fall through to reflection.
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
      try {
        if (isTagEnabledMethod == null) {
          // The tag value and method are looked up once and cached in the companion fields for
          // later calls.
          traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
          isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
      } catch (e: Exception) {
        // A failure thrown by isTagEnabled itself is rethrown unwrapped when it is a
        // RuntimeException; only lookup failures are logged and treated as disabled.
        if (e is InvocationTargetException) {
          val cause = e.cause
          if (cause is RuntimeException) {
            throw cause
          }
          throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        enabled = false
      }
      return enabled
    }

    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean =
      uri != null && "content" == uri.scheme && "media" == uri.authority

    @JvmStatic
    fun stepByTwo(range: IntRange): IntProgression {
      // The direction of the input range is kept; only the magnitude of the step becomes 2, so
      // 0..5 gives 0, 2, 4.
      val step = if (range.step > 0) 2 else -2
      return IntProgression.fromClosedRange(range.first, range.last, step)
    }

    @JvmStatic
    fun getActivityAnimationResource(context: Context, attr: Int): Int {
      val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
      // -1 is returned when the animation style does not define the attribute.
      val resourceId = array.getResourceId(0, -1)
      array.recycle()
      return resourceId
    }

    @JvmStatic
    @JvmName("L")
    fun until(start: Int, end: Int): IntRange {
      // end - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range directly.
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
    @JvmName("c")
    fun createListState(resId: Int): Font = Font(resId)

    @JvmStatic
    @JvmName("d")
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
      val background = background(modifier!!, surface, rounded(padding, padding, padding, 0f))
      // The click wrapper is remembered per onItemClick, so recompositions keep the same lambda.
      val onClick = remember(onItemClick) { DelegatingCallback(3, onItemClick) }
      @Suppress("UNCHECKED_CAST")
      Card(padding(clickable(background, onClick as () -> Unit), padding), shape = rounded(padding)) {
        CardContent(image, onDownloadClick).invoke(this, currentComposer, 0)
      }
    }

    // TODO(image viewer helper): the viewer `e` waits for the image view model (uiState, resetStatus)
    // and app.image.VoiceScreenContent; its body is kept below as written, out of the build.
    /*
    @JvmStatic
    fun ShowResultToast(
      image: String,
      voiceScreenViewModel: VoiceScreenViewModel?,
      onCloseScreenClick: Function0<*>,
      composer: Composer,
      changed: Int
    ) {
      composer.startRestartGroup(397460319)
      var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changed(image)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        // The view model slot is always marked as unchanged, so it never forces recomposition by
        // itself.
        dirty = dirty or 0x10
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCloseScreenClick)) 256 else 128)
      }
      val viewModel: VoiceScreenViewModel?
      if ((dirty and 0x93) == 146 && composer.getSkipping()) {
        composer.skipToGroupEnd()
        viewModel = voiceScreenViewModel
      } else {
        composer.startDefaults()
        // Bit 1 of changed means defaults were already resolved by the caller; the passed view
        // model is then reused instead of being looked up again.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
          composer.skipToGroupEnd()
          viewModel = voiceScreenViewModel
        } else {
          composer.startReplaceableGroup(1890788296)
          val owner = LocalViewModelStoreOwner.getCurrent(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
          val factory = HiltViewModelFactories.createHiltViewModelFactory(owner, composer)
          composer.startReplaceableGroup(1729797275)
          val model: ViewModel = ComposeUtils.viewModel(
            owner,
            factory,
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE,
            composer
          )
          composer.end(false)
          composer.end(false)
          viewModel = model as VoiceScreenViewModel
        }
        composer.endDefaults()
        val state = SnapshotStates.collectAsState(viewModel!!.uiState, composer)
        val context = composer.consume(AndroidCompositionLocals.LocalContext) as Context
        // A finished download shows one toast and resets the status, so the toast is not shown
        // again on the next recomposition.
        if ((state.value as ImageScreenState).downloadStatus == DownloadStatus.SUCCESS) {
          composer.startReplaceGroup(-17803445)
          Toast.makeText(context, Helpers.stringResource(2131886266, composer), 0).show()
          viewModel.resetStatus()
        } else if ((state.value as ImageScreenState).downloadStatus != DownloadStatus.ERROR) {
          composer.startReplaceGroup(-17371274)
        } else {
          composer.startReplaceGroup(-17537527)
          Toast.makeText(context, Helpers.stringResource(2131886217, composer), 0).show()
          viewModel.resetStatus()
        }
        composer.end(false)
        composer.startReplaceGroup(-277651925)
        var scale = composer.rememberedValue()
        val empty = Composers.Empty
        // Empty marks a slot never written; the scale state is created once with 1.0 and survives
        // recomposition.
        if (scale === empty) {
          scale = SnapshotStates.mutableStateOf(1.0f)
          composer.updateRememberedValue(scale)
        }
        val scaleState = scale as MutableState<*>
        composer.end(false)
        composer.startReplaceGroup(-277650313)
        var offset = composer.rememberedValue()
        if (offset === empty) {
          val packed = OffsetPacking.pack(0.0f, 0.0f)
          offset = SnapshotStates.mutableStateOf(Offset(packed))
          composer.updateRememberedValue(offset)
        }
        val offsetState = offset as MutableState<*>
        composer.end(false)
        Scaffolds.Scaffold(
          androidx.compose.foundation.layout.c_2.c,
          null,
          null,
          null,
          null,
          0,
          0L,
          0L,
          null,
          ComposableLambdas.rememberComposableLambda(
            -142411538,
            ImageScreenContent(onCloseScreenClick, image, context, viewModel),
            composer
          ),
          composer,
          805306374,
          510
        )
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ImageScreenRestart(image, viewModel, onCloseScreenClick, changed)
      }
    }

    */

    @JvmStatic
    @JvmName("k")
    fun buildMap(builder: MutableSet<*>): Set<*> {
      // The set becomes read-only; an empty one is replaced by the shared empty set.
      return if (builder.isEmpty()) emptySet<Any?>() else java.util.Collections.unmodifiableSet(builder)
    }

    @JvmStatic
    @JvmName("m")
    fun checkNotNullProvided(o: Any?) {
      if (o == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
      }
    }

    @JvmStatic
    fun maxFloat(f1: Float, f2: Float): Float = if (f1 < f2) f2 else f1

    @JvmStatic
    @JvmName("o")
    fun minFloat(f1: Float, f2: Float): Float = if (f1 > f2) f2 else f1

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
    @JvmName("q")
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

    @JvmStatic
    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
      // Identity first, so two nulls compare as equal; otherwise null sorts before any value.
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
      if (current.length != 0) {
        var index = 0
        var openCount = 0
        var position = 0
        while (index < current.length) {
          val c = current[index]
          val next = position + 1
          // Any string not starting with '(' fails; a closing bracket reaching depth 0 before the
          // last character means the outer pair does not enclose everything.
          if (position == 0 && c != '(') {
            return false
          }
          if (c != '(') {
            if (c == ')' && --openCount == 0 && position != current.length - 1) {
              return false
            }
          } else {
            openCount++
          }
          index++
          position = next
        }
        if (openCount == 0) {
          // Balanced outer parentheses are stripped and the trimmed inside is compared, so "( x )"
          // matches "x".
          val inner = current.substring(1, current.length - 1)
          return inner.trim() == other
        }
        return false
      }
      return false
    }

  }
}

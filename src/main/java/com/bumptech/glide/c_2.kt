package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.ExtractedText
import android.widget.Toast
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import billing.BillingClient
import billing.BillingResults
import billing.ProductDetailsCallback
import billingtimeout.BillingRunnable
import builders.SetBuilder
import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedBufferedChannel
import collections.Iterables
import collections.MapCapacity
import com.google.android.gms.internal.play_billing.T_2
import com.google.android.gms.internal.play_billing.p0_2
import composablelambda.ComposableLambdas
import composehelpers.Helpers
import composeutil.ComposeUtils
import continuation.Continuation
import coroutines.CompletableDeferredImpl
import font.FontVariationSettings
import font.FontWeight
import font.ResourceFont
import fontscaling.FontScaleConverterFactory
import geometry.Offset
import hilt.HiltViewModelFactories
import app.compose.DelegatingCallback
import imageitem.ImageItemCardContent
import imageitem.ImageItemCardRestart
import input.TextFieldValue
import itemprovider.ItemProviderLambda
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashSet
import lazylayout.LazyLayoutPrefetchState
import lazylayout.LazyLayoutRestart
import material.Scaffolds
import material3.Cards
import materialshape.CutCornerTreatment
import materialshape.MaterialShapeDrawable
import materialshape.RoundedCornerTreatment
import modifier.Modifier
import modifier.ModifierCompanion
import offsets.OffsetPacking
import platform.AndroidCompositionLocals
import productparams.ProductDetailsParams
import roundshape.RoundedCornerShapes
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import runtime.SnapshotStates
import selection.AnchorInfo
import selection.AnchorInitializer
import selection.BoundaryFunction
import selection.LineInitializer
import selection.SelectableInfo
import selection.Selection
import selectionlayout.SingleSelectionLayout
import shape.CornerTreatment
import status.DownloadStatus
import strings.Indent
import strings.Strings
import tasks.ProductDetailsQueryTask
import tasks.SynchronousResult
import text.AnnotatedString
import text.TextLayoutResult
import text.TextRanges
import app.theme.AppColorLocals
import theme.AppColors
import unit.DensityImpl
import unit.LinearFontScaleConverter
import viewcompat.ViewElevations
import viewmodel.EmptyCreationExtras
import viewmodelcompose.LocalViewModelStoreOwner
import voice.ImageScreenContent
import voice.ImageScreenRestart
import voice.ImageScreenState
import voice.VoiceScreenViewModel

abstract class c_2 {
  open fun resolveConfig(context: Context, input: Any?): SynchronousResult? = null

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
    fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
      // Takes up to maxChars after the selection end, clamped to the text length; with text length
      // 10, end 8 and maxChars 5 the result covers 8..10.
      val annotatedString = value.annotatedString
      val selection = value.selection
      return annotatedString.subSequence(
        TextRanges.getMax(selection),
        Math.min(TextRanges.getMax(selection) + maxChars, value.annotatedString.text.length)
      )
    }

    @JvmStatic
    fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
      val annotatedString = value.annotatedString
      val selection = value.selection
      // Clamped at 0, so a selection starting at 3 with maxChars 5 yields 0..3.
      return annotatedString.subSequence(Math.max(0, TextRanges.getMin(selection) - maxChars), TextRanges.getMin(selection))
    }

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
    fun queryProductDetailsAsync(
      billingClient: BillingClient,
      params: ProductDetailsParams,
      continuation: Continuation<Any?>
    ): Any? {
      // The response callback completes this deferred, and the caller suspends on it below until a
      // result arrives.
      val deferred = CompletableDeferredImpl(true)
      deferred.initParentJob(null)
      val callback = ProductDetailsCallback()
      callback.deferred = deferred
      // Every early failure still delivers a result through the callback so the awaiting caller
      // always resumes.
      if (!billingClient.isReady()) {
        val result = BillingResults.CLIENT_NOT_READY
        billingClient.logResult(2, 9, result)
        callback.onProductDetailsResponse(result, T_2.x)
      } else {
        val productType = params.productType
        if (TextUtils.isEmpty(productType)) {
          p0_2.f("BillingClient", "Please provide a valid product type.")
          val result = BillingResults.EMPTY_PRODUCT_TYPE
          billingClient.logResult(50, 9, result)
          callback.onProductDetailsResponse(result, T_2.x)
        } else if (BillingClient.submit(
            ProductDetailsQueryTask(billingClient, productType, callback),
            30000L,
            BillingRunnable(10, billingClient, callback),
            billingClient.getHandler(),
            billingClient.getExecutor()
          ) == null
        ) {
          val result = billingClient.getTimeoutResult()
          billingClient.logResult(25, 9, result)
          callback.onProductDetailsResponse(result, T_2.x)
        }
      }
      return deferred.awaitInternal(continuation)
    }

    @JvmStatic
    fun setOfElements(vararg elements: Any?): Set<Any?> {
      val length = elements.size
      val set: Set<Any?>
      // Zero and one element return the shared empty set or a singleton; larger inputs use an
      // insertion-ordered set, so duplicates are dropped keeping the first position.
      if (length != 0) {
        if (length != 1) {
          val linkedSet = LinkedHashSet<Any?>(MapCapacity.mapCapacity(elements.size))
          for (element in elements) {
            linkedSet.add(element)
          }
          set = linkedSet
        } else {
          set = Collections.singleton(elements[0])
        }
      } else {
        set = emptySet()
      }
      return set
    }

    @JvmStatic
    fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
      val overlayProvider = drawable.drawableState.elevationOverlayProvider
      if (overlayProvider != null && overlayProvider.enabled) {
        var parent: ViewParent? = view.parent
        var elevation = 0.0f
        // Sums elevation of every ancestor View; the walk stops at the first parent that is not a
        // View, such as the view root.
        while (parent is View) {
          val parentView = parent as View
          elevation += ViewElevations.getElevation(parentView)
          parent = parent.parent
        }
        val state = drawable.drawableState
        // updateZ runs only on a real change, avoiding redundant redraws.
        if (state.parentAbsoluteElevation != elevation) {
          state.parentAbsoluteElevation = elevation
          drawable.updateZ()
        }
      }
    }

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
    fun createChannel(capacity: Int, onBufferOverflow: Int, flags: Int): BufferedChannel<Any?> {
      var resolvedCapacity = capacity
      var overflow = onBufferOverflow
      // Flag bit 1 forces capacity 0 and flag bit 2 forces overflow mode 1, overriding the
      // arguments.
      if ((flags and 1) != 0) {
        resolvedCapacity = 0
      }
      if ((flags and 2) != 0) {
        overflow = 1
      }
      val channel: BufferedChannel<Any?>
      // Capacity -2 selects the default capacity, -1 the conflated channel, 0 a rendezvous channel
      // and Int.MAX_VALUE an unlimited buffer; any other value is a fixed buffer.
      if (resolvedCapacity != -2) {
        if (resolvedCapacity != -1) {
          channel = if (resolvedCapacity != 0) {
            if (resolvedCapacity != Int.MAX_VALUE) {
              if (overflow == 1) BufferedChannel(resolvedCapacity, null)
              else ConflatedBufferedChannel(resolvedCapacity, overflow, null)
            } else {
              BufferedChannel(Int.MAX_VALUE, null)
            }
          } else {
            // A zero-capacity channel with a non-suspending overflow mode becomes a one-slot
            // channel, since there would be nothing to drop into otherwise.
            if (overflow == 1) BufferedChannel(0, null) else ConflatedBufferedChannel(1, overflow, null)
          }
        } else {
          // Conflated capacity already defines its own overflow, so only the default mode 1 is
          // accepted.
          if (overflow != 1) {
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
          }
          channel = ConflatedBufferedChannel(1, 2, null)
        }
      } else if (overflow == 1) {
        channel = BufferedChannel(ChannelDefaults.defaultCapacity, null)
      } else {
        channel = ConflatedBufferedChannel(1, overflow, null)
      }
      return channel
    }

    @JvmStatic
    fun createDensityFromContext(context: Context): DensityImpl {
      val fontScale = context.resources.configuration.fontScale
      val density = context.resources.displayMetrics.density
      val converter = FontScaleConverterFactory.forScale(fontScale)
      // Falls back to linear scaling when no nonlinear converter exists for this font scale.
      return DensityImpl(density, fontScale, converter ?: LinearFontScaleConverter(fontScale))
    }

    @JvmStatic
    fun createListState(resId: Int): ResourceFont =
      ResourceFont(resId, FontWeight.Normal, 0, FontVariationSettings(), 0)

    @JvmStatic
    fun ImageItemCard(
      modifier: Modifier?,
      image: String,
      onItemClick: Function0<*>,
      onDownloadClick: Function0<*>,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      composer.startRestartGroup(1566314360)
      val defaultModifier = defaults and 1
      var dirty: Int
      var cardModifier: Modifier?
      if (defaultModifier != 0) {
        // A defaulted modifier ignores the caller's value, so its slot is marked as static (6) and
        // never compared.
        dirty = changed or 6
        cardModifier = modifier
      } else if ((changed and 6) == 0) {
        cardModifier = modifier
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
      } else {
        cardModifier = modifier
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(image)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDownloadClick)) 2048 else 1024)
      }
      // 0x493 masks the low "changed" bit of each of the four parameter slots; 1170 (0x492) means
      // every slot reported "unchanged", so the body may be skipped only when the composer also
      // allows skipping.
      if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
        composer.skipToGroupEnd()
      } else {
        if (defaultModifier != 0) {
          cardModifier = ModifierCompanion.instance
        }
        composer.startReplaceGroup(1189863762)
        val colors = composer.consume(AppColorLocals.LocalAppColors) as AppColors
        composer.end(false)
        val surface = colors.surface
        val padding = 10f
        val background = androidx.compose.foundation.a_2.a(
          cardModifier!!,
          surface,
          RoundedCornerShapes.corners(padding, padding, padding, 0f)
        )
        composer.startReplaceGroup(1606750905)
        // Compares only the onItemClick slot; the bit value 256 means the instance changed, which
        // forces a new remembered callback.
        val itemClickChanged = (dirty and 0x380) == 256
        var remembered = composer.rememberedValue()
        // The remembered callback is rebuilt only when onItemClick changed or nothing was stored
        // yet, so recompositions keep the same click lambda.
        if (itemClickChanged || remembered === Composers.Empty) {
          remembered = DelegatingCallback(3, onItemClick)
          composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function0<*>
        composer.end(false)
        Cards.Card(
          androidx.compose.foundation.layout.a_2.f(ComposeUtils.clickable(background, false, null, onClick, 7), padding),
          RoundedCornerShapes.allCorners(padding),
          null,
          null,
          null,
          ComposableLambdas.rememberComposableLambda(1402243306, ImageItemCardContent(image, onDownloadClick), composer),
          composer,
          196608
        )
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // The restart block recomposes with the original changed and defaults flags, so a
        // defaulted modifier is defaulted again on restart.
        scope.block = ImageItemCardRestart(cardModifier, image, onItemClick, onDownloadClick, changed, defaults)
      }
    }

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

    @JvmStatic
    fun LazyListContent(
      itemProvider: ItemProviderLambda?,
      modifier: Modifier?,
      prefetchState: LazyLayoutPrefetchState?,
      measurePolicy: Function2<*, *, *>?,
      composer: Composer,
      changed: Int
    ) {
      composer.startRestartGroup(2002163445)
      var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changedInstance(itemProvider)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(prefetchState)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(measurePolicy)) 2048 else 1024)
      }
      // Same skip rule as the card: all four slots unchanged and skipping allowed.
      if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
        composer.skipToGroupEnd()
      } else {
        // Keeps the latest provider readable inside the remembered lambda without rebuilding it
        // when the provider changes.
        val currentProvider = SnapshotStates.rememberUpdatedState(itemProvider, composer)
        Helpers.saveableStateHolderProvider(
          ComposableLambdas.rememberComposableLambda(
            -1488997347,
            androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentProvider),
            composer
          ),
          composer,
          6
        )
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = LazyLayoutRestart(itemProvider, modifier, prefetchState, measurePolicy, changed, 0)
      }
    }

    @JvmStatic
    fun createSelectionHandles(layout: SingleSelectionLayout, boundary: BoundaryFunction): Selection {
      // Crossed means the start handle sits after the end handle; both handle offsets and the
      // stored flag follow from it.
      val handlesCrossed = layout.getCrossStatus() == 1
      val info = layout.info as SelectableInfo
      return Selection(
        getHandleOffset(info, handlesCrossed, true, boundary),
        getHandleOffset(info, handlesCrossed, false, boundary),
        handlesCrossed
      )
    }

    @JvmStatic
    fun toExtractedText(value: TextFieldValue): ExtractedText {
      val extracted = ExtractedText()
      val text = value.annotatedString.text
      extracted.text = text
      extracted.startOffset = 0
      // The whole text is reported as replaced; partialStartOffset -1 marks a full rather than
      // partial update.
      extracted.partialEndOffset = text.length
      extracted.partialStartOffset = -1
      val selection = value.selection
      extracted.selectionStart = TextRanges.getMin(selection)
      extracted.selectionEnd = TextRanges.getMax(selection)
      val fullText = value.annotatedString.text
      // single-line flag is set when the text has no line break
      extracted.flags = (if (Strings.indexOf(fullText, '\n', 0, false, 2) >= 0) 1 else 0) xor 1
      return extracted
    }

    @JvmStatic
    fun getSelectionAnchor(layout: SingleSelectionLayout, info: SelectableInfo, previous: AnchorInfo): AnchorInfo {
      val isStartHandle = layout.isStartHandle
      val rawEnd = info.rawEndHandleOffset
      val rawStart = info.rawStartHandleOffset
      val currentOffset: Int = if (isStartHandle) rawStart else rawEnd
      val currentLine = Helpers.lazy(LineInitializer(currentOffset, info))
      val otherOffset = if (isStartHandle) rawEnd else rawStart
      // Lazy so the word-snapped anchor is computed only when one of the paths below falls through
      // to it.
      val snappedAnchor = Helpers.lazy(AnchorInitializer(info, currentOffset, otherOffset, layout, currentLine))
      // Incremental adjustment applies only when the previous anchor belongs to selectable id 1;
      // any other previous anchor falls through to the snapped anchor.
      if (1L == previous.selectableId) {
        val previousOffset = info.rawPreviousHandleOffset
        // An unchanged handle offset returns the previous anchor itself, so no new anchor object
        // is produced.
        if (currentOffset == previousOffset) {
          return previous
        }
        val layoutResult = info.textLayoutResult as TextLayoutResult
        val previousLine = layoutResult.getLineForOffset(previousOffset)
        if ((currentLine.value as Number).toInt() == previousLine) {
          val anchorOffset = previous.offset
          val wordBoundary = layoutResult.getWordBoundary(anchorOffset)
          // The handle moving outward (or not at all) expands the selection, so the raw offset is
          // used; which direction counts as outward flips with the start handle and with crossed
          // handles.
          if (previousOffset != -1 &&
            (currentOffset == previousOffset ||
              (if (isStartHandle xor (rawStart >= rawEnd && rawStart > rawEnd)) currentOffset >= previousOffset
              else currentOffset <= previousOffset))
          ) {
            return info.anchorForOffset(currentOffset)
          }
          // the previous anchor was not on a word edge, so keep character granularity
          if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
            return info.anchorForOffset(currentOffset)
          }
        }
      }
      return snappedAnchor.value as AnchorInfo
    }

    @JvmStatic
    fun getHandleOffset(info: SelectableInfo, handlesCrossed: Boolean, isStart: Boolean, boundary: BoundaryFunction): AnchorInfo {
      val range = boundary.getBoundary(if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset, info)
      // The boundary packs start in the high 32 bits and end in the low 32 bits. With handles not
      // crossed the start handle takes the start and the end handle the end; crossing swaps them.
      // For example 0x0000000500000009 yields 5 or 9.
      val offset: Long = if (handlesCrossed xor isStart) range shr 32 else 0xffffffffL and range
      return info.anchorForOffset(offset.toInt())
    }

    @JvmStatic
    fun buildMap(builder: SetBuilder<*>): SetBuilder<*> {
      val backing = builder.backing
      backing.checkIsMutable()
      backing.isReadOnly = true
      // The builder becomes read-only either way; an empty one is replaced by the shared empty
      // instance.
      return if (backing.entryCount <= 0) SetBuilder.EMPTY else builder
    }

    @JvmStatic
    fun moveToLine(anchor: AnchorInfo, info: SelectableInfo, offset: Int): AnchorInfo {
      val direction = (info.textLayoutResult as TextLayoutResult).getBidiRunDirection(offset)
      val selectableId = anchor.selectableId
      return AnchorInfo(direction, offset, selectableId)
    }

    @JvmStatic
    fun checkNotNullProvided(o: Any?) {
      if (o == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
      }
    }

    @JvmStatic
    fun maxFloat(f1: Float, f2: Float): Float = if (f1 < f2) f2 else f1

    @JvmStatic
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

    @JvmStatic
    fun createScrollStrategy(family: Int): CornerTreatment {
      // Family 1 gives cut corners; every other value, including 0, gives rounded corners.
      if (family != 0) {
        if (family != 1) {
          return RoundedCornerTreatment(0)
        }
        return CutCornerTreatment()
      }
      return RoundedCornerTreatment(0)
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
          return Strings.trim(inner).toString() == other
        }
        return false
      }
      return false
    }

    @JvmStatic
    fun formatCollection(collection: Collection<*>): String {
      // Non-empty input puts each element on its own indented line, separated by commas, closed
      // with "},"; empty input gives " }".
      return if (!collection.isEmpty()) {
        Indent.prependIndent(Iterables.joinToString(collection, ",\n", "\n", "\n", null, 56)) + "},"
      } else {
        " }"
      }
    }

    @JvmStatic
    fun selectedText(value: TextFieldValue): AnnotatedString {
      val annotatedString = value.annotatedString
      val selection = value.selection
      return annotatedString.subSequence(TextRanges.getMin(selection), TextRanges.getMax(selection))
    }
  }
}

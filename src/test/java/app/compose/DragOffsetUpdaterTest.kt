/*
 * Checks the pinch-zoom update against a fixed 1000 by 2000 box: the scale is multiplied by the
 * zoom and clamped to 1..5, and the offset is held within the overflow at that scale.
 */
package app.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DragOffsetUpdaterTest {
  /**
   * A minimal scope that gives the updater its box size; both alignment modifiers pass the
   * modifier through unchanged.
   */
  private val scope = object : BoxWithConstraintsScope {
    override val constraints = Constraints(maxWidth = 1000, maxHeight = 2000)
    override val minWidth = 0.dp
    override val maxWidth = 1000.dp
    override val minHeight = 0.dp
    override val maxHeight = 2000.dp
    override fun Modifier.align(alignment: Alignment) = this
    override fun Modifier.matchParentSize() = this
  }

  @Test
  fun zoomIsClampedTo1To5AndPanToTheScaledOverflow() {
    val scale = mutableStateOf(4f)
    val offset = mutableStateOf(Offset.Zero)
    val updater = DragOffsetUpdater(scope, scale, offset)
    // 4 × 1.5 = 6 clamps to 5; the x bound at 5x is (5 − 1) × 1000 / 2 = 2000, and the expected y,
    // 500, is the pan of 100 times the new scale, inside its 4000 bound.
    updater.invoke(1.5f, Offset(1000f, 100f), 0f)
    assertEquals(5f, scale.value)
    assertEquals(Offset(2000f, 500f), offset.value)
    // 5 × 0.1 = 0.5 clamps to 1, where there is no overflow, so the offset resets to zero; an
    // additive zoom would have stayed at 5.
    updater.invoke(0.1f, Offset(300f, 300f), 0f)
    assertEquals(1f, scale.value)
    assertEquals(Offset.Zero, offset.value)
  }
}

/*
 * Adapters that let Java build Compose modifiers, shapes, text styles, image options and shimmer
 * plugins, and read offsets and layout constraints. Each colour argument is a Long whose bits are
 * reinterpreted as the unsigned value inside Color, so a Java caller passes a colour's packed
 * value as it is. Offsets cross to Java as Object and are unwrapped with offsetX and offsetY. The
 * mix functions fold values into a hash accumulator.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.placeholder.shimmer.ShimmerPlugin

// Plain helpers for the Java Compose code: each wraps a Compose call that takes a Kotlin value class
// (Color, Dp, TextUnit, Offset, Constraints), which Java cannot call. Colors are the packed longs.

fun mix(acc: Int, m: Int, v: Long): Int = (acc + v.hashCode()) * m

/**
 * A null value adds 0. For example, mix(1, 31, "a") is (1 + 97) * 31 = 3038, since "a".hashCode()
 * is 97.
 */
fun mix(acc: Int, m: Int, v: Any?): Int = (acc + (v?.hashCode() ?: 0)) * m

/**
 * Gives Color's own toString of the packed value, so a colour held as a Long can be printed
 * readably.
 */
fun colorText(color: Long): String = Color(color.toULong()).toString()

fun font(resId: Int): Font = Font(resId)

/**
 * sizeSp is converted with .sp, so the text scales with the user's font size setting.
 */
fun textStyle(sizeSp: Int, weight: FontWeight, family: FontFamily): TextStyle =
  TextStyle(fontSize = sizeSp.sp, fontWeight = weight, fontFamily = family)

fun size(m: Modifier, dp: Float): Modifier = m.size(dp.dp)

fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)

fun paddingEndBottom(m: Modifier, end: Float, bottom: Float): Modifier = m.padding(end = end.dp, bottom = bottom.dp)

fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

fun rounded(dp: Float): Shape = RoundedCornerShape(dp.dp)

fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
  RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

fun clickable(m: Modifier, onClick: () -> Unit): Modifier = m.clickable(onClick = onClick)

fun imageOptions(alignment: Alignment, contentScale: ContentScale): ImageOptions =
  ImageOptions(alignment = alignment, contentScale = contentScale)

fun shimmer(base: Long, highlight: Long): ShimmerPlugin = ShimmerPlugin(Color(base.toULong()), Color(highlight.toULong()))

/**
 * Returned as Any so Java receives a boxed Offset object instead of a value class it cannot name.
 * offsetX and offsetY cast it back and throw ClassCastException for anything else.
 */
fun offset(x: Float, y: Float): Any = Offset(x, y)

fun offsetX(offset: Any): Float = (offset as Offset).x

fun offsetY(offset: Any): Float = (offset as Offset).y

/**
 * Reads the constraints in pixels, not dp.
 */
fun maxWidth(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth

fun maxHeight(scope: BoxWithConstraintsScope): Int = scope.constraints.maxHeight

@Composable
fun AppText(text: String, color: Long, style: TextStyle) {
  Text(text, color = Color(color.toULong()), style = style)
}

package app.image

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.BoxConstraintsContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import app.theme.AppColorScheme
import app.theme.AppTypography
import app.theme.AppThemeLocals

// Plain helpers for the Java Compose bodies of the image screens (value-class and inline APIs Java cannot call).

@OptIn(InternalComposeApi::class)
fun colors(composer: Composer): AppColorScheme = composer.consume(AppThemeLocals.colorSchemeLocal) as AppColorScheme

/** Updater.set of a layout node: writes the value when inserting or when it changed. */
@OptIn(InternalComposeApi::class)
fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
    // On insert the value is always applied. Afterwards it is applied only when it differs by
    // equals from the stored one, so an equal new object is not reapplied.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Any.(Any?) -> Unit)
    }
}

fun paddingEach(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    m.padding(start.dp, top.dp, end.dp, bottom.dp)

fun paddingHorizontal(m: Modifier, horizontal: Float): Modifier = m.padding(horizontal = horizontal.dp)

/**
 * color is taken as the packed Color bits, and toULong keeps those bits unchanged.
 */
fun border(m: Modifier, width: Float, color: Long, shape: Shape): Modifier = m.border(width.dp, Color(color.toULong()), shape)

fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

/** The viewer's image: zoom and pan held here, drawn by BoxConstraintsContent. */
@Composable
fun ZoomableImage(url: String) {
    // Scale starts at 1 and offset at zero. Both survive recomposition but are lost when this
    // leaves the composition.
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Full width and three quarters of the height the parent allows.
    BoxWithConstraints(Modifier.fillMaxWidth().fillMaxHeight(0.75f)) {
        BoxConstraintsContent(url, scale, offset).invoke(this, currentComposer, 0)
    }
}

@OptIn(InternalComposeApi::class)
fun typography(composer: Composer): AppTypography = composer.consume(AppThemeLocals.typographyLocal) as AppTypography

/** Text in a packed colour with an optional style (Java cannot call Text, whose colour is a value class). */
@Composable
fun StyledText(text: String, modifier: Modifier, color: Long, style: TextStyle?) {
    Text(text, modifier, color = Color(color.toULong()), style = style ?: LocalTextStyle.current)
}

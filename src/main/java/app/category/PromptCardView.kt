/*
 * Composable card that reads colours and typography from the theme's composition locals and casts
 * them to the app's scheme types, then stacks icon, title and description in a column.
 */
package app.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme
import app.theme.AppThemeLocals
import app.theme.AppTypography

/** A home prompt card: the tool icon, its title and a short description on the card colour. */
@Composable
fun promptCard(modifier: Modifier, title: String, description: String, iconRes: Int) {
  val colors = AppThemeLocals.colorSchemeLocal.current as AppColorScheme
  val typography = AppThemeLocals.typographyLocal.current as AppTypography
  // Padding applied before the background is an outer 5dp margin outside the rounded card; padding
  // after it keeps the content 10dp from the card edge. Color(ULong) treats each stored scheme
  // value as a packed colour.
  Column(modifier.padding(5.dp).background(Color(colors.card.toULong()), RoundedCornerShape(10.dp)).padding(10.dp)) {
    // The title doubles as the icon's content description for accessibility.
    Image(painterResource(iconRes), title, Modifier.size(32.dp))
    Text(title, Modifier.padding(top = 8.dp), color = Color(colors.primaryText.toULong()), style = typography.subtitle)
    // The description uses the smaller caption style and grey text, under the title.
    Text(description, color = Color(colors.greyText.toULong()), style = typography.caption)
  }
}

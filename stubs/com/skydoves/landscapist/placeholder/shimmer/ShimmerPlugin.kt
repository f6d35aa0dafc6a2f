// Stand-in: landscapist's placeholder module is not among the project's dependencies. This loading
// plugin fills the image area with the base colour while the image loads (no shimmer animation).
package com.skydoves.landscapist.placeholder.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

data class ShimmerPlugin(val baseColor: Color, val highlightColor: Color) : ImagePlugin.LoadingStatePlugin {
  @Composable
  override fun compose(modifier: Modifier, imageOptions: ImageOptions?): ImagePlugin {
    // highlightColor is ignored; the library animates between both colours.
    Box(modifier.background(baseColor))
    return this
  }
}

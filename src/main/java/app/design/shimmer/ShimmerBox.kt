package app.design.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import shimmer.shimmerEffect
import theme.AppColors

/** A shimmering placeholder bar of the given size and shape, shown while content loads. */
@Composable
fun ShimmerBox(shape: Shape, modifier: Modifier = Modifier) {
    Box(modifier = modifier.shimmerEffect(null).background(AppColors.border, shape))
}

package app.home.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.customer.address.ColorsList

/**
 * The home header's backdrop: the colours run top to bottom behind the content. One colour fills
 * flat; an empty list leaves the header without a background.
 */
@Composable
fun GradientHeader(
    colors: ColorsList,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val backdrop = when (colors.items.size) {
        0 -> Modifier
        1 -> Modifier.background(colors.items.first())
        else -> Modifier.background(Brush.verticalGradient(colors.items))
    }
    Box(modifier = modifier.fillMaxWidth().then(backdrop)) {
        content()
    }
}

/*
 * Layout modifiers for overlay content. One reports on every global positioning pass whether an
 * element's center lies inside the display. The other lets SizeUpdater record the largest height
 * seen in OverlayState and uses that height as the element's minimum height.
 */
package app.overlay

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset

internal fun Modifier.onVisibilityChanged(
    context: Context,
    isVisible: (Boolean) -> Unit,
): Modifier = this.then(
    Modifier.onGloballyPositioned { coordinates ->
        // first: (y, height), second: (x, width)
        val position = if (coordinates.isAttached) {
            val positionInRoot = coordinates.positionInRoot()
            // IntOffset serves as a pair here: x holds the offset in the root, y holds the size in
            // pixels.
            val vertical = IntOffset(positionInRoot.y.toInt(), coordinates.size.height)
            val horizontal = IntOffset(positionInRoot.x.toInt(), coordinates.size.width)
            Pair(vertical, horizontal)
        } else null

        if (position != null) {
            // Display metrics are read again on every positioning callback.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay

            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val height = outMetrics.heightPixels
            val width = outMetrics.widthPixels

            // Visible when the element's center lies within the display
            val visibility = position.first.y / 2 + position.first.x > 0 &&
                    height - (position.first.y / 2 + position.first.x) > 0 &&
                    position.second.y / 2 + position.second.x > 0 &&
                    width - (position.second.y / 2 + position.second.x) > 0

            // Integer math: at y 1900 with height 400 on a 2000-pixel display, the center is 2100,
            // so this reports false although the top part is on screen.
            isVisible(visibility)
        } else {
            // Detached coordinates always report not visible.
            isVisible(false)
        }

    }
)

internal fun withHeightOffset(
    overlayState: OverlayState,
    density: Density,
): Modifier {
    // NaN dp is Dp.Unspecified, so no minimum applies until a height is stored; after that the
    // element keeps at least the tallest height measured.
    return Modifier.onSizeChanged(SizeUpdater(density, overlayState)).defaultMinSize(
        minHeight = (overlayState
            .height
            .value
            ?.value
            ?: Float.NaN).dp,
    )
}

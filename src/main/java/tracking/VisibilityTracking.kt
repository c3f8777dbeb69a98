/*
 * Gives a modifier that checks, on every layout pass, whether the element's window bounds overlap
 * the display rectangle, and reports the result.
 */
package tracking

import android.content.Context
import android.graphics.Rect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/** Reports to [onVisibilityChanged] whether any part of this element lies inside the window. */
fun Modifier.trackVisibility(context: Context, onVisibilityChanged: (Boolean) -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        val metrics = context.resources.displayMetrics
        // These bounds are clipped by the parent layouts, so an element scrolled fully out of view
        // has zero width or height.
        val bounds = coordinates.boundsInWindow()
        val window = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        // On a 1080×2000 display, an element whose top is at 2100 reports false, because its top
        // is not above 2000.
        onVisibilityChanged(bounds.width > 0f && bounds.height > 0f &&
            bounds.right > window.left && bounds.left < window.right &&
            bounds.bottom > window.top && bounds.top < window.bottom)
    }

package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.LayoutDirection

/** Flips the content left-right in a right-to-left layout (a back arrow then points right). */
fun Modifier.mirrorForRtl(layoutDirection: LayoutDirection): Modifier =
    if (layoutDirection == LayoutDirection.Rtl) scale(scaleX = -1f, scaleY = 1f) else this

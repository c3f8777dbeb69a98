package extensions

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Pads the start and end by [value]. */
fun Modifier.paddingHorizontal(value: Dp): Modifier = padding(horizontal = value)

/** Pads the top and bottom by [value]. */
fun Modifier.paddingVertical(value: Dp): Modifier = padding(vertical = value)

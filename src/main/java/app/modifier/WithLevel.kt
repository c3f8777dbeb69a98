package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** Draws the element on layer [level], above siblings of a lower level (a sheet above the screen). */
fun Modifier.withLevel(level: Int): Modifier = zIndex(level.toFloat())

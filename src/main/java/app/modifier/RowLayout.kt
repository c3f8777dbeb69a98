package app.modifier

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

/** A row as tall as its children's intrinsic height ([size]: 0 the smallest, 1 the largest), so children can fill it. */
fun Modifier.rowLayout(size: Int): Modifier = height(if (size == 0) IntrinsicSize.Min else IntrinsicSize.Max)
